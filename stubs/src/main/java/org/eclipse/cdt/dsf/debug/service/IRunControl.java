/*
 * Stand-in for CDT's IRunControl (org.eclipse.cdt.dsf.debug.service): the run-control service of
 * a debug session (execution contexts, their state, resume, suspend and step) and its events.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface IRunControl extends IDsfService {

	/** Something that runs: a thread, or a container of threads. */
	interface IExecutionDMContext extends IDMContext {
	}

	/** An execution context holding other execution contexts (e.g. a program). */
	interface IContainerDMContext extends IExecutionDMContext {
	}

	interface IExecutionDMData {
		StateChangeReason getStateChangeReason();
	}

	/**
	 * This stub's enum has only these three values, while CDT's StateChangeReason has more, such
	 * as UNKNOWN and EXCEPTION, so switches and ordinals can differ.
	 */
	enum StateChangeReason {
		STEP, BREAKPOINT, USER_REQUEST
	}

	enum StepType {
		STEP_INTO, STEP_OVER, STEP_RETURN, INSTRUCTION_STEP_INTO, INSTRUCTION_STEP_OVER, INSTRUCTION_STEP_RETURN
	}

	interface IResumedDMEvent extends IDMEvent<IExecutionDMContext> {
		StateChangeReason getReason();
	}

	interface ISuspendedDMEvent extends IDMEvent<IExecutionDMContext> {
		StateChangeReason getReason();
	}

	/** A container resumed; the contexts that caused it are given. */
	interface IContainerResumedDMEvent extends IResumedDMEvent {
		IExecutionDMContext[] getTriggeringContexts();
	}

	/** A container suspended; the contexts that caused it are given. */
	interface IContainerSuspendedDMEvent extends ISuspendedDMEvent {
		IExecutionDMContext[] getTriggeringContexts();
	}

	interface IStartedDMEvent extends IDMEvent<IExecutionDMContext> {
	}

	interface IExitedDMEvent extends IDMEvent<IExecutionDMContext> {
	}

	void getExecutionContexts(IContainerDMContext c, DataRequestMonitor<IExecutionDMContext[]> rm);

	void getExecutionData(IExecutionDMContext dmc, DataRequestMonitor<IExecutionDMData> rm);

	void canResume(IExecutionDMContext context, DataRequestMonitor<Boolean> rm);

	void canSuspend(IExecutionDMContext context, DataRequestMonitor<Boolean> rm);

	void canStep(IExecutionDMContext context, StepType stepType, DataRequestMonitor<Boolean> rm);

	boolean isSuspended(IExecutionDMContext context);

	boolean isStepping(IExecutionDMContext context);

	void resume(IExecutionDMContext context, RequestMonitor rm);

	void suspend(IExecutionDMContext context, RequestMonitor rm);

	void step(IExecutionDMContext context, StepType stepType, RequestMonitor rm);
}
