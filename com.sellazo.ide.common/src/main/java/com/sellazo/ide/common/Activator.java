package com.sellazo.ide.common;

import com.sellazo.ide.common.log4j.Log4jInitializer;
import com.sellazo.ide.common.providers.SdkRegistry;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * OSGi bundle activator of the common plug-in; keeps the running instance in a static field.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.sellazo.ide.common"; //$NON-NLS-1$

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The registry logs through LogUtils, which needs the instance.
		plugin = this;
		SdkRegistry.initialize();
		Log4jInitializer.getInstance();
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
