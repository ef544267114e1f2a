package com.sellazo.ide.debugger.kernel.sdk;

import com.sellazo.ide.common.devices.DeviceInfo;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/**
 * Contributed through the com.sellazo.debuggerprovider.driver extension point and instantiated from
 * its configurationProvider attribute.
 */
public interface IDebuggerConfigurationProvider {

	public String getId();
	
	public List<CSpyConfiguration> getDefaultConfigurations();
	
	/**
	 * Adjusts configuration to match project's specific device configuration. 
	 * 
	 * @param configuration
	 * @param device
	 * @param sdkProvider
	 * @param project 
	 * @throws CoreException 
	 */
	public void adjustConfiguration( CSpyConfiguration configuration, DeviceInfo device, IDebuggerSdkProvider sdkProvider, IProject project ) throws CoreException;
	
}
