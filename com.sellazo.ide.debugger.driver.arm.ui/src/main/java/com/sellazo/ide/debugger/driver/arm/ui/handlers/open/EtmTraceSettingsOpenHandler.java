/*
 * Supplies an EtmTraceSettingsDialog to the shared open-dialog flow, which gives it the current
 * data, opens it and reports whether OK was pressed.
 */
package com.sellazo.ide.debugger.driver.arm.ui.handlers.open;

import com.sellazo.ide.debugger.driver.arm.ui.dialogs.EtmTraceSettingsDialog;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;

import org.eclipse.swt.widgets.Shell;

public class EtmTraceSettingsOpenHandler extends AbstractOpenDialogHandler {

	@Override
	protected IArmDialog createDialog(Shell shell) {
		return new EtmTraceSettingsDialog(shell);
	}

}
