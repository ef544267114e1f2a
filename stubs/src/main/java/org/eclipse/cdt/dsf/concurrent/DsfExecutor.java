/*
 * Stand-in for CDT's DsfExecutor (org.eclipse.cdt.dsf.concurrent): the scheduled executor that
 * confines a debug session's services to one thread.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.ScheduledExecutorService;

public interface DsfExecutor extends ScheduledExecutorService {

	/**
	 * @return true when called on the executor's own thread
	 */
	boolean isInExecutorThread();
}
