/*
 * Stand-in for CDT's AbstractVMNode (org.eclipse.cdt.dsf.ui.viewmodel): base of view-model nodes:
 * the provider, its executor, no delta by default, and the failure answer for viewer updates
 * (no elements, no label text, completed).
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import java.util.concurrent.Executor;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IHasChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;

@SuppressWarnings("restriction")
public abstract class AbstractVMNode implements IVMNode {

	private final AbstractVMProvider provider;
	private volatile boolean disposed;

	public AbstractVMNode(AbstractVMProvider provider) {
		this.provider = provider;
	}

	@Override
	public AbstractVMProvider getVMProvider() {
		return provider;
	}

	/**
	 * @return the executor of the view model (where deltas are built and results gathered)
	 */
	protected Executor getExecutor() {
		return provider.getExecutor();
	}

	@Override
	public int getDeltaFlags(Object event) {
		return IModelDelta.NO_CHANGE;
	}

	@Override
	public void buildDelta(Object event, VMDelta parent, int nodeOffset, RequestMonitor requestMonitor) {
		requestMonitor.done();
	}

	/**
	 * Answers an update that cannot be served: no children, no label, and completes it.
	 */
	protected void handleFailedUpdate(IViewerUpdate update) {
		// In this stub a label update is completed with no label set. CDT's handleFailedUpdate
		// also writes a label text into each column.
		if (update instanceof IChildrenCountUpdate) {
			((IChildrenCountUpdate) update).setChildCount(0);
		} else if (update instanceof IHasChildrenUpdate) {
			((IHasChildrenUpdate) update).setHasChilren(false);
		}
		update.done();
	}

	protected boolean isDisposed() {
		return disposed;
	}

	@Override
	public void dispose() {
		disposed = true;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
