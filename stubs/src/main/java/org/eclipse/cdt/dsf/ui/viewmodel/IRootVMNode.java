/*
 * Stand-in for CDT's IRootVMNode (org.eclipse.cdt.dsf.ui.viewmodel): the node of a view model's
 * root element (the element a model proxy is installed for); it decides whether an event concerns
 * that root and creates the delta for it, chained up to the viewer's input.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;

public interface IRootVMNode extends IVMNode {

	boolean isDeltaEvent(Object rootObject, Object event);

	/**
	 * Returns the delta of the root element; its parent deltas (if any) lead to the viewer's input.
	 */
	void createRootDelta(Object rootObject, Object event, DataRequestMonitor<VMDelta> rm);
}
