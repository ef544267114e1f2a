/*
 * Issues the vector catch request to the driver of an active "armjet" debug session through one
 * RPC call. When no such session exists, the handler returns without acting. It keeps no state of
 * its own.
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
 * Triggers vector catch.
 */
@SuppressWarnings("restriction")
public class VectorCatchTriggerHandler extends AbstractHandler {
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
                // The request is forwarded as a single driver call, and nothing is done with any
                // outcome beyond catching failure.
                ijetDriverService.tdJetInvokeVectorCatch();
            } catch (RPCException e) {
                // Failures are printed to standard error only and are not reported to the caller
                // or the user.
                e.printStackTrace();
            }
        }
        return null;
    }

}
