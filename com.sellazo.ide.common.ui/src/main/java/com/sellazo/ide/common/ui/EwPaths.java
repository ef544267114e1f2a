package com.sellazo.ide.common.ui;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.common.providers.SdkRegistry;
import com.sellazo.ide.common.ui.internal.MessagesCommonUi;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
* The class EwPaths can retrieve paths relative to the Embedded Workbench installation.
* 
*/
public class EwPaths {

	/**
	 * Per-instance cache of the provider matching this instance's sdkName and sdkVersion.
	 */
	private ISdkProvider sdkProvider;
	private final String sdkName;
	private final String sdkVersion;
	
	public EwPaths(String sdkName, String sdkVersion) {
		this.sdkName = sdkName;
		this.sdkVersion = sdkVersion;
	}
	
	public ISdkProvider getProvider() throws CoreException {
		if (sdkProvider == null) {
			// Get the provider matching the sdk name and version
			sdkProvider = SdkRegistry.getInstance().getProvider(sdkName, sdkVersion);
		}
		
		// This is logged and thrown, so callers never receive null.
		if (sdkProvider == null) {
			String message = MessageFormat.format(MessagesCommonUi.EwPaths_NoProvidersRegistered_ErrorText, sdkName, sdkVersion);
			LogUtils.logError("com.sellazo.ide.common.ui", message);
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.common.ui", message));
		}
			
		return sdkProvider;
	}
	/**
	 * Returns the path to the target directory
	 * @throws CoreException
	 */
	public String getTargetDir() throws CoreException {
		try {
			// The target directory is the "bin" subdirectory of the SDK location, canonicalized to
			// resolve links and "..".
			return new File(getProvider().getSdkLocation().getAbsolutePath(), "bin").getCanonicalPath();
		} catch (IOException e) {
			e.printStackTrace();
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.common.ui", "Cannot retrieve target directory", e));
		}
	}
	
	/**
	 * Returns the path to the include directory
	 * @throws CoreException
	 */
	public String getIncludeDir() throws CoreException {
		try {
			return getProvider().getIncludeLocation().getCanonicalPath();
		} catch (IOException e) {
			e.printStackTrace();
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.common.ui", "Cannot retrieve include directory", e));
		}
	}
	/**
	 * Returns the Embedded Workbench path 
	 * @throws CoreException 
	 */
	public String getEwPath() throws CoreException {
		try {
			// The Embedded Workbench root is taken to be the parent directory of the SDK location.
			return getProvider().getSdkLocation().getParentFile().getCanonicalPath();
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.common.ui", "Cannot retrieve Embedded Workbench installation directory", e));
		}
	}
}
