/*
 * Stand-in for CDT's ICommandControl (org.eclipse.cdt.dsf.debug.service.command): the service that
 * queues commands for a debugger back end and tells listeners about commands and back-end events.
 */
package org.eclipse.cdt.dsf.debug.service.command;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface ICommandControl extends IDsfService {

	<V extends ICommandResult> ICommandToken queueCommand(ICommand<V> command, DataRequestMonitor<V> rm);

	void removeCommand(ICommandToken token);

	void addCommandListener(ICommandListener listener);

	void removeCommandListener(ICommandListener listener);

	void addEventListener(IEventListener listener);

	void removeEventListener(IEventListener listener);
}
