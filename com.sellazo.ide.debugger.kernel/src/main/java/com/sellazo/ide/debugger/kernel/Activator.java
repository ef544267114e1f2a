package com.sellazo.ide.debugger.kernel;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * OSGi bundle activator; keeps the running instance in a static field so that the session can
 * reach the bundle's state location and log.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.sellazo.ide.debugger.kernel"; //$NON-NLS-1$

	private static Activator plugin;

	public Activator() {
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		Activator.plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		Activator.plugin = null;
		super.stop(context);
	}

	/**
	 * Null before the bundle has started and after it has stopped.
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
