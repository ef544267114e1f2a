/*
 * Stand-in for CDT's StandardProcessVMNode (org.eclipse.cdt.dsf.debug.ui.viewmodel.launch): lists
 * the processes of the launch found in the element path (the platform labels them). A created
 * process refreshes the parent's children; a changed or terminated one its state.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.launch;

import java.util.Arrays;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IHasChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;
import org.eclipse.jface.viewers.TreePath;

@SuppressWarnings("restriction")
public class StandardProcessVMNode extends AbstractVMNode {

	public StandardProcessVMNode(AbstractVMProvider provider) {
		super(provider);
	}

	/**
	 * @return the processes of the launch that the element path (nearest first) or the input is
	 *         or adapts to
	 */
	private static IProcess[] processesOf(IViewerUpdate update) {
		TreePath path = update.getElementPath();
		for (int i = path.getSegmentCount() - 1; i >= -1; i--) {
			Object segment = i < 0 ? update.getViewerInput() : path.getSegment(i);
			ILaunch launch = segment instanceof ILaunch ? (ILaunch) segment
					: segment instanceof IAdaptable ? ((IAdaptable) segment).getAdapter(ILaunch.class) : null;
			if (launch != null) {
				return launch.getProcesses();
			}
		}
		return new IProcess[0];
	}

	@Override
	public void update(IChildrenUpdate[] updates) {
		for (IChildrenUpdate update : updates) {
			IProcess[] processes = processesOf(update);
			int end = update.getLength() < 0 ? processes.length
					: (int) Math.min(processes.length, (long) update.getOffset() + update.getLength());
			for (int i = Math.max(0, update.getOffset()); i < end; i++) {
				update.setChild(processes[i], i);
			}
			update.done();
		}
	}

	@Override
	public void update(IChildrenCountUpdate[] updates) {
		for (IChildrenCountUpdate update : updates) {
			update.setChildCount(processesOf(update).length);
			update.done();
		}
	}

	@Override
	public void update(IHasChildrenUpdate[] updates) {
		for (IHasChildrenUpdate update : updates) {
			update.setHasChilren(processesOf(update).length > 0);
			update.done();
		}
	}

	@Override
	public int getDeltaFlags(Object event) {
		if (event instanceof DebugEvent && ((DebugEvent) event).getSource() instanceof IProcess) {
			switch (((DebugEvent) event).getKind()) {
			case DebugEvent.CREATE:
				return IModelDelta.CONTENT;
			case DebugEvent.CHANGE:
			case DebugEvent.TERMINATE:
				return IModelDelta.STATE;
			default:
				break;
			}
		}
		return IModelDelta.NO_CHANGE;
	}

	@Override
	public void buildDelta(Object event, VMDelta parent, int nodeOffset, RequestMonitor requestMonitor) {
		if (event instanceof DebugEvent && ((DebugEvent) event).getSource() instanceof IProcess) {
			IProcess process = (IProcess) ((DebugEvent) event).getSource();
			if (((DebugEvent) event).getKind() == DebugEvent.CREATE) {
				parent.setFlags(parent.getFlags() | IModelDelta.CONTENT);
			} else if (process.getLaunch() != null) {
				int index = Arrays.asList(process.getLaunch().getProcesses()).indexOf(process);
				if (index >= 0) {
					parent.addNode(process, nodeOffset + index, IModelDelta.STATE);
				}
			}
		}
		requestMonitor.done();
	}
}
