package com.sellazo.ide.debugger.dsf.ui.actions;

import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyDsfProgramDMContext;
import com.sellazo.ide.debugger.dsf.ui.Activator;

import java.util.concurrent.RejectedExecutionException;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.ThreadSafeAndProhibitedFromDsfExecutor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.debug.core.commands.IDebugCommandHandler;
import org.eclipse.debug.core.commands.IDebugCommandRequest;
import org.eclipse.debug.core.commands.IEnabledStateRequest;

/**
 * Base for C-SPY command handlers: cheap enablement checks run on the calling thread, and
 * target-dependent checks run on the session's DSF executor.
 */
public abstract class AbstractCSpyDsfCommandHandler  implements IDebugCommandHandler {
	
    /**
     * The logger is named after TerminateHandler, so output from every subclass appears under that
     * category.
     */
    protected final static Logger logger = Logger.getLogger(TerminateHandler.class);

	private final DsfSession session;
	private final DsfServicesTracker tracker;
	
	public AbstractCSpyDsfCommandHandler(DsfSession session) {
		this.session = session;
        // The tracker holds service references for this session until dispose is called.
        tracker = new DsfServicesTracker(Activator.getDefault().getBundleContext(), session.getId());
	}

	/**
	 * Every path must finish with request.done(): either here, or in isCommandEnabledDsfCheck on
	 * the executor.
	 */
	public final void canExecute(final IEnabledStateRequest request) {
		
	    if (!isCommandEnabledPreCheck(request)) {
            request.setEnabled(false);
            request.done();							
		    return;	
	    }
	    
		try {
			// Free the UI thread...
			session.getExecutor().execute(new DsfRunnable() {
				public void run() {
					isCommandEnabledDsfCheck(request);
				}
			});
		}
		catch(RejectedExecutionException e) {
			// We have most likely been disposed, so set result to false and be ready for next selection
			request.setEnabled(false);
			request.done();			
		}
	}
	
	/**
	 * Base class implementation of initial command enablement precheck. The initial pre-check 
	 * means that the command handler checks if it's enabled on its own thread (the UI thread) before
	 * dispatching any potentiallly slow communication to the DSF overlord.
	 * 
	 * The default implementation basically verifies that the command is applied to a single model
	 * context having a ProgramDMContext parent that is zero or more levels up in the process hierarchy, 
	 * i.e. it could be a threaddmcontext, frame context etc.
	 *  
	 * This method must be overridden in concrete derivatives for cases where this use case is not
	 * fulfilled or otherwise needs different precheck behavior.
	 * 
	 * @return True if the command handler enablement state shuld be decided by the resulting DSF enablement
	 * check code. False if not enabled according to this precheck.
	 *  
	 */
	@ThreadSafeAndProhibitedFromDsfExecutor("getDsfSession().getExecutor()")
    protected boolean isCommandEnabledPreCheck(IEnabledStateRequest request) {
	    
        // Enabled only for exactly one DSF view-model element; multi-selection and non-DSF
        // elements return false.
        if((request.getElements().length == 1) && (request.getElements()[0] instanceof IDMVMContext)) {
            IDMVMContext vmc = (IDMVMContext)request.getElements()[0];
            CSpyDsfProgramDMContext programCtx = DMContexts.getAncestorOfType(vmc.getDMContext(), CSpyDsfProgramDMContext.class);
            if(programCtx == null) 
                return false;
            else 
                // We couldnt make a decision yet, a check on the dsf executor is necessary
                return true;
        }
        return false;
	}

	public void dispose() {
		tracker.dispose();
	}

	/**
	 * The boolean returned is passed back to the debug command framework as is.
	 */
	public abstract boolean execute(IDebugCommandRequest request);

	public DsfSession getDsfSession() {
		return session;
	}
	
	public DsfServicesTracker getDsfServicesTracker() {
		return tracker;
	}
	
	/**
	 * Enabled state determination on the Executor thread. Concrete IDebugCommandHandler implementations
	 * should override this method to provide appropriate code to determine enablement. First however 
	 * the method isCommandEnabledPreCheck() is called on the command handler's own thread to
	 * avoid expensive communication with the Target when not needed.
	 */
	@ConfinedToDsfExecutor("getDsfSession().getExecutor()")
	protected void isCommandEnabledDsfCheck(IEnabledStateRequest request) {
		// A missing command control service, for example after shutdown, disables the command.
		CSpyCommandControlService commandControl = getDsfServicesTracker().getService(CSpyCommandControlService.class);
		boolean canExecute;
		if(commandControl == null)
			canExecute = false;
		else
			canExecute = !commandControl.isTerminated();

		request.setEnabled(canExecute);
		// done() is required even when disabled, or the enablement request never completes.
		request.done();
	}

}
