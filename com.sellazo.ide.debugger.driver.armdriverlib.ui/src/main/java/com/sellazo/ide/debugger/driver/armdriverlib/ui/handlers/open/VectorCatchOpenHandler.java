/*
 * Plugs VectorCatchDialog into the generic open-dialog handler, typing the handler to
 * TdlVectorCatchDlgData.
 */
package com.sellazo.ide.debugger.driver.armdriverlib.ui.handlers.open;

import com.sellazo.ide.debugger.driver.arm.ui.handlers.open.AbstractOpenDialogHandler;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData;
import com.sellazo.ide.debugger.driver.armdriverlib.ui.dialogs.VectorCatchDialog;

import org.eclipse.swt.widgets.Shell;

public class VectorCatchOpenHandler extends AbstractOpenDialogHandler<TdlVectorCatchDlgData> {

  @Override
  protected IArmDialog<TdlVectorCatchDlgData> createDialog(Shell shell) {
    // Each call builds a new dialog on the given shell, and its data type must match the
    // handler's.
    return new VectorCatchDialog(shell);
  }

}
