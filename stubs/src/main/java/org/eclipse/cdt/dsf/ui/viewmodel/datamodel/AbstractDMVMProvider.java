/*
 * Stand-in for CDT's AbstractDMVMProvider (org.eclipse.cdt.dsf.ui.viewmodel.datamodel): a view
 * model over a debug session. It listens to all of the session's service events and turns each
 * into deltas (handleEvent); it stops listening when disposed.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.datamodel;

import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

@SuppressWarnings("restriction")
public class AbstractDMVMProvider extends AbstractVMProvider {

	private final DsfSession session;

	public AbstractDMVMProvider(AbstractVMAdapter adapter, IPresentationContext presentationContext,
			DsfSession session) {
		super(adapter, presentationContext);
		this.session = session;
		session.addServiceEventListener(this, null);
	}

	public DsfSession getSession() {
		return session;
	}

	/**
	 * Receives every event the session dispatches (on the session's executor).
	 */
	@DsfServiceEventHandler
	public void eventDispatched(Object event) {
		handleEvent(event);
	}

	@Override
	public void dispose() {
		session.removeServiceEventListener(this);
		super.dispose();
	}
}
