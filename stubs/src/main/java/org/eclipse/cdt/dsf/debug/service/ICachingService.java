/*
 * Stand-in for CDT's ICachingService (org.eclipse.cdt.dsf.debug.service): a service that caches
 * data and can be told to drop it.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;

public interface ICachingService {

	/** Drops what is cached for the context (everything when it is null). */
	void flushCache(IDMContext context);
}
