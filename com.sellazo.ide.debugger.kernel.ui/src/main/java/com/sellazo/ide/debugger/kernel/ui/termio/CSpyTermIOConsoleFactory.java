/*
 * Supplies a new terminal I/O console for each debug session, letting the base factory run
 * cleanupOldConsoles before the console is created.
 */
package com.sellazo.ide.debugger.kernel.ui.termio;

import com.sellazo.ide.debugger.kernel.console.termio.ICSpyTermIOConsole;
import com.sellazo.ide.debugger.kernel.console.termio.ICSpyTermIOConsoleFactory;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.kernel.ui.console.AbstractCSpyConsoleFactory;

public class CSpyTermIOConsoleFactory extends AbstractCSpyConsoleFactory<ICSpyTermIOConsole> implements ICSpyTermIOConsoleFactory {

	@Override
	public ICSpyTermIOConsole getConsole(ICSpySession session) {
		cleanupOldConsoles();

		return new CSpyTermIOConsole(session);
	}
}
