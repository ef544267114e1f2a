/*
 * Stand-in for CDT's IVMContext (org.eclipse.cdt.dsf.ui.viewmodel): an element that a view-model
 * node puts into a debug view; it knows the node that made it.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.core.runtime.IAdaptable;

public interface IVMContext extends IAdaptable {

	IVMNode getVMNode();
}
