package com.sellazo.ide.common.providers;

import com.sellazo.ide.common.devices.DeviceFolder;
import com.sellazo.ide.common.devices.DeviceInfo;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.runtime.CoreException;

/**
 * 
 * Interface for an SDK with device support.
 *
 */
public interface IDeviceProvider  extends ISdkProvider{
	
	/**
	 * Get the list of supported devices.
	 * @return the {@link DeviceFolder} root
	 * @throws CoreException
	 */
	public DeviceFolder getDevices() throws CoreException;
	
	/**
	 * Get the default {@link DeviceInfo} from this Provider.
	 * @return the default device
	 * @throws CoreException 
	 */
	public DeviceInfo getDefaultDevice() throws CoreException;
	
	/** Get the device option ID for this SDK provider.
	 * @return the option id, or null if not supported.
	 */
	public String getDeviceOptionId();
	
	/**
	 * Adjust build settings to work with the specific device given in parameter <code>deviceInfo</code>.
	 * This method modifies the actual build information, i.e the object that the <code>newConfig</code>
	 * parameter of the method <code>performProjectConversion</code> of the 
	 * {@link org.eclipse.cdt.managedbuilder.core.IConverter} class references.
	 * If true is returned the tool chain must be set in the <code>newConfig</code> for changes to take effect.
	 * @param deviceInfo the device that the build settings should be adjusted for
	 * @param buildInfo the actual build info to be changed.
	 * @return true if changes were made, false otherwise
	 */
	@Deprecated
	public boolean adjustBuildSettings(DeviceInfo deviceInfo, IManagedBuildInfo buildInfo) throws CoreException;

	/**
	 * Adjust build settings to work with the specific device given in parameter <code>deviceInfo</code>.
	 * This method modifies the actual build information, i.e the object that the <code>newConfig</code>
	 * parameter of the method <code>performProjectConversion</code> of the 
	 * {@link org.eclipse.cdt.managedbuilder.core.IConverter} class references.
	 * If true is returned the tool chain must be set in the <code>newConfig</code> for changes to take effect.
	 * @param deviceInfo the device that the build settings should be adjusted for
	 * @param config The configuration to modify
	 * @return true if changes were made, false otherwise
	 */
	public boolean adjustBuildSettings(DeviceInfo deviceInfo, IConfiguration config) throws CoreException;

	/**
	 * Store {@link DeviceInfo} in the project. By this it can be retrieved again.
	 * @param deviceInfo
	 * @param toolChain - to which project
	 * @throws CoreException 
	 */
	public void storeDeviceInfo(DeviceInfo deviceInfo, IToolChain toolChain) throws CoreException;
	
	/**
	 * Retrieve the currently selected device.
	 * @param toolChain - from which project
	 * @return the selected device, or null if no device is chosen.
	 * @throws CoreException 
	 */
	public DeviceInfo retrieveDeviceInfo(IToolChain toolChain) throws CoreException;
}
