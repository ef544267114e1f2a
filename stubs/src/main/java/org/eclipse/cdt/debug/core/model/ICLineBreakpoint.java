/*
 * Stand-in for CDT's C line breakpoint (org.eclipse.cdt.debug.core.model.ICLineBreakpoint).
 */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.debug.core.model.ILineBreakpoint;

public interface ICLineBreakpoint extends ICBreakpoint, ILineBreakpoint {
}
