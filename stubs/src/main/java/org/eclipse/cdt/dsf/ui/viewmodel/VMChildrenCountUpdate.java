/*
 * Stand-in for CDT's VMChildrenCountUpdate (org.eclipse.cdt.dsf.ui.viewmodel): asks one node how
 * many elements it has below a parent element.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;

@SuppressWarnings("restriction")
public class VMChildrenCountUpdate extends VMViewerUpdate implements IChildrenCountUpdate {

	private final DataRequestMonitor<Integer> rm;
	private int count;

	public VMChildrenCountUpdate(IViewerUpdate clientUpdate, DataRequestMonitor<Integer> rm) {
		super(clientUpdate, rm);
		this.rm = rm;
	}

	public VMChildrenCountUpdate(IModelDelta delta, IPresentationContext presentationContext,
			DataRequestMonitor<Integer> rm) {
		super(delta, presentationContext, rm);
		this.rm = rm;
	}

	@Override
	public synchronized void setChildCount(int numChildren) {
		count = numChildren;
	}

	@Override
	protected synchronized void setResult() {
		rm.setData(count);
	}
}
