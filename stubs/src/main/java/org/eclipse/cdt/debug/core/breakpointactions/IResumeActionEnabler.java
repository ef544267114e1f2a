/*
 * Stand-in for CDT's resume-action hook
 * (org.eclipse.cdt.debug.core.breakpointactions.IResumeActionEnabler): a debugger adapts its
 * breakpoint context to this to resume execution after a breakpoint hit.
 */
package org.eclipse.cdt.debug.core.breakpointactions;

public interface IResumeActionEnabler {

	void resume() throws Exception;
}
