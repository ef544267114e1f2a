package com.sellazo.cdt.project.utils;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Tool chain of projects and launches.
 */
public class ToolchainUtilities {

	/** Tool chains of this product have ids in this name space. */
	private static final String TOOLCHAIN_ID_PREFIX = "com.sellazo.";

	/**
	 * @return whether the resource's project is built with one of this product's tool chains, by
	 *         its default configuration
	 */
	public static boolean isIARResource(IResource resource) {
		// Walks up the superclass chain, so a tool chain with a generated id still counts when any
		// ancestor's id has the prefix. With no build info the loop never runs and the result is
		// false.
		for (IToolChain toolChain = getToolchain(resource); toolChain != null; toolChain = toolChain.getSuperClass()) {
			if (toolChain.getId().startsWith(TOOLCHAIN_ID_PREFIX)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the tool chain of the default configuration of the launch's project, or null
	 */
	public static IToolChain getToolchainFromLaunch(ILaunchConfiguration config) throws CoreException {
		// Null when the launch names no C project, including a project that is not in the
		// workspace.
		ICProject project = CDebugUtils.getCProject(config);
		return project == null ? null : getToolchain(project.getProject());
	}

	/**
	 * Only the default configuration is read; other configurations of the project are ignored.
	 * Null when the resource has no managed build info or no default configuration.
	 */
	private static IToolChain getToolchain(IResource resource) {
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(resource);
		IConfiguration configuration = info == null ? null : info.getDefaultConfiguration();
		return configuration == null ? null : configuration.getToolChain();
	}
}
