/*
 * Restart command for a DSF debug session: execute asks the run control service on the DSF
 * executor to restart and completes the request with the result's status, and enablement requires
 * a session that is neither terminated nor running.
 */
package com.sellazo.ide.debugger.dsf.ui.actions;

import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.commands.IDebugCommandRequest;
import org.eclipse.debug.core.commands.IEnabledStateRequest;
import org.eclipse.debug.core.commands.IRestartHandler;

public class RestartCommandHandler extends AbstractCSpyDsfCommandHandler implements IRestartHandler {

	/**
	 * Shadows the inherited logger, so warnings from this class are logged under the plug-in id.
	 */
	private static final Logger logger = Logger.getLogger("com.sellazo.ide.debugger.dsf.ui");

	
	public RestartCommandHandler(DsfSession session) {
		super(session);
	}

	@Override
	public boolean execute(IDebugCommandRequest request) {

		
		DsfRunnable task = new DsfRunnable() {
			@Override
            public void run() {
				CSpyRunControlService runControl = getDsfServicesTracker().getService(CSpyRunControlService.class);
				// With no run control service the request is completed without a status and
				// nothing restarts.
				if(runControl != null)
					runControl.restart(new RequestMonitor(getDsfSession().getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							request.setStatus(getStatus());
							request.done();
						}
					});
				else
					request.done();
			}};
		
		 	getDsfSession().getExecutor().submit(task);
		
		return false;
	}

	/**
	 * Overriding from base to also check that the C-SPY session is not running.
	 */
	@Override
	protected void isCommandEnabledDsfCheck(final IEnabledStateRequest request) {
		
		boolean canExecute;
		
		CSpyCommandControlService commandControl = getDsfServicesTracker().getService(CSpyCommandControlService.class);
		if(commandControl == null)
			canExecute = false;
		else {
			try {
				// && short-circuits, so isRunning is not queried on a terminated session; a
				// CSpyException from the query disables the command instead of propagating.
				canExecute = !commandControl.isTerminated() && !commandControl.getCSpySession().isRunning();
			} catch (CSpyException e) {
				logger.warn("Cannot determine activation status for Restart command", e);
				canExecute = false;
			}
		}
		
		request.setEnabled(canExecute);
        request.done();
	}
	
	

}
