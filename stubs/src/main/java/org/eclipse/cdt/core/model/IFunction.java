/*
 * Stand-in for CDT's function element (org.eclipse.cdt.core.model.IFunction): a C function
 * definition; no members beyond those of a function declaration are called.
 */
package org.eclipse.cdt.core.model;

public interface IFunction extends IFunctionDeclaration {
}
