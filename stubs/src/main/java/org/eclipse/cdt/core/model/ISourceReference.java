/*
 * Stand-in for CDT's source reference (org.eclipse.cdt.core.model.ISourceReference): only the
 * members this project calls.
 */
package org.eclipse.cdt.core.model;

public interface ISourceReference {

	/** @return the translation unit the element is declared in, or null */
	ITranslationUnit getTranslationUnit();

	/** @return where the element is declared in its translation unit, or null if unknown */
	ISourceRange getSourceRange() throws CModelException;
}
