/*
 * Stand-in for CDT's breakpoint type constants (org.eclipse.cdt.debug.core.model.ICBreakpointType).
 */
package org.eclipse.cdt.debug.core.model;

public interface ICBreakpointType {

	/** A breakpoint the user sets and keeps. */
	int REGULAR = 0;
}
