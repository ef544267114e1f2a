/*
 * Watches a Process from a daemon "Reaper" thread, records its exit code, and destroys the process
 * if it has not exited within a timeout (30 seconds unless setTimeout() changes it). start()
 * launches the reaper, which checks that the process is alive and then starts a second daemon
 * thread that blocks in waitFor() and releases the shared latch. The reaper waits on that latch
 * with the timeout, and cancel() can also release it. The state and exit-code fields are written
 * by these threads and read by callers. waitForExitCode() joins the reaper, so start() must come
 * first.
 */
package com.sellazo.ide.common;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Will block in waitForExitCode() until the process is done.
 *
 */
public class ProcessReaper {

	public enum ReaperState { NotStarted, Waiting, Canceled, Timeout, Exited }

	private static Logger logger = Logger.getLogger(ProcessReaper.class);

	// The process being monitored.
	private final Process process;

	// Released when the process exits or the reaper is canceled.
	private final CountDownLatch signal;

	/**
	 * Seconds. It is cast to long when awaited, so only whole seconds count.
	 */
	private double timeout = 30d;
	private int exitCode;
	private boolean hasExitCode = false;
	/**
	 * Only picks WARN instead of TRACE when the process has already exited by the time the reaper
	 * runs.
	 */
	private boolean expectedAlive = false;
	private ReaperState state;
	private Thread reaper;
	protected Thread procMonitor;


	public ReaperState getState() {
		return state;
	}

	public void setExpectedAlive(boolean shouldBeAlive) {
		expectedAlive = shouldBeAlive;
	}

	public ProcessReaper(Process p) {
		process = p;
		signal = new CountDownLatch(1);
		state = ReaperState.NotStarted;
	}

	public void setTimeout(int seconds) {
		// Zero or negative values are rejected, so the await in start() always has a positive
		// limit.
		if (seconds <= 0) throw new IllegalStateException();
		timeout = seconds;
	}

	public void cancel() {
		// Repeated calls return early, so the latch and the interrupt are applied once.
		if (state == ReaperState.Canceled) return;
		state = ReaperState.Canceled;
		signal.countDown();
		if (procMonitor != null) {
			procMonitor.interrupt();
		}
	}

	private boolean isProcessAlive(Process p) {
		// Once an exit code is cached, the process is reported dead without asking it again.
		// exitValue() throws IllegalThreadStateException while the process runs, and that
		// exception is used as the alive test.
		if (hasExitCode) return false;
		try {
			exitCode = p.exitValue();
			hasExitCode = true;
			return false;
		} catch (IllegalThreadStateException e) {
			hasExitCode = false;
			return true;
		}
	}

	/**
	 * Called only for the side effect of caching the exit code when the process has ended.
	 */
	private void fetchExitCode(Process process) {
		isProcessAlive(process);
	}

	private Thread processMonitorThread(final CountDownLatch startSignal) {
		return new Thread() {
			@Override
			public void run() {
				setName("Reaper exit code monitor");
				try {
					// Counted down before blocking, so start() can return as soon as the monitor
					// is running.
					startSignal.countDown();
					process.waitFor();
					state = ReaperState.Exited;
					ProcessReaper.this.signal.countDown();
				} catch (InterruptedException e) {
					logger.trace("Process exit code monitor interrupted. Exiting.");
				}
			}
		};
	}

	public void start() {
		final CountDownLatch reaperStartSignal = new CountDownLatch(1);
		final CountDownLatch procMonStartSignal = new CountDownLatch(1);

		reaper = new Thread() {
			@Override
			public void run() {
				state = ReaperState.Waiting;
				setName("Reaper");

				try {
					// If the process is already gone, state returns to NotStarted. The finally
					// block still releases reaperStartSignal, and start() then skips waiting for a
					// monitor that never started.
					if (!isProcessAlive(process)) {
						Level level = (expectedAlive) ? Level.WARN : Level.TRACE;
						logger.log(level, "Process is not alive. Reaper exiting.");
						state = ReaperState.NotStarted;
						return;
					}

					reaperStartSignal.countDown();

					try {
						procMonitor = processMonitorThread(procMonStartSignal);
						procMonitor.setDaemon(true);
						procMonitor.start();
						// Returns false only when neither process exit nor cancel() released the
						// latch within the timeout.
						if (!signal.await((long) timeout, TimeUnit.SECONDS)) {
							logger.trace("Reaper timed out. Attempting to kill process.");
							state = ReaperState.Timeout;
							procMonitor.interrupt();

							if (isProcessAlive(process)) {
								process.destroy();
								process.waitFor();
							}
						}
					} catch (InterruptedException e) {
						logger.error("Exception in reaper", e);
					}
				} finally {
					// Runs on every path, including the early return, so start() is never left
					// waiting and the exit code is always fetched before cleanup().
					reaperStartSignal.countDown();
					fetchExitCode(process);
					cleanup(state);
				}
			}
		};
		reaper.setDaemon(true);
		reaper.start();

		int retries = 0;
		while (true) {
			try {
				reaperStartSignal.await();
				// Waits for the monitor thread only when the reaper got past its alive check.
				if (state != ReaperState.NotStarted) procMonStartSignal.await();
				break;
			} catch (InterruptedException e) {
				// Each interruption retries the wait. The comparison uses the count before
				// incrementing, so the 32nd interruption cancels instead.
				if (retries++ > 30) {
					logger.error("ProcessReaper.start() was interrupted too many times. Will now cancel().");
					cancel();
					break;
				}
				logger.error("Interrupted while waiting for process monitoring thread to start. Trying again ("
						+ retries + ")...");
			}
		}
	}

	/**
	 * Receives the reaper's final state: Exited, Timeout, Canceled or NotStarted.
	 */
	public void cleanup(ReaperState state) {
		// Hook for subclasses, called when the reaper thread finishes.
	}

	public int getExitCode() {
		if (!hasExitCode) {
			throw new IllegalStateException("no exit code available");
		}
		return exitCode;
	}

	public boolean hasExitCode() {
		return hasExitCode;
	}

	public static class ProcessException extends Exception {
		private static final long serialVersionUID = 1L;
		public ProcessException(String msg) {
			super(msg);
		}
		public ProcessException(Throwable e) {
			super(e);
		}
	}

	public int waitForExitCode() throws ProcessException {
		try {
			reaper.join();
		} catch (InterruptedException e) {
			logger.error("Failed to wait for exit code (interrupted exception)", e);
			// An interrupted join reports -1 and marks an exit code as present.
			hasExitCode = true;
			return -1;
		}
		if (!hasExitCode) {
			throw new ProcessException("no exit code available");
		}
		return exitCode;
	}
}
