package com.sellazo.cdt.project.utils;

import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.common.providers.SdkRegistry;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Finds the SDK provider of a launch.
 */
public class SdkProviderUtilities {

	// IDebuggerLaunchProperties.DEBUGGER_SETTINGS_TARGET and _TARGET_VERSION of the kernel plug-in,
	// which depends on this one.
	private static final String TARGET = "iar.debug.setting.target";
	private static final String TARGET_VERSION = "iar.debug.setting.targetVersion";

	/**
	 * @return the provider registered for the launch's target and version, or null
	 * @throws CoreException if the provider could not be created or initialized
	 */
	public static ISdkProvider getSDKProviderForLaunch(ILaunchConfiguration config) throws CoreException {
		// A missing attribute is looked up as an empty string. An unknown target or version gives
		// null, not an exception.
		String target = config.getAttribute(TARGET, "");
		String version = config.getAttribute(TARGET_VERSION, "");
		return SdkRegistry.getInstance().getProvider(target, version);
	}
}
