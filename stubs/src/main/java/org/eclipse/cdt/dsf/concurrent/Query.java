/*
 * Stand-in for CDT's Query (org.eclipse.cdt.dsf.concurrent): asynchronous work wrapped as a Future.
 * Submitted to an executor, it calls execute() with a data request monitor; a thread outside the
 * executor waits for the result with get(), which throws ExecutionException when the request
 * failed and CancellationException after cancel().
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Runs execute() at most once, with a monitor on the immediate executor; completing that monitor
 * stores it and releases the latch that get() waits on. An exception thrown before completion
 * fails the monitor with INTERNAL_ERROR. cancel() only releases the waiters, so get() throws
 * CancellationException, and a run() that has not started yet does nothing.
 */
public abstract class Query<V> extends DsfRunnable implements Future<V> {

	private final CountDownLatch finished = new CountDownLatch(1);
	private volatile DataRequestMonitor<V> result;
	private volatile boolean cancelled;
	private boolean started;

	protected abstract void execute(DataRequestMonitor<V> rm);

	@Override
	public void run() {
		synchronized (this) {
			if (started || cancelled) {
				return;
			}
			started = true;
		}
		DataRequestMonitor<V> rm = new DataRequestMonitor<V>(ImmediateExecutor.getInstance(), null) {
			@Override
			protected void handleCompleted() {
				result = this;
				finished.countDown();
			}
		};
		try {
			execute(rm);
		} catch (Throwable t) {
			if (!rm.isDone()) {
				rm.setStatus(new Status(IStatus.ERROR, DsfLog.ID, IDsfStatusConstants.INTERNAL_ERROR,
						"Query threw an exception: " + this, t));
				rm.done();
			} else {
				DsfLog.log("Query threw after completing: " + this, t);
			}
		}
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		synchronized (this) {
			if (isDone()) {
				return false;
			}
			cancelled = true;
		}
		finished.countDown();
		return true;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public boolean isDone() {
		return finished.getCount() == 0;
	}

	@Override
	public V get() throws InterruptedException, ExecutionException {
		finished.await();
		return value();
	}

	@Override
	public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		if (!finished.await(timeout, unit)) {
			throw new TimeoutException("Query not finished after " + timeout + " " + unit + ": " + this);
		}
		return value();
	}

	private V value() throws ExecutionException {
		if (cancelled) {
			throw new CancellationException("Query cancelled: " + this);
		}
		DataRequestMonitor<V> rm = result;
		if (!rm.isSuccess()) {
			IStatus status = rm.getStatus().isOK() ? new Status(IStatus.CANCEL, DsfLog.ID, "Request cancelled")
					: rm.getStatus();
			throw new ExecutionException(status.getMessage(), new CoreException(status));
		}
		return rm.getData();
	}
}
