/*
 * Checks ProcessReaper on real processes, through a subclass that records each state passed to
 * cleanup. A reaper started on a running process waits and ends as Exited. One started on a
 * process that has already exited returns the code but stays NotStarted. A timeout kills the
 * process and ends as Timeout. cancel ends as Canceled and leaves the process running. The @After
 * method kills every spawned process.
 */
package com.sellazo.ide.common;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.sellazo.ide.common.ProcessReaper.ReaperState;

public class ProcessReaperTest {

	private final List<Process> processes = new ArrayList<>();
	/**
	 * A synchronized list. Each test compares it with List.of once waitForExitCode has returned or
	 * thrown.
	 */
	private final List<ReaperState> cleanups = Collections.synchronizedList(new ArrayList<>());

	/**
	 * Starts the command at once and returns a reaper on it that is not started yet. The process
	 * is added to processes, so tests index them in creation order.
	 */
	private ProcessReaper reaper(String... command) throws Exception {
		Process process = new ProcessBuilder(command).start();
		processes.add(process);
		return new ProcessReaper(process) {
			@Override
			public void cleanup(ReaperState state) {
				cleanups.add(state);
			}
		};
	}

	@After
	public void destroy() {
		processes.forEach(Process::destroyForcibly);
	}

	@Test
	public void waitsForExitCodeOfRunningOrAlreadyExitedProcess() throws Exception {
		ProcessReaper running = reaper("sh", "-c", "read x; exit 5");
		running.start();
		assertEquals(ReaperState.Waiting, running.getState());
		// Closing stdin ends "read x", so the shell exits with 5 only after the reaper is already
		// waiting.
		processes.get(0).getOutputStream().close();
		assertEquals(5, running.waitForExitCode());
		assertEquals(ReaperState.Exited, running.getState());
		assertEquals(5, running.getExitCode());

		ProcessReaper exited = reaper("sh", "-c", "exit 7");
		// Waits here so the process has surely exited before start is called.
		processes.get(1).waitFor();
		exited.start();
		assertEquals(7, exited.waitForExitCode());
		// For a process that has already exited, the state stays NotStarted while the code is
		// still returned, and cleanup runs once with NotStarted.
		assertEquals(ReaperState.NotStarted, exited.getState());
		assertEquals(List.of(ReaperState.Exited, ReaperState.NotStarted), cleanups);
	}

	@Test
	public void killsProcessOnTimeout() throws Exception {
		ProcessReaper reaper = reaper("sleep", "30");
		try {
			// A timeout of 0 is refused with IllegalStateException, and the reaper still accepts 1
			// afterwards.
			reaper.setTimeout(0);
			fail();
		} catch (IllegalStateException expected) {
		}
		reaper.setTimeout(1);
		reaper.start();
		reaper.waitForExitCode();
		assertEquals(ReaperState.Timeout, reaper.getState());
		assertFalse(processes.get(0).isAlive());
		assertTrue(reaper.hasExitCode());
		assertEquals(List.of(ReaperState.Timeout), cleanups);
	}

	@Test
	public void cancelStopsWatchingButLeavesProcessRunning() throws Exception {
		ProcessReaper reaper = reaper("sleep", "30");
		reaper.start();
		// After cancel, waitForExitCode throws ProcessException, no exit code is kept, and sleep
		// keeps running until @After kills it.
		reaper.cancel();
		try {
			reaper.waitForExitCode();
			fail();
		} catch (ProcessReaper.ProcessException expected) {
		}
		assertEquals(ReaperState.Canceled, reaper.getState());
		assertFalse(reaper.hasExitCode());
		assertTrue(processes.get(0).isAlive());
		assertEquals(List.of(ReaperState.Canceled), cleanups);
	}
}
