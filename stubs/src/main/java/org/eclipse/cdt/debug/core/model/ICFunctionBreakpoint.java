/*
 * Stand-in for CDT's C function breakpoint (org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint).
 */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.core.runtime.CoreException;

public interface ICFunctionBreakpoint extends ICLineBreakpoint {

	/** @return the name of the function the breakpoint is set on */
	String getFunction() throws CoreException;
}
