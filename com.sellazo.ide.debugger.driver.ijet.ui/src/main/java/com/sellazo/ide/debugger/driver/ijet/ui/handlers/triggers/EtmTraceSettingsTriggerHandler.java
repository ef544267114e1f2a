/*
 * Asks the driver of an active "armjet" debug session to bring up its ETM trace setup dialog
 * through one RPC call. No dialog is created on this side. When no such session exists, the
 * command has no effect.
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
 * Used for triggering ETM trace settings.
 */
@SuppressWarnings("restriction")
public class EtmTraceSettingsTriggerHandler extends AbstractHandler {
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
                // The driver is expected to handle the dialog itself, and this call is the only
                // interaction with it.
                ijetDriverService.tdJetInvokeETMTraceSetupDlg();
            } catch (RPCException e) {
                // RPC errors go to standard error only. The user gets no message, and execute
                // still returns normally.
                e.printStackTrace();
            }
        }
        return null;
    }

}
