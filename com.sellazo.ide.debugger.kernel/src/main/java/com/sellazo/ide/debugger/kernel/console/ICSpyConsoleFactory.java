package com.sellazo.ide.debugger.kernel.console;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

/**
 * Implementations are expected to return an existing console when there is one, so repeated calls
 * for a session give the same instance.
 */
public interface ICSpyConsoleFactory<T extends ICSpyConsole> {

	
	/**
	 * Gets a console of the given type, creating it if it already does not exist
	 */
	T getConsole(ICSpySession session);
	
}
