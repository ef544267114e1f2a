/*
 * Stand-in for CDT's AbstractDebugVMAdapter (org.eclipse.cdt.dsf.debug.ui.viewmodel): the
 * view-model adapter of a debug session's launch, with the session's stepping controller.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMAdapter;

public abstract class AbstractDebugVMAdapter extends AbstractDMVMAdapter {

	private final SteppingController steppingController;

	public AbstractDebugVMAdapter(DsfSession session, SteppingController steppingController) {
		super(session);
		// CDT's adapter also joins the controller as a stepping-control participant; this stub
		// only keeps it.
		this.steppingController = steppingController;
	}

	public SteppingController getSteppingController() {
		return steppingController;
	}
}
