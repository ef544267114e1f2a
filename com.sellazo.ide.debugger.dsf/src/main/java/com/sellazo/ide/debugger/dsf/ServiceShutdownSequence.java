/*
 * Shuts down the services of one DSF debugger session as a DSF Sequence run on the given executor,
 * ending by closing the C-SPY session and disposing the service tracker. The steps array fixes the
 * order: create a DsfServicesTracker for the session, persist kernel state, dispatch a
 * shutdown-started event, stop the services one by one, close the C-SPY session, stop command
 * control, then dispose the tracker. The tracker field is the shared state: the second step sets
 * it, and later steps and shutdownService look services up through it. Apart from the
 * tracker-creation and notify steps and a missing tracker, failures are logged and the step's
 * monitor is completed normally, so the sequence moves on.
 */
package com.sellazo.ide.debugger.dsf;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.dsf.service.CSourceLookup;
import com.sellazo.ide.debugger.dsf.service.CSpyBreakpointListenerService;
import com.sellazo.ide.debugger.dsf.service.CSpyBreakpointsService;
import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyDisassemblyService;
import com.sellazo.ide.debugger.dsf.service.CSpyExpressionsService;
import com.sellazo.ide.debugger.dsf.service.CSpyMemoryService;
import com.sellazo.ide.debugger.dsf.service.CSpyModulesService;
import com.sellazo.ide.debugger.dsf.service.CSpyRegistersService;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyServiceTracker;
import com.sellazo.ide.debugger.dsf.service.CSpyStackService;
import com.sellazo.ide.debugger.dsf.service.DsfShutdownSequenceStartedEvent;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.util.Arrays;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Sequence;
import org.eclipse.cdt.dsf.debug.service.BreakpointsMediator2;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * 
 * Handles the shutdown of debugger-related services of a given CSpy debugger DSF session.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class ServiceShutdownSequence extends Sequence {
	private static Logger logger = Logger.getLogger("com.sellazo.ide.debugger.dsf");

	private final DsfSession session;
	private final ICSpySession cSpySession;
	// Set by the tracker-creation step and cleared by its rollBack or by the final step; every
	// service lookup in between goes through it, so any step that runs while it is null cannot
	// find services.
	protected DsfServicesTracker tracker;

	// ----------------------------------------------------------------------------
	private class ServiceShutdownStep extends Step {

		/**
		 * Resolved through the tracker only when the step executes, so a service that has already
		 * gone away is simply reported as not found.
		 */
		private final Class<? extends AbstractDsfService> serviceClass;

		public ServiceShutdownStep(Class<? extends AbstractDsfService> serviceClass) {
			this.serviceClass = serviceClass;
		}

		public String getTaskName() {
			// The task name is the localized prefix followed by the fully qualified class name,
			// for example the prefix plus com.sellazo.ide.debugger.dsf.service.CSpyStackService.
			return MessagesDsf.ServiceShutdownSequence_ServiceShutdownTaskName + serviceClass.getName();
		}

		/**
		 * Anything thrown is logged and rm is then completed here, so the sequence goes on.
		 */
		public void execute(RequestMonitor rm) {
			try {
				logger.trace("Executing step " + this);
				// shutdownService may complete rm later, from the service's own shutdown callback,
				// so the trace that follows can show rm still pending.
				shutdownService(serviceClass, rm);
				logger.trace(rm.toString());
			} catch (Throwable t) {
				LogUtils.logError("com.sellazo.ide.debugger.dsf", "An error occurred performing step " + this, t);
				rm.done();
			}
		}

		@Override
		public String toString() {
			return "ServiceShutdownStep [serviceClass=" + serviceClass + "]";
		}
	}

	private class ListWindowPersistStep extends Step {

		public void execute(RequestMonitor rm) {
			if (cSpySession == null) { // session may be closed
				rm.done();
				return;
			}
			ICSpyKernel kernel = cSpySession.getKernel();
			try {
				// A persist failure is only logged; rm is completed either way, so kernel state
				// problems never stop the services from being shut down.
				kernel.persist();
			} catch (CSpyException e) {
				logger.error(e);
			}
			rm.done();
		}

		public String getTaskName() {
			return MessagesDsf.ServiceShutdownSequence_ListWindowPersistenceTaskName;
		}

	}

	// ----------------------------------------------------------------------------

	/**
	 * Shutdown sequence steps.
	 */
	private final Step[] steps = new Step[] {
			new Step() {
				public void execute(RequestMonitor rm) {
					logger.debug("Initiating shutdown sequence for session " + ServiceShutdownSequence.this.session);
					rm.done();
				}
			},

			new Step() {
				public String getTaskName() {
					return MessagesDsf.ServiceShutdownSequence_DsfTrackerTaskName;
				}

				public void execute(RequestMonitor rm) {
					logger.trace("Executing step " + this);

					// Failing here stops the sequence before the tracker exists, so no later step
					// runs and no service is touched.
					if (Activator.getBundleContext() == null || session == null) {
						logger.error("Cannot perform shutdown sequence: the session has already terminated");
						DSFUtils.failRequest(rm, IStatus.ERROR, MessagesDsf.ServiceShutdownSequence_MissingDSFSessionErrorText, true);
						return;
					}

					// The tracker is bound to this session's id, so getService only finds services
					// registered for this debug session.
					tracker = new DsfServicesTracker(Activator.getBundleContext(), session.getId());
					rm.done();
				}

				@Override
				public void rollBack(RequestMonitor rm) {
					logger.warn("Rollback step " + this);
					tracker.dispose();
					tracker = null;
					rm.done();
					logger.warn(rm.toString());
				}
			},

			new ListWindowPersistStep(), // persist list window state before the services are shut down

			new Step() {
				public String getTaskName() {
					return MessagesDsf.ServiceShutdownSequence_NotifyTaskName;
				}

				public void execute(RequestMonitor rm) {
					// Command control is still running at this point, because its own shutdown
					// step comes near the end.
					CSpyCommandControlService commandCtrl = tracker.getService(CSpyCommandControlService.class);
					if (commandCtrl == null) {
						DSFUtils.failRequest(rm, 10005,
								MessagesDsf.ServiceShutdownSequence_MissingCommandControlErrorText, true);
						return;
					}

					logger.trace("Shutdown sequence started");
					// The event carries the program context of command control and is dispatched
					// before any service is stopped, so listeners still find the services running.
					session.dispatchEvent(new DsfShutdownSequenceStartedEvent(commandCtrl.getProgramDMContext()), null);
					rm.done();
				}
			},

			new ServiceShutdownStep(CSpyDisassemblyService.class),

			new ServiceShutdownStep(CSpyRegistersService.class),

			new ServiceShutdownStep(CSpyBreakpointListenerService.class),

			new Step() {
				public String getTaskName() {
					return MessagesDsf.ServiceShutdownSequence_BreakpointUninstallTaskName;
				}

				@SuppressWarnings("deprecation")
				public void execute(RequestMonitor rm) {
					logger.trace("Executing step " + this);
					// This runs after the breakpoint listener service stops but before
					// BreakpointsMediator2 and CSpyBreakpointsService stop, because the reset
					// needs the breakpoints service to be alive.
					CSpyBreakpointsService svc = tracker.getService(CSpyBreakpointsService.class);
					if (svc != null) {
						try {
							// resetPlatformBreakpoints receives rm and is expected to complete it;
							// the catch completes rm itself so a throw does not leave the step
							// hanging.
							svc.resetPlatformBreakpoints(rm);
						} catch (Throwable e) {
							LogUtils.logError("com.sellazo.ide.debugger.dsf", "Failed to reset platform breakpoints", e);
							rm.done();
						}
					} else {
						rm.done();
					}
					logger.trace(rm.toString());
				}
			},

			new ServiceShutdownStep(BreakpointsMediator2.class),

			new ServiceShutdownStep(CSpyBreakpointsService.class),

			new ServiceShutdownStep(CSourceLookup.class),

			new ServiceShutdownStep(CSpyExpressionsService.class),

			new ServiceShutdownStep(CSpyStackService.class),

			new ServiceShutdownStep(CSpyServiceTracker.class),

			new ServiceShutdownStep(CSpyModulesService.class),

			new ServiceShutdownStep(CSpyMemoryService.class),

			new ServiceShutdownStep(CSpyRunControlService.class),

			new Step() {
				public String getTaskName() {
					return MessagesDsf.ServiceShutdownSequence_ClosingCSpySessionTaskName;
				}

				public void execute(RequestMonitor rm) {
					logger.info("Closing C-SPY session...");

					try {
						if (cSpySession != null) {
							// A null C-SPY session is skipped, and any close failure is only
							// logged, so the remaining steps still run.
							cSpySession.close();
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Ignore...
						logger.warn("Exception while shutting down the native backend: " + e);
					}
					logger.trace(rm.toString());
					rm.done();
				}
			},

			new ServiceShutdownStep(CSpyCommandControlService.class),

			new Step() {
				public String getTaskName() {
					return MessagesDsf.ServiceShutdownSequence_DsfTrackerDisposeTaskname;
				}

				public void execute(RequestMonitor rm) {
					logger.trace("Executing step " + this);

					// The null check covers a tracker that was already cleared; the field is
					// nulled in every case.
					if (tracker != null) {
						tracker.dispose();
					}
					tracker = null;
					rm.done();
				}
			}, };

	/**
	 * Constructor.
	 * 
	 * @param executor
	 * @param monitor
	 * @param session
	 * @param cSpySession
	 * @param rm
	 */
	public ServiceShutdownSequence(DsfExecutor executor, IProgressMonitor monitor, DsfSession session, ICSpySession cSpySession, RequestMonitor rm) {
		// The Sequence completes rm once all steps have finished or the sequence has failed.
		super(executor, rm);

		this.session = session;
		this.cSpySession = cSpySession;
	}

	/**
	 * Shut down a single service
	 * 
	 * @param clazz
	 * @param requestMonitor
	 */
	private void shutdownService(final Class clazz, final RequestMonitor requestMonitor) {
		logger.trace("Shutting down service: " + clazz);

		// Without a tracker the service cannot be looked up, so the step fails rather than
		// reporting a shutdown that did not happen.
		if (tracker == null) {
			DSFUtils.failRequest(requestMonitor, IStatus.ERROR, MessagesDsf.ServiceShutdownSequence_MissingDsfServiceTrackerErrorText + clazz, true);
			return;
		}

		IDsfService service = (IDsfService) tracker.getService(clazz);
		if (service != null) {
			// The wrapping monitor runs on the sequence executor; its handleCompleted only logs a
			// failed status and then completes requestMonitor without copying that status, so a
			// service that fails to shut down does not abort the sequence.
			service.shutdown(new RequestMonitor(getExecutor(), requestMonitor) {
				@Override
				protected void handleCompleted() {
					if (!isSuccess()) {
						logger.error("Shutdown of service " + clazz + " failed. Status: " + getStatus());
					}

					requestMonitor.done();
					logger.trace("Service has been shutdown: " + clazz);
				}
			});
		} else {
			// A service that is not registered counts as already shut down, and the step completes
			// normally.
			logger.warn("Service not found: " + clazz);
			requestMonitor.done();
		}
	}

	/**
	 * @return all shutdown steps.
	 */
	public Step[] getSteps() {
		// Returns a copy, so a caller can change its array without changing the sequence's own
		// step order; the Step objects themselves are shared.
		return Arrays.copyOf(steps, steps.length);
	}
}
