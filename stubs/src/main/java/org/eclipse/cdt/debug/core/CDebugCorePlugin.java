/*
 * Stand-in for CDT's debug core plug-in class (org.eclipse.cdt.debug.core.CDebugCorePlugin): the
 * holder of the breakpoint action manager.
 */
package org.eclipse.cdt.debug.core;

import org.eclipse.cdt.debug.core.breakpointactions.BreakpointActionManager;

public class CDebugCorePlugin {

	private static final CDebugCorePlugin DEFAULT = new CDebugCorePlugin();

	private BreakpointActionManager breakpointActionManager;

	private CDebugCorePlugin() {
	}

	/**
	 * Always the same instance in this stub; in CDT it is the plug-in's activator, created when
	 * the bundle starts.
	 */
	public static CDebugCorePlugin getDefault() {
		return DEFAULT;
	}

	public synchronized BreakpointActionManager getBreakpointActionManager() {
		if (breakpointActionManager == null) {
			breakpointActionManager = new BreakpointActionManager();
		}
		return breakpointActionManager;
	}
}
