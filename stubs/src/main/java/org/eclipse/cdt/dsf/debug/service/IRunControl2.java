/*
 * Stand-in for CDT's IRunControl2 (org.eclipse.cdt.dsf.debug.service): run control extended by run
 * to (and move to) a source line or an address.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;

public interface IRunControl2 extends IRunControl {

	void canRunToLine(IExecutionDMContext context, String sourceFile, int lineNumber, DataRequestMonitor<Boolean> rm);

	void runToLine(IExecutionDMContext context, String sourceFile, int lineNumber, boolean skipBreakpoints,
			RequestMonitor rm);

	void canRunToAddress(IExecutionDMContext context, IAddress address, DataRequestMonitor<Boolean> rm);

	void runToAddress(IExecutionDMContext context, IAddress address, boolean skipBreakpoints, RequestMonitor rm);

	void canMoveToLine(IExecutionDMContext context, String sourceFile, int lineNumber, boolean resume,
			DataRequestMonitor<Boolean> rm);

	void moveToLine(IExecutionDMContext context, String sourceFile, int lineNumber, boolean resume, RequestMonitor rm);

	void canMoveToAddress(IExecutionDMContext context, IAddress address, boolean resume,
			DataRequestMonitor<Boolean> rm);

	void moveToAddress(IExecutionDMContext context, IAddress address, boolean resume, RequestMonitor rm);
}
