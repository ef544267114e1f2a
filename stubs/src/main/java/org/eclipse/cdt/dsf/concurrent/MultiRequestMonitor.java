/*
 * Stand-in for CDT's MultiRequestMonitor (org.eclipse.cdt.dsf.concurrent): waits for a set of
 * sub-request monitors. Each sub-monitor reports itself with requestMonitorDone(); this monitor
 * completes once every added monitor has reported and, if requireDoneAdding() was called, once
 * doneAdding() says no more will be added. The sub-monitors' own statuses are theirs to handle:
 * a failed sub-request does not fail this monitor.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MultiRequestMonitor<V extends RequestMonitor> extends RequestMonitor {

	private final List<V> pending = new ArrayList<>();
	private int added;
	private boolean addingMustEnd;
	private boolean addingEnded;
	private boolean completed;

	public MultiRequestMonitor(Executor executor, RequestMonitor parentRequestMonitor) {
		super(executor, parentRequestMonitor);
	}

	public synchronized void add(V rm) {
		if (completed) {
			throw new IllegalStateException("Monitor already completed: " + this);
		}
		pending.add(rm);
		added++;
	}

	public synchronized void requireDoneAdding() {
		addingMustEnd = true;
	}

	public void doneAdding() {
		synchronized (this) {
			addingEnded = true;
			if (!readyToComplete()) {
				return;
			}
		}
		done();
	}

	public void requestMonitorDone(V rm) {
		synchronized (this) {
			if (!pending.remove(rm)) {
				throw new IllegalArgumentException("Not a pending sub-request of this monitor: " + rm);
			}
			if (!readyToComplete()) {
				return;
			}
		}
		done();
	}

	private boolean readyToComplete() {
		if (completed || !pending.isEmpty() || (addingMustEnd ? !addingEnded : added == 0)) {
			return false;
		}
		completed = true;
		return true;
	}
}
