/*
 * Part of the stand-in for CDT's DSF debug commands (org.eclipse.cdt.dsf.debug.ui.actions): the
 * shared body of the resume, suspend and step handlers. Both the enablement check and the command
 * run on the session's executor against the session's run-control service (found through a
 * services tracker); a command applies to exactly one selected element. Failures of the
 * run-control request itself are logged.
 */
package org.eclipse.cdt.dsf.debug.ui.actions;

import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.IRequest;
import org.eclipse.debug.core.commands.IDebugCommandHandler;
import org.eclipse.debug.core.commands.IDebugCommandRequest;
import org.eclipse.debug.core.commands.IEnabledStateRequest;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

abstract class DsfRunControlCommand implements IDebugCommandHandler {

	private final DsfSession session;
	private final DsfServicesTracker tracker;

	DsfRunControlCommand(DsfSession session) {
		this.session = session;
		Bundle bundle = FrameworkUtil.getBundle(DsfRunControlCommand.class);
		tracker = new DsfServicesTracker(bundle == null ? null : bundle.getBundleContext(), session.getId());
	}

	public void dispose() {
		tracker.dispose();
	}

	/** Asks the run control whether the command can act on the context. */
	abstract void canExecute(IRunControl runControl, IExecutionDMContext context, DataRequestMonitor<Boolean> rm);

	/** Carries out the command on the runnable's context, on the executor. */
	abstract void doExecute(DsfCommandRunnable runnable, RequestMonitor rm);

	@Override
	public void canExecute(final IEnabledStateRequest request) {
		if (request.getElements().length != 1) {
			disable(request);
			return;
		}
		final Object element = request.getElements()[0];
		try {
			session.getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					IExecutionDMContext context = DsfCommandRunnable.executionContextOf(element);
					IRunControl runControl = tracker.getService(IRunControl.class);
					if (context == null || runControl == null) {
						disable(request);
						return;
					}
					canExecute(runControl, context, new DataRequestMonitor<Boolean>(session.getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							request.setEnabled(isSuccess() && Boolean.TRUE.equals(getData()));
							request.done();
						}
					});
				}
			});
		} catch (RejectedExecutionException e) {
			disable(request);
		}
	}

	private static void disable(IEnabledStateRequest request) {
		request.setEnabled(false);
		request.done();
	}

	@Override
	public boolean execute(final IDebugCommandRequest request) {
		if (request.getElements().length != 1) {
			request.done();
			return false;
		}
		try {
			session.getExecutor().submit(new DsfCommandRunnable(tracker, request.getElements()[0], request) {
				@Override
				protected void doExecute() {
					DsfRunControlCommand.this.doExecute(this, new RequestMonitor(session.getExecutor(), null) {
						@Override
						protected void handleFailure() {
							if (!isCanceled()) {
								log(getStatus());
							}
						}
					});
				}
			});
		} catch (RejectedExecutionException e) {
			fail(request, "Debug session is shut down");
		}
		return false;
	}

	private static void fail(IRequest request, String message) {
		request.setStatus(new Status(IStatus.ERROR, DsfCommandRunnable.PLUGIN_ID, message));
		request.done();
	}

	private static void log(IStatus status) {
		try {
			ILog.of(DsfRunControlCommand.class).log(status);
		} catch (RuntimeException | LinkageError noPlatform) {
			System.err.println(status);
		}
	}
}
