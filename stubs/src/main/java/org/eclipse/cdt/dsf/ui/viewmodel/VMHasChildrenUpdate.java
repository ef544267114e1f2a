/*
 * Stand-in for CDT's VMHasChildrenUpdate (org.eclipse.cdt.dsf.ui.viewmodel): asks one node whether
 * it has any element below a parent element.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IHasChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;

@SuppressWarnings("restriction")
public class VMHasChildrenUpdate extends VMViewerUpdate implements IHasChildrenUpdate {

	private final DataRequestMonitor<Boolean> rm;
	private boolean hasChildren;

	public VMHasChildrenUpdate(IViewerUpdate clientUpdate, DataRequestMonitor<Boolean> rm) {
		super(clientUpdate, rm);
		this.rm = rm;
	}

	@Override
	public synchronized void setHasChilren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	@Override
	protected synchronized void setResult() {
		rm.setData(hasChildren);
	}
}
