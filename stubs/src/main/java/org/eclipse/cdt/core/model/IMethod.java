/*
 * Stand-in for CDT's method element (org.eclipse.cdt.core.model.IMethod): a C++ member function
 * definition, a function declaration in the C model; no members of its own are called.
 */
package org.eclipse.cdt.core.model;

public interface IMethod extends IFunctionDeclaration {
}
