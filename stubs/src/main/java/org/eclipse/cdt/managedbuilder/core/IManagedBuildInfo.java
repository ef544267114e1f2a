/*
 * Stand-in for CDT's managed build information of a project
 * (org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo): only the members this project calls.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedBuildInfo {

	IConfiguration getDefaultConfiguration();
}
