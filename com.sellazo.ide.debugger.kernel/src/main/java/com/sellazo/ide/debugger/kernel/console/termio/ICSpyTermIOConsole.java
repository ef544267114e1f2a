package com.sellazo.ide.debugger.kernel.console.termio;

import com.sellazo.ide.debugger.kernel.console.ICSpyConsole;

import java.io.File;
import java.io.IOException;

/**
 * Represents a console receiving termio output
 *
 */
public interface ICSpyTermIOConsole extends ICSpyConsole {

	/**
	 * File descriptor numbers passed as the source or stream of termio callbacks.
	 */
	static final int STDIN = 0, STDOUT = 1, STDERR = 2;

	/**
	 * Callback from kernel, content being written to the console
	 * 
	 * @param output
	 *            the output
	 * @param source
	 *            source of output, typically
	 *            {@link ICSpyTermIOConsole#STDOUT} or
	 *            {@link ICSpyTermIOConsole#STDERR}
	 */
	void onOutput(final int source, final String output);

	/**
	 * Callback from kernel, being asked for input
	 * 
	 * @return -1 if no data is available, otherwise data.
	 */
	int onInput();

	/**
	 * Callback from the kernel being asked to flush data
	 * 
	 * @param stream
	 *            stream to be flushed, typically
	 *            {@link ICSpyTermIOConsole#STDOUT} or
	 *            {@link ICSpyTermIOConsole#STDERR}
	 */
	void onFlush(final int stream);

	/**
	 * Callback from kernel that the program has terminated
	 */
	void onTerminate(int exitCode);

	/**
	 * Write the console content to a file.
	 */
	void writeOutputToFile(File logFile) throws IOException;
}
