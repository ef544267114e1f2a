/*
 * Stand-in for CDT's VMChildrenUpdate (org.eclipse.cdt.dsf.ui.viewmodel): asks one node for its
 * elements below a parent element, from index offset on, length of them (length -1: all). The
 * request monitor gets the list of elements, position i holding the element of index offset + i.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;

@SuppressWarnings("restriction")
public class VMChildrenUpdate extends VMViewerUpdate implements IChildrenUpdate {

	private final int offset;
	private final int length;
	private final List<Object> children = new ArrayList<>();
	private final DataRequestMonitor<List<Object>> rm;

	public VMChildrenUpdate(IViewerUpdate clientUpdate, int offset, int length, DataRequestMonitor<List<Object>> rm) {
		super(clientUpdate, rm);
		this.offset = Math.max(0, offset);
		this.length = length;
		this.rm = rm;
	}

	public VMChildrenUpdate(IModelDelta delta, IPresentationContext presentationContext, int offset, int length,
			DataRequestMonitor<List<Object>> rm) {
		super(delta, presentationContext, rm);
		this.offset = Math.max(0, offset);
		this.length = length;
		this.rm = rm;
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public synchronized void setChild(Object child, int index) {
		if (index < offset || (length >= 0 && index >= offset + length)) {
			return;
		}
		int position = index - offset;
		while (children.size() <= position) {
			children.add(null);
		}
		children.set(position, child);
	}

	@Override
	protected synchronized void setResult() {
		rm.setData(new ArrayList<>(children));
	}
}
