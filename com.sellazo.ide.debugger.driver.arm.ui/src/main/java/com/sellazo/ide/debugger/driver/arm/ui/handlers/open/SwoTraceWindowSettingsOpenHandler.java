/*
 * Builds a SwoTraceWindowSettingsDialog for the shared open-dialog flow, which fills it with the
 * current data and reports whether OK was pressed.
 */
package com.sellazo.ide.debugger.driver.arm.ui.handlers.open;

import com.sellazo.ide.debugger.driver.arm.ui.dialogs.SwoTraceWindowSettingsDialog;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;

import org.eclipse.swt.widgets.Shell;

public class SwoTraceWindowSettingsOpenHandler extends AbstractOpenDialogHandler {

	@Override
	protected IArmDialog createDialog(Shell shell) {
		return new SwoTraceWindowSettingsDialog(shell);
	}

}
