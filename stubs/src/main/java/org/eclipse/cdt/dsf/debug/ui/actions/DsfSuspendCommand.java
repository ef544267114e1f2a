/*
 * Stand-in for CDT's DsfSuspendCommand (org.eclipse.cdt.dsf.debug.ui.actions): the platform's
 * Suspend command for a DSF session; enabled when the run control can suspend the selected
 * element's execution context, and suspends it.
 */
package org.eclipse.cdt.dsf.debug.ui.actions;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.commands.ISuspendHandler;

public class DsfSuspendCommand extends DsfRunControlCommand implements ISuspendHandler {

	public DsfSuspendCommand(DsfSession session) {
		super(session);
	}

	@Override
	void canExecute(IRunControl runControl, IExecutionDMContext context, DataRequestMonitor<Boolean> rm) {
		runControl.canSuspend(context, rm);
	}

	@Override
	void doExecute(DsfCommandRunnable runnable, RequestMonitor rm) {
		runnable.getRunControl().suspend(runnable.getContext(), rm);
	}
}
