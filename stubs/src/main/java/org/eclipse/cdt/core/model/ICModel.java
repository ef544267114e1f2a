/*
 * Stand-in for CDT's C model root (org.eclipse.cdt.core.model.ICModel): only the member this
 * project calls.
 */
package org.eclipse.cdt.core.model;

public interface ICModel extends ICElement {

	/** @return the C project handle of the workspace project with this name (it may not exist) */
	ICProject getCProject(String name);
}
