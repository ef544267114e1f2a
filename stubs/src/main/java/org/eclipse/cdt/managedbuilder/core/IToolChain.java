/*
 * Stand-in for CDT's managed build tool chain (org.eclipse.cdt.managedbuilder.core.IToolChain):
 * only the members this project calls.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IToolChain {

	String getId();

	/** The tool chain this one is derived from, or null. */
	IToolChain getSuperClass();
}
