/*
 * Stand-in for CDT's DataRequestMonitor (org.eclipse.cdt.dsf.concurrent): a request monitor that
 * also carries the request's result.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;

public class DataRequestMonitor<V> extends RequestMonitor {

	private V data;

	public DataRequestMonitor(Executor executor, RequestMonitor parentRequestMonitor) {
		super(executor, parentRequestMonitor);
	}

	public synchronized void setData(V data) {
		this.data = data;
	}

	public synchronized V getData() {
		return data;
	}

	@Override
	public String toString() {
		return super.toString() + " [data=" + getData() + "]";
	}
}
