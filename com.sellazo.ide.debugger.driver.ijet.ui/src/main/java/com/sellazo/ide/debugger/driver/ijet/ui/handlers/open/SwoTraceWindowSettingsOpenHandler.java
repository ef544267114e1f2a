/*
 * Connects the IJET SWO trace window settings dialog to the common open-dialog handler, which
 * obtains the dialog through createDialog. As with the other raw-typed open handlers, the dialog's
 * data type is not declared.
 */
package com.sellazo.ide.debugger.driver.ijet.ui.handlers.open;

import com.sellazo.ide.debugger.driver.arm.ui.handlers.open.AbstractOpenDialogHandler;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.ijet.ui.IjetSwoTraceWindowSettingsDialog;

import org.eclipse.swt.widgets.Shell;

/**
 * Used for opening SWO Trace window settings.
 */
public class SwoTraceWindowSettingsOpenHandler extends AbstractOpenDialogHandler {

    /**
     *{@inheritDoc}.
     */
    @Override
    protected final IArmDialog createDialog(final Shell shell) {
        // The dialog is newly created for each call and parented to the given shell.
        return new IjetSwoTraceWindowSettingsDialog(shell);
    }
}
