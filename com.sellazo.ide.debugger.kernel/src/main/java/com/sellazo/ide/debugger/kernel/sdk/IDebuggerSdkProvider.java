package com.sellazo.ide.debugger.kernel.sdk;

import com.sellazo.ide.common.MissingComponentException;
import com.sellazo.ide.common.devices.DeviceInfo;
import com.sellazo.ide.common.providers.IDeviceProvider;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Debugger-specific SDK provider.
 * 
 * This interfaces extends ISdkProvider and IDeviceProvider and adds
 * debugger-specific methods.
 * 
 */
public interface IDebuggerSdkProvider extends ISdkProvider, IDeviceProvider {

	/**
	 * Locate DDF file corresponding to device. Returns null for no match
	 * 
	 * @param device
	 *            Device descriptor to fetch DDF for.
	 * @return File representing a DDF file for specified device or null.
	 * @throws IOException 
	 */
	public File getDDFFile(DeviceInfo device ) throws IOException;

	/** @return Location of the "Kernel" part of CSpy. */
	public File getKernelLocation() throws MissingComponentException;

	/** @return Location of the "debugger target" part of CSpy. */
	public File getDebuggerTargetLocation() throws MissingComponentException;

	/**
	 * @return List of CSpyConfigurations supported by sdk provider
	 */
	public List<CSpyConfiguration> getDefaultDebuggerConfigurations();

	/**
	 * Preloads cspy module for the given session
	 * 
	 * @param session
	 * @throws CSpyException
	 */
	public boolean preLoadModule(ICSpySession session ) throws CSpyException;

	/** @return string identifying launch delegate to be used to run the
	 * debugger part of the launch.*/
	public String getLaunchDelegateId();
	
	public boolean adjustLaunchConfiguration( ILaunchConfigurationWorkingCopy configuration) throws CoreException;
	
	/**
	 * Version string for launch configurations produced by this provider.
	 */
	public String getLaunchConfigurationVersion();
	
	/**
	 * Checks a launch configuration and returns whether it is acceptable to this provider.
	 */
	public boolean validateLaunchConfiguration(ILaunchConfiguration configuration) throws CoreException;

}
