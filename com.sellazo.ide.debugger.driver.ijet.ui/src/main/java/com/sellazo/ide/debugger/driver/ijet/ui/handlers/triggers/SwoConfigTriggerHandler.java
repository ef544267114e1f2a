/*
 * Sends a single RPC request telling the driver of an active "armjet" debug session to open its
 * SWO configuration dialog. No UI is built here. Without an "armjet" session, the handler does
 * nothing.
 */
package com.sellazo.ide.debugger.driver.ijet.ui.handlers.triggers;

import com.sellazo.ide.debugger.driver.arm.ui.jlink.SessionFinder;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverService;
import com.sellazo.ide.debugger.driver.ijet.ui.IjetSessionExtension;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Triggers the SWO Config settings window.
 */
@SuppressWarnings("restriction")
public class SwoConfigTriggerHandler extends AbstractHandler {
    /**
    *{@inheritDoc} .
    */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        ICSpySession session = SessionFinder.getDebugSession("armjet");
        if (session != null) {
            IjetSessionExtension ijetSessionExtension = session.getSessionExtension(IjetSessionExtension.class);
            IjetDriverService ijetDriverService = ijetSessionExtension.getService();
            try {
                // This one call is the entire interaction with the driver, and its result is not
                // inspected.
                ijetDriverService.tdJetInvokeSWOConfigDlg();
            } catch (RPCException e) {
                // A failed RPC is printed to standard error and swallowed, so the caller cannot
                // tell success from failure.
                e.printStackTrace();
            }
        }
        return null;
    }
}
