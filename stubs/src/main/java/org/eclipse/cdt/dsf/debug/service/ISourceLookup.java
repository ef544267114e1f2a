/*
 * Stand-in for CDT's ISourceLookup (org.eclipse.cdt.dsf.debug.service): the source-lookup service
 * of a session; a source-lookup context is what a source lookup director is set for.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface ISourceLookup extends IDsfService {

	interface ISourceLookupDMContext extends IDMContext {
	}
}
