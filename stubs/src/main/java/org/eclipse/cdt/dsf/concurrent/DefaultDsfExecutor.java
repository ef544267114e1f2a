/*
 * Stand-in for CDT's DefaultDsfExecutor (org.eclipse.cdt.dsf.concurrent): a single daemon thread
 * running the session's work in submission order. An exception escaping a runnable is logged
 * rather than vanishing unseen in the task's future.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultDsfExecutor extends ScheduledThreadPoolExecutor implements DsfExecutor {

	private final String name;
	private volatile Thread thread;

	public DefaultDsfExecutor(String name) {
		super(1);
		this.name = name;
		setThreadFactory(runnable -> {
			Thread t = new Thread(runnable, name);
			t.setDaemon(true);
			thread = t;
			return t;
		});
		// Work that was only delayed is dropped when the session's executor shuts down.
		setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
	}

	@Override
	public boolean isInExecutorThread() {
		return Thread.currentThread() == thread;
	}

	@Override
	public void execute(Runnable command) {
		super.schedule(() -> {
			try {
				command.run();
			} catch (Throwable t) {
				DsfLog.log("Uncaught exception in a task of executor " + name, t);
			}
		}, 0, TimeUnit.NANOSECONDS);
	}

	/**
	 * Also used by submit(Runnable): the exception is logged and still reaches the future.
	 */
	@Override
	public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
		return super.schedule(() -> {
			try {
				command.run();
			} catch (RuntimeException | Error t) {
				DsfLog.log("Uncaught exception in a task of executor " + name, t);
				throw t;
			}
		}, delay, unit);
	}
}
