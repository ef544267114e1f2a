/*
 * Stand-in for CDT's DsfStepOverCommand (org.eclipse.cdt.dsf.debug.ui.actions): the platform's
 * Step Over command for a DSF session; steps the selected element's execution context one source
 * line, or one instruction while the session's stepping mode is instruction stepping.
 */
package org.eclipse.cdt.dsf.debug.ui.actions;

import org.eclipse.cdt.dsf.debug.service.IRunControl.StepType;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.commands.IStepOverHandler;

public class DsfStepOverCommand extends DsfStepCommand implements IStepOverHandler {

	public DsfStepOverCommand(DsfSession session, DsfSteppingModeTarget steppingMode) {
		super(session, steppingMode, StepType.STEP_OVER, StepType.INSTRUCTION_STEP_OVER);
	}
}
