/*
 * Stand-in for CDT's RootVMNode (org.eclipse.cdt.dsf.ui.viewmodel): the root node of a view
 * model whose root element is the viewer's input. Every event concerns it; its delta is the root
 * element's, with the flags the node gives the event. It has no elements of its own.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IHasChildrenUpdate;

@SuppressWarnings("restriction")
public class RootVMNode extends AbstractVMNode implements IRootVMNode {

	public RootVMNode(AbstractVMProvider provider) {
		super(provider);
	}

	@Override
	public boolean isDeltaEvent(Object rootObject, Object event) {
		return true;
	}

	@Override
	public void createRootDelta(Object rootObject, Object event, DataRequestMonitor<VMDelta> rm) {
		rm.setData(new VMDelta(rootObject, getDeltaFlags(event)));
		rm.done();
	}

	@Override
	public void update(IChildrenCountUpdate[] updates) {
		for (IChildrenCountUpdate update : updates) {
			handleFailedUpdate(update);
		}
	}

	@Override
	public void update(IChildrenUpdate[] updates) {
		for (IChildrenUpdate update : updates) {
			handleFailedUpdate(update);
		}
	}

	@Override
	public void update(IHasChildrenUpdate[] updates) {
		for (IHasChildrenUpdate update : updates) {
			handleFailedUpdate(update);
		}
	}
}
