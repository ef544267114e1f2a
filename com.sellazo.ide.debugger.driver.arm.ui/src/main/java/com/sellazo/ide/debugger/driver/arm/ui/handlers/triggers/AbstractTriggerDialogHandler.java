/*
 * Runs a driver user command for a menu action: finds the first launch whose session uses the
 * armjlink driver, takes the ArmDriverService from its JLinkSessionExtension, has the subclass
 * create the command and executes it.
 */
package com.sellazo.ide.debugger.driver.arm.ui.handlers.triggers;

import com.sellazo.ide.debugger.driver.arm.ArmDriverService;
import com.sellazo.ide.debugger.driver.arm.TdUserCommand;
import com.sellazo.ide.debugger.driver.arm.ui.JLinkSessionExtension;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.SessionFinder;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public abstract class AbstractTriggerDialogHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ICSpySession session = SessionFinder.getDebugSession("armjlink");
		// With no matching session the handler does nothing.
		if (session != null) {
			JLinkSessionExtension extension = session
					.getSessionExtension(JLinkSessionExtension.class);
			ArmDriverService service = extension.getService();
			try {
				TdUserCommand cmd = createCommand(service);
				cmd.execute();
			} catch (RPCException e) {
				e.printStackTrace();
			}
					
		}
		return null;
	}

	protected abstract TdUserCommand createCommand(ArmDriverService service) throws RPCException;

}
