package com.sellazo.ide.debugger.dsf.ui.actions;

import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;

import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.commands.IDebugCommandRequest;
import org.eclipse.debug.core.commands.ITerminateHandler;

/**
 * A {@link TerminateHandler} handles the "Terminate debug session" button (the red square) 
 * in the debugger UI. 
 */
public class TerminateHandler extends AbstractCSpyDsfCommandHandler implements ITerminateHandler {

	public TerminateHandler(DsfSession session) {
		super(session);
	}

	/**
	 * Terminates the debug session by asking the command control service to terminate the target
	 * on the session executor. The request is completed with the status of the terminate command.
	 */
	@Override
	public boolean execute(final IDebugCommandRequest request) {
		try  
		{
			logger.trace("Terminate Handler: submitting termination query...");
			// The terminate runs on the session executor because DSF services may only be touched
			// on that thread; submission returns at once.
			getDsfSession().getExecutor().submit(new DsfRunnable() {
				@Override public void run() {
					logger.trace("TerminateHandler is attempting to terminate the target");
					CSpyCommandControlService cmdService = getDsfServicesTracker().getService(CSpyCommandControlService.class);
					if(cmdService==null) {
						request.setStatus(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "TerminateHandler failed to schedule terminate() command. Command control service not available."));
						request.done();
						return;
					}
									
					// The request is completed only from the monitor, so it reports the actual
					// outcome of the terminate command, success or failure.
					cmdService.terminate(new RequestMonitor(getDsfSession().getExecutor(), null) {
						@Override protected void handleCompleted() {
							request.setStatus(getStatus());
							request.done();
							logger.trace("TerminateHandler completed succesfully.");
						}						
					});
				}
			});
		} catch(RejectedExecutionException e) {
			// Can happen if the debug session is already shutting down
			request.setStatus(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "debug session is shut down."));
			// The request must still be completed here, otherwise the caller would wait for a
			// result that never comes.
			request.done();
			return false;
		}
				
		// Returning false tells the debug framework the command was not enabled after execution;
		// completion is reported asynchronously through the request.
		return false;
	}			
}
