/*
 * Stand-in for CDT's IStack (org.eclipse.cdt.dsf.debug.service): the stack service (frames of an
 * execution context, their data, arguments and locals).
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface IStack extends IDsfService {

	interface IFrameDMContext extends IDMContext {
		/** @return 0 for the top frame, counting towards the caller */
		int getLevel();
	}

	interface IFrameDMData {
		IAddress getAddress();

		String getFile();

		String getFunction();

		int getLine();

		int getColumn();

		String getModule();
	}

	interface IVariableDMContext extends IDMContext {
	}

	interface IVariableDMData {
		String getName();

		String getValue();
	}

	void getFrames(IDMContext execContext, DataRequestMonitor<IFrameDMContext[]> rm);

	/** Frames startIndex to endIndex, both included. */
	void getFrames(IDMContext execContext, int startIndex, int endIndex, DataRequestMonitor<IFrameDMContext[]> rm);

	void getTopFrame(IDMContext execContext, DataRequestMonitor<IFrameDMContext> rm);

	void getStackDepth(IDMContext dmc, int maxDepth, DataRequestMonitor<Integer> rm);

	void getFrameData(IFrameDMContext frameDmc, DataRequestMonitor<IFrameDMData> rm);

	void getArguments(IFrameDMContext frameDmc, DataRequestMonitor<IVariableDMContext[]> rm);

	void getLocals(IFrameDMContext frameDmc, DataRequestMonitor<IVariableDMContext[]> rm);

	void getVariableData(IVariableDMContext variableDmc, DataRequestMonitor<IVariableDMData> rm);
}
