/*
 * Gives the shared open-dialog handler base the IJET SWO configuration dialog to open. The raw
 * base and dialog types mean no data type is checked at compile time.
 */
package com.sellazo.ide.debugger.driver.ijet.ui.handlers.open;

import com.sellazo.ide.debugger.driver.arm.ui.handlers.open.AbstractOpenDialogHandler;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.ijet.ui.IjetSwoConfigDialog;

import org.eclipse.swt.widgets.Shell;

/**
 * Use for opening SWO Config settings window.
 */
public class SwoConfigDialogOpenHandler extends AbstractOpenDialogHandler {
    /**
     *{@inheritDoc}.
     */
    @Override
    protected final IArmDialog createDialog(final Shell shell) {
        // Each call creates a new dialog that belongs to the supplied shell.
        return new IjetSwoConfigDialog(shell);
    }
}
