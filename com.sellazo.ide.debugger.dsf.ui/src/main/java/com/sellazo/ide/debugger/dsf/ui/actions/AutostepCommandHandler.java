/*
 * Autostep toolbar command: asks the user for a step type and delay in a dialog, then hands them
 * to the run control service and switches autostepping on. It inherits
 * NextStatementCommandHandler's enablement, so it is enabled whenever a next-statement step is.
 * The dialog runs on the UI thread and the service calls on the session's DSF executor, with the
 * dialog's values carried between them in fields of the command runnable.
 */
package com.sellazo.ide.debugger.dsf.ui.actions;

import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.dsf.ui.dialogs.AutostepDialog;
import com.sellazo.ide.debugger.dsf.ui.handlers.IAutostepHandler;

import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.ui.actions.DsfCommandRunnable;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.commands.IDebugCommandRequest;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Implements a C-SPY autostep toolbar command.
 * 
 * <p>It presents an additional dialog with choices of how to autostep.
 */
public class AutostepCommandHandler extends NextStatementCommandHandler implements IAutostepHandler {

    public AutostepCommandHandler(DsfSession session) {
        super(session);
    }

    @Override
    public boolean execute(final IDebugCommandRequest request) {
        
        try {
        	
        	// Read on the thread calling execute, before the dialog runnable is queued.
        	final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            
        	// Invoke the autostep dialog on the UI thread
        	PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
        		
        		@Override
        		public void run() {
        			final AutostepDialog dialog = new AutostepDialog(shell);
        			
        			// open() blocks until the dialog closes; any result other than Window.OK
        			// completes the request without stepping.
        			int result = dialog.open();		
        			if(result == Window.OK) {
        		        // Now create the command runnable for the DSF executor thread
        		        DsfCommandRunnable runnable = new DsfCommandRunnable(getDsfServicesTracker(), request.getElements()[0], request) {
        		            
        		        	
        		        	// Copied while still on the UI thread, so the DSF executor never reads
        		        	// the dialog itself.
        		        	private final CSpyRunControlService.CSpyStepType stepType = dialog.getStepType();
        		        	private final int stepDelay = dialog.getStepDelay();
        		        	
        		            @Override
        		            public void doExecute() {
        		            	CSpyRunControlService runControl = getDsfServicesTracker().getService(CSpyRunControlService.class);        		            	
        		            	if(runControl != null) {
        		            		// Parameters are stored before enableAutoStep is called, so
        		            		// autostepping is switched on only after the chosen type and
        		            		// delay are in place; the Boolean result of enabling is not
        		            		// inspected.
        		            		runControl.setAutoStepParameters(stepType, stepDelay);        		            		
        		            		runControl.enableAutoStep(true, new DataRequestMonitor<Boolean>(getDsfSession().getExecutor(), null));
        		            	}
        		            }
        		        };
        		        
        		        getDsfSession().getExecutor().submit(runnable);
        			} else {
        				request.done();
        			}
        		}
        	});
        }
        catch(RejectedExecutionException exc) {
	        request.setStatus(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "debug session is shut down."));
	        request.done(); 
        }
        
        // The request is completed later: by the command runnable after OK, or by the dialog
        // runnable on Cancel.
        return true;
    }
}
