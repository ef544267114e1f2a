/*
 * Stand-in for CDT's function declaration element (org.eclipse.cdt.core.model.IFunctionDeclaration):
 * a declared C function; no members beyond those of a declaration are called.
 */
package org.eclipse.cdt.core.model;

public interface IFunctionDeclaration extends IDeclaration {
}
