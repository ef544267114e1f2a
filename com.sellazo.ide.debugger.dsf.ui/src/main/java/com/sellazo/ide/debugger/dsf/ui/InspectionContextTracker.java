/*
 * Keeps the target's inspection context and the stack frame selected in the Eclipse debug views in
 * step, in both directions. A frame selection reaches debugContextChanged, which makes that
 * frame's C-SPY context the target's inspection context on the DSF executor and passes it to the
 * listeners. An InspectionContextChangedEvent from the target reaches handleEvent, which reads the
 * new context from the session and opens an editor at its source start. Both paths write
 * currentCtx, which lets each skip a context the other already applied, and currentSession decides
 * whose events arrive.
 */
package com.sellazo.ide.debugger.dsf.ui;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.observable.IListener;
import com.sellazo.ide.common.observable.Observable;
import com.sellazo.ide.common.ui.CSpyEditorUtils;
import com.sellazo.ide.common.ui.model.IElementWithSourceLocation;
import com.sellazo.ide.debugger.dsf.DSFLaunch;
import com.sellazo.ide.debugger.dsf.service.CSpyStackService;
import com.sellazo.ide.debugger.kernel.ICSpyContext;
import com.sellazo.ide.debugger.kernel.ICSpySourceLocation;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.events.InspectionContextChangedEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpyDebugEventListener;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.ThreadSafe;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class InspectionContextTracker extends Observable<
												IListener<ICSpyContext>, ICSpyContext>
												implements IDebugContextListener, 
														   ICSpyDebugEventListener {

	private static final Logger logger = Logger.getLogger(InspectionContextTracker.class);
	/**
	 * Created when the class loads; the constructor registers it with the debug context manager,
	 * so this one instance receives frame selections from then on.
	 */
	private static InspectionContextTracker tracker = new InspectionContextTracker();
	
	/**
	 * Checked only in debugContextChanged; handleEvent still reacts to target events while
	 * disabled.
	 */
	private boolean enabled = true;
	/**
	 * Last context applied by either path; written from the DSF executor runnable and from
	 * handleEvent.
	 */
	private ICSpyContext currentCtx = null;
	
	private ICSpySession currentSession = null;
	
	private InspectionContextTracker() {
		DebugUITools.getDebugContextManager().addDebugContextListener(this);
		logger.debug("Created inspection context tracker: " + tracker);	
	}
	
	public static InspectionContextTracker getInspectionContextTracker() {
		return tracker;
	}
	

	/**
	 * Expects the active debug context to be a TreeSelection of IAdaptable elements; only the
	 * first element is adapted, and null comes back for an empty selection or for an element with
	 * no FrameDMContext adapter.
	 */
	private CSpyStackService.FrameDMContext getFrameContext(DebugContextEvent event) {
		TreeSelection selection = (TreeSelection)event.getDebugContextProvider().getActiveContext();
		
		IAdaptable elem = (IAdaptable)selection.getFirstElement();
		if(elem == null)
			return null;
		
		// The idea is to get the current stack frame context from this selection.
		return elem.getAdapter(CSpyStackService.FrameDMContext.class);
	}

	
	/**
	 * Filtering and session registration happen on the calling thread; only the target call, the
	 * currentCtx update and listener notification run on the session's DSF executor.
	 */
	@ThreadSafe
	@Override
	public void debugContextChanged(DebugContextEvent event) {
				
		if(!enabled) {
			logger.trace("Debug context change ignored as the inspection context tracker is disabled");
			return;
		}
		
		CSpyStackService.FrameDMContext frameContext = getFrameContext(event);
		if(frameContext == null) {
			logger.trace("Could not get framecontext from context change event: " + event);
			return;
		}
		
		DsfSession dsfSession = DSFUtilsUI.resolveDsfSession(frameContext);
		if(dsfSession == null) {
			logger.trace("No active CSpy debugging session found");
			return;
		}
				
		// Get the corresponding C-SPY session
		DSFLaunch launch = DSFUtilsUI.resolveDsfLaunch(frameContext);
		ICSpySession newSession = launch.getCSpySession();
		// Do we have a new C-SPY session?
		if(newSession != currentSession) {
			// Remove ourselves as listeners to the old session
			if(currentSession != null) {
				currentSession.removeCSpyEventListener(this);	
			}
			// Add ourself as listener to the new session
			if(newSession != null) {
				currentSession = newSession;
				currentSession.addCSpyEventListener(this);
			}
		}
		

		final ICSpyContext context = frameContext.getContext();
		// An equal context is not sent again, as when the same frame is reselected or handleEvent
		// already recorded the context the target switched to.
		if(currentCtx != null && currentCtx.equals(context)) {
			logger.trace(String.format("Inspection context is still same: %s", currentCtx));
			return;
		}

		// Set the inspection context on the DSF executor
	    dsfSession.getExecutor().execute(new DsfRunnable() {
	    	public void run() {
	    		
	    		// Set before the target call, so it holds the new context even when
	    		// setAsInspectionContext throws.
	    		currentCtx = context;

	    		logger.debug("New inspection context: " + context);
	    		
		    	try {
		    		// Listeners hear of the context only after the target accepted it.
		    		context.setAsInspectionContext();
		    		
		    		logger.trace("Notifying listeners of context change: " + context);		
		    		notifyListeners(context);
		    	}
		    	catch(CSpyException exc) {
	                // END_OF_STREAM in the cause's message marks a debug server that went away
	                // mid-request, which only gets a warning; other failures are logged as errors
	                // and also reported through LogUtils.
	                Throwable cause = exc.getCause();
	                if (cause != null && cause.getMessage() != null
	                		&& cause.getMessage().contains("END_OF_STREAM")) {
	                	 logger.warn("Debug server terminated while waiting for reply to SET_INSPECTION_CONTEXT");
	                } 
	                else {
	                    logger.error("Failed to set inspection context", exc);
	    		    	LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Failed to set inspection context: " + exc);
	                } 

		    	}

		    	
	    	}
	    });
	}

	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		logger.trace("Inspection context tracker is now " + (enabled ? "enabled" : "disabled"));
	}

	
	/**
	 * Compares source start locations rather than contexts, so a target context change that stays
	 * on the same source position moves no editor and leaves currentCtx as it was.
	 */
	@Override
	public void handleEvent(CSpyDebugEvent event) {
		
		if(!(event instanceof InspectionContextChangedEvent)) {
			return;
		}

		if(currentSession == null) {
			return;
		}
		
		try {
			ICSpyContext context = currentSession.getInspectionContext();
			if(context == null) {
				return;
			}
			
			final ICSpySourceLocation startLocation = context.getSourceStartLocation();
			if(startLocation == null) {
				logger.debug("No source location available in new inspection context");
				return;
			}
			
			// Verify that its a different location than the previous one, i.e. we are actually changing source rows
			if(currentCtx != null && startLocation.equals(currentCtx.getSourceStartLocation())) {
				logger.trace("Incoming context source location is unchanged");
				return;
			}

			
			// Set current context tracking to the incoming
			currentCtx = context;
			
					
			// Workbench pages and editors may only be touched on the display thread, so
			// positioning is queued there with asyncExec.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				
				@Override
				public void run() {
					logger.info("Positioning editor after target inspection context change: " + startLocation);
					
					IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					if(activePage == null)
						return;
					
					// Remembered so activation can be handed back to this part once the editor has
					// been opened and positioned.
					IWorkbenchPart activePart = activePage.getActivePart();
					
					CSpyEditorUtils.openAndPositionEditor(activePage, new IElementWithSourceLocation() {
						@Override
						public int getStartLine() {
							return startLocation.getLine();
						}
						@Override
						public int getStartColumn() {
							return startLocation.getColumn();
						}
						@Override
						public String getFilename() {
							return startLocation.getFile();
						}
					});
					
					activePage.activate(activePart);
				}
			});
			
		} catch (CSpyException exc) {
			 logger.error("Failed to fetch inspection context when handling InspectionContextChangedEvent");
		}
		
	}

	

}
