/*
 * Stand-in for CDT's IMemory (org.eclipse.cdt.dsf.debug.service): reads and writes target memory
 * in a memory context; the service dispatches an IMemoryChangedEvent when memory changed.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.debug.core.model.MemoryByte;

public interface IMemory extends IDsfService {

	interface IMemoryDMContext extends IDMContext {
	}

	interface IMemoryChangedEvent extends IDMEvent<IMemoryDMContext> {
	}

	/**
	 * Reads count words of wordSize bytes starting offset bytes after address.
	 */
	void getMemory(IMemoryDMContext context, IAddress address, long offset, int wordSize, int count,
			DataRequestMonitor<MemoryByte[]> drm);

	/**
	 * Writes count words of wordSize bytes from buffer, starting offset bytes after address.
	 */
	void setMemory(IMemoryDMContext context, IAddress address, long offset, int wordSize, int count, byte[] buffer,
			RequestMonitor rm);
}
