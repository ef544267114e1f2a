/*
 * Stand-in for CDT's C address breakpoint (org.eclipse.cdt.debug.core.model.ICAddressBreakpoint).
 */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.core.runtime.CoreException;

public interface ICAddressBreakpoint extends ICLineBreakpoint {

	/** @return the address as "0x" followed by hexadecimal digits */
	String getAddress() throws CoreException;
}
