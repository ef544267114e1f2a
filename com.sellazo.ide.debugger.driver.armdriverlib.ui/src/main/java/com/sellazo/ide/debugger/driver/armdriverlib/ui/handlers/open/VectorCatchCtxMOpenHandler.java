/*
 * Plugs VectorCatchCtxMDialog into the generic open-dialog handler, typing the handler to
 * TdlVectorCatchCtxMDlgData.
 */
package com.sellazo.ide.debugger.driver.armdriverlib.ui.handlers.open;

import com.sellazo.ide.debugger.driver.arm.ui.handlers.open.AbstractOpenDialogHandler;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData;
import com.sellazo.ide.debugger.driver.armdriverlib.ui.dialogs.VectorCatchCtxMDialog;

import org.eclipse.swt.widgets.Shell;

public class VectorCatchCtxMOpenHandler extends AbstractOpenDialogHandler<TdlVectorCatchCtxMDlgData> {

  @Override
  protected IArmDialog<TdlVectorCatchCtxMDlgData> createDialog(Shell shell) {
    // Each call builds a new dialog on the supplied shell, and its data type must match the
    // handler's type argument.
    return new VectorCatchCtxMDialog(shell);
  }

}
