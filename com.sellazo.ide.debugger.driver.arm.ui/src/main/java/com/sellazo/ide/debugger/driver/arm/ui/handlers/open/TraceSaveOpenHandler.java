/*
 * Supplies a TraceSaveDialog to the shared open-dialog flow, which gives it the current data,
 * opens it and reports whether OK was pressed.
 */
package com.sellazo.ide.debugger.driver.arm.ui.handlers.open;

import com.sellazo.ide.debugger.driver.arm.ui.dialogs.TraceSaveDialog;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;

import org.eclipse.swt.widgets.Shell;

public class TraceSaveOpenHandler extends AbstractOpenDialogHandler {

	@Override
	protected IArmDialog createDialog(Shell shell) {
		return new TraceSaveDialog(shell);
	}

}
