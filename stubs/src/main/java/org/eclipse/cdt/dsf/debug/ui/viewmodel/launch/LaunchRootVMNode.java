/*
 * Stand-in for CDT's LaunchRootVMNode (org.eclipse.cdt.dsf.debug.ui.viewmodel.launch): the root
 * node of a Debug view model, whose root element is a launch below the launch manager (the
 * Debug view's input): its deltas start at the launch manager and hold the launch at its index.
 * A changed or terminated launch gets a content and state refresh. It takes events that concern
 * its launch: launch events naming it, debug events of it or its processes and debug targets,
 * and data-model events of its session.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.launch;

import java.util.Arrays;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.RootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;

@SuppressWarnings("restriction")
public class LaunchRootVMNode extends RootVMNode {

	/** Launches added to, removed from or changed in the launch manager. */
	public static class LaunchesEvent {

		public enum Type {
			ADDED, REMOVED, CHANGED, TERMINATED
		}

		private final ILaunch[] launches;
		private final Type type;

		public LaunchesEvent(ILaunch[] launches, Type type) {
			this.launches = launches;
			this.type = type;
		}

		public ILaunch[] getLaunches() {
			return launches;
		}

		public Type getType() {
			return type;
		}

		@Override
		public String toString() {
			return "LaunchesEvent " + type + " " + Arrays.toString(launches);
		}
	}

	public LaunchRootVMNode(AbstractVMProvider provider) {
		super(provider);
	}

	@Override
	public int getDeltaFlags(Object event) {
		if (event instanceof LaunchesEvent) {
			LaunchesEvent.Type type = ((LaunchesEvent) event).getType();
			if (type == LaunchesEvent.Type.CHANGED || type == LaunchesEvent.Type.TERMINATED) {
				return IModelDelta.CONTENT | IModelDelta.STATE;
			}
		}
		return IModelDelta.NO_CHANGE;
	}

	@Override
	public boolean isDeltaEvent(Object rootObject, Object event) {
		if (event instanceof LaunchesEvent) {
			return Arrays.asList(((LaunchesEvent) event).getLaunches()).contains(rootObject);
		}
		if (event instanceof DebugEvent) {
			Object source = ((DebugEvent) event).getSource();
			return source == rootObject || (source instanceof IProcess && ((IProcess) source).getLaunch() == rootObject)
					|| (source instanceof IDebugElement && ((IDebugElement) source).getLaunch() == rootObject);
		}
		if (event instanceof IDMEvent<?> && getVMProvider() instanceof AbstractDMVMProvider) {
			IDMContext context = ((IDMEvent<?>) event).getDMContext();
			return context == null
					|| ((AbstractDMVMProvider) getVMProvider()).getSession().getId().equals(context.getSessionId());
		}
		return true;
	}

	@Override
	public void createRootDelta(Object rootObject, Object event, DataRequestMonitor<VMDelta> rm) {
		if (!(rootObject instanceof ILaunch)) {
			super.createRootDelta(rootObject, event, rm);
			return;
		}
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
		VMDelta managerDelta = new VMDelta(manager, IModelDelta.NO_CHANGE);
		int index = Arrays.asList(manager.getLaunches()).indexOf(rootObject);
		rm.setData(managerDelta.addNode(rootObject, index, getDeltaFlags(event)));
		rm.done();
	}
}
