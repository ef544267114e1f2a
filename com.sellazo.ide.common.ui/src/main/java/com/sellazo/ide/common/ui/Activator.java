package com.sellazo.ide.common.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the common UI plug-in. Its preference store (qualifier {@link #PLUGIN_ID})
 * holds the installation paths, the logging settings and the "Do not show again" choices.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.sellazo.ide.common.ui"; //$NON-NLS-1$

	// shared instance
	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
