/*
 * Stand-in for CDT's IEventListener (org.eclipse.cdt.dsf.debug.service.command): receives the
 * events and outputs of a debugger back end.
 */
package org.eclipse.cdt.dsf.debug.service.command;

public interface IEventListener {

	void eventReceived(Object output);
}
