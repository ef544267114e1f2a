/*
 * Next-statement toolbar command for a DSF debug session. execute queues a C-SPY StepCommand of
 * type NEXT_STATEMENT through the command control service on the DSF executor and completes the
 * request with the command's status. Enablement adds a run-control query to the base check: the
 * command is enabled only while the session is not terminated and run control reports that a
 * STEP_INTO step is possible on the program context.
 */
package com.sellazo.ide.debugger.dsf.ui.actions;

import com.sellazo.ide.debugger.dsf.commands.CSpyCommandResult;
import com.sellazo.ide.debugger.dsf.commands.StepCommand;
import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.dsf.ui.handlers.INextStatementHandler;

import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.ui.actions.DsfCommandRunnable;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.commands.IDebugCommandRequest;
import org.eclipse.debug.core.commands.IEnabledStateRequest;

/**
 * Implements a C-SPY next statement toolbar command.
 * 
 *
 */
public class NextStatementCommandHandler extends AbstractCSpyDsfCommandHandler implements INextStatementHandler {

    public NextStatementCommandHandler(DsfSession session) {
        super(session);
    }

    @Override
    public boolean execute(final IDebugCommandRequest request) {
        
        try {
            // Now create the command runnable for the DSF executor thread
            DsfCommandRunnable runnable = new DsfCommandRunnable(getDsfServicesTracker(), request.getElements()[0], request) {
                
                // Runs on the DSF executor; the step targets the context getContext() yields for
                // the first selected element.
                @Override
                public void doExecute() {
                	CSpyCommandControlService commandControl = getDsfServicesTracker().getService(CSpyCommandControlService.class);
                	// Without the command control service no command is queued and this method
                	// leaves the request untouched.
                	if(commandControl != null) {
        				StepCommand command = new StepCommand(getContext(), CSpyRunControlService.CSpyStepType.NEXT_STATEMENT);
        				commandControl.queueCommand(command, new DataRequestMonitor<CSpyCommandResult>(getDsfSession().getExecutor(), null) {
        					@Override
        					protected void handleCompleted() {
        		                logger.trace("TerminateCommand.execute(): calling handleCompleted() of request monitor " + this);
        		                // The command's status, success or failure, is copied to the
        		                // request before it is completed.
        		                request.setStatus(getStatus());
        		                request.done();
        		            }
        				});

                	}
                }
            };
            
            // submit throws RejectedExecutionException once the executor is shut down, which the
            // catch turns into an error status.
            getDsfSession().getExecutor().submit(runnable);
        }
        catch(RejectedExecutionException e) {
            request.setStatus(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "debug session is shut down."));
            request.done(); 
        }
        
        return false;
    }
    
    /**
     * Every path ends with one request.done(): early on a terminated session or missing run
     * control, otherwise in the canStep monitor.
     */
    @Override
    protected void isCommandEnabledDsfCheck(final IEnabledStateRequest request) {
    	CSpyCommandControlService commandControl = getDsfServicesTracker().getService(CSpyCommandControlService.class);
		boolean canExecute;
		if(commandControl == null)
			canExecute = false;
		else
			canExecute = !commandControl.isTerminated();
		
		if(!canExecute) {
			request.setEnabled(canExecute);
			request.done();	
			return;
		}
		
		CSpyRunControlService runControl = getDsfServicesTracker().getService(CSpyRunControlService.class);
		if(runControl==null) {
			request.setEnabled(false);
			request.done();			
			return;
		}
		
		// Availability is asked for a STEP_INTO on the command control's program context, not on
		// the selected element.
		runControl.canStep(commandControl.getProgramDMContext(), IRunControl.StepType.STEP_INTO, new DataRequestMonitor<Boolean>(getDsfSession().getExecutor(), null) {
			@Override
			protected void handleCompleted() {
				// && is evaluated left to right, so getData() is not unboxed when the query failed
				// and may carry no data; a failed query disables the command.
				request.setEnabled(isSuccess() && getData());
				request.done();	
			}			
		});
    }
}
