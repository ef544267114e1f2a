/*
 * Stand-in for CDT's variable element (org.eclipse.cdt.core.model.IVariable): a declared C
 * variable; no members beyond those of a declaration are called.
 */
package org.eclipse.cdt.core.model;

public interface IVariable extends IDeclaration {
}
