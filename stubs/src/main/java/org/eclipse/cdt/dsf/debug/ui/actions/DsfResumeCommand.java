/*
 * Stand-in for CDT's DsfResumeCommand (org.eclipse.cdt.dsf.debug.ui.actions): the platform's
 * Resume command for a DSF session; enabled when the run control can resume the selected
 * element's execution context, and resumes it.
 */
package org.eclipse.cdt.dsf.debug.ui.actions;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.commands.IResumeHandler;

public class DsfResumeCommand extends DsfRunControlCommand implements IResumeHandler {

	public DsfResumeCommand(DsfSession session) {
		super(session);
	}

	@Override
	void canExecute(IRunControl runControl, IExecutionDMContext context, DataRequestMonitor<Boolean> rm) {
		runControl.canResume(context, rm);
	}

	@Override
	void doExecute(DsfCommandRunnable runnable, RequestMonitor rm) {
		runnable.getRunControl().resume(runnable.getContext(), rm);
	}
}
