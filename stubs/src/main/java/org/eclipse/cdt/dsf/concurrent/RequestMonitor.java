/*
 * Stand-in for CDT's RequestMonitor (org.eclipse.cdt.dsf.concurrent): the completion callback of
 * an asynchronous request. done() runs handleCompleted() on the monitor's executor, which then
 * dispatches: success (not cancelled, severity at most INFO; a WARNING is a failure) goes to
 * handleSuccess(); a failure goes to handleCancel() when cancelled, else to handleErrorOrWarning(),
 * which picks handleError() or handleWarning(). Every default hands the status to the parent
 * monitor and completes it.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RequestMonitor {

	private final Executor executor;
	private final RequestMonitor parent;
	private IStatus status = Status.OK_STATUS;
	private volatile boolean canceled;
	private boolean done;

	public RequestMonitor(Executor executor, RequestMonitor parentRequestMonitor) {
		this.executor = executor;
		this.parent = parentRequestMonitor;
	}

	public synchronized void setStatus(IStatus status) {
		this.status = status;
	}

	public synchronized IStatus getStatus() {
		return status;
	}

	/**
	 * Marks the request cancelled; the monitor still has to be completed with done().
	 */
	public void cancel() {
		canceled = true;
	}

	/**
	 * @return true when this request, or the request it is part of, was cancelled
	 */
	public boolean isCanceled() {
		return canceled || (parent != null && parent.isCanceled());
	}

	public boolean isSuccess() {
		return !isCanceled() && getStatus().getSeverity() <= IStatus.INFO;
	}

	synchronized boolean isDone() {
		return done;
	}

	/**
	 * Completes the request: handleCompleted() runs on the monitor's executor. A second call is
	 * ignored and logged.
	 */
	public void done() {
		synchronized (this) {
			// A repeated done() is logged and ignored in this stub; CDT's RequestMonitor throws
			// IllegalStateException instead.
			if (done) {
				DsfLog.log("Request monitor completed more than once: " + this, new IllegalStateException());
				return;
			}
			done = true;
		}
		try {
			executor.execute(new DsfRunnable() {
				@Override
				public void run() {
					handleCompleted();
				}
			});
		} catch (RejectedExecutionException e) {
			handleRejectedExecutionException();
		}
	}

	/**
	 * Called instead of handleCompleted() when the executor no longer takes work; the parent is
	 * failed and completed so that nobody waits for ever.
	 */
	protected void handleRejectedExecutionException() {
		if (parent != null) {
			parent.setStatus(new Status(IStatus.ERROR, DsfLog.ID, IDsfStatusConstants.INTERNAL_ERROR,
					"Executor shut down before the request completed: " + this, null));
			parent.done();
		}
	}

	protected void handleCompleted() {
		if (isSuccess()) {
			handleSuccess();
		} else {
			handleFailure();
		}
	}

	protected void handleSuccess() {
		if (parent != null) {
			parent.done();
		}
	}

	protected void handleFailure() {
		if (isCanceled() || getStatus().getSeverity() == IStatus.CANCEL) {
			handleCancel();
		} else {
			handleErrorOrWarning();
		}
	}

	protected void handleCancel() {
		if (parent != null) {
			IStatus own = getStatus();
			parent.setStatus(own.getSeverity() == IStatus.CANCEL ? own
					: new Status(IStatus.CANCEL, DsfLog.ID, "Request cancelled"));
			parent.done();
		}
	}

	protected void handleErrorOrWarning() {
		if (getStatus().getSeverity() == IStatus.WARNING) {
			handleWarning();
		} else {
			handleError();
		}
	}

	protected void handleError() {
		passStatusToParent();
	}

	protected void handleWarning() {
		passStatusToParent();
	}

	private void passStatusToParent() {
		if (parent != null) {
			parent.setStatus(getStatus());
			parent.done();
		}
	}

	@Override
	public String toString() {
		return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " [status="
				+ getStatus() + (isCanceled() ? ", cancelled" : "") + "]";
	}
}
