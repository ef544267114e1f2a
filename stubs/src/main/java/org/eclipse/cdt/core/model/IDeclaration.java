/*
 * Stand-in for CDT's declaration element (org.eclipse.cdt.core.model.IDeclaration): a declared C
 * element with its place in a translation unit.
 */
package org.eclipse.cdt.core.model;

public interface IDeclaration extends ICElement, ISourceReference {
}
