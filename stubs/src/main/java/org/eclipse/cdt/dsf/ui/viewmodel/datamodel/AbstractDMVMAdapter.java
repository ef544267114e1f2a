/*
 * Stand-in for CDT's AbstractDMVMAdapter (org.eclipse.cdt.dsf.ui.viewmodel.datamodel): the
 * view-model adapter of one debug session.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.datamodel;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;

public abstract class AbstractDMVMAdapter extends AbstractVMAdapter {

	private final DsfSession session;

	public AbstractDMVMAdapter(DsfSession session) {
		this.session = session;
	}

	public DsfSession getSession() {
		return session;
	}
}
