/*
 * Requests an SWO trace save from the driver of an active "armjet" debug session with one RPC
 * call. If there is no such session, nothing happens. The handler holds no state, so repeated
 * invocations are independent.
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
 * Triggers SWO trace save.
 */
@SuppressWarnings("restriction")
public class SwoTraceSaveTriggerHandler extends AbstractHandler {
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
                // The save request goes to the driver as a single call, and its return value is
                // not examined.
                ijetDriverService.tdJetInvokeSWOTraceSave();
            } catch (RPCException e) {
                // The exception is printed to standard error rather than rethrown, so an RPC
                // failure is invisible to the command framework.
                e.printStackTrace();
            }
        }
        return null;
    }
}
