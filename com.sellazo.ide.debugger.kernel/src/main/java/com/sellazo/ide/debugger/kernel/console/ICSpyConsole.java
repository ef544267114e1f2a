package com.sellazo.ide.debugger.kernel.console;

import java.io.File;
import java.io.IOException;

/**
 * Common base for session consoles that receive output from the debugger.
 */
public interface ICSpyConsole {

	/**
	 * Write the console output to file
	 *
	 * @param file
	 *            file to write content to
	 */
	void writeOutputToFile(File file) throws IOException;

	/**
	 * Clears the console from old session output
	 */
	void reset();

	/**
	 * Indicates if the console is alive, or ready to receive output
	 */
	boolean isAlive();
}
