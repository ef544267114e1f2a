/*
 * Supplies the IJET ETM trace settings dialog to the shared open-dialog handler base, which calls
 * createDialog with a shell. The raw base type leaves the dialog's data type unchecked.
 */
package com.sellazo.ide.debugger.driver.ijet.ui.handlers.open;

import com.sellazo.ide.debugger.driver.arm.ui.handlers.open.AbstractOpenDialogHandler;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.ijet.ui.IjetEtmTraceSettingsDialog;

import org.eclipse.swt.widgets.Shell;

/**
 * Use for opening ETM Trace settings for IJET.
 */
public class EtmTraceSettingsOpenHandler extends AbstractOpenDialogHandler {
    /**
     *{@inheritDoc}.
     */
    @Override
    protected final IArmDialog createDialog(final Shell shell) {
        // A new dialog object is created on each call.
        return new IjetEtmTraceSettingsDialog(shell);
    }
}
