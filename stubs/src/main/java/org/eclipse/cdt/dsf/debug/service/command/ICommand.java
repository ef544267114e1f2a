/*
 * Stand-in for CDT's ICommand (org.eclipse.cdt.dsf.debug.service.command): a command for a
 * debugger back end, queued through ICommandControl.
 */
package org.eclipse.cdt.dsf.debug.service.command;

import org.eclipse.cdt.dsf.datamodel.IDMContext;

public interface ICommand<V extends ICommandResult> {

	/**
	 * @return a command doing the work of both this and the given command, or null when they
	 *         cannot be combined
	 */
	ICommand<? extends ICommandResult> coalesceWith(ICommand<? extends ICommandResult> command);

	IDMContext getContext();
}
