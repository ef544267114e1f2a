/*
 * Stand-in for CDT's IModules (org.eclipse.cdt.dsf.debug.service): the modules (symbol) service of
 * a session; a symbol context is where modules are loaded.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface IModules extends IDsfService {

	interface ISymbolDMContext extends IDMContext {
	}
}
