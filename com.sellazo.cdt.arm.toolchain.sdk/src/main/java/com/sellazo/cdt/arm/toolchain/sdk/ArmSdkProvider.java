package com.sellazo.cdt.arm.toolchain.sdk;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

import com.sellazo.ide.common.MissingComponentException;
import com.sellazo.ide.common.OSUtils;
import com.sellazo.ide.common.devices.DeviceFolder;
import com.sellazo.ide.common.devices.DeviceInfo;
import com.sellazo.ide.common.devices.DeviceUtils;
import com.sellazo.ide.common.ewpath.EwPathManager;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;

/**
 * The SDK provider of the ARM target. Its installation is the path the user sets on the EW
 * setup preference page; the debug server is in its bin folder, and the debugger's kernel and
 * target stages are the installation itself.
 */
public class ArmSdkProvider implements IDebuggerSdkProvider {

	public static final String ID = "armSdkProvider";
	/** The debug-mode launch delegate of the DSF plug-in for CDT applications. */
	public static final String LAUNCH_DELEGATE_ID = "com.sellazo.ide.debugger.dsf.launchDelegate";
	/**
	 * File name of the debug server that isStagePathValid looks for in the installation's bin
	 * folder.
	 */
	private static final String DEBUG_SERVER = "CSpyServer";

	public String getId() {
		return ID;
	}

	public String getTargetId() {
		return "arm";
	}

	public String getSupportedVersion() {
		return "1.0";
	}

	public String getName() {
		return "ARM";
	}

	public String getVersion() {
		return getSupportedVersion();
	}

	public boolean isCompatible(String version) {
		return true;
	}

	/**
	 * Read from EwPathManager on every call, so a path changed on the preference page applies at
	 * once. Every location getter below goes through here and fails with the same exception.
	 */
	public File getSdkLocation() throws MissingComponentException {
		String path = EwPathManager.getEwPath(this);
		// An empty path means the user has not set one; this is reported apart from a path that
		// points nowhere.
		if (path.isEmpty()) {
			throw new MissingComponentException("The installation path of the " + getName() + " SDK is not set");
		}
		File location = new File(path);
		// An existing regular file is rejected as well; only a directory counts as an
		// installation.
		if (!location.isDirectory()) {
			throw new MissingComponentException("The " + getName() + " SDK is not installed at " + location);
		}
		return location;
	}

	public File getIncludeLocation() throws MissingComponentException {
		return new File(getSdkLocation(), "inc");
	}

	public File getLibraryLocation() throws MissingComponentException {
		return new File(getSdkLocation(), "lib");
	}

	public File getKernelLocation() throws MissingComponentException {
		return getSdkLocation();
	}

	public File getDebuggerTargetLocation() throws MissingComponentException {
		return getSdkLocation();
	}

	public void initialize() {
		// the installation is looked up when it is first used, after the user has set it
	}

	/**
	 * Only checks that bin holds the debug server. On failure it appends the reason to sb and
	 * returns false; on success sb is left as it was.
	 */
	public boolean isStagePathValid(String proposedLocation, StringBuilder sb) {
		if (OSUtils.findExe(new File(proposedLocation, "bin"), DEBUG_SERVER) == null) {
			sb.append("No debug server in ").append(new File(proposedLocation, "bin"));
			return false;
		}
		return true;
	}

	public File getInstalledEWLocation() {
		return null;
	}

	public List<CSpyConfiguration> getDefaultDebuggerConfigurations() {
		// Order matters: callers take get(0) as the simulator configuration. Each call builds a
		// new list that cannot be modified.
		return List.of(new CSpyConfiguration("Simulator", "arm", "sim"), new CSpyConfiguration("Debug probe (armjlink)", "arm", "armjlink"),
				new CSpyConfiguration("Debug probe (armjet)", "arm", "armjet"));
	}

	public boolean preLoadModule(ICSpySession session) {
		return true;
	}

	public String getLaunchDelegateId() {
		return LAUNCH_DELEGATE_ID;
	}

	public boolean adjustLaunchConfiguration(ILaunchConfigurationWorkingCopy configuration) {
		return false;
	}

	public String getLaunchConfigurationVersion() {
		return getSupportedVersion();
	}

	public boolean validateLaunchConfiguration(ILaunchConfiguration configuration) {
		return true;
	}

	public File getDDFFile(DeviceInfo device) {
		return null;
	}

	/** @return the catalog of device menu files in the installation's config/devices */
	public DeviceFolder getDevices() throws CoreException {
		try {
			// MissingComponentException is wrapped because this method may throw only
			// CoreException; the message is kept as the status message.
			return DeviceUtils.getMenuFiles(new File(getSdkLocation(), "config/devices"));
		} catch (MissingComponentException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.cdt.arm.toolchain.sdk", e.getMessage(), e));
		}
	}

	/** @return the first device of the catalog, or null when it has none */
	public DeviceInfo getDefaultDevice() throws CoreException {
		List<DeviceInfo> devices = getDevices().getAllDevices();
		// The default is whatever getAllDevices lists first, so it depends on the catalog's order.
		return devices.isEmpty() ? null : devices.get(0);
	}

	public String getDeviceOptionId() {
		return null;
	}

	@Deprecated
	public boolean adjustBuildSettings(DeviceInfo deviceInfo, IManagedBuildInfo buildInfo) {
		return false;
	}

	public boolean adjustBuildSettings(DeviceInfo deviceInfo, IConfiguration config) {
		return false;
	}

	public void storeDeviceInfo(DeviceInfo deviceInfo, IToolChain toolChain) throws CoreException {
	}

	/** The tool chain keeps no device of its own, so every project gets the default device. */
	public DeviceInfo retrieveDeviceInfo(IToolChain toolChain) throws CoreException {
		// Reads the installation's device catalog on every call, so it throws CoreException when
		// the SDK path is not set.
		return getDefaultDevice();
	}

	public String getCompilerName() {
		return null;
	}

	public String getAssemblerName() {
		return null;
	}

	public String getLinkerName() {
		return null;
	}

	public List<String> getExtendedKeywords() {
		return Collections.emptyList();
	}

	public String getExecutableProjectId() {
		return null;
	}

	public String getLibraryProjectId() {
		return null;
	}

	public boolean supportsNoCodeGenerationMode() {
		return false;
	}
}
