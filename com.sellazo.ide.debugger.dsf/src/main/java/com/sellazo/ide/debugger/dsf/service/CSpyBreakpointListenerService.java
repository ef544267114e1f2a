/*
 * Turns breakpoint hits reported by the driver into executed CDT breakpoint actions. A
 * BreakpointHitEvent from the command control's listener is moved onto the session executor, and
 * the breakpoints service maps it to a breakpoint DM context. That context is sent out as a
 * CSpyBreakpointHitEvent, which this same service receives as a DSF service event. eventDispatched
 * then finds the platform breakpoint through the mediator and runs its actions in a system job.
 * Both listener registrations are made only after initialization succeeds.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.events.BreakpointHitEvent;

import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.breakpointactions.BreakpointActionManager;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.BreakpointsMediator2;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints;
import org.eclipse.cdt.dsf.debug.service.command.IEventListener;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.model.IBreakpoint;
import org.osgi.framework.BundleContext;

/**
 * Listens to Driver events and executes breakpoint actions.
 */
public class CSpyBreakpointListenerService extends AbstractDsfService 
	implements IEventListener {
	
	/** Shared logger object. */
	private static Logger logger = Logger.getLogger("com.sellazo.ide.debugger.dsf");
	/** Cached reference to the command control service. **/
	protected CSpyCommandControlService commandControl;
	/** Shared breakpoint action manager. */
	protected BreakpointActionManager breakpointActionManager;
	
	@Override
	protected BundleContext getBundleContext() {
		return Activator.getBundleContext();
	}
	
	/**
	 * Set only once doInitialize has found the command control service and registered the
	 * listeners.
	 */
	private boolean initialized = false;
	
	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Constructor.
	 * 
	 * @param dsfSession
	 *           DSF session.
	 */
	public CSpyBreakpointListenerService(DsfSession dsfSession) {
		super(dsfSession);
	}
	
	@Override
	public void initialize(final RequestMonitor requestMonitor) {
		// The base class initializes first, and doInitialize runs only on success; a failure goes
		// straight to the caller's monitor.
		super.initialize(new RequestMonitor(getExecutor(), requestMonitor) {
			@Override
			protected void handleSuccess() {
				doInitialize(requestMonitor);
			}
		});
	}
	
	/**
	 * Completes rm only at the end; it fails the request if the command control service is
	 * missing, before any listener is added.
	 */
	protected void doInitialize(RequestMonitor rm) {
		// Check that we have access to all required services
		commandControl = 
			getServicesTracker().getService(CSpyCommandControlService.class);
		if(commandControl == null) {
			DSFUtils.failRequest(rm, 10001,
					MessagesDsf.CSpyBreakpointListenerService_CommandControlUnavailableErrorText, true);
			return;
		}

		breakpointActionManager = 
			CDebugCorePlugin.getDefault().getBreakpointActionManager();
		
		// Driver events reach eventReceived, and session events reach eventDispatched; both need
		// these two registrations.
		commandControl.addEventListener(this);
		getSession().addServiceEventListener(this, null);

		initialized = true;
		// Register a service providing this object
		register(
				new String[] { CSpyBreakpointListenerService.class.getName(),
						CSpyBreakpointListenerService.class.getName() },
				new Hashtable<String, String>());
		logger.info("CSpyBreakpointListener service initialized, using control service " + commandControl);
		
		rm.done();
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		// Undoes the registration and the driver listener before the base class shutdown completes
		// rm.
		unregister();
		commandControl.removeEventListener(this);
		super.shutdown(rm);
	}
	
	/**
	 * Receives asynchronous events from the driver and passes them on to
	 * interested parties.
	 * 
	 */
	public void eventReceived(Object output) {
		logger.trace("CSpyBreakpointListener: eventReceived " + output);

		// All other driver events are ignored.
		if (output instanceof BreakpointHitEvent) {
			BreakpointHitEvent event = (BreakpointHitEvent) output;
			handleBreakpointHit(event);
		}
	}

	private void handleBreakpointHit(BreakpointHitEvent event) {

		final ICSpyBreakpoint hitBrk = event.getBreakpoint();
		
		logger.trace("DSF BreakpointListener: Target has hit breakpoint: " //$NON-NLS-1$
				+ hitBrk);

		// The services tracker and services are used only on the session executor, so lookup and
		// dispatch are queued there.
		getSession().getExecutor().execute(new DsfRunnable() {
			public void run() {
				// Find the breakpoint context that will be the parameter of
				// the event we are to dispatch.
				CSpyBreakpointsService breakService = getServicesTracker().
					getService(CSpyBreakpointsService.class);
				// If the breakpoints service is gone, the hit is dropped with no action and no log
				// entry.
				if (breakService != null) {
					DataRequestMonitor<CSpyBreakpointsService.CSpyBreakpointDMContext> drm = 
					    new DataRequestMonitor<CSpyBreakpointsService.CSpyBreakpointDMContext>(getSession().getExecutor(),
						null) {
						@Override
						public void handleSuccess() {
							CSpyBreakpointsService.CSpyBreakpointDMContext ctx = getData();
							// A hit that maps to no breakpoint context only logs a warning, and no
							// event is dispatched.
							if (ctx == null) {
								logger.warn("The hit breakpoint has no DM context.");
							}
							else {
								CSpyBreakpointHitEvent event = 
									new CSpyBreakpointHitEvent(ctx);
								getSession().dispatchEvent(event, 
										getProperties());
							}
						}
					};
					breakService.findBreakpointContext(hitBrk, drm);
				}
			}
		});
	}

	/**
	 * Executes the actions of the platform breakpoint that has been hit.
	 */
	@DsfServiceEventHandler
	public void eventDispatched(final CSpyBreakpointHitEvent event) {
		logger.trace("CSpyBreakpointListener: got event: " //$NON-NLS-1$
				+ event + ", context for breakpoint is " + event.getDMContext());
		
		// Get  the mediator
		final BreakpointsMediator2 mediator = getServicesTracker().getService(
				BreakpointsMediator2.class);
		// Without the mediator the platform breakpoint cannot be found, so no actions run.
		if (mediator == null) {
			return;
		}
		
		// Do the actual work from within the session's executor.
		getSession().getExecutor().execute(new DsfRunnable() {

			public void run() {
				// The command control's program context serves as the target context for every
				// hit, whatever the event carries.
				IBreakpoints.IBreakpointsTargetDMContext breakTargetContext = 
					commandControl.getProgramDMContext();
				
				final IBreakpoint hitBreak = mediator.getPlatformBreakpoint(
						breakTargetContext,
						event.getDMContext());

				// Hits on target breakpoints that have no platform counterpart have no actions to
				// run.
				if (hitBreak == null) {
					logger.trace("The breakpoint that has been hit does not correspond "
									+ "to a platform breakpoint. No actions to invoke.");
					return;
				}

				logger.trace("The platform breakpoint that has been hit is: "
						+ hitBreak);

				if (hitBreak instanceof ICBreakpoint) {
					final ICBreakpoint cBreak = (ICBreakpoint) hitBreak;
										
					// Actions run in a job off the executor. The adapter gets the executor,
					// tracker and target context so actions can call back into DSF services.
					Job breakpointJob = new Job(MessagesDsf.CSpyBreakpointListenerService_BreakpointActionTaskName) {
						
						{
							// A system job does not appear in the user's progress views.
							setSystem(true);
						}

						protected IStatus run(final IProgressMonitor monitor) {
							breakpointActionManager.executeActions(cBreak, new CSpyBreakpointActionAdapter(
									getExecutor(), 
									getServicesTracker(), 
									breakTargetContext));
							return Status.OK_STATUS;
						}
					};
					
					// Only ICBreakpoint instances get their actions run; other platform
					// breakpoints are ignored.
					breakpointJob.schedule();
				}
			}
		});
	}
}
