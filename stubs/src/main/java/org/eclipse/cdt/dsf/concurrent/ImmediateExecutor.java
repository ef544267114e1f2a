/*
 * Stand-in for CDT's ImmediateExecutor (org.eclipse.cdt.dsf.concurrent): runs each task at once on
 * the calling thread.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;

public class ImmediateExecutor implements Executor {

	private static final ImmediateExecutor INSTANCE = new ImmediateExecutor();

	private ImmediateExecutor() {
	}

	public static ImmediateExecutor getInstance() {
		return INSTANCE;
	}

	@Override
	public void execute(Runnable command) {
		command.run();
	}
}
