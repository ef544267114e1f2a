/*
 * Stand-in for CDT's ICommandToken (org.eclipse.cdt.dsf.debug.service.command): identifies a
 * queued command.
 */
package org.eclipse.cdt.dsf.debug.service.command;

public interface ICommandToken {

	ICommand<? extends ICommandResult> getCommand();
}
