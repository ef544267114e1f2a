/*
 * Stand-in for CDT's index manager (org.eclipse.cdt.core.index.IIndexManager): only the member
 * this project calls.
 */
package org.eclipse.cdt.core.index;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.runtime.CoreException;

public interface IIndexManager {

	IIndex getIndex(ICProject project) throws CoreException;
}
