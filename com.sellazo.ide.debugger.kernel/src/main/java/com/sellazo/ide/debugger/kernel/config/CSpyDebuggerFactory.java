/*
 * Builds debugger sessions from launch configurations. createSession resolves the SDK provider and
 * kernel for a launch, lets the provider adjust a working copy, saves it, derives a
 * CSpyConfiguration and setup macros from that copy, and then constructs a CSpySession. Listeners
 * registered beforehand through addPreregisterSessionListener are shared static state guarded by
 * the class lock; all of them go to the next session created and are then dropped. Plugin mementos
 * from the configuration are resolved to library files and added to the session, and any that
 * cannot be resolved are logged and skipped.
 */
package com.sellazo.ide.debugger.kernel.config;

import com.sellazo.cdt.project.utils.SdkProviderUtilities;
import com.sellazo.ide.common.ExtensionUtils;
import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.debugger.kernel.CSpySession;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.plugins.CSpyPluginDescription;
import com.sellazo.ide.debugger.kernel.plugins.CSpyPluginUtils;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpyDebugEventListener;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Factory class to create new debugger sessions.
 */
public class CSpyDebuggerFactory {

	private static final Logger logger = Logger.getLogger(CSpyDebuggerFactory.class);

	/**
	 * Holds listeners waiting for the next session; it is only touched inside the two synchronized
	 * static methods.
	 */
	private static final ArrayList<ICSpyDebugEventListener> sessionListeners = new ArrayList<ICSpyDebugEventListener>();

	public static final String PREFERRED_KERNEL_PLUGIN_PROPERTY_ID = 
			"iar.ide.debugger.preferredKernelPlugin";

	/**
	 * Becomes true after the first CSpySession is constructed here and is never reset by this
	 * class.
	 */
	private static boolean hasCreatedDebugSessions = false;

	public static boolean hasCreatedDebugSessions() {
		return hasCreatedDebugSessions;
	}
	
	public static synchronized void addPreregisterSessionListener(ICSpyDebugEventListener l){
		sessionListeners.add(l);
	}
	
	/**
	 * Copies and clears in one synchronized step, so each pre-registered listener reaches exactly
	 * one session, even if another thread registers at the same moment.
	 */
	private static synchronized Collection<ICSpyDebugEventListener> removeAllSessionListeners(){
		ArrayList<ICSpyDebugEventListener> l = new ArrayList<ICSpyDebugEventListener>(sessionListeners.size());
		l.addAll(sessionListeners);
		sessionListeners.clear();
		return l;
	}

	/**
	 * The system property names a preferred plugin for the "backend" extension point; when it is
	 * unset, null is passed on as the preference.
	 */
	public static ICSpyKernel createCSpyKernel() {
		String preferredKernelPlugin = System
				.getProperty(PREFERRED_KERNEL_PLUGIN_PROPERTY_ID);

		ICSpyKernel kernel = ExtensionUtils.getExtensionClass(
				"com.sellazo.ide.debugger.kernel", "backend", "class", ICSpyKernel.class, preferredKernelPlugin);
		// Without a backend no session can run, so this is treated as an internal error rather
		// than a checked exception.
		if (kernel == null) {
			throw new AssertionError("No kernel backend found.");
		}
		return kernel;
	}

	public static ICSpySession createSession(ILaunchConfiguration config) 
			throws CSpyException, CoreException {
		
		ISdkProvider sdk = SdkProviderUtilities.getSDKProviderForLaunch(config);
		if(!(sdk instanceof IDebuggerSdkProvider)){
			throw new CSpyException("The SDK " + sdk.getName() + " does not support debugging");
		}
		IDebuggerSdkProvider sdkProvider = (IDebuggerSdkProvider)sdk;
		
		ICSpyKernel kernel = LaunchUtils.getKernelForLaunch(config);
		
		logger.info("Using SDK provider " + sdkProvider);
		logger.info("Using kernel: " + kernel);

		final ILaunchConfigurationWorkingCopy configWork = config.getWorkingCopy();
		// Adjustments go only into the working copy; the debugger configuration and setup macros
		// below are read from that copy.
		sdkProvider.adjustLaunchConfiguration(configWork);

		CSpyConfiguration dbgConfig = LaunchUtils.createDebuggerConfigFromLaunch(configWork);

		if(dbgConfig == null){
			throw new CSpyException("Cannot create CSpyConfiguration from launch: "
					+ configWork);
		}
		List<String> cspyPlugins = dbgConfig.getPluginMementos();
		
		// Store any changes to the launch configuration
		config = configWork.doSave(); 
		
		if (logger.isInfoEnabled()) {
			StringBuilder dbgMsg = new StringBuilder("Creating CSpySession( processor: ");
			dbgMsg.append(dbgConfig.getProcessorName());
			dbgMsg.append(", driver: ");
			dbgMsg.append(dbgConfig.getDriverName());
			dbgMsg.append(", params: ");
			for (String o : dbgConfig.getOptions()) {
				dbgMsg.append(o);
				dbgMsg.append(" ");
			}
			logger.info(dbgMsg);
		}

		IProject project = CDebugUtils.getCProject(config).getProject();
		File projDir = new File(project.getLocation().toOSString());
		
		List<String> setupMacros = LaunchUtils.getSetupMacros(configWork);
		logger.info("Using setup macros: " + setupMacros);
		
		CSpySession ret = new CSpySession(sdkProvider, dbgConfig, kernel, projDir, project.getName(), setupMacros);
		hasCreatedDebugSessions = true;
		// Pre-registered listeners are attached before any plugin is added.
		for(ICSpyDebugEventListener l : removeAllSessionListeners()){
			logger.debug("Adding pre-registered listener: " + l);
			ret.addCSpyEventListener(l);
		}
		
		logger.debug("Loading startup plugins: " + cspyPlugins);
		// Add plugins specified in config
		if(cspyPlugins != null){
			for(String plugin : cspyPlugins){
				// Retrieving description in order to validate memento and log it if invalid
				CSpyPluginDescription desc = CSpyPluginUtils.getPluginDescriptionFromMemento(plugin);
				if(desc == null){
					LogUtils.logError("com.sellazo.ide.debugger.kernel", "Could not find plugin matching " + plugin);
					continue;
				}
				// A miss at either step, memento or library file, only logs and skips that plugin;
				// the session is still returned.
				File pluginFile = desc.findPluginFile(sdkProvider);
				if(pluginFile == null){
					LogUtils.logError("com.sellazo.ide.debugger.kernel", "Could not find library file for " + desc);
					continue;
				}
				ret.addPlugin(pluginFile);
			}
		}
		
		return ret;
	}

}
