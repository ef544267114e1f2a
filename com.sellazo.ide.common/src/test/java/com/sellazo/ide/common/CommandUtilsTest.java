/*
 * Runs CommandUtils on real sh commands. runCommand returns the exit code and collects stdout and
 * stderr merged, line by line. sh joins the lines with newlines, sh2 joins them with nothing, and
 * findPatternInCommandOutput returns the first match or null. A timeout and a program that cannot
 * start both surface as ProcessException.
 */
package com.sellazo.ide.common;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sellazo.ide.common.ProcessReaper.ProcessException;

/**
 * External commands through sh.
 */
public class CommandUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void runCommandReturnsExitCodeAndAllOutputWithStderrMerged() throws Exception {
		List<String> output = new ArrayList<String>();
		// The last argument is the timeout. 5 gives this command time to finish, while the 1 used
		// below stops sleep 30 early.
		assertEquals(3, CommandUtils.runCommand(new ProcessBuilder("sh", "-c", "echo out; echo err 1>&2; exit 3"), output, 5));
		assertEquals(List.of("out", "err"), output);
		// the output is complete when the call returns
		for (int i = 0; i < 20; i++) {
			assertEquals("a\nb", CommandUtils.sh("echo a; echo b"));
		}
	}

	@Test
	public void sh2JoinsMergedOutputLinesWithoutDelimiter() {
		assertEquals("outerr", CommandUtils.sh2("echo out; echo err 1>&2; exit 3"));
		// A command with no output gives an empty string even on a nonzero exit. The format
		// arguments fill %d.
		assertEquals("", CommandUtils.sh("exit %d", 3));
	}

	@Test
	public void findsFirstMatchInMergedOutput() throws Exception {
		Pattern version = Pattern.compile("v\\d+");
		// v42 wins even though it is on stderr and shares a line with v43. Merged lines are
		// searched in order, and the first match within a line is taken.
		assertEquals("v42", CommandUtils.findPatternInCommandOutput(version,
				new String[] { "sh", "-c", "echo none; echo version v42 v43 1>&2; echo v44" }));
		assertNull(CommandUtils.findPatternInCommandOutput(version, new String[] { "echo", "none" }));
	}

	@Test
	public void failsOnTimeoutAndOnMissingProgram() throws Exception {
		try {
			// sleep 30 outlives the timeout of 1, so the call throws with "timed out" in the
			// message instead of returning a code.
			CommandUtils.runCommand(new ProcessBuilder("sleep", "30"), new ArrayList<String>(), 1);
			fail();
		} catch (ProcessException e) {
			assertTrue(e.getMessage().contains("timed out"));
		}
		File missing = new File(tmp.getRoot(), "missing");
		try {
			// The file does not exist, so starting the process fails with an IOException, carried
			// as the cause of ProcessException.
			CommandUtils.runCommand(missing.getPath());
			fail();
		} catch (ProcessException e) {
			assertTrue(e.getCause() instanceof IOException);
		}
		try {
			CommandUtils.findPatternInCommandOutput(Pattern.compile("x"), new String[] { missing.getPath() });
			fail();
		} catch (ProcessException e) {
			assertTrue(e.getCause() instanceof IOException);
		}
	}
}
