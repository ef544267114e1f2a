package com.sellazo.ide.debugger.kernel.config;

import com.sellazo.cdt.project.utils.SdkProviderUtilities;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.sdk.CSpyConfigurationUtils;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerConfigurationProvider;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;

/**
 * Static helpers that read and write the debugger attributes stored in Eclipse launch
 * configurations, and that look up kernels and SDK providers for a launch.
 */
public class LaunchUtils {

	private static Logger logger = Logger.getLogger(LaunchUtils.class);

	public static final String KERNEL_BACKEND_EXTENSION_POINT = "com.sellazo.ide.debugger.kernel";

	/**
	 * Returns a kernel based on the extension point and the kernel type
	 * ID in the launch.
	 *
	 * @param config
	 *            launch to get types from.
	 */
	public static ICSpyKernel getKernelForLaunch(ILaunchConfiguration config)
			throws CoreException, CSpyException {
		// The kernel type is stored as the fully qualified class name of a kernel contributed to
		// the kernel extension point; an empty string means it was never set.
		String kernelClass = config.getAttribute(
				"iar.debug.setting.kernelType", "");

		if (kernelClass.equals(""))
			throw new CSpyException(
					"Launch configuration is corrupt (no kernel type specified).");

		logger.debug("Kernel class from launch config: " + kernelClass);

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		for (IConfigurationElement elem : registry
				.getConfigurationElementsFor(KERNEL_BACKEND_EXTENSION_POINT)) {
			// Matching is an exact string compare against each contribution's class attribute, and
			// the first match wins. The kernel is created by Eclipse from the contributing plugin,
			// not loaded with this class's loader.
			if (elem.getAttribute("class").equals(kernelClass)) {
				return (ICSpyKernel) elem
						.createExecutableExtension("class");
			}
		}

		// Reached when the named class is not contributed by any installed plugin, for example
		// after the plugin providing that kernel was removed.
		throw new CSpyException(
				"Could not find kernel implementation: " + kernelClass);
	}

	/**
	 * Gets the default debugger configurations of the launch's SDK provider,
	 * or null if it provides none.
	 */
	public static List<CSpyConfiguration> getAvailableDebuggerConfigurations(
			ILaunchConfiguration config) throws CoreException {
		ISdkProvider provider = SdkProviderUtilities.getSDKProviderForLaunch(config);
		// Providers that are not debugger SDK providers give null, not an empty list, so callers
		// must check for null.
		if (provider instanceof IDebuggerSdkProvider)
			return ((IDebuggerSdkProvider) provider)
					.getDefaultDebuggerConfigurations();
		return null;
	}

	public static void setKernelForLaunch(ILaunchConfigurationWorkingCopy config,
										  String className) {
		// Same attribute key that getKernelForLaunch reads; the value must equal a class attribute
		// on the kernel extension point, or launching will fail.
		config.setAttribute("iar.debug.setting.kernelType", className);
	}

	/**
	 * Returns the available debugger configuration whose type matches name,
	 * or null if there is none.
	 */
	public static CSpyConfiguration getDebuggerConfigurationForName(String name,
			ILaunchConfiguration config) throws CoreException {
		List<CSpyConfiguration> configs = getAvailableDebuggerConfigurations(config);
		if (configs == null)
			return null;

		// Returns the first configuration whose type equals name. Types are compared
		// case-sensitively.
		for (CSpyConfiguration c : configs)
			if (c.getType().equals(name))
				return c;

		return null;
	}

	/**
	 * Returns a List of available kernels.
	 */
	public static List<String> getAvailableKernels() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] elems = registry
				.getConfigurationElementsFor(KERNEL_BACKEND_EXTENSION_POINT);
		List<String> items = new ArrayList<String>();
		for (IConfigurationElement elem : elems) {
			// Values come from the same attribute that getKernelForLaunch matches on, so any entry
			// here can be passed to setKernelForLaunch.
			items.add(elem.getAttribute("class"));
		}
		return items;
	}

	public static void setStopAtMainForLaunch(ILaunchConfigurationWorkingCopy config,
			Boolean stopAtMain) {
		// A null symbol falls back to "main" in the overload below.
		setStopAtMainForLaunch(config, stopAtMain, null);
	}

	public static void setStopAtMainForLaunch(ILaunchConfigurationWorkingCopy config,
			Boolean stopAtMain, String mainSymbol) {
		// stopAtMain must not be null, because it is unboxed here.
		config.setAttribute("iar.debug.setting.stopAtMain", stopAtMain.booleanValue());
		// A null or empty symbol is stored as "main", so the symbol attribute is never empty after
		// this call.
		if (mainSymbol == null || mainSymbol.length() == 0)
			mainSymbol = "main";
		config.setAttribute("iar.debug.setting.stopAtMainSymbol",
				mainSymbol);
	}

	/**
	 * @param config
	 *            to get the stop at main property from
	 * @return null if not stop at main, or name of symbol to stop at.
	 * @throws CoreException
	 */
	public static String getStopAtSymbol(ILaunchConfiguration config)
			throws CoreException {
		// An attribute that is missing defaults to stopping, at "main".
		boolean shouldStop = config.getAttribute(
				"iar.debug.setting.stopAtMain", true);

		if (shouldStop == false)
			return null;

		return config.getAttribute(
				"iar.debug.setting.stopAtMainSymbol", "main");
	}
	
	/**
	 * Set setup macro options.
	 * @param launch launch to be set up
	 * @param setupMacros list of setup macros to be set
	 */
	@Deprecated
	public static void setSetupMacros(
			ILaunchConfigurationWorkingCopy launch, List<String> setupMacros) {
		launch.setAttribute("iar.debug.setting.setupMacros",
				setupMacros);
	}
	
	/**
	 * Get setup macro options from a launch configuration.
	 * @param launch launch to be set up
	 * @return list of setup macros to be used
	 */
	@Deprecated
	public static List<String> getSetupMacros(ILaunchConfiguration launch)
			throws CoreException {
		return launch.getAttribute("iar.debug.setting.setupMacros",
				new ArrayList<String>());
	}

	/**
	 * Adds or removes the attach to target option in the CSpyConfiguration of the launch.
	 * 
	 * @param config
	 *            to set the attach to target option on
	 * @param attachToTarget
	 *            true if the launch should attach to a running target
	 */
	public static void setAttachToTargetForLaunch(ILaunchConfigurationWorkingCopy config,
			Boolean attachToTarget) throws CoreException {
		CSpyConfiguration cSpyConfiguration = createDebuggerConfigFromLaunchProtected(config);
		if (attachToTarget)
			cSpyConfiguration.setInternalOption("attachToTarget");
		else
			cSpyConfiguration.removeInternalOption("attachToTarget");
		applyDebuggerConfig(config, cSpyConfiguration);
	}

	/**
	 * Check if the launch should attach to a running target.
	 * 
	 * @param config
	 *            to check the attach to target property from
	 * @return true if option exists else false
	 */
	public static boolean getAttachToTargetForLaunch(ILaunchConfiguration config)
			throws CoreException {
		CSpyConfiguration cSpyConfiguration = createDebuggerConfigFromLaunchProtected(config);
		String optionValue = cSpyConfiguration
				.getInternalOption("attachToTarget");
		// Only the presence of the option counts; its value is not read.
		if (optionValue != null) {
			return true;
		}
		return false;
	}

	/**
	 * Same as createDebuggerConfigFromLaunch, but turns a null result into a CoreException so
	 * callers never receive null.
	 */
	public static CSpyConfiguration createDebuggerConfigFromLaunchProtected(
			ILaunchConfiguration config) throws CoreException {
		CSpyConfiguration cSpyConfiguration = createDebuggerConfigFromLaunch(config);
		if(cSpyConfiguration == null) {
			throw new CoreException(new Status(IStatus.ERROR,
					LaunchUtils.KERNEL_BACKEND_EXTENSION_POINT,
					"Cannot create a CSpyConfiguration from launch: "+config));
		}
		return cSpyConfiguration;
	}

	/**
	 * Applies a debugger configuration, use {@link #createDebuggerConfigFromLaunch(ILaunchConfiguration)} 
	 * to extract the debugger configuration from a launch
	 * to the supplied configuration.
	 */
	public static void applyDebuggerConfig(ILaunchConfigurationWorkingCopy config,
			CSpyConfiguration dbgConfig) throws CoreException {
		dbgConfig.storeInLaunch(config);
	}

	/**
	 * Extracts a debugger configuration from the launch options.  
	 */
	public static CSpyConfiguration createDebuggerConfigFromLaunch(
			ILaunchConfiguration config) throws CoreException {
		return CSpyConfiguration.createFromLaunch(config);
	}

	/**
	 * @return the compiled executable file corresponding to the passed in configuration,
	 *         or throws {@link CoreException} if that cannot be found
	 */
	public static File getExecutableFromLaunch(ILaunchConfiguration configuration)
			throws CoreException {
		String exeName = CDebugUtils.getProgramName(configuration);
		IProject launchProject = getProjectFromLaunch(configuration);

		// Get the executable
		IResource exeRes = null;
		if (launchProject != null) {
			exeRes = launchProject.findMember(exeName);
		} else {
			// abort always throws, so exeRes is only dereferenced when the project exists and the
			// member was found.
			abort("The launch does not specify a project");
		}
		if (exeRes == null) {
			abort("Unable to start the debugging session, missing executable: "
					+ exeName, null);
		}
		// Uses the file system location of the workspace resource; exeName is resolved relative to
		// the project.
		return exeRes.getLocation().toFile();
	}

	/**
	 * @return the project corresponding to what is specified in the passed launch configuration
	 */
	public static IProject getProjectFromLaunch(ILaunchConfiguration configuration)
			throws CoreException {
		IProject launchProject = null;

		ICProject cProject = CDebugUtils.getCProject(configuration);
		if (cProject != null) {
			launchProject = cProject.getProject();
		}
		return launchProject;
	}

	/**
	 * Aborts with a non-additional throwable
	 */
	private static void abort(String string) throws CoreException {
		abort(string, null);
	}

	/**
	 * Aborts by throwing a CoreException given a string and a Throwable
	 *
	 * @param message
	 *            the exception message
	 * @param e
	 *            the underlying throwable
	 * @throws CoreException
	 */
	private static void abort(String message, Throwable e) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR,
				LaunchUtils.KERNEL_BACKEND_EXTENSION_POINT, 0, message, e));
	}

	public static ILaunchConfigurationWorkingCopy createLaunchConfiguration(
			String launchName, IProject project, String executablePath,
			CSpyConfiguration cspyConfiguration, String kernelClassName)
			throws CoreException {
		// Launches are created as standard CDT application launches, with the debugger settings
		// stored as extra attributes.
		ILaunchConfigurationType type = DebugPlugin
				.getDefault()
				.getLaunchManager()
				.getLaunchConfigurationType(
						"org.eclipse.cdt.launch.applicationLaunchType");
		// A null container creates a local launch configuration. The working copy is returned
		// unsaved, so the caller must save it.
		ILaunchConfigurationWorkingCopy result = type.newInstance(null,
				launchName);
		result.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR",
				project == null ? "" : project.getName());
		result.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME",
				executablePath);
		result.setAttribute("iar.debug.setting.kernelType", kernelClassName);
		// Runs after the standard attributes are set, so the values written by storeInLaunch win
		// over them on any shared key.
		LaunchUtils.applyDebuggerConfig(result, cspyConfiguration);
		return result;
	}

	/**
	 * @return configuration provider if launch is associated with an
	 *         configuration and it is found in the registry, null otherwise.
	 */
	public static IDebuggerConfigurationProvider getConfigurationProviderFromLaunch(
			ILaunchConfiguration config) throws CoreException {
		String id = config.getAttribute(
				"iar.debug.setting.configProvider", "");
		// An empty id means no provider is associated, and the registry is not consulted.
		if (id.length() == 0)
			return null;
		return CSpyConfigurationUtils.getConfigurationProviderById(id);
	}

	/**
	 * Gets the version of the launch configuration
	 */
	public static String getLaunchConfigurationVersion(ILaunchConfiguration launch)
			throws CoreException {
		// Returns null when the launch has never had a version stored.
		return launch.getAttribute("iar.debug.launch.version.tag",
				(String) null);
	}
	
	public static void storeLaunchConfigurationVersion(ILaunchConfigurationWorkingCopy launch,
			String version) {
		launch.setAttribute("iar.debug.launch.version.tag", version);
	}
	
	/**
	 * Sets the debugger SDK provider's launch delegate as the preferred one
	 * for the debug and run modes of the launch.
	 */
	public static void updatePreferredLaunchDelegate(
			ILaunchConfigurationWorkingCopy config, IDebuggerSdkProvider dbgProvider)
			throws CoreException {
		Set<String> modes = config.getModes();
		// Separate copies keep the existing modes unchanged, and make each preferred delegate key
		// the exact set of current modes plus one mode.
		Set<String> modesDbg = new HashSet<String>(modes);
		Set<String> modesRun = new HashSet<String>(modes);
		modesDbg.add(ILaunchManager.DEBUG_MODE);
		config.setPreferredLaunchDelegate(modesDbg, dbgProvider.getLaunchDelegateId());
		modesRun.add(ILaunchManager.RUN_MODE);
		// Both mode sets map to the same delegate id.
		config.setPreferredLaunchDelegate(modesRun, dbgProvider.getLaunchDelegateId());
	}
}
