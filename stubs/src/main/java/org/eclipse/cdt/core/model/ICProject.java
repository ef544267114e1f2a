/*
 * Stand-in for CDT's C project model element (org.eclipse.cdt.core.model.ICProject): only the
 * members this project calls.
 */
package org.eclipse.cdt.core.model;

import org.eclipse.core.resources.IProject;

public interface ICProject extends ICElement {

	IProject getProject();
}
