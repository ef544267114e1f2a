/*
 * Has the driver of an active "armjet" debug session show its SWO trace window setup dialog, using
 * one RPC call. No dialog is created on this side. With no such session present, the command is a
 * no-op.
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
 * Trigger SWO trace window setup dialog.
 */
@SuppressWarnings("restriction")
public class SwoTraceWindowSettingsTriggerHandler extends AbstractHandler {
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
                // Display of the dialog is left entirely to the driver, and this handler's work
                // ends once the call returns.
                ijetDriverService.tdJetInvokeSWOTraceWinSetupDlg();
            } catch (RPCException e) {
                // An RPC error produces only a stack trace on standard error. The user sees
                // nothing, and null is still returned.
                e.printStackTrace();
            }
        }
        return null;
    }
}
