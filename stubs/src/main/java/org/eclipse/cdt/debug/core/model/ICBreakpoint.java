/*
 * Stand-in for CDT's C/C++ breakpoint (org.eclipse.cdt.debug.core.model.ICBreakpoint): a platform
 * breakpoint on a marker with a condition, an ignore count, a source handle, an install count and
 * per-debugger extensions; only the members this project calls.
 */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.model.IBreakpoint;

public interface ICBreakpoint extends IBreakpoint {

	/** Marker attribute: the condition expression (String), empty for none. */
	String CONDITION = "org.eclipse.cdt.debug.core.condition"; //$NON-NLS-1$

	/** Marker attribute: how many hits to ignore before stopping (int). */
	String IGNORE_COUNT = "org.eclipse.cdt.debug.core.ignoreCount"; //$NON-NLS-1$

	String getCondition() throws CoreException;

	void setCondition(String condition) throws CoreException;

	int getIgnoreCount() throws CoreException;

	void setIgnoreCount(int ignoreCount) throws CoreException;

	/** @return the file system path of the source file the breakpoint was set in, or "" */
	String getSourceHandle() throws CoreException;

	/** Counts one more debug target that has installed this breakpoint; returns the new count. */
	int incrementInstallCount() throws CoreException;

	/** Counts one debug target less that has installed this breakpoint; returns the new count. */
	int decrementInstallCount() throws CoreException;

	/**
	 * @return the extension of the given type that a debugger with this debug model id contributes
	 *         for this breakpoint's marker type, created and initialised on first use
	 * @throws CoreException if no such extension is contributed or it cannot be created
	 */
	ICBreakpointExtension getExtension(String debugModelId, Class<?> extensionType) throws CoreException;
}
