/*
 * Launches the EmuDiag executable, found under bin/jet below the ARM SDK location, as a separate
 * process. An error dialog appears in the active shell if the file is missing or if anything in
 * the lookup or launch throws.
 */
package com.sellazo.ide.debugger.driver.ijet.ui.handlers;

import com.sellazo.cdt.arm.toolchain.sdk.ArmSdkProvider;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Open EmuDiag Tool.
 */
public class EmuDiagHandler extends AbstractHandler {

    @Override
    public final Object execute(final ExecutionEvent event) throws ExecutionException {
        ArmSdkProvider sdkProvider = new ArmSdkProvider();
        Shell shell = HandlerUtil.getActiveShell(event);
        try {
            // The SDK location goes through an Eclipse Path so the relative part can be appended.
            // toOSString later gives the platform-native form that exec needs.
            IPath emuDiagExe = new Path(sdkProvider.getSdkLocation().toString()).append("bin/jet/EmuDiag.exe");
            if (!emuDiagExe.toFile().exists()) {
                MessageDialog.openError(shell, "Could not start EmuDiag",
                        "File does not exist: " + emuDiagExe.toString());
            } else {
                Runtime.getRuntime().exec(emuDiagExe.toOSString());
            }
        } catch (Exception e) {
            // Every exception is shown to the user, including one from resolving the SDK location,
            // and none is rethrown to the command framework.
            MessageDialog.openError(shell, "Could not start EmuDiag", e.toString());
        }
        return null;
    }
}
