/*
 * Stand-in for CDT's AbstractLaunchVMProvider (org.eclipse.cdt.dsf.debug.ui.viewmodel.launch): the
 * base of a Debug view model over a session's launch (root node LaunchRootVMNode). The subclass
 * builds the node tree and feeds it launch and debug events besides the session's events.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.launch;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

@SuppressWarnings("restriction")
public abstract class AbstractLaunchVMProvider extends AbstractDMVMProvider {

	public AbstractLaunchVMProvider(AbstractVMAdapter adapter, IPresentationContext presentationContext,
			DsfSession session) {
		super(adapter, presentationContext, session);
	}
}
