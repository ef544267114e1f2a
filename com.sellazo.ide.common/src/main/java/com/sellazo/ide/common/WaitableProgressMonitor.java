/*
 * A progress monitor that ignores work reports but keeps the latest task name, and lets another
 * thread block until done() is called. done() releases a one-shot latch. waitFor() waits on it for
 * at most 30 seconds and logs an error naming the task on timeout or interruption, returning in
 * every case.
 */
package com.sellazo.ide.common;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Progress monitor that lets a thread wait until done() has been called.
 */
public class WaitableProgressMonitor extends NullProgressMonitor {
	private static final Logger logger = Logger.getLogger(WaitableProgressMonitor.class);

	/**
	 * One-shot: after done(), every later waitFor() returns at once.
	 */
	private final CountDownLatch signal = new CountDownLatch(1);
	private String name;


	@Override
	public void beginTask(String name, int totalWork) {
		this.name = name;
	}

	@Override
	public void setTaskName(String name) {
		this.name = name;
	}

	@Override
	public void done() {
		signal.countDown();
	}

	public void waitFor() {
		try {
			if (!signal.await(30, TimeUnit.SECONDS)) {
				logger.error("Timeout while waiting for progress monitor to complete: " + this);
			}
		} catch (InterruptedException e) {
			logger.error("WaitableProgressMonitor interrupted.", e);
		}
	}

	@Override
	public String toString() {
		return String.format("Monitor<%s>", name);
	}
}
