/*
 * Connects DSF breakpoint requests to the breakpoints of a CSpy target session. insertBreakpoint,
 * updateBreakpoint and removeBreakpoint turn platform breakpoint changes into target breakpoints
 * built from descriptor strings. eventReceived does the reverse: on a BreakpointUpdateEvent it
 * creates platform breakpoints for target breakpoints the service does not track yet. Two maps
 * hold the shared state and are kept in step: dsfBreakpoints maps each context to its DSF
 * breakpoint, and targetBreakpoints maps every target breakpoint back to its context. Both maps
 * and commandControl are only created by doInitialize. Changes to platform breakpoints are made in
 * WorkspaceJobs, so they run asynchronously.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.BreakpointCategoryRegistry;
import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory2;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.CSpyErrorCode;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.descriptors.BpDescriptor;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;
import com.sellazo.ide.debugger.kernel.events.BreakpointUpdateEvent;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.BreakpointsMediator2;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints;
import org.eclipse.cdt.dsf.debug.service.command.IEventListener;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IBreakpoint;
import org.osgi.framework.BundleContext;

/**
 * DSF IBreakpoints implementation for one CSpy session, also listening to command-control events;
 * other services can find it under either IBreakpoints or its own class name.
 */
public class CSpyBreakpointsService extends AbstractDsfService implements IBreakpoints, IEventListener
{
	public enum Type { LINE, WATCH, ADDRESS };
	
	private static final boolean DELETE_FAILED_BREAKPOINTS = true;
	
	private static Logger logger = Logger.getLogger("com.sellazo.ide.debugger.dsf");
	
	/**
	 * Looked up from the session's services in doInitialize and null until then; every request
	 * method dereferences it, directly or through verifyProgramContext.
	 */
	protected CSpyCommandControlService commandControl;
	
	protected BundleContext getBundleContext() 
	{ return Activator.getBundleContext(); }	

	/**
	 * Becomes true only after the command control service is found and this service is listening
	 * to it; it stays false if initialization fails.
	 */
	private boolean initialized = false;
	
	// Map of CSpy bp contexts to matching CSpy breakpoints
	private Map<CSpyBreakpointDMContext,CSpyDsfUleBreakpoint> dsfBreakpoints;
	
	// Map of CSpy target breakpoints to matching Dsf breakpoint contexts
	private Map<ICSpyBreakpoint,CSpyBreakpointDMContext> targetBreakpoints;
	
	public boolean isInitialized()
	{
		return initialized;
	}

	public CSpyBreakpointsService(DsfSession session) 
	{
		super(session);
	}
	
	@Override
	public void initialize(final RequestMonitor requestMonitor) 
    {
		// The superclass initializes first. Overriding handleSuccess without calling super keeps
		// the caller's monitor open until doInitialize completes it, while a failure of the
		// wrapper is passed on to that monitor.
		super.initialize(new RequestMonitor(getExecutor(), requestMonitor) 
        {
            @Override
            protected void handleSuccess() 
            {
                // then do additional initialization
            	doInitialize(requestMonitor);
            }
        });
    }		
	
	/**
	 * Actual initialization is done here, after the superclass initialization succeeds
	 * @param rm a RequestMonitor to notify when the initialization is completed
	 */
    protected void doInitialize(RequestMonitor rm) 
    {    	
    	// No command control in this session means the request fails with code 10001, and the
    	// service is neither registered nor listening.
    	commandControl = getServicesTracker().
    		getService(CSpyCommandControlService.class);
    	
    	if (commandControl == null)
    	{
    		DSFUtils.failRequest(rm, 10001, MessagesDsf.CSpyBreakpointsService_MissingCommandControlError, true);
    		return;
    	}
    	
    	// handle debug events fired by the containing dsf session
    	commandControl.addEventListener(this);
    	
    	initialized = true;
    	
    	// Registered with an empty property table, so lookups match only on the two class names.
    	register(new String[] { IBreakpoints.class.getName(), 
    			CSpyBreakpointsService.class.getName() },
    				new Hashtable<String,String>());
    	// Every request and event handler below assumes both maps exist.
    	dsfBreakpoints = new HashMap<CSpyBreakpointDMContext,CSpyDsfUleBreakpoint>();
    	targetBreakpoints = new HashMap<ICSpyBreakpoint,CSpyBreakpointDMContext>();
        logger.info("CSpyBreakpoints service initialized, using control service " + commandControl);
		rm.done();
	}
 
    /**
     * Unregisters this service and cleans up the platform breakpoints and the target breakpoints.
     */
    @ConfinedToDsfExecutor("getSession().getExecutor()")
    @Override
    public void shutdown(RequestMonitor rm)
    {
    	// Unregistering and detaching the listener first stops new lookups and update events from
    	// adding entries while the maps are being emptied.
    	unregister();
    	commandControl.removeEventListener(this);
    	
    	// A copy is iterated because removeBreakpoint removes entries from dsfBreakpoints;
    	// iterating the live key set would throw ConcurrentModificationException.
    	Map<CSpyBreakpointDMContext,CSpyDsfUleBreakpoint> dsfBreakpointsCopy = new HashMap<CSpyBreakpointDMContext,CSpyDsfUleBreakpoint>();
    	dsfBreakpointsCopy.putAll(dsfBreakpoints);

    	for (IBreakpointDMContext ctx : dsfBreakpointsCopy.keySet())
    	{
    		logger.trace("CSpyBreakpointsService is uninstalling breakpoint " + ctx);
    		try
    		{
    			// The monitor has no parent, so removal failures reported through it go nowhere.
    			// Exceptions are logged per context so that one failure does not stop the
    			// remaining removals.
    			removeBreakpoint(ctx, new RequestMonitor(getExecutor(), null));
    		}
    		catch (Exception e) { LogUtils.logError("com.sellazo.ide.debugger.dsf", "Failed to remove breakpoint: " + ctx, e); }
    	}
    	
    	logger.trace("CSpyBreakpointsService is scheduling macro breakpoints removal");
    	// Only schedules a job, which may run after super.shutdown has completed the caller's
    	// monitor.
    	removeTemporaryPlatformBreakpoints();
    	 
    	// The superclass completes rm.
    	super.shutdown(rm);
    }
    
    /**
     * Removes all the platform breakpoints created by debug macros.
     */
	private void removeTemporaryPlatformBreakpoints() 
	{
		// Scans the whole breakpoint manager, with no filter by session, and deletes every C
		// breakpoint whose CSpy extension is marked as created by a macro. It runs as a workspace
		// job because deleting breakpoints changes their resource markers.
		WorkspaceJob deleteBreakpointsJob = new WorkspaceJob(
				MessagesDsf.CSpyBreakpointsService_RemovingTemporaryBreakpointsTaskName)
		{
			@Override
            public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException 
            {
				logger.debug("Removing temporary platform breakpoints");
				for (IBreakpoint bp : DebugPlugin.getDefault().getBreakpointManager().getBreakpoints())
				{
					if (bp instanceof ICBreakpoint)
					{
						CSpyCBreakpointExtension ext = BreakpointUtils.getCSpyExtension((ICBreakpoint)bp);
						if (ext.isCreatedByMacro())
						{
							logger.trace("Removing temporary breakpoint " + bp);
							// Passing true deletes the underlying marker as well as unregistering
							// the breakpoint.
							DebugPlugin.getDefault().getBreakpointManager().removeBreakpoint(bp, true);
						}
					}
				}
				
				// The job reports OK whether or not any breakpoint matched.
				return Status.OK_STATUS;
            }
		};
		deleteBreakpointsJob.schedule();
	}

	/**
     * This handler is registered with the containing DSF session to handle debugger events.
     */
	@Override
	public void eventReceived(Object output) 
	{
		logger.trace("CSpyBreakpoints: eventReceived " + output);
		// Anything that is not a CSpyDebugEvent is ignored, and among CSpy events only breakpoint
		// updates trigger work.
		if (!(output instanceof CSpyDebugEvent)) { return; }
		
		if (output instanceof BreakpointUpdateEvent)
		{
			logger.debug("DSF Breakpoints update");
			BreakpointUpdateEvent event = (BreakpointUpdateEvent)output;
			// The event's contents are not used; the handler re-reads the full breakpoint list
			// from the session.
			handleBreakpointUpdateEvent(event);
		}
		
	}
	
    /**
     * Creates DSF breakpoints for the target breakpoints that have no matching
     * platform breakpoint yet, in the DSF thread.
     * @param event the breakpoint update event
     */
	private void handleBreakpointUpdateEvent(BreakpointUpdateEvent event) 
	{
		// Events arrive on the listener's thread, so the map work is posted to the session
		// executor and runs later on the DSF thread.
		getSession().getExecutor().execute(new DsfRunnable() {
			@Override
			public void run() 
			{
				logger.trace("Syncing platform and target breakpoints in DSF thread");
				// Full snapshot of the target's breakpoints. Diffing it against targetBreakpoints
				// finds those not created or rebuilt through insertBreakpoint or updateBreakpoint.
				ICSpyBreakpoint[] targetBps = commandControl.getCSpySession().getBreakpoints();
				
				List<ICSpyBreakpoint> newTargetBps = new ArrayList<ICSpyBreakpoint>();
				List<CSpyBreakpointDMContext> newDsfBps = new ArrayList<CSpyBreakpointDMContext>();
				
				DsfServicesTracker servicesTracker = getServicesTracker();
				
				// Without a services tracker nothing is synced. The tracker is only checked here
				// and not used further in this runnable.
				if (servicesTracker == null)
				{
					logger.warn("Cannot retrieve services tracker, target breakpoint tracking is disabled");
					return;
				}
				
				// The first pass only collects unmapped breakpoints, so the maps are not changed
				// while the snapshot is being read.
				for (ICSpyBreakpoint bp : targetBps)
				{
					CSpyBreakpointDMContext bpCtx = targetBreakpoints.get(bp);
					if (bpCtx == null)
					{
						logger.debug("The target breakpoint " + bp + " has no matching platform breakpoint: " +
								"creating one...");
						newTargetBps.add(bp);
					}
				}

				// adjust maps and prepare data for platform breakpoints update
				for (ICSpyBreakpoint bp: newTargetBps)
				{
					try
					{
						// Each unmapped target breakpoint gets its own single-element DSF
						// breakpoint. insertBreakpoint instead groups all breakpoints produced by
						// one descriptor.
						CSpyDsfUleBreakpoint dsfBp = new CSpyDsfUleBreakpoint(new ICSpyBreakpoint[] {bp});
						// Context equality uses the parent, the id and the descriptor, so this
						// probe finds an existing DSF breakpoint that already has the same
						// identity. In that case nothing is recorded, the target breakpoint stays
						// out of targetBreakpoints, and it is checked again on the next update
						// event.
						CSpyBreakpointDMContext dmCtx = new CSpyBreakpointDMContext(commandControl.getSession().getId(),
								commandControl.getProgramDMContext(), dsfBp);
						
						// see if we already have a matching DSF breakpoint
						if (dsfBreakpoints.get(dmCtx) == null)
						{																					
							targetBreakpoints.put(bp, dmCtx);	
							dsfBreakpoints.put(dmCtx, dsfBp);
							
							// mark as to be added to the breakpoint manager
							newDsfBps.add(dmCtx);
						}
					}
					catch (CSpyException e)
					{
						// Reading the target breakpoint's descriptor, ule or id can throw. Only
						// that breakpoint is skipped; the others are still processed.
						LogUtils.logError("com.sellazo.ide.debugger.dsf", e.getLocalizedMessage(), e);
					}	
				}
				
				// A job is only scheduled when at least one new context was recorded.
				if (!newDsfBps.isEmpty())
				{
					updatePlatformBreakpointsInWorkspaceThread(newDsfBps);
				}
				else
				{
					logger.trace("All target breakpoints are mapped by platform breakpoints");
				}
					
			}
		});
	}

	/**
	 * Creates platform breakpoints for the passed list of "new" DSF breakpoint contexts,
	 * so that they are shown in the breakpoints view via the debugger platform breakpoint api.
	 * 
	 * @param newDsfBps the new breakpoints
	 */
	private void updatePlatformBreakpointsInWorkspaceThread(
			final List<CSpyBreakpointDMContext> newDsfBps) 
	{
		// The job runs later on a workspace thread. The list it reads is only referenced by this
		// job after scheduling, while the maps have already been updated on the DSF thread.
		WorkspaceJob modifyBreakpointsJob = new WorkspaceJob(MessagesDsf.CSpyBreakpointsService_UpdatePlatformBreakpointsTaskName)
        {
        	@Override
            public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException 
            {
        		for (CSpyBreakpointDMContext bpCtx : newDsfBps) 
        		{
        			
        			BpDescriptor baseDescr;
        			try
        			{
        				// The descriptor is parsed only to read its category id. On a parse error
        				// this entry gets no platform breakpoint, but its map entries stay in
        				// place.
        				baseDescr = new BpDescriptor(new DescriptorReader(bpCtx.getDescriptor()));
        			}
        			catch (DescriptorFormatException e) 
        			{
        				LogUtils.logError("com.sellazo.ide.debugger.dsf", MessageFormat.format(
        						"Unrecognized breakpoint descriptor: {0}", bpCtx.getDescriptor()), e);
        				continue;
        			}

        			String categoryId = baseDescr.getCategoryId();
        			// Only category handlers that also implement IUserBreakpointCategory2 can
        			// create platform breakpoints; unknown categories and plain handlers are
        			// logged and skipped.
        			IUserBreakpointCategory handler = 
        				BreakpointCategoryRegistry.getDefault().getCategory(categoryId);
        			if (handler == null) 
        			{
        				LogUtils.logError("com.sellazo.ide.debugger.dsf",
        						MessageFormat.format("Unknown breakpoint category {0}", categoryId));
        				continue;
        			}
        			
        			if (!(handler instanceof IUserBreakpointCategory2)) 
        			{
        				LogUtils.logError("com.sellazo.ide.debugger.dsf", MessageFormat.format(
        						"The breakpoint category handler {0} cannot display the following " +
        								"breakpoint in the Breakpoints view: {1}", handler.getId(), baseDescr));
        				continue;
        			}
        			
        			IUserBreakpointCategory2 handler2 = (IUserBreakpointCategory2)handler;

        			// The platform breakpoint is given the context id, which is the target
        			// breakpoint's id, and the session id.
        			ICBreakpoint breakpoint = 
        				handler2.createPlatformBreakpoint(bpCtx.getDescriptor(), bpCtx.getId(), getSession().getId());
        			
        			// Storing the descriptor needs the breakpoint just created, so it must follow
        			// the creation.
        			handler.storeDescriptor(bpCtx.getDescriptor(), breakpoint);
        		}
        		
        		return Status.OK_STATUS;
            }
        };
		modifyBreakpointsJob.schedule();
	}

	/**
	 * Breakpoint Data Model context used in this service
	 *
	 */
	public static class CSpyBreakpointDMContext extends AbstractDMContext 
		implements IBreakpointDMContext 
	{
		private final int id;
		private final String descriptor;
		private final String ule;

		/**
		 * Creates a new data model context from the first target breakpoint of the passed breakpoint data
		 */	    
		public CSpyBreakpointDMContext(String sessionId, 
				CSpyDsfProgramDMContext parent, CSpyDsfUleBreakpoint breakpointData) throws CSpyException
		{
	        // The program context is the only parent, so DMContexts.getAncestorOfType finds it, as
	        // verifyProgramContext and removeBreakpoint rely on.
	        super(sessionId, new IDMContext[] { parent });
	 
	        // Only the first target breakpoint names the context, so a DSF breakpoint grouping
	        // several target breakpoints is identified by its first one. The array must be
	        // non-empty; insertBreakpoint rejects an empty install result before reaching here.
	        ICSpyBreakpoint firstBp = breakpointData.getTargetBreakpoints()[0];
	        
	        // The values are fixed at construction; later changes of the target breakpoints do not
	        // change this context or its map key.
	        this.descriptor = firstBp.getDescriptor();
	        this.ule = firstBp.getUle();
	        this.id = firstBp.getId();
	    }
		
		@Override
	    public boolean equals(Object obj) 
		{
	        // baseEquals checks for the same class, session and parents, which makes the cast
	        // below valid.
	        if (baseEquals(obj)) 
	        {
	        	if (id != ((CSpyBreakpointDMContext)obj).id)
	        	{
	        		return false;
	        	}
	        	
	        	if (!descriptor.equals(((CSpyBreakpointDMContext)obj).descriptor))
	        	{
	        		return false;
	        	}
	            return true;
	        } 
	        return false;
	    }
		
	    @Override
	    public int hashCode() 
	    {
	        // Uses the same fields as equals, so equal contexts hash alike; for example, an id of
	        // 3 adds 93 to the base and descriptor hashes.
	        return baseHashCode() + descriptor.hashCode() + id * 31;
	    }
	    
	    /**
	     * @return the descriptor string associated with this breakpoint context
	     */
	    public String getDescriptor() { return descriptor; }
	    
	    /**
	     * @return the id associated with this breakpoint context
	     */
	    public int getId() { return id; }
	    
	    /**
	     * @return the ule string associated with this breakpoint context
	     */
	    public String getUle() { return ule; }
	    
	    @Override
	    public String toString()
	    {
	    	return "CSpyBreakpointDMContext [id=" + id + ", descriptor=" + descriptor + "]";
	    }
	}

	/**
	 * CSpyDsfUleBreakpoint serves as the breakpoint data. A context of the right type that is not
	 * in the map gives null data, and the request still succeeds.
	 */
	@Override
	public void getBreakpointDMData(IBreakpointDMContext dmc,
			DataRequestMonitor<IBreakpointDMData> drm) {
		
		if (!(dmc instanceof CSpyBreakpointDMContext))
		{
			DSFUtils.failRequest(drm, 10002, 
					MessageFormat.format(MessagesDsf.CSpyBreakpointsService_UnknownBreakpointContextErrorText, dmc), true);
			return;
		}
		
		CSpyBreakpointDMContext brkCtx = (CSpyBreakpointDMContext)dmc;
		
    	CSpyDsfUleBreakpoint data = dsfBreakpoints.get(brkCtx);
    	
    	drm.setData(data);
    	drm.done();
	}

	@Override
	public void getBreakpoints(IBreakpointsTargetDMContext context,
			DataRequestMonitor<IBreakpointDMContext[]> drm) {

		CSpyDsfProgramDMContext ctx = verifyProgramContext(context, drm);
		if (ctx == null) return;
		// After the target context is checked, every tracked context is returned as an array
		// snapshot, whatever the target context was.
		IBreakpointDMContext[] result = dsfBreakpoints.keySet().toArray(new CSpyBreakpointDMContext[0]);
		drm.setData(result);
		drm.done();
	}

	/**
	 * TODO - fix the breakpoint install mechanism (handle failure to create ULE breakpoint, filter out 
	 * unsupported breakpoints (?), distinct handling of programmatically installed breakpoints)
	 */
	@Override
	public void insertBreakpoint(IBreakpointsTargetDMContext context,
			Map<String, Object> attributes,
			DataRequestMonitor<IBreakpointDMContext> drm) {
		
		CSpyDsfProgramDMContext ctx = verifyProgramContext(context, drm);
		if (ctx == null) return;
		
		// if we are importing a breakpoint for an already enabled ICBreakpoint
		Integer id = (Integer)attributes.get("iar.breakpoint.attributes.ATTR_CONNECT_TO_BP");
		if (id != null)
		{
			for (CSpyBreakpointDMContext c : dsfBreakpoints.keySet())
			{
				if (c.getId() == id)
				{
					drm.setData(c);
					drm.done();
					return;
				}
			}
			
			DSFUtils.failRequest(drm, 10005, MessageFormat.format(
					MessagesDsf.CSpyBreakpointsService_CannotRetrieveBreakpointIdErrorText, id), true);
			return;
		}
		
		// Normal mode needs a descriptor string to install from.
		String descriptor = (String)attributes.get("iar.breakpoint.attributes.ATTR_DESCRIPTOR");
		if (descriptor == null)
		{
			DSFUtils.failRequest(drm, 10005,
					MessagesDsf.CSpyBreakpointsService_NoDescriptorFoundErrorText, true);
			return;
		}
		
		Boolean enabledAttribute = (Boolean)attributes.get(IBreakpoint.ENABLED);
		// A missing ENABLED attribute counts as disabled.
		boolean shouldBeEnabled = enabledAttribute != null && enabledAttribute;
		
		try
		{
			logger.trace("CSpyBreakpoints: installing a breakpoint from descriptor '" + descriptor + "'");
			// One descriptor can yield several target breakpoints; all of them are grouped into a
			// single DSF breakpoint.
			ICSpyBreakpoint[] breaks = commandControl.getCSpySession().setBreakpointFromDescriptor(descriptor);
			
			if (breaks.length == 0)
			{
				String message = MessageFormat.format(MessagesDsf.CSpyBreakpointsService_BreakpointInstallFailedErrorText,
						descriptor);
				logger.error(message);
				
				DSFUtils.failRequest(drm, 10004, message, true);
				return;
			}
			
			// Enabling the first target breakpoint checks that the install works. On failure that
			// breakpoint is deleted, with a log entry if the delete fails, and the request fails
			// with code 10004.
			if (breaks[0].enable() != CSpyErrorCode.Ok)
			{
				String message = MessageFormat.format(MessagesDsf.CSpyBreakpointsService_BreakpointInstallFailedErrorText,
						descriptor);
				LogUtils.logError("com.sellazo.ide.debugger.dsf", message);
				if (!breaks[0].delete()) 
				{
					LogUtils.logError("com.sellazo.ide.debugger.dsf", MessagesDsf.CSpyBreakpointsService_FailedToDeleteInvalidBreakpointErrorText);
				}
				DSFUtils.failRequest(drm, 10004, message, true);
				return;
			}
			
			// A breakpoint requested as disabled is still enabled once for the check above and
			// only then disabled.
			if (!shouldBeEnabled)
			{
				breaks[0].disable();
			}
			
			CSpyDsfUleBreakpoint result = new CSpyDsfUleBreakpoint(breaks); 
			CSpyBreakpointDMContext resultContext = 
				new CSpyBreakpointDMContext(getSession().getId(), ctx, result);
			
			// One entry per context plus a reverse entry for every target breakpoint, so
			// findBreakpointContext and the event handler recognize each of them.
			dsfBreakpoints.put(resultContext, result);
			for (ICSpyBreakpoint b : breaks) targetBreakpoints.put(b, resultContext);
			
			drm.setData(resultContext);
			drm.done();
		}
		catch (CSpyException e)
		{
			e.printStackTrace();
			String message = MessageFormat.format(MessagesDsf.CSpyBreakpointsService_BreakpointInstallFailedErrorText,
					descriptor);
			LogUtils.logError("com.sellazo.ide.debugger.dsf", message);
			// Errors from the session or from building the context fail the request with code
			// 10005, carrying the exception as cause.
			DSFUtils.failRequest(drm, 10005, message, true, e);
			return;
		}
	}

	/**
	 * Verifies if the context actually points to a valid CSpy data model context type
	 * @param context the breakpoints target context to verify
	 * @param rm the request monitor to fail if the context is not valid
	 * @return the program context of this session, or null if the verification failed
	 */
	private CSpyDsfProgramDMContext verifyProgramContext(
			IBreakpointsTargetDMContext context, RequestMonitor rm) 
	{
		// A null context fails with code 10002 and null is returned, so callers only need the null
		// check.
		if (context == null)
		{
			DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyBreakpointsService_NullBreakpointContextErrorText, true);
			return null;
		}
		
		// Walks the context's ancestry; a context with no CSpy program ancestor is rejected as
		// unknown.
		CSpyDsfProgramDMContext ctx =
	    	   DMContexts.getAncestorOfType(context,
	    			   CSpyDsfProgramDMContext.class);
	
		if (ctx == null)
		{
			DSFUtils.failRequest(rm, 10002, 
					MessageFormat.format(MessagesDsf.CSpyBreakpointsService_UnknownBreakpointContextErrorText,context.getClass()), true);
			return null;
		}
		
		// The program context must be the one held by this service's command control; a context
		// from another session fails with the mismatch error.
		if (!commandControl.getProgramDMContext().equals(ctx))
		{
			DSFUtils.failRequest(rm, 10002, 
					MessageFormat.format(MessagesDsf.CSpyBreakpointsService_ContextSessionMismatchErrorText,context), true);
			return null;
		}
		
		return ctx;
	}

	/**
	 * Removes a breakpoint
	 * 
	 * @param dmc a breakpoint data model context
	 * @param rm a request monitor for the item to be removed.
	 */
	@Override
	public void removeBreakpoint(IBreakpointDMContext dmc, RequestMonitor rm) 
	{
		// The ancestor is extracted before the call, so verifyProgramContext receives the program
		// context itself. A breakpoint context without such an ancestor arrives as null and fails
		// with the null-context error.
		CSpyDsfProgramDMContext ctx = verifyProgramContext(
				DMContexts.getAncestorOfType(dmc, CSpyDsfProgramDMContext.class), rm);
		if (ctx == null) return;
		
		if (!(dmc instanceof CSpyBreakpointDMContext))
		{
			DSFUtils.failRequest(rm, 10002, 
					MessagesDsf.CSpyBreakpointsService_UnknownBreakpointContextErrorText, true);
			return;
		}
		
		CSpyBreakpointDMContext breakCtx = (CSpyBreakpointDMContext)dmc;
		
		// An untracked context fails with code 10004 and leaves both maps unchanged.
		CSpyDsfUleBreakpoint breakToRemove = dsfBreakpoints.get(breakCtx);
		if (breakToRemove == null)
		{
			DSFUtils.failRequest(rm, 10004, MessageFormat.format(
					MessagesDsf.CSpyBreakpointsService_BreakpointRemoveErrorText, breakCtx), true); 
			return;
		}
		
		ICSpyBreakpoint[] removedBreaks = null;
		try
		{
			// If removal throws, removedBreaks stays null: the reverse entries for this breakpoint
			// remain, a warning is logged, and the request still succeeds.
			removedBreaks = breakToRemove.removeTargetBreakpoints();
		}
		catch (CSpyException e) 
		{
			LogUtils.logError("com.sellazo.ide.debugger.dsf", MessagesDsf.CSpyBreakpointsService_GenericExceptionErrorText, e);
		}
		
		if (removedBreaks != null)
		{
			for (ICSpyBreakpoint b : removedBreaks) targetBreakpoints.remove(b);
		}
		else
		{
			LogUtils.logWarning("com.sellazo.ide.debugger.dsf", MessageFormat.format(
					MessagesDsf.CSpyBreakpointsService_BreakpointRemoveErrorText, breakCtx));
		}
		
		// The DSF entry is dropped whether or not the target removal worked, so the context is no
		// longer listed by getBreakpoints.
		dsfBreakpoints.remove(breakCtx);
		
		rm.done();
	}

	@Override
	public void updateBreakpoint(IBreakpointDMContext dmc, Map<String, Object> delta, RequestMonitor rm) 
	{
		// Contexts of other types are acknowledged as successful without doing anything.
		if (!(dmc instanceof CSpyBreakpointDMContext)) 
		{
			rm.done();
			return;
		}
		
		CSpyBreakpointDMContext bdmc = (CSpyBreakpointDMContext)dmc;
		CSpyDsfUleBreakpoint breakpoint = dsfBreakpoints.get(bdmc);
		if (breakpoint == null)
		{
			DSFUtils.failRequest(rm, 10005,
					MessageFormat.format(MessagesDsf.CSpyBreakpointsService_BreakpointUpdateErrorText, bdmc), true);
			return;
		}
		
		if (logger.isTraceEnabled()){ logger.trace("Detected platform bp change on: " + breakpoint + ", delta: " + delta); }
		
		// Captured before any change so the platform breakpoint can be set back to the target's
		// state if toggling fails.
		boolean wasEnabled = breakpoint.isEnabled();
		
		// if the enable attribute is the only one changing
		if (delta.size() == 1 && delta.containsKey(IBreakpoint.ENABLED))
		{
			boolean enabled = (Boolean)delta.get(IBreakpoint.ENABLED);
			try 
			{
				breakpoint.setEnabled(enabled);
				if (logger.isTraceEnabled())
				{
					logger.trace("Breakpoint " + breakpoint + " enablement is now: " + enabled);
				}
			} 
			catch (CSpyException e) 
			{
				String op = (enabled ? "enable" : "disable");
				LogUtils.logError("com.sellazo.ide.debugger.dsf", MessageFormat.format(
						MessagesDsf.CSpyBreakpointsService_EnableOrDisableFailed_ErrorText,
						op, breakpoint.getDescriptor()));
				// Set the enabled state of the platform breakpoint to that of the target breakpoint
				enablePlatformBp(dmc, wasEnabled);
				DSFUtils.failRequest(rm, 10005, "Unable to change breakpoint enablement status", true, e);
				return;
			}
			rm.done();
			return;
		}
		
		// Any other change is applied by letting the breakpoint's category handler rewrite the
		// descriptor from the delta.
		String category = breakpoint.getCategory();
		IUserBreakpointCategory handler = 
			BreakpointCategoryRegistry.getDefault().getCategory(category);
		if (handler == null)
		{
			DSFUtils.failRequest(rm, 10005, 
					MessagesDsf.CSpyBreakpointsService_UpdateFailedCategoryNotFoundErrorText
					, true);
			return;
		}
		
		String oldDescriptor = breakpoint.getDescriptor();
		String newDescriptor;
		try 
		{
			// Falls back to the context's descriptor, that of the first target breakpoint at
			// creation, when the breakpoint reports none.
			newDescriptor = handler.updateDescriptor(oldDescriptor != null ? oldDescriptor : bdmc.getDescriptor(), delta);
		} 
		catch (DescriptorFormatException e) 
		{
			DSFUtils.failRequest(rm, 10005, 
					MessageFormat.format(MessagesDsf.CSpyBreakpointsService_BreakpointUpdateErrorText, bdmc), true, e);
			return;
		}
		
		// don't modify the breakpoint if the descriptor is identical
		if (newDescriptor.equals(oldDescriptor))
		{
			if (logger.isTraceEnabled()) 
			{ 
				logger.trace("The breakpoint is up to date (" + breakpoint + ")"); 
			}
			
			rm.done();
			
			return;
		}
		
		if (logger.isTraceEnabled())
		{
			logger.trace("Updating target breakpoints for DSF breakpoint " + breakpoint);
		}
		
		try 
		{
			// Rebuild: the old target breakpoints are removed and unmapped, the new ones are
			// installed and attached to the same DSF breakpoint, and they are mapped to the
			// unchanged context key. The context still reports its original id and descriptor.
			ICSpyBreakpoint[] oldBreaks = breakpoint.removeTargetBreakpoints();

			for (ICSpyBreakpoint b : oldBreaks) targetBreakpoints.remove(b);
			
			if (logger.isTraceEnabled())
			{
				logger.trace("Removed old breakpoints: " + Arrays.toString(oldBreaks));
			}
			
			ICSpyBreakpoint[] newBreaks = commandControl.getCSpySession()
				.setBreakpointFromDescriptor(newDescriptor);
			breakpoint.setTargetBreakpoints(newBreaks);
			for (ICSpyBreakpoint b : newBreaks) targetBreakpoints.put(b, bdmc);
			
			// The platform breakpoint's enablement follows the first new target breakpoint. Zero
			// new breakpoints is logged, and the platform breakpoint is disabled.
			if (newBreaks.length > 0)
			{
				enablePlatformBp(bdmc, newBreaks[0].isEnabled());
			}
			else
			{
				LogUtils.logError("com.sellazo.ide.debugger.dsf", MessagesDsf.CSpyBreakpointsService_NoTargetBreakpoints_ErrorText);
				enablePlatformBp(bdmc, false);
			}
			
			if (logger.isTraceEnabled())
			{
				logger.trace("Created new breakpoints: " + Arrays.toString(newBreaks));
			}
			
			rm.done();
		}
		catch (CSpyException e) 
		{
			// A failure partway leaves what was done so far in place; for example, when the new
			// install throws, the old target breakpoints are already removed and unmapped.
			DSFUtils.failRequest(rm, 10005, 
					MessagesDsf.CSpyBreakpointsService_UpdateBreakpointFailedErrorText, true, e);
			return;
		}
	}

	/**
	 * Sets the enabled attribute of the platform breakpoint to the 
	 * matching the target breakpoint.
	 * 
	 * @param dmc data model context
	 * @param enabled should the breakpoint be enabled
	 */
	private void enablePlatformBp(IBreakpointDMContext dmc, final boolean enabled) 
	{
    	// A missing mediator or platform breakpoint is only logged, and nothing is changed.
    	BreakpointsMediator2 mediator = getServicesTracker().getService(BreakpointsMediator2.class);
    	if (mediator == null)
    	{
    		LogUtils.logError("com.sellazo.ide.debugger.dsf", MessagesDsf.CSpyBreakpointsService_MissingMediatorService_ErrorText);
    	}
    	else
    	{
    		// The mediator maps the DSF context back to its platform breakpoint for this session's
    		// program context.
    		final IBreakpoint platformBp = 
        		mediator.getPlatformBreakpoint(commandControl.getProgramDMContext(), dmc);
        	if (platformBp == null)
        	{
        		logger.error(MessagesDsf.CSpyBreakpointsService_MissingPlatformBreakpoint_ErrorText);
        	}
        	else
        	{
        		// Setting enablement changes the breakpoint's marker, so it runs in a workspace
        		// job. The method returns before the change is applied.
        		WorkspaceJob modifyBreakpointJob = new WorkspaceJob(MessagesDsf.CSpyBreakpointAttributeTranslator2_UpdatingBreakpointTaskName)
        		{
        			@Override
					public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException 
					{
						try
						{
							platformBp.setEnabled(enabled);
							return Status.OK_STATUS;
						}
						catch (CoreException e)
						{
							// The failure status goes to the common handler, and the job ends with
							// CANCEL_STATUS instead of an error.
							LogUtils.handleStatus(e.getStatus(), this);
							return Status.CANCEL_STATUS;
						}
					}
        		};
        		modifyBreakpointJob.schedule();
        	}
    	}
	}
	
	/**
	 * Looks up the DSF breakpoint context that maps the given target breakpoint.
	 * 
	 * @param brk the target breakpoint
	 * @param drm receives the matching context, or null if there is none
	 */
	public void findBreakpointContext(ICSpyBreakpoint brk, DataRequestMonitor<CSpyBreakpointDMContext> drm)
	{
		// Completes synchronously with null when the target breakpoint is not mapped, for example
		// when a failed or skipped creation left it out.
		drm.setData(targetBreakpoints.get(brk));
		drm.done();
	}
	
	/**
	 * Should be called to reset the install count of all the platform breakpoints.
	 */
	@ConfinedToDsfExecutor("session.getExecutor()")
	public void resetPlatformBreakpoints(RequestMonitor rm)
	{
		// check for service availability
		BreakpointsMediator2 mediator = getServicesTracker().getService(BreakpointsMediator2.class);
		// The command control is looked up again instead of using the field, so a missing service
		// fails the request with code 10005 before any breakpoint is touched.
		CSpyCommandControlService cmdCtrl = 
			getServicesTracker().
	    		getService(CSpyCommandControlService.class);
		
		if (mediator == null || cmdCtrl == null)
		{
			String message = MessagesDsf.CSpyBreakpointsService_ResetFailedMissingServiceErrorText;
			LogUtils.logError("com.sellazo.ide.debugger.dsf", message);
			DSFUtils.failRequest(rm, 10005, message, true);
			return;
		}
		
		logger.debug("Decrementing platform breakpoint install count");
		// Decrements the install count once per tracked context, whose platform breakpoint the
		// mediator resolves.
		for (IBreakpointDMContext ctx : dsfBreakpoints.keySet())
		{
			IBreakpoint platformBreakpoint = mediator.getPlatformBreakpoint(cmdCtrl.getProgramDMContext(), ctx);
			// Only C breakpoints have an install count. A failed decrement is logged to the bundle
			// log and the loop continues.
			if (platformBreakpoint != null && platformBreakpoint instanceof ICBreakpoint)
			{
				ICBreakpoint cBreak = (ICBreakpoint)platformBreakpoint;
				try	{ cBreak.decrementInstallCount(); } 
				catch (CoreException e) { Activator.getDefault().getLog().log(e.getStatus()); }
			}
		}
		// Completes successfully even when some decrements failed or some contexts had no platform
		// breakpoint.
		rm.done();
	}

	
}
