/*
 * Stand-in for CDT's VMDelta (org.eclipse.cdt.dsf.ui.viewmodel): a model delta whose child deltas
 * are VMDeltas as well, so that view-model nodes can keep adding to the deltas their parents
 * made. The parent link is its own (getParentDelta() is what the viewer and the view model follow).
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDeltaVisitor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ModelDelta;

@SuppressWarnings("restriction")
public class VMDelta extends ModelDelta {

	private VMDelta parent;
	private final List<VMDelta> children = new ArrayList<>();

	public VMDelta(Object element, int flags) {
		super(element, flags);
	}

	public VMDelta(Object element, int index, int flags) {
		super(element, index, flags);
	}

	public VMDelta(Object element, Object replacement, int flags) {
		super(element, replacement, flags);
	}

	public VMDelta(Object element, int index, int flags, int childCount) {
		super(element, index, flags, childCount);
	}

	private synchronized VMDelta add(VMDelta child) {
		child.parent = this;
		children.add(child);
		return child;
	}

	@Override
	public VMDelta addNode(Object element, int flags) {
		return add(new VMDelta(element, flags));
	}

	@Override
	public VMDelta addNode(Object element, int index, int flags) {
		return add(new VMDelta(element, index, flags));
	}

	@Override
	public VMDelta addNode(Object element, Object replacement, int flags) {
		return add(new VMDelta(element, replacement, flags));
	}

	@Override
	public VMDelta addNode(Object element, int index, int flags, int numChildren) {
		return add(new VMDelta(element, index, flags, numChildren));
	}

	@Override
	public VMDelta getParentDelta() {
		return parent;
	}

	@Override
	public synchronized IModelDelta[] getChildDeltas() {
		return children.toArray(new IModelDelta[0]);
	}

	@Override
	public synchronized VMDelta getChildDelta(Object element) {
		for (VMDelta child : children) {
			if (child.getElement().equals(element)) {
				return child;
			}
		}
		return null;
	}

	@Override
	public synchronized VMDelta getChildDelta(Object element, int index) {
		for (VMDelta child : children) {
			if (child.getIndex() == index && child.getElement().equals(element)) {
				return child;
			}
		}
		return null;
	}

	@Override
	public void accept(IModelDeltaVisitor visitor) {
		doAccept(visitor, 0);
	}

	@Override
	protected void doAccept(IModelDeltaVisitor visitor, int depth) {
		if (visitor.visit(this, depth)) {
			for (IModelDelta child : getChildDeltas()) {
				((VMDelta) child).doAccept(visitor, depth + 1);
			}
		}
	}

	/**
	 * @return true when this delta or one below it carries flags
	 */
	boolean hasChanges() {
		if (getFlags() != NO_CHANGE) {
			return true;
		}
		for (IModelDelta child : getChildDeltas()) {
			if (((VMDelta) child).hasChanges()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		append(sb, 0);
		return sb.toString();
	}

	private void append(StringBuilder sb, int depth) {
		sb.append("  ".repeat(depth)).append(getElement()).append(" [index ").append(getIndex()).append(", flags 0x")
				.append(Integer.toHexString(getFlags())).append("]\n");
		for (IModelDelta child : getChildDeltas()) {
			((VMDelta) child).append(sb, depth + 1);
		}
	}
}
