/*
 * Toggles a checkable GUI command and mirrors the new value into the "bypass memory cache" flag of
 * the driver of an active "armjet" debug session. The GUI state is flipped first. Then the driver
 * flag is read and compared with the old GUI value, written with the new value, and read back to
 * confirm it. Mismatches and RPC failures are only logged, and the GUI toggle stays in place in
 * every case.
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
 * Handler for bypassing memory cache.
 */
@SuppressWarnings("restriction")
public class BypassMemoryCacheHandler extends AbstractHandler {
    private static final Logger logger = Logger.getLogger(BypassMemoryCacheHandler.class);

    /**
     *{@inheritDoc} .
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        Command command = event.getCommand();

        /* Toggle command state in GUI. */
        boolean oldValue = HandlerUtil.toggleCommandState(command);
        // toggleCommandState returns the state from before the toggle, so the value the driver
        // should now hold is its negation; e.g. a previously unchecked command gives oldValue
        // false and newValue true.
        boolean newValue = !oldValue;

        // With no "armjet" session active, only the GUI state changes.
        ICSpySession session = SessionFinder.getDebugSession("armjet");
        if (session != null) {
            IjetSessionExtension ijetSessionExtension = session.getSessionExtension(IjetSessionExtension.class);
            IjetDriverService ijetDriverService = ijetSessionExtension.getService();
            try {
                /* Get current state from driver. */
                boolean currentDriverValue = ijetDriverService.tdJetBypassMemoryCacheChecked();
                // Before the toggle, the driver is expected to agree with the GUI. A disagreement
                // only produces a warning, and the new value is still written.
                if (currentDriverValue != oldValue) {
                    logger.warn(String.format("Driver state mismatch, expected %s, got %s.", oldValue, currentDriverValue));
                }
                logger.debug("Setting new driver state: " + newValue);
                /* Set driver to correct state. */
                ijetDriverService.tdJetBypassMemoryCacheSetChecked(newValue);

                /* Verify correct state. */
                if (ijetDriverService.tdJetBypassMemoryCacheChecked() != newValue) {
                    logger.error("Failed to set new state.");
                }
            } catch (RPCException e) {
                // An RPC failure in the read, the write or the read-back lands here. The GUI state
                // already toggled is not reverted, so the GUI and the driver can differ
                // afterwards.
                logger.error("Failed to set 'Bypass Memory Cache' flag", e);
            }
        }
        // The result of a handler is not used, so null is returned on every path.
        return null;
    }
}
