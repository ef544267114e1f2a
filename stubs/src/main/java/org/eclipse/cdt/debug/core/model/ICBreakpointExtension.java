/*
 * Stand-in for CDT's breakpoint extension (org.eclipse.cdt.debug.core.model.ICBreakpointExtension):
 * debugger-specific data that a contribution to org.eclipse.cdt.debug.core.BreakpointExtension
 * attaches to a C breakpoint.
 */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.core.runtime.CoreException;

public interface ICBreakpointExtension {

	/** Called once, right after creation, with the breakpoint the extension belongs to. */
	void initialize(ICBreakpoint breakpoint) throws CoreException;
}
