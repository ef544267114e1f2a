/*
 * Stand-in for CDT's managed build configuration (org.eclipse.cdt.managedbuilder.core.IConfiguration):
 * only the members this project calls.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IConfiguration {

	String getName();

	IToolChain getToolChain();
}
