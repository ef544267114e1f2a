/*
 * Stand-in for CDT's breakpoint action manager
 * (org.eclipse.cdt.debug.core.breakpointactions.BreakpointActionManager): runs the actions attached
 * to a breakpoint when it is hit.
 *
 * The actions of a breakpoint are the lines of its marker attribute BREAKPOINT_ACTIONS, in order:
 * "log:<expression>" evaluates the expression through the context's ILogActionEnabler and writes
 * "<expression> = <value>" to the log (and, in the workbench, to the Breakpoint Actions console); "resume" or "resume:<seconds>" waits that long and resumes
 * through the context's IResumeActionEnabler. An action that fails is logged and the next one runs.
 */
package org.eclipse.cdt.debug.core.breakpointactions;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.internal.ui.BreakpointActionConsole;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.ui.PlatformUI;

public class BreakpointActionManager {

	/** Marker attribute with the breakpoint's actions, one per line. */
	public static final String BREAKPOINT_ACTIONS = "org.eclipse.cdt.debug.core.BREAKPOINT_ACTIONS"; //$NON-NLS-1$

	private static final String LOG = "log:"; //$NON-NLS-1$
	private static final String RESUME = "resume"; //$NON-NLS-1$

	/**
	 * Runs the breakpoint's actions in the calling thread; the context supplies the debugger's
	 * ILogActionEnabler and IResumeActionEnabler.
	 */
	public void executeActions(IBreakpoint breakpoint, IAdaptable context) {
		IMarker marker = breakpoint.getMarker();
		if (marker == null || !marker.exists()) {
			return;
		}
		String actions = marker.getAttribute(BREAKPOINT_ACTIONS, ""); //$NON-NLS-1$
		// CDT splits this attribute on commas into names of actions defined in its preferences and
		// runs them in a job; this stub reads action text line by line and runs it at once.
		for (String action : actions.split("\\R")) { //$NON-NLS-1$
			action = action.strip();
			try {
				if (action.startsWith(LOG)) {
					String expression = action.substring(LOG.length()).strip();
					ILogActionEnabler enabler = context.getAdapter(ILogActionEnabler.class);
					if (enabler == null) {
						throw new IllegalStateException("The debugger cannot evaluate log actions"); //$NON-NLS-1$
					}
					String message = expression + " = " + enabler.evaluateExpression(expression); //$NON-NLS-1$
					log(IStatus.INFO, message, null);
					if (Platform.getBundle("org.eclipse.ui.console") != null && PlatformUI.isWorkbenchRunning()) { //$NON-NLS-1$
						BreakpointActionConsole.print(message);
					}
				} else if (action.equals(RESUME) || action.startsWith(RESUME + ':')) {
					String delay = action.substring(RESUME.length()).replace(":", "").strip(); //$NON-NLS-1$ //$NON-NLS-2$
					if (!delay.isEmpty()) {
						Thread.sleep(Long.parseLong(delay) * 1000);
					}
					IResumeActionEnabler enabler = context.getAdapter(IResumeActionEnabler.class);
					if (enabler == null) {
						throw new IllegalStateException("The debugger cannot resume from this breakpoint"); //$NON-NLS-1$
					}
					enabler.resume();
				} else if (!action.isEmpty()) {
					throw new IllegalArgumentException("Unknown breakpoint action: " + action); //$NON-NLS-1$
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			} catch (Exception e) {
				log(IStatus.ERROR, "Breakpoint action '" + action + "' failed", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	private static void log(int severity, String message, Throwable e) {
		ILog.of(BreakpointActionManager.class)
				.log(new Status(severity, CDIDebugModel.getPluginIdentifier(), message, e));
	}
}
