/*
 * Plugs the probe selection dialog into the generic open-dialog handler. The handler is
 * parameterized with TdProbeSelectDlgData, so the base handler and the dialog agree on the data
 * type the dialog works with.
 */
package com.sellazo.ide.debugger.driver.ijet.ui.handlers.open;

import com.sellazo.ide.debugger.driver.arm.ui.handlers.open.AbstractOpenDialogHandler;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.ijet.TdProbeSelectDlgData;
import com.sellazo.ide.debugger.driver.ijet.ui.ProbeSelectDialog;

import org.eclipse.swt.widgets.Shell;

/**
 * Handles open probe select dialog.
 *
 */
public class ProbeSelectOpenHandler extends AbstractOpenDialogHandler<TdProbeSelectDlgData> {
	/**
     *{@inheritDoc}.
     */
	@Override
	protected final IArmDialog<TdProbeSelectDlgData> createDialog(final Shell shell) {
		// Each call creates a new dialog parented to the given shell.
		return new ProbeSelectDialog(shell);
	}
}
