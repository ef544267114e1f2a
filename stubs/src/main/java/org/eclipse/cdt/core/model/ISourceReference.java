/*
 * Stand-in for CDT's source reference (org.eclipse.cdt.core.model.ISourceReference): only the
 * member this project calls.
 */
package org.eclipse.cdt.core.model;

public interface ISourceReference {

	/** @return the translation unit the element is declared in, or null */
	ITranslationUnit getTranslationUnit();
}
