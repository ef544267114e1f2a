/*
 * Publishes two workbench-scope source variables for the terminal I/O console: whether it is
 * active, and which console is current. Each setter stores its value and then fires a source
 * change that carries the full current state. Expressions that test these names are then evaluated
 * again.
 */
package com.sellazo.ide.debugger.kernel.ui.internal;

import com.sellazo.ide.debugger.kernel.ui.termio.CSpyTermIOConsole;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.AbstractSourceProvider;
import org.eclipse.ui.ISources;

public class KernelUiSourceProvider extends AbstractSourceProvider {

	public static final String CSPY_TERMIO_CONSOLE_ACTIVE = "com.sellazo.ide.debugger.kernel.ui.console.cspytermio.isActive"; //$NON-NLS-1$
	public static final String CSPY_TERMIO_CURRENT_CONSOLE = "com.sellazo.ide.debugger.kernel.ui.console.cspytermio.currentConsole"; //$NON-NLS-1$

	/**
	 * Starts false and null; these values are reported until a setter is called.
	 */
	boolean cspyTermIOConsoleActive = false;
	CSpyTermIOConsole currentConsole = null;

	public KernelUiSourceProvider() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public Map getCurrentState() {
		// Each call builds a new map holding both variables, so callers get a separate snapshot
		// every time.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(CSPY_TERMIO_CONSOLE_ACTIVE, cspyTermIOConsoleActive);
		map.put(CSPY_TERMIO_CURRENT_CONSOLE, currentConsole);
		return map;
	}

	@Override
	public String[] getProvidedSourceNames() {
		return new String[]{CSPY_TERMIO_CONSOLE_ACTIVE, CSPY_TERMIO_CURRENT_CONSOLE};
	}

	public void setCspyTermIOConsoleActive(boolean active) {
		cspyTermIOConsoleActive = active;
		// The whole state is sent, not just the changed entry, so listeners see both values
		// together.
		fireSourceChanged(ISources.WORKBENCH, getCurrentState());
	}

	public void setCurrentConsole(CSpyTermIOConsole consoleOut) {
		currentConsole = consoleOut;
		fireSourceChanged(ISources.WORKBENCH, getCurrentState());
	}
}
