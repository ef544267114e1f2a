/*
 * Stand-in for CDT's source range (org.eclipse.cdt.core.model.ISourceRange): where a C element is
 * declared in its translation unit; only the members this project calls.
 */
package org.eclipse.cdt.core.model;

public interface ISourceRange {

	/** @return the zero-based character offset of the element's first character */
	int getStartPos();

	/** @return the number of characters the element spans */
	int getLength();

	/** @return the one-based line of the element's first character */
	int getStartLine();
}
