/*
 * Stand-in for CDT's log-action hook (org.eclipse.cdt.debug.core.breakpointactions.ILogActionEnabler):
 * a debugger adapts its breakpoint context to this to evaluate the expressions of log actions.
 */
package org.eclipse.cdt.debug.core.breakpointactions;

public interface ILogActionEnabler {

	/** @return the value of the expression in the context of the breakpoint hit */
	String evaluateExpression(String expression) throws Exception;
}
