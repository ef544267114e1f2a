/*
 * Asks the driver of an active "armjet" debug session to save ETM trace data through a single RPC
 * call. With no such session, the command does nothing. The handler keeps no state between calls.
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
 * Triggers ETM trace save.
 */
@SuppressWarnings("restriction")
public class EtmTraceSaveTriggerHandler extends AbstractHandler {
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
                // The session extension is assumed to be present, because its service is used
                // directly to issue the save request.
                ijetDriverService.tdJetInvokeETMTraceSave();
            } catch (RPCException e) {
                // An RPC failure is printed to standard error and is not passed on, so the command
                // framework sees a normal return.
                e.printStackTrace();
            }
        }
        return null;
    }
}
