/*
 * Stand-in for CDT's ICommandListener (org.eclipse.cdt.dsf.debug.service.command): told how a
 * command control's commands progress.
 */
package org.eclipse.cdt.dsf.debug.service.command;

public interface ICommandListener {

	void commandQueued(ICommandToken token);

	void commandSent(ICommandToken token);

	void commandRemoved(ICommandToken token);

	void commandDone(ICommandToken token, ICommandResult result);
}
