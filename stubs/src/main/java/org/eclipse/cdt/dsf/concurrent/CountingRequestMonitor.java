/*
 * Stand-in for CDT's CountingRequestMonitor (org.eclipse.cdt.dsf.concurrent): completes only after
 * done() was called as often as setDoneCount() asks; the statuses of failed sub-requests are
 * collected into one multi-status.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;

import org.eclipse.core.runtime.IStatus;

public class CountingRequestMonitor extends RequestMonitor {

	private int doneCalls;
	private int expected = -1;
	private boolean completed;

	public CountingRequestMonitor(Executor executor, RequestMonitor parentRequestMonitor) {
		super(executor, parentRequestMonitor);
	}

	/**
	 * Sets how many done() calls complete this monitor; calls made before count too.
	 */
	public void setDoneCount(int count) {
		synchronized (this) {
			expected = count;
			if (!readyToComplete()) {
				return;
			}
		}
		super.done();
	}

	@Override
	public void done() {
		synchronized (this) {
			doneCalls++;
			if (!readyToComplete()) {
				return;
			}
		}
		super.done();
	}

	private boolean readyToComplete() {
		if (completed || expected < 0 || doneCalls < expected) {
			return false;
		}
		completed = true;
		return true;
	}

	@Override
	public synchronized void setStatus(IStatus status) {
		super.setStatus(StatusMerger.merge(getStatus(), status));
	}
}
