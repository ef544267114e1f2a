/*
 * Stand-in for CDT's C model element (org.eclipse.cdt.core.model.ICElement): only the members this
 * project calls.
 */
package org.eclipse.cdt.core.model;

import org.eclipse.core.resources.IResource;

public interface ICElement {

	String getElementName();

	/** @return the workspace resource that holds this element */
	IResource getUnderlyingResource() throws CModelException;
}
