/*
 * Supplies the single program element of the launch view tree and its label properties, with both
 * updates running in the DSF session thread. The children update asks the command control service
 * for its program context and sets it as the only child. The properties update reads the program
 * context from each element path to fill the name and id, and then hands every update to the base
 * container node.
 */
package com.sellazo.ide.debugger.dsf.ui.viewmodel;

import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyDsfProgramDMContext;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.launch.AbstractContainerVMNode;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IPropertiesUpdate;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;

public class CSpyProgramVMNode extends AbstractContainerVMNode {

	public CSpyProgramVMNode(AbstractDMVMProvider provider, DsfSession session) {
		super(provider, session);
	}

	@Override
	protected void updateElementsInSessionThread(IChildrenUpdate update) {

		CSpyCommandControlService commandControl = getServicesTracker()
				.getService(CSpyCommandControlService.class);
		// Without the command control service there is no program context to show, so the update
		// is failed instead of being completed empty.
		if (commandControl == null) {
			handleFailedUpdate(update);
			return;
		}

		// The child always goes at index 0, so this node shows exactly one program per session.
		update.setChild(createVMContext(commandControl.getProgramDMContext()), 0);
		update.done();
	}

	@Override
	protected void updatePropertiesInSessionThread(IPropertiesUpdate[] updates) {

		for (int i = 0; i < updates.length; i++) {
			CSpyDsfProgramDMContext dmc = findDmcInPath(updates[i].getViewerInput(), updates[i].getElementPath(),
					CSpyDsfProgramDMContext.class);
			if (dmc != null) {
				updates[i].setProperty("name", //$NON-NLS-1$
						MessagesDsfUi.CSpyProgramVMNode_LaunchViewProgramNodeName);
				updates[i].setProperty("id", dmc.getProgram()); //$NON-NLS-1$
			} else { /* Unable to find DMContext */
				// An update whose path holds no program context gets this error status with code
				// 10002, and the loop goes on with the remaining updates.
				updates[i].setStatus(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", 10002, //$NON-NLS-1$
						"Invalid context", null)); //$NON-NLS-1$
			}
		}
		// The base class is called after the custom properties are set, for every update,
		// including those just given an error status.
		super.updatePropertiesInSessionThread(updates);
	}

}
