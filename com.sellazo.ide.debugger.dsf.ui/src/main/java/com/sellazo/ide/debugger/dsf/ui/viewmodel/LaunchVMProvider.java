/*
 * Builds the tree shown in the debug view for a CSpy session and keeps it in step with platform
 * debug and launch notifications. The constructor wires a fixed node hierarchy under a launch
 * root: a program node holds process and thread nodes, and stack frames sit below threads.
 * Notifications arrive on platform threads and are handed to the provider's executor before any
 * node sees them, so the tree work runs on that executor. Launch notifications are wrapped as
 * launch events and passed on only when the root node reports a change for them, and dispose
 * unsubscribes before the base class tears down.
 */
package com.sellazo.ide.debugger.dsf.ui.viewmodel;

import java.util.concurrent.RejectedExecutionException;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.launch.AbstractLaunchVMProvider;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.launch.LaunchRootVMNode;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.launch.StandardProcessVMNode;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMModelProxy;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchesListener2;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * The launch view model provider for CSpy.
 * <p>
 * The provider listens to debug events and launch changes and forwards
 * them to its view model nodes.
 * <p>
 * Example:
 * 
 * <pre>
 * Launch
 *   |
 *   \-- Program
 *          |
 *          +-- Process
 *          |
 *          \-- Thread
 *                  |
 *                  \-- Stack Frame
 * </pre>
 */
@SuppressWarnings("restriction")
public class LaunchVMProvider extends AbstractLaunchVMProvider implements
		IDebugEventSetListener, ILaunchesListener2 {

	private static final Logger logger = Logger.getLogger(LaunchVMProvider.class);

	/**
	 * Nodes are wired before the listeners are registered at the end, so any notification handled
	 * afterwards already finds the full tree.
	 */
	public LaunchVMProvider(ViewModelAdapter adapter,
			IPresentationContext presentationContext,
			DsfSession session) {
		super(adapter, presentationContext, session);

		IRootVMNode rootNode = new LaunchRootVMNode(this); 
		setRootNode(rootNode);

		// One program node per session; the process and thread nodes below are attached to it in
		// separate addChildNodes calls.
		IVMNode programNode = new CSpyProgramVMNode(this, getSession());
		addChildNodes(rootNode, new IVMNode[] { programNode });
		
		IVMNode processNode = new StandardProcessVMNode(this);
		
		addChildNodes(programNode, new IVMNode[] { processNode });

		IVMNode threadNode = new ThreadVMNode(this, getSession());
		addChildNodes(programNode, new IVMNode[] { threadNode });

		// Stack frames hang below threads, giving the Launch, Program, Thread, Stack Frame path.
		IVMNode stackFrameNode = new CSpyStackFramesVMNode(this, getSession());
		addChildNodes(threadNode, new IVMNode[] { stackFrameNode });

		// Both registrations made here are removed again in dispose.
		DebugPlugin.getDefault().addDebugEventListener(this);
		DebugPlugin.getDefault().getLaunchManager().addLaunchListener(this);
		
		logger.trace("Created LaunchVMProvider: " + this);
	}

	@Override
	public void dispose() {
		// Listeners are removed before super.dispose so that no new notification is queued against
		// a provider being torn down; tasks already queued are stopped by the isDisposed checks.
		DebugPlugin.getDefault().removeDebugEventListener(this);
		DebugPlugin.getDefault().getLaunchManager().removeLaunchListener(this);
		logger.trace("Disposed LaunchVMProvider: " + this);

		super.dispose();
	}

	/*
	 * IDebugEventSetListener
	 */
	public void handleDebugEvents(final DebugEvent[] events) {
		// Runs on the platform's debug event thread; the early return avoids scheduling work for a
		// disposed provider.
		if (isDisposed()) {
			return;
		}
		// If the executor has been shut down, execute throws RejectedExecutionException and the
		// whole event set is dropped without logging.
		try {
			// The whole set runs in one task in array order, so nodes see the events in the order
			// the platform fired them.
			getExecutor().execute(new Runnable() {
				public void run() {
					for (DebugEvent event : events) {
						LaunchVMProvider.this.handleEvent(event);
					}
				}
			});
		} catch (RejectedExecutionException e) {
		}
	}

	/*
	 * ILaunchesListener2
	 */
	public void launchesAdded(ILaunch[] launches) {
		// Each launch callback tags the array with its change type, and all four end in
		// handleLaunchesEvent.
		handleLaunchesEvent(new LaunchRootVMNode.LaunchesEvent(launches, LaunchRootVMNode.LaunchesEvent.Type.ADDED));
	}

	public void launchesRemoved(ILaunch[] launches) {
		handleLaunchesEvent(new LaunchRootVMNode.LaunchesEvent(launches, LaunchRootVMNode.LaunchesEvent.Type.REMOVED));
	}

	public void launchesChanged(ILaunch[] launches) {
		handleLaunchesEvent(new LaunchRootVMNode.LaunchesEvent(launches, LaunchRootVMNode.LaunchesEvent.Type.CHANGED));
	}

	public void launchesTerminated(ILaunch[] launches) {
		handleLaunchesEvent(new LaunchRootVMNode.LaunchesEvent(launches, LaunchRootVMNode.LaunchesEvent.Type.TERMINATED));
	}

	private void handleLaunchesEvent(final LaunchRootVMNode.LaunchesEvent event) {
		// Checked here to avoid queuing work, and again inside the task because disposal can
		// happen between submission and execution.
		if (isDisposed()) {
			return;
		}
		try {
			getExecutor().execute(new Runnable() {
				public void run() {
					if (LaunchVMProvider.this.isDisposed()) {
						return;
					}

					IRootVMNode rootLayoutNode = getRootVMNode();

					// The root's getDeltaFlags acts as a filter: events it answers with NO_CHANGE
					// never become a model delta, and a null root drops the event as well.
					if (rootLayoutNode != null && rootLayoutNode.getDeltaFlags(event) != IModelDelta.NO_CHANGE) {
						handleEvent(event);
					}
				}
			});
		} catch (RejectedExecutionException e) {
		}
	}

	@Override
	protected void handleEvent(IVMModelProxy proxyStrategy, Object event, RequestMonitor requestMonitor) {
		// Events reaching the base handling while no root node is set are logged at debug level
		// and not passed on.
		if (getRootVMNode() == null) {
			logger.debug("LaunchVMProvider is discarding event since the root node is null: " + event);
			return;
		}
		super.handleEvent(proxyStrategy, event, requestMonitor);
	}
}
