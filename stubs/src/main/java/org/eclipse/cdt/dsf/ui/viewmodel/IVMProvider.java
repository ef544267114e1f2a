/*
 * Stand-in for CDT's IVMProvider (org.eclipse.cdt.dsf.ui.viewmodel): the view model of one view
 * (presentation context): a tree of nodes, the content it supplies to the viewer and the model
 * proxies that turn events into deltas.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentationFactory;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementContentProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelProxyFactory;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

@SuppressWarnings("restriction")
public interface IVMProvider extends IElementContentProvider, IModelProxyFactory, IColumnPresentationFactory {

	AbstractVMAdapter getVMAdapter();

	IPresentationContext getPresentationContext();

	IRootVMNode getRootVMNode();

	IVMNode[] getChildVMNodes(IVMNode parent);

	/**
	 * Asks the node for its elements below the update's element.
	 */
	void updateNode(IVMNode node, IChildrenUpdate update);

	boolean isDisposed();

	void dispose();
}
