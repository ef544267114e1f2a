/*
 * Stand-in for the console of CDT's breakpoint log actions: a console in the Console view that
 * shows the messages of the log actions of breakpoints that were hit.
 */
package org.eclipse.cdt.debug.internal.ui;

import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;

public class BreakpointActionConsole {

	private static final String NAME = "Breakpoint Actions"; //$NON-NLS-1$

	/** Adds the line to the console, which it creates and shows on first use. */
	public static synchronized void print(String line) {
		IConsoleManager manager = ConsolePlugin.getDefault().getConsoleManager();
		MessageConsole console = null;
		for (IConsole existing : manager.getConsoles()) {
			if (NAME.equals(existing.getName()) && existing instanceof MessageConsole) {
				console = (MessageConsole) existing;
			}
		}
		if (console == null) {
			console = new MessageConsole(NAME, null);
			manager.addConsoles(new IConsole[] { console });
		}
		console.newMessageStream().println(line);
		manager.showConsoleView(console);
	}
}
