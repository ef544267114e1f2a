/*
 * Stand-in for CDT's ICommandResult (org.eclipse.cdt.dsf.debug.service.command): the result of a
 * command sent to a debugger back end.
 */
package org.eclipse.cdt.dsf.debug.service.command;

public interface ICommandResult {

	/**
	 * @return the part of this result that answers the given (coalesced) command
	 */
	<V extends ICommandResult> V getSubsetResult(ICommand<V> command);
}
