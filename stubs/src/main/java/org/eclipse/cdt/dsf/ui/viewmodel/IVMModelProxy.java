/*
 * Stand-in for CDT's IVMModelProxy (org.eclipse.cdt.dsf.ui.viewmodel): a model proxy of a view
 * model, installed by a viewer for one root element; the provider fires the deltas it builds
 * through it.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelProxy;

@SuppressWarnings("restriction")
public interface IVMModelProxy extends IModelProxy {

	Object getRootElement();

	void fireModelChanged(IModelDelta delta);
}
