/*
 * Stand-in for CDT's Sequence (org.eclipse.cdt.dsf.concurrent): runs a list of asynchronous steps
 * one after the other on an executor. When a step fails or is cancelled (or the progress monitor
 * or cancel() asks for it), the steps completed so far are rolled back in reverse order. The
 * outcome goes to the request monitor given at construction and is also available through the
 * Future methods: get() throws CancellationException after a cancel and ExecutionException after a
 * failure. getSteps() is first called when the sequence runs, so subclasses may build their steps
 * in field initialisers.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;

public abstract class Sequence extends DsfRunnable implements Future<Object> {

	/**
	 * One step: execute() does its work and completes the monitor; rollBack() undoes it.
	 */
	public abstract static class Step {

		public void execute(RequestMonitor rm) {
			rm.done();
		}

		public void rollBack(RequestMonitor rm) {
			rm.done();
		}

		/**
		 * @return this step's share of the sequence's progress
		 */
		public int getTicks() {
			return 1;
		}

		public String getTaskName() {
			return "";
		}
	}

	/**
	 * A step that reports its own progress to a sub-monitor worth getTicks() ticks; the sequence
	 * calls execute(rm, pm).
	 */
	public static class StepWithProgress extends Step {

		@Override
		public void execute(RequestMonitor rm) {
			execute(rm, new NullProgressMonitor());
		}

		public void execute(RequestMonitor rm, IProgressMonitor pm) {
			rm.done();
		}
	}

	private final DsfExecutor executor;
	private final RequestMonitor requestMonitor;
	private final IProgressMonitor progressMonitor;
	private final String taskName;
	private final String rollbackTaskName;
	private final CountDownLatch finished = new CountDownLatch(1);

	private SubMonitor progress;
	private Step[] steps;
	private boolean started;
	private volatile boolean cancelRequested;
	private volatile boolean cancelled;
	private volatile IStatus outcome;

	public Sequence(DsfExecutor executor, IProgressMonitor pm, String taskName, String rollbackTaskName) {
		this(executor, pm, taskName, rollbackTaskName, null);
	}

	public Sequence(DsfExecutor executor, RequestMonitor rm) {
		this(executor, null, "", "", rm);
	}

	private Sequence(DsfExecutor executor, IProgressMonitor pm, String taskName, String rollbackTaskName,
			RequestMonitor rm) {
		this.executor = executor;
		this.progressMonitor = pm != null ? pm : new NullProgressMonitor();
		this.taskName = taskName;
		this.rollbackTaskName = rollbackTaskName;
		this.requestMonitor = rm;
	}

	public abstract Step[] getSteps();

	public DsfExecutor getExecutor() {
		return executor;
	}

	@Override
	public void run() {
		synchronized (this) {
			if (started) {
				return;
			}
			started = true;
		}
		steps = getSteps();
		int total = 0;
		for (Step step : steps) {
			total += Math.max(0, step.getTicks());
		}
		progress = SubMonitor.convert(progressMonitor, taskName, total);
		executeStep(0);
	}

	private boolean cancelWanted() {
		return cancelRequested || progressMonitor.isCanceled();
	}

	private void executeStep(final int index) {
		if (index >= steps.length) {
			finish(Status.OK_STATUS, false);
			return;
		}
		if (cancelWanted()) {
			beginRollBack(index - 1, cancelStatus(), true);
			return;
		}
		final Step step = steps[index];
		final int ticks = Math.max(0, step.getTicks());
		final SubMonitor stepProgress = progress.newChild(ticks);
		RequestMonitor stepRm = new RequestMonitor(executor, null) {
			@Override
			protected void handleCompleted() {
				if (isSuccess()) {
					stepProgress.done();
					executeStep(index + 1);
				} else if (isCanceled() || getStatus().getSeverity() == IStatus.CANCEL) {
					beginRollBack(index - 1, cancelStatus(), true);
				} else {
					beginRollBack(index - 1, getStatus(), false);
				}
			}
		};
		try {
			if (step instanceof StepWithProgress) {
				((StepWithProgress) step).execute(stepRm, stepProgress);
			} else {
				step.execute(stepRm);
			}
		} catch (Throwable t) {
			if (!stepRm.isDone()) {
				stepRm.setStatus(new Status(IStatus.ERROR, DsfLog.ID, IDsfStatusConstants.INTERNAL_ERROR,
						"Step " + (index + 1) + " of " + this + " threw an exception", t));
				stepRm.done();
			} else {
				DsfLog.log("Step " + (index + 1) + " of " + this + " threw after completing", t);
			}
		}
	}

	private void beginRollBack(int index, IStatus failure, boolean cancel) {
		if (index >= 0 && rollbackTaskName != null && !rollbackTaskName.isEmpty()) {
			progress.setTaskName(rollbackTaskName);
		}
		rollBack(index, failure, cancel);
	}

	/**
	 * Rolls back the steps from index down to 0, then finishes with the failure that caused it.
	 */
	private void rollBack(final int index, final IStatus failure, final boolean cancel) {
		if (index < 0) {
			finish(failure, cancel);
			return;
		}
		RequestMonitor rollbackRm = new RequestMonitor(executor, null) {
			@Override
			protected void handleCompleted() {
				if (!isSuccess()) {
					DsfLog.log("Rollback of step " + (index + 1) + " of " + Sequence.this + " failed: " + getStatus(),
							null);
				}
				rollBack(index - 1, failure, cancel);
			}
		};
		try {
			steps[index].rollBack(rollbackRm);
		} catch (Throwable t) {
			DsfLog.log("Rollback of step " + (index + 1) + " of " + this + " threw an exception", t);
			if (!rollbackRm.isDone()) {
				rollbackRm.done();
			}
		}
	}

	private IStatus cancelStatus() {
		return new Status(IStatus.CANCEL, DsfLog.ID, "Sequence cancelled: " + this);
	}

	private void finish(IStatus status, boolean cancel) {
		outcome = status;
		cancelled = cancel;
		progress.done();
		if (requestMonitor != null) {
			if (!status.isOK()) {
				requestMonitor.setStatus(status);
			}
			if (cancel) {
				requestMonitor.cancel();
			}
			requestMonitor.done();
		}
		// The request monitor's completion was queued just now; the future is released after it,
		// so a caller of get() finds the monitor's own work done.
		try {
			executor.execute(finished::countDown);
		} catch (RejectedExecutionException e) {
			finished.countDown();
		}
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		if (isDone()) {
			return false;
		}
		cancelRequested = true;
		return true;
	}

	@Override
	public boolean isCancelled() {
		return cancelRequested || cancelled;
	}

	@Override
	public boolean isDone() {
		return finished.getCount() == 0;
	}

	@Override
	public Object get() throws InterruptedException, ExecutionException {
		finished.await();
		return result();
	}

	@Override
	public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		if (!finished.await(timeout, unit)) {
			throw new TimeoutException("Sequence not finished after " + timeout + " " + unit + ": " + this);
		}
		return result();
	}

	private Object result() throws ExecutionException {
		if (cancelled) {
			throw new CancellationException("Sequence cancelled: " + this);
		}
		if (!outcome.isOK()) {
			throw new ExecutionException(outcome.getMessage(), new CoreException(outcome));
		}
		return null;
	}

	@Override
	public String toString() {
		return getClass().getName() + (taskName == null || taskName.isEmpty() ? "" : " [" + taskName + "]");
	}
}
