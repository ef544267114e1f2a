/*
 * Stand-in for CDT's DsfStepIntoCommand (org.eclipse.cdt.dsf.debug.ui.actions): the platform's
 * Step Into command for a DSF session; steps the selected element's execution context one source
 * line, or one instruction while the session's stepping mode is instruction stepping.
 */
package org.eclipse.cdt.dsf.debug.ui.actions;

import org.eclipse.cdt.dsf.debug.service.IRunControl.StepType;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.commands.IStepIntoHandler;

public class DsfStepIntoCommand extends DsfStepCommand implements IStepIntoHandler {

	public DsfStepIntoCommand(DsfSession session, DsfSteppingModeTarget steppingMode) {
		super(session, steppingMode, StepType.STEP_INTO, StepType.INSTRUCTION_STEP_INTO);
	}
}
