/*
 * Builds plugin descriptions from every configuration element contributed to the plugin extension
 * point, then searches them by memento and resolves the matching plugin file through an SDK
 * provider. Each lookup re-reads the registry, so nothing is cached between calls. locatePlugin
 * chains getPluginDescriptionFromMemento and findPluginFile and yields null when either finds
 * nothing.
 */
package com.sellazo.ide.debugger.kernel.plugins;

import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Utils class for collecting plugin description from associated extension
 * point.
 */
public class CSpyPluginUtils {

	public static final String CSPYPLUGINS_EXT_POINT_ID = "com.sellazo.cspyplugins";

	/**
	 * Queries associated extension point for plugin descriptions
	 * 
	 * @return Enumerated list of CSpyPluginDescriptions
	 */
	public static List<CSpyPluginDescription> enumeratePlugins() {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] extensions = reg.getConfigurationElementsFor(CSPYPLUGINS_EXT_POINT_ID);
		List<CSpyPluginDescription> result = new ArrayList<CSpyPluginDescription>();

		for (IConfigurationElement e : extensions) {
			// fetch properties
			String name = e.getAttribute("name");
			String libname = e.getAttribute("libname");
			String libpath = e.getAttribute("libpath");
			String description = e.getAttribute("description");
			// parseBoolean yields false for a missing attribute or any value other than "true"
			// (case ignored), so a plugin loads by default only when it says so explicitly.
			boolean defaultLoad = Boolean.parseBoolean(e.getAttribute("defaultLoad"));
			String originator = e.getAttribute("originator");
			CSpyPluginDescription descr = new CSpyPluginDescription(name, libname, libpath, description, defaultLoad, originator);
			result.add(descr);
		}

		return result;
	}

	public static CSpyPluginDescription getPluginDescriptionFromMemento(String memento) {
		for(CSpyPluginDescription descr : enumeratePlugins()) {
			// The first match in registry order wins, so a later description with the same memento
			// is never returned.
			if( descr.getMemento().equals(memento) ) {
				return descr;
			}
		}
		return null;
	}
	
	public static File locatePlugin(String memento, IDebuggerSdkProvider sdkProvider) {
		CSpyPluginDescription description = getPluginDescriptionFromMemento(memento);
		if(description == null) {
			return null;
		}
		return description.findPluginFile( sdkProvider);		
	}

}
