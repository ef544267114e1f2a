/*
 * Stand-in for CDT's IVMNode (org.eclipse.cdt.dsf.ui.viewmodel): one level of a view model. As an
 * element content provider it supplies its own elements below a parent element (the update's
 * element); its provider joins the elements of all child nodes of a parent. For an event it tells
 * which delta flags it may produce and adds its part of the delta.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementContentProvider;

@SuppressWarnings("restriction")
public interface IVMNode extends IElementContentProvider {

	IVMProvider getVMProvider();

	/**
	 * @return the IModelDelta flags this node's elements may get for the event, NO_CHANGE if none
	 */
	int getDeltaFlags(Object event);

	/**
	 * Adds this node's elements affected by the event to the parent's delta (or sets flags on the
	 * parent delta); nodeOffset is the index of this node's first element among the parent's
	 * children. The monitor is completed in every case.
	 */
	void buildDelta(Object event, VMDelta parent, int nodeOffset, RequestMonitor requestMonitor);

	void dispose();
}
