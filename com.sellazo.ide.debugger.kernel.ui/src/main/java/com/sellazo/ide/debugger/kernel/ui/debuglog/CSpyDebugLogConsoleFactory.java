/*
 * Hands out a new debug log console for each session request, first running the cleanup of older
 * consoles inherited from its base factory.
 */
package com.sellazo.ide.debugger.kernel.ui.debuglog;

import com.sellazo.ide.debugger.kernel.console.debuglog.ICSpyDebugLogConsole;
import com.sellazo.ide.debugger.kernel.console.debuglog.ICSpyDebugLogConsoleFactory;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.kernel.ui.console.AbstractCSpyConsoleFactory;

public class CSpyDebugLogConsoleFactory extends AbstractCSpyConsoleFactory<ICSpyDebugLogConsole> implements ICSpyDebugLogConsoleFactory
{
	/**
	 * @see com.sellazo.ide.debugger.kernel.console.debuglog.ICSpyDebugLogConsoleFactory#getConsole(ICSpySession)
	 */
	public ICSpyDebugLogConsole getConsole(ICSpySession session)
	{
		// Runs before construction, so each getConsole call triggers exactly one cleanup pass.
		cleanupOldConsoles();
		
		return new CSpyDebugLogConsole(session);
	}
}
