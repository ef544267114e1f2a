package com.sellazo.ide.debugger.kernel.console.debuglog;

import com.sellazo.ide.debugger.kernel.console.ICSpyConsole;
import com.sellazo.ide.debugger.kernel.session.CSpyLogMessage;

/**
 * Console that receives the debug log messages of a session.
 */
public interface ICSpyDebugLogConsole extends ICSpyConsole {

	/**
	 * Called when the session recieves a debug log message
	 * 
	 * @param msg
	 *            the log message
	 */
	void onLog(CSpyLogMessage msg);

}
