package com.sellazo.ide.errorreporter;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator that keeps the single running instance reachable through getDefault(); its
 * preference store holds the error reporter's settings.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.sellazo.ide.errorreporter";

	// shared instance
	private static Activator plugin;

	public Activator() {
	}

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

	/**
	 * @return the shared instance, or null while the bundle is not started
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
