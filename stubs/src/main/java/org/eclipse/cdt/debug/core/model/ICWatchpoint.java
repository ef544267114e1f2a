/*
 * Stand-in for CDT's C watchpoint (org.eclipse.cdt.debug.core.model.ICWatchpoint): a data
 * breakpoint on an expression.
 */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.core.runtime.CoreException;

public interface ICWatchpoint extends ICBreakpoint {

	String getExpression() throws CoreException;

	/** @return whether a read access hits the watchpoint */
	boolean isReadType() throws CoreException;

	/** @return whether a write access hits the watchpoint */
	boolean isWriteType() throws CoreException;
}
