/*
 * Stand-in for CDT's translation unit (org.eclipse.cdt.core.model.ITranslationUnit): a C/C++ or
 * assembler source or header file; only the members this project calls.
 */
package org.eclipse.cdt.core.model;

import org.eclipse.core.runtime.IPath;

public interface ITranslationUnit extends ICElement {

	/** @return the file system location of the file, or null */
	IPath getLocation();

	/** @return the innermost element of the file's saved text that holds the offset, or null */
	ICElement getElementAtOffset(int offset) throws CModelException;
}
