/*
 * Stand-in for CDT's AbstractVMContext (org.eclipse.cdt.dsf.ui.viewmodel): base of view-model
 * elements. As an adaptable it answers the viewer's content, model-proxy and column requests with
 * the view-model adapter of its node's provider, and other adapter types its node implements (e.g.
 * the label provider) with the node itself.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.core.runtime.Platform;

public abstract class AbstractVMContext implements IVMContext {

	private final IVMNode node;

	public AbstractVMContext(IVMNode node) {
		this.node = node;
	}

	@Override
	public IVMNode getVMNode() {
		return node;
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		T adapter = getViewModelAdapter(adapterType);
		return adapter != null ? adapter : Platform.getAdapterManager().getAdapter(this, adapterType);
	}

	/**
	 * @return the view-model adapter or the node, when of the requested type, else null
	 */
	protected <T> T getViewModelAdapter(Class<T> adapterType) {
		IVMProvider provider = node.getVMProvider();
		AbstractVMAdapter adapter = provider == null ? null : provider.getVMAdapter();
		if (adapter != null && !adapter.isDisposed() && adapterType.isInstance(adapter)) {
			return adapterType.cast(adapter);
		}
		if (adapterType.isInstance(node)) {
			return adapterType.cast(node);
		}
		return null;
	}

	@Override
	public abstract boolean equals(Object obj);

	@Override
	public abstract int hashCode();
}
