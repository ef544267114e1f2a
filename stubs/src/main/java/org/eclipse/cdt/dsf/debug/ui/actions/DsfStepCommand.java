/*
 * Part of the stand-in for CDT's DSF debug commands (org.eclipse.cdt.dsf.debug.ui.actions): the
 * shared body of the step handlers. A step goes to the session's stepping controller (a session
 * model adapter), which queues it behind a step under way and runs it through the run control;
 * without a controller the run control steps directly. The command is enabled when the run control
 * can step the context, or while the controller has a step under way. The step type can depend on
 * the session's stepping mode.
 */
package org.eclipse.cdt.dsf.debug.ui.actions;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.StepType;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.SteppingController;
import org.eclipse.cdt.dsf.service.DsfSession;

abstract class DsfStepCommand extends DsfRunControlCommand {

	private final DsfSteppingModeTarget steppingMode;
	private final StepType sourceStep;
	private final StepType instructionStep;

	DsfStepCommand(DsfSession session, DsfSteppingModeTarget steppingMode, StepType sourceStep, StepType instructionStep) {
		super(session);
		this.steppingMode = steppingMode;
		this.sourceStep = sourceStep;
		this.instructionStep = instructionStep;
	}

	private StepType stepType() {
		return steppingMode != null && steppingMode.isInstructionSteppingEnabled() ? instructionStep : sourceStep;
	}

	@Override
	void canExecute(IRunControl runControl, IExecutionDMContext context, DataRequestMonitor<Boolean> rm) {
		SteppingController controller = DsfCommandRunnable.steppingControllerOf(context);
		if (controller != null && controller.isStepping()) {
			// Another step may wait behind the one under way.
			rm.setData(Boolean.TRUE);
			rm.done();
		} else {
			runControl.canStep(context, stepType(), rm);
		}
	}

	@Override
	void doExecute(DsfCommandRunnable runnable, RequestMonitor rm) {
		SteppingController controller = runnable.getSteppingController();
		// CDT's step commands always enqueue through the stepping controller; this stub falls back
		// to the run control when there is none.
		if (controller != null) {
			controller.enqueueStep(runnable.getContext(), stepType());
			rm.done();
		} else {
			runnable.getRunControl().step(runnable.getContext(), stepType(), rm);
		}
	}
}
