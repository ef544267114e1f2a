/*
 * Stand-in for CDT's IDsfService (org.eclipse.cdt.dsf.service): a service of a debug session,
 * started and stopped asynchronously on the session's executor.
 */
package org.eclipse.cdt.dsf.service;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;

public interface IDsfService {

	DsfExecutor getExecutor();

	DsfSession getSession();

	/**
	 * @return the position of this service in the order the session's services were started
	 */
	int getStartupNumber();

	void initialize(RequestMonitor requestMonitor);

	void shutdown(RequestMonitor requestMonitor);
}
