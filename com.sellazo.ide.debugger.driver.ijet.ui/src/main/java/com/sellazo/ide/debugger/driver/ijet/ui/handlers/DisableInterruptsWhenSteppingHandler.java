/*
 * Flips a checkable GUI command and pushes the new value to the "disable interrupts when stepping"
 * flag of the driver of an active "armjet" debug session. It toggles the GUI state, checks the
 * driver's current flag against the value from before the toggle, and sets the driver to the new
 * value. It then queries the driver again to confirm the write. Any inconsistency or RPC error is
 * written to the log only, and the GUI toggle is never rolled back.
 */
package com.sellazo.ide.debugger.driver.ijet.ui.handlers;

import com.sellazo.ide.debugger.driver.arm.ui.jlink.SessionFinder;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverService;
import com.sellazo.ide.debugger.driver.ijet.ui.IjetSessionExtension;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handles disable interrupts in jtag when stepping.
 */
@SuppressWarnings("restriction")
public class DisableInterruptsWhenSteppingHandler extends AbstractHandler {
    private static final Logger logger = Logger.
            getLogger(DisableInterruptsWhenSteppingHandler.class);

    /**
     *{@inheritDoc} .
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        Command command = event.getCommand();

        /* Toggle command state in GUI. */
        boolean oldValue = HandlerUtil.toggleCommandState(command);
        // The toggle utility hands back the state from before the flip, so negating it gives the
        // target value; e.g. a previously checked command gives oldValue true and newValue false.
        boolean newValue = !oldValue;

        // If no "armjet" session is found, only the GUI checkbox changes and the driver is left
        // untouched.
        ICSpySession session = SessionFinder.getDebugSession("armjet");
        if (session != null) {
            IjetSessionExtension ijetSessionExtension = session.getSessionExtension(IjetSessionExtension.class);
            IjetDriverService ijetDriverService = ijetSessionExtension.getService();
            try {
                /* Get current state from driver. */
                boolean currentDriverValue = ijetDriverService.tdJetDisableInterruptsWhenSteppingChecked();

                // A difference here means the driver had drifted from the GUI before this call. It
                // is logged as a warning and does not stop the update.
                if (currentDriverValue != oldValue) {
                    logger.warn(String.format("Driver state mismatch, expected %s, got %s.", oldValue, currentDriverValue));
                }
                logger.debug("Setting new driver state: " + newValue);
                /* Set driver to correct state. */
                ijetDriverService.tdJetDisableInterruptsWhenSteppingSetChecked(newValue);

                /* Verify correct state. */
                if (ijetDriverService.tdJetDisableInterruptsWhenSteppingChecked() != newValue) {
                    logger.error("Failed to set new state.");
                }

            } catch (RPCException e) {
                // This catch covers all three driver calls. After a failure, the toggled GUI state
                // may no longer match the driver.
                logger.error("Failed to set 'Disable Interrupts When Stepping' flag", e);
            }
        }
        return null;
    }
}
