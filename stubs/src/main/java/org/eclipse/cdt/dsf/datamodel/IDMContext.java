/*
 * Stand-in for CDT's IDMContext (org.eclipse.cdt.dsf.datamodel): a handle on an object of a
 * debug session's data model, placed in a hierarchy by its parents.
 */
package org.eclipse.cdt.dsf.datamodel;

import org.eclipse.core.runtime.IAdaptable;

public interface IDMContext extends IAdaptable {

	String getSessionId();

	IDMContext[] getParents();
}
