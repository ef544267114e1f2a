/*
 * Stand-in for CDT's IDisassembly (org.eclipse.cdt.dsf.debug.service): disassembly of an address
 * range or of source lines, plain or mixed with the source.
 */
package org.eclipse.cdt.dsf.debug.service;

import java.math.BigInteger;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface IDisassembly extends IDsfService {

	interface IDisassemblyDMContext extends IDMContext {
	}

	void getInstructions(IDisassemblyDMContext context, BigInteger startAddress, BigInteger endAddress,
			DataRequestMonitor<IInstruction[]> drm);

	void getInstructions(IDisassemblyDMContext context, String filename, int linenum, int lines,
			DataRequestMonitor<IInstruction[]> drm);

	void getMixedInstructions(IDisassemblyDMContext context, BigInteger startAddress, BigInteger endAddress,
			DataRequestMonitor<IMixedInstruction[]> drm);

	void getMixedInstructions(IDisassemblyDMContext context, String filename, int linenum, int lines,
			DataRequestMonitor<IMixedInstruction[]> drm);
}
