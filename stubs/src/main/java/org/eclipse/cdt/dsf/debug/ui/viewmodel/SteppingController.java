/*
 * Stand-in for CDT's SteppingController (org.eclipse.cdt.dsf.debug.ui.viewmodel): serialises the
 * steps of a session. A step asked for while another is under way waits (at most
 * MAX_QUEUED_STEPS of them; further ones are dropped) and is carried out once the target has
 * suspended again; a step the run control refuses or fails lets the next one go. The session's
 * debug commands reach it as the session's model adapter. Used on the session's executor.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.StepType;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class SteppingController {

	/** Steps that may wait behind the one under way. */
	public static final int MAX_QUEUED_STEPS = 2;

	private static final class Step {
		final IExecutionDMContext context;
		final StepType type;

		Step(IExecutionDMContext context, StepType type) {
			this.context = context;
			this.type = type;
		}
	}

	private final DsfSession session;
	private final DsfServicesTracker tracker;
	/**
	 * CDT keeps one step queue per execution context; this stub keeps a single queue and stepping
	 * flag for the whole session.
	 */
	private final Deque<Step> queued = new ArrayDeque<>();
	private boolean stepping;
	private boolean disposed;

	public SteppingController(DsfSession session) {
		this.session = session;
		Bundle bundle = FrameworkUtil.getBundle(SteppingController.class);
		this.tracker = new DsfServicesTracker(bundle == null ? null : bundle.getBundleContext(), session.getId());
		session.addServiceEventListener(this, null);
	}

	public DsfSession getSession() {
		return session;
	}

	/**
	 * Steps the context now, or after the steps already under way or waiting.
	 */
	public void enqueueStep(final IExecutionDMContext context, final StepType stepType) {
		if (!session.getExecutor().isInExecutorThread()) {
			try {
				session.getExecutor().execute(() -> enqueueStep(context, stepType));
			} catch (RejectedExecutionException e) {
				// The session is over.
			}
			return;
		}
		if (disposed) {
			return;
		}
		if (stepping) {
			if (queued.size() < MAX_QUEUED_STEPS) {
				queued.add(new Step(context, stepType));
			}
			return;
		}
		doStep(new Step(context, stepType));
	}

	/**
	 * @return whether a step is under way (sent, target not yet suspended again)
	 */
	public boolean isStepping() {
		return stepping;
	}

	private void doStep(Step step) {
		IRunControl runControl = tracker.getService(IRunControl.class);
		if (runControl == null) {
			stepping = false;
			queued.clear();
			return;
		}
		stepping = true;
		runControl.step(step.context, step.type, new RequestMonitor(session.getExecutor(), null) {
			@Override
			protected void handleCompleted() {
				if (!isSuccess()) {
					stepping = false;
					stepNext();
				}
			}
		});
	}

	private void stepNext() {
		Step next = queued.poll();
		if (next != null && !disposed) {
			doStep(next);
		}
	}

	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.ISuspendedDMEvent event) {
		stepping = false;
		stepNext();
	}

	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.IExitedDMEvent event) {
		stepping = false;
		queued.clear();
	}

	public void dispose() {
		disposed = true;
		session.removeServiceEventListener(this);
		try {
			session.getExecutor().execute(() -> {
				queued.clear();
				tracker.dispose();
			});
		} catch (RejectedExecutionException e) {
			tracker.dispose();
		}
	}
}
