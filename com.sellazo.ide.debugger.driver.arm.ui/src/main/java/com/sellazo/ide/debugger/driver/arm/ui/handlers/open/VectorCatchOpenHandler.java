/*
 * Opens VectorCatchDialog in its Core.ARM79 variant through the shared open-dialog flow;
 * VectorCatchCortexMOpenHandler differs only in the Core value passed.
 */
package com.sellazo.ide.debugger.driver.arm.ui.handlers.open;

import com.sellazo.ide.debugger.driver.arm.ui.dialogs.VectorCatchDialog;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;

import org.eclipse.swt.widgets.Shell;

public class VectorCatchOpenHandler extends AbstractOpenDialogHandler {

	@Override
	protected IArmDialog createDialog(Shell shell) {
		return new VectorCatchDialog(shell, VectorCatchDialog.Core.ARM79);
	}

}
