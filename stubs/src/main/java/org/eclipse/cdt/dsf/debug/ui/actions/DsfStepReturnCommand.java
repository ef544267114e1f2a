/*
 * Stand-in for CDT's DsfStepReturnCommand (org.eclipse.cdt.dsf.debug.ui.actions): the platform's
 * Step Return command for a DSF session; steps the selected element's execution context out of
 * its function.
 */
package org.eclipse.cdt.dsf.debug.ui.actions;

import org.eclipse.cdt.dsf.debug.service.IRunControl.StepType;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.commands.IStepReturnHandler;

public class DsfStepReturnCommand extends DsfStepCommand implements IStepReturnHandler {

	public DsfStepReturnCommand(DsfSession session) {
		super(session, null, StepType.STEP_RETURN, StepType.STEP_RETURN);
	}
}
