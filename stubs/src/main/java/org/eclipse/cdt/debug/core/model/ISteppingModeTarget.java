/*
 * Stand-in for CDT's stepping-mode target (org.eclipse.cdt.debug.core.model.ISteppingModeTarget):
 * the code only uses it as a model adapter key, so it has no members.
 */
package org.eclipse.cdt.debug.core.model;

public interface ISteppingModeTarget {
}
