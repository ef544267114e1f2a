/*
 * Stand-in for CDT's legacy debugger session (org.eclipse.cdt.debug.core.cdi.ICDISession): the
 * code only names the type, so it has no members.
 */
package org.eclipse.cdt.debug.core.cdi;

public interface ICDISession {
}
