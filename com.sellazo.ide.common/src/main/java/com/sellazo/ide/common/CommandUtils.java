package com.sellazo.ide.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

import com.sellazo.ide.common.ProcessReaper.ProcessException;
import com.sellazo.ide.common.ProcessReaper.ReaperState;

/**
 * Utilities for running external commands and shell one-liners.
 */
public class CommandUtils {

	/**
	 * The default command timeout.
	 */
	public static final int DEFAULT_TIMEOUT = 60;

	/**
	 * Logger for this class.
	 */
	private static final Logger logger = Logger.getLogger(CommandUtils.class);

	/**
	 * Reads output from the specified process and adds lines to the 
	 * specified list
	 * @param is the InputStream or the ErrorStream.
	 * @param output the output list to fill.
	 * @param monitor the progress monitor to use.
	 * @return a thread handling the reading and filling.
	 */	
	static Thread readOutputFromCommand(final InputStream is, final List<String> output, final IProgressMonitor monitor) {
		// The reader runs on its own thread so the caller can wait on the reaper while output
		// drains; the caller joins it to have all the lines.
		Thread t = new Thread() {
			@Override
			public void run() {
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				String line;
				try {
					while((line = reader.readLine()) != null) {
						output.add(line);
						// Progress is reported from this reader thread, so calls to the monitor
						// are serialized on the monitor itself.
						synchronized (monitor) {
							monitor.worked(1);
						}
					}
				} catch (IOException e) {
					// A read failure ends this thread quietly; the caller still gets whatever
					// lines were added before it.
					e.printStackTrace();
				}
			}
		};
		t.start();
		return t;
	}

	/**
	 * Runs the command "sh -c XXX" for the specified XXX string
	 * and returns the output lines.
	 * @param cmd the cmd to run.
	 * @return the concatenated output from sh, with lines
	 *           concatenated with the regular line delimiter (\n).
	 */
	public static String sh(String cmd) {
		try {
			// The whole of cmd goes to sh as one argument, so shell quoting, pipes and expansions
			// in it all apply.
			String s = OSUtils.joinString(runCommand("sh", "-c", cmd),"\n");
			logger.trace(String.format("Executed \"sh -c %s\".", cmd));
			return s;
		} catch (Exception e) {
			logger.error(String.format("Exception when executing '%s': %s", cmd, e.getMessage()));
		}
		// Any failure, including a timeout or a failed start, gives an empty string, so callers
		// cannot tell failure apart from empty output.
		return "";
	}

	/**
	 * Runs the command "sh -c XXX" for the specified XXX string.
	 * The <code>cmd</code> is passed through <code>String.format()</code>
	 * with the input arguments as parameters before executing.
	 * 
	 * @param cmd the cmd to run.
	 * @return the concatenated output from sh, with lines
	 *           concatenated with the regular line delimiter (\n).
	 */
	public static String sh(String cmd, Object... args) {
		// A '%' meant literally in cmd must be written as "%%", or String.format will throw or
		// consume an argument.
		return sh(String.format(cmd, args));
	}

	/**
	 * Runs the specified command in the same way a shell would do and waits for process
	 * until finished. Output from command is added to the specified list.
	 * @param procBuilder the <code>ProcessBuilder</code> to run.
	 * @param output the list to add output lines to.
	 * @return the exit value of the provided command.
	 * @throws InterruptedException If the run thread gets interrupted for some reason.
	 * @throws ProcessException
	 */
	public static int runCommand(ProcessBuilder procBuilder, List<String> output) throws InterruptedException, ProcessException {
		return runCommand(procBuilder, output, DEFAULT_TIMEOUT);
	}

	/**
	 * Runs the specified command in the same way a shell would do and waits for process
	 * until finished. Output from command is added to the specified list.
	 * @param procBuilder the <code>ProcessBuilder</code> to run.
	 * @param output the list to add output lines to.
	 * @param monitor a progress monitor.
	 * @return the exit value of the provided command.
	 * @throws InterruptedException If the run thread gets interrupted for some reason.
	 * @throws ProcessException
	 */
	public static int runCommand(ProcessBuilder procBuilder, List<String> output, IProgressMonitor monitor) throws InterruptedException, ProcessException {
		return runCommand(procBuilder, output, DEFAULT_TIMEOUT, monitor);
	}

	/**
	 * Runs the specified command in the same way a shell would do and waits for process
	 * until finished. Output from command is added to the specified list.
	 * @param output the list to add output lines to.
	 * @param monitor a progress monitor.
	 * @param args the string representing the command to run.
	 * @return the exit value of the provided command.
	 * @throws InterruptedException If the run thread gets interrupted for some reason.
	 * @throws ProcessException
	 */
	public static int runCommand(List<String> output, IProgressMonitor monitor, String... args) throws InterruptedException, ProcessException {
		return runCommand(new ProcessBuilder(args), output, DEFAULT_TIMEOUT, monitor);
	}

	/**
	 * Runs the specified command in the same way a shell would do and waits for process
	 * until finished.
	 * @param monitor the progress monitor.
	 * @param args the string representing the command to run.
	 * @return the output of the provided command.
	 * @throws InterruptedException If the run thread gets interrupted for some reason.
	 * @throws ProcessException
	 */	
	public static List<String> runCommand(IProgressMonitor monitor, String... args) throws InterruptedException, ProcessException {
		List<String> output = new ArrayList<String>();
		ProcessBuilder builder = new ProcessBuilder(args);
		int exitCode = runCommand(builder, output, monitor);
		// Only logged here; the output is returned whatever the exit code is, and the message
		// prints the output lines, not the command.
		if(0 != exitCode) {
			logger.error(String.format("Command '%s' exited with non-zero exit code %d", output, exitCode));
		}
		return output;
	}

	/**
	 * Runs the specified command in the same way a shell would do and waits for process
	 * until finished.
	 * @param args the string representing the command to run.
	 * @return the output of the provided command.
	 * @throws InterruptedException If the run thread gets interrupted for some reason.
	 * @throws ProcessException
	 */
	public static List<String> runCommand(String ... args) throws InterruptedException, ProcessException {
		return runCommand(new NullProgressMonitor(), args);
	}
	
	public static List<String> runCommand(List<String> cmdline) throws InterruptedException, ProcessException {
		// The command line is copied into an array so that it can use the varargs overload with a
		// null progress monitor.
		String[] cmd = new String[cmdline.size()];
		cmd = cmdline.toArray(cmd);
		return runCommand(cmd);
	}

	/**
	 * Runs the specified command in the same way a shell would do and waits for process
	 * until finished. The result of the command is added to the specified list.
	 * @param procBuilder the <code>ProcessBuilder</code> to run.
	 * @param output the list to add output lines to.
	 * @param timeoutSeconds the command timeout.
	 * @return the exit value of the provided command.
	 * @throws InterruptedException If the run thread gets interrupted for some reason.
	 * @throws ProcessException
	 */
	public static int runCommand(ProcessBuilder procBuilder, List<String> output, int timeoutSeconds) throws InterruptedException, ProcessException {
		return runCommand(procBuilder, output, timeoutSeconds, new NullProgressMonitor());
	}
	
	/**
	 * Runs the specified command in the same way a shell would do and waits for process
	 * until finished. The result of the command is added to the specified list.
	 * @param procBuilder the <code>ProcessBuilder</code> to run.
	 * @param output the list to add output lines to.
	 * @param timeoutSeconds the command timeout.
	 * @param monitor a progress monitor.
	 * @return the exit value of the provided command.
	 * @throws InterruptedException If the run thread gets interrupted for some reason.
	 * @throws ProcessException
	 */
	public static int runCommand(ProcessBuilder procBuilder, List<String> output, int timeoutSeconds, IProgressMonitor monitor) throws InterruptedException, ProcessException {
		// The list is wrapped because the reader thread adds to it while this thread may read it;
		// the caller's own list is still the one that gets filled.
		List<String> outputSynch = Collections.synchronizedList(output);
		try {
			if (logger.isTraceEnabled()) {
				StringBuilder fullCommand = new StringBuilder();
				for (String s : procBuilder.command()) {
					fullCommand.append(s + ", ");
				}
				logger.trace("Starting external process: " + fullCommand);
			}
			// stderr is merged into stdout so that a single reader drains both, and the process
			// cannot block on a full, unread error pipe.
			procBuilder.redirectErrorStream(true);
			Process p = procBuilder.start();
			
			// use the progress monitor to show that the process is running
			monitor.worked(1);

			// Make sure the process is terminated.
			ProcessReaper reaper = new ProcessReaper(p);
			reaper.setTimeout(timeoutSeconds);
			reaper.start();

			// Read output from command.
			Thread reader = readOutputFromCommand(p.getInputStream(), outputSynch, monitor);
			
			// This returns once the process has exited or the timeout has run out.
			reaper.waitForExitCode();

			// The timeout is checked before the exit code because a process that was killed has no
			// meaningful exit code.
			if (reaper.getState() == ReaperState.Timeout) {
				throw new ProcessException("The process has timed out and has been killed");
			}		
			try {
				reader.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}

			if (!reaper.hasExitCode()) {
				throw new ProcessException("The process did not terminate correctly");
			}
			int exitValue = reaper.getExitCode();
			if (0 != exitValue) {
				logger.debug(String.format("Non-zero (%d) exit value from command: %s", exitValue, procBuilder.command()));
				for (String line : output) {
					logger.trace(line);
				}
				return exitValue;
			}
			return exitValue;
		} catch (IOException e) {
			// Only the program name is logged; the full argument list can be long.
			logger.error(String.format("Caught I/O exception while running %s: %s", procBuilder.command().get(0), e.getMessage()));
			throw new ProcessException(e);
		}
	}

	/**
	 * Runs command and returns first match of the specified pattern in lines output from
	 * the command. If no match is found, return value is <code>null</code>.
	 * @param pattern the regex expression to search for.
	 * @param command the command to run.
	 * @return the first element matched by the pattern or <code>null</code>
	 * @throws ProcessException
	 */
	public static String findPatternInCommandOutput(Pattern pattern, String[] command) throws ProcessException {
		// This reads on the calling thread and stops at the first matching line, leaving the
		// reaper to end the process if it is still running.
		ProcessBuilder pb = new ProcessBuilder(command);
		pb.redirectErrorStream(true);
		String match = null;
		try {
			Process p = pb.start();
			// Make sure the process is terminated.
			ProcessReaper reaper = new ProcessReaper(p);
			reaper.setTimeout(CommandUtils.DEFAULT_TIMEOUT);
			reaper.start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line;
			while((line = reader.readLine()) != null) {
				Matcher matcher = pattern.matcher(line);
				if(matcher.find()) {
					// group() gives only the matched text, not the whole line.
					match = matcher.group();
					logger.trace(String.format("Found match '%s' in line '%s' for pattern '%s' in output from '%s'", match, line, pattern, Arrays.toString(command)));
					return match;
				}
			}
		} catch (IOException e) {
			throw new ProcessException(e);
		}
		return match;
	}

	/**
	 * Run a simple sh command for capturing the output. The output lines
	 * are concatenated without delimiters.
	 */
	public static String sh2(String command) {
		// Lines are joined with nothing between them, unlike sh(), which joins them with "\n".
		String args[] = {"sh", "-c", command};
		ProcessBuilder pb = new ProcessBuilder(args);
		pb.redirectErrorStream(true);		
		StringBuilder s = new StringBuilder();
		try {
			java.lang.Process p = pb.start();
			// Make sure the process is terminated.
			ProcessReaper reaper = new ProcessReaper(p);
			reaper.setTimeout(CommandUtils.DEFAULT_TIMEOUT);
			reaper.start();
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line;
			
			while((line = reader.readLine()) != null) {
				s.append(line);
			}
		} catch (IOException e) {
			logger.error("IOException while executing: " + command);
			return "";
		}
		// A timeout is not reported here; the result is whatever output was read before the stream
		// closed.
		logger.trace(String.format("sh2(\"%s\") -> \"%s\"", command, s.toString()));
		return s.toString();
	}

}
