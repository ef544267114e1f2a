/*
 * Stand-in for CDT's DsfSuspendTrigger (org.eclipse.cdt.dsf.debug.ui.contexts): the suspend
 * trigger of a DSF launch. It listens to the session's events and tells its listeners (the
 * platform, which e.g. switches perspective and brings the debug context forward) that the launch
 * suspended, with the suspended DM context, on every ISuspendedDMEvent. dispose() stops listening.
 */
package org.eclipse.cdt.dsf.debug.ui.contexts;

import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.debug.service.IRunControl.ISuspendedDMEvent;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.ui.contexts.ISuspendTrigger;
import org.eclipse.debug.ui.contexts.ISuspendTriggerListener;

public class DsfSuspendTrigger implements ISuspendTrigger {

	private final DsfSession session;
	private final ILaunch launch;
	private final ListenerList<ISuspendTriggerListener> listeners = new ListenerList<>();
	private volatile boolean disposed;

	public DsfSuspendTrigger(DsfSession session, ILaunch launch) {
		this.session = session;
		this.launch = launch;
		try {
			session.getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					if (!disposed) {
						DsfSuspendTrigger.this.session.addServiceEventListener(DsfSuspendTrigger.this, null);
					}
				}
			});
		} catch (RejectedExecutionException e) {
			// The session is already shut down: it sends no more events.
		}
	}

	@Override
	public void addSuspendTriggerListener(ISuspendTriggerListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeSuspendTriggerListener(ISuspendTriggerListener listener) {
		listeners.remove(listener);
	}

	@DsfServiceEventHandler
	public void eventDispatched(ISuspendedDMEvent event) {
		if (disposed) {
			return;
		}
		final Object context = event.getDMContext();
		for (final ISuspendTriggerListener listener : listeners) {
			SafeRunner.run(new ISafeRunnable() {
				@Override
				public void run() throws Exception {
					listener.suspended(launch, context);
				}
			});
		}
	}

	public void dispose() {
		disposed = true;
		listeners.clear();
		try {
			session.getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					session.removeServiceEventListener(DsfSuspendTrigger.this);
				}
			});
		} catch (RejectedExecutionException e) {
			// The session's executor is gone and with it every event delivery.
		}
	}
}
