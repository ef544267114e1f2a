package com.sellazo.ide.debugger.dsf.ui.actions;

import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyStackService;
import com.sellazo.ide.debugger.dsf.service.InvalidDataException;
import com.sellazo.ide.debugger.dsf.ui.handlers.IExecuteToFunctionHandler;

import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.debug.ui.actions.DsfCommandRunnable;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.commands.IDebugCommandRequest;
import org.eclipse.debug.core.commands.IEnabledStateRequest;

/**
 * Implements Run to function toolbar action. The algorithm first 
 * resolves the function associated with the selected stack frame, and then
 * executes to the start address of that function.    
 * 
 */
public class ExecuteToFunctionCommandHandler extends AbstractCSpyDsfCommandHandler implements IExecuteToFunctionHandler {

	public ExecuteToFunctionCommandHandler(DsfSession session) {
		super(session);
	}

	@Override
	protected boolean isCommandEnabledPreCheck(IEnabledStateRequest request) {
		 
		Object[] elements = request.getElements();
		final int length = elements.length;

		// Uses the last selected element; enabled only if it has a stack frame among its
		// ancestors.
		if ((length != 0) && (elements[length-1] instanceof IDMVMContext)) {
			IDMVMContext vmc = (IDMVMContext)elements[length-1];
			
			CSpyStackService.FrameDMContext frameCtx = DMContexts.getAncestorOfType(vmc.getDMContext(), CSpyStackService.FrameDMContext.class);
			if(frameCtx == null) 
				return false;
			else 
				return true; // Undecided, so return true, a further check with the dsf executor must be performed before some definite decision can be taken
		}
		return false;
	}

	@Override
	public boolean execute(final IDebugCommandRequest request) {
				
        try {
            
        	Object[] elements = request.getElements();
        	
            // Uses the same last element the precheck validated; it is assumed to be an
            // IDMVMContext.
            final IDMVMContext vmc = (IDMVMContext)elements[elements.length-1];
            
            DsfCommandRunnable runnable = new DsfCommandRunnable(getDsfServicesTracker(), vmc, request) {
                @Override
                public void doExecute() {

                	CSpyStackService stackService = getDsfServicesTracker().getService(CSpyStackService.class);
                	CSpyRunControlService rcService = getDsfServicesTracker().getService(CSpyRunControlService.class);
                	// If either service is missing, nothing runs and request.done() is never
                	// called.
                	if(stackService == null || rcService==null)
                		return;
                	
                	// Grab the frame data from the selected stack frame
                    CSpyStackService.FrameDMContext frameDMContext = DMContexts.getAncestorOfType(vmc.getDMContext(), CSpyStackService.FrameDMContext.class);
                    CSpyStackService.FrameDMData frameData;
					try {
						frameData = stackService.doGetFrameData(frameDMContext);
					} catch (InvalidDataException exc) {
						// Cancel the request
						request.cancel();
						return;
					}

                    // request.done() is called whether or not the run succeeds; the run status is
                    // not copied to the request.
                    rcService.runToAddress(getContext(), frameData.getAddress(), true, new RequestMonitor(getDsfSession().getExecutor(),null) {
                    	protected void handleCompleted() {
                    		request.done();
                    	}
                    });
                    
                }
            };
            
            getDsfSession().getExecutor().submit(runnable);
            
        } catch(RejectedExecutionException e) {
            // Command was rejected because the sessions executor is shut down
            request.setStatus(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "debug session is shut down."));
            request.done(); 
        }
		
		

		// Returning false tells the framework the request is not kept enabled after this command.
		return false;
	}

}
