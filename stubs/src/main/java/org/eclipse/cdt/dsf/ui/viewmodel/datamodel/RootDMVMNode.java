/*
 * Stand-in for CDT's RootDMVMNode (org.eclipse.cdt.dsf.ui.viewmodel.datamodel): the root node of a
 * view model over a debug session whose input is an element of that session (e.g. the frame
 * selected in the Debug view). Data-model events of other sessions do not concern it.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.datamodel;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.RootVMNode;

public class RootDMVMNode extends RootVMNode {

	public RootDMVMNode(AbstractVMProvider provider) {
		super(provider);
	}

	@Override
	public boolean isDeltaEvent(Object rootObject, Object event) {
		if (!(event instanceof IDMEvent<?>)) {
			return true;
		}
		IDMContext eventContext = ((IDMEvent<?>) event).getDMContext();
		if (eventContext == null) {
			return true;
		}
		String sessionId = eventContext.getSessionId();
		if (getVMProvider() instanceof AbstractDMVMProvider
				&& !((AbstractDMVMProvider) getVMProvider()).getSession().getId().equals(sessionId)) {
			return false;
		}
		return !(rootObject instanceof IDMVMContext)
				|| ((IDMVMContext) rootObject).getDMContext().getSessionId().equals(sessionId);
	}
}
