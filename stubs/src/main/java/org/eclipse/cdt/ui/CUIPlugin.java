/*
 * Stand-in for CDT's UI plug-in class (org.eclipse.cdt.ui.CUIPlugin): the activator of the CDT
 * stand-in bundle, so its state location is that bundle's.
 */
package org.eclipse.cdt.ui;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Extends Plugin, not AbstractUIPlugin like CDT's.
 */
public class CUIPlugin extends Plugin {

	private static CUIPlugin plugin;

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

	public static CUIPlugin getDefault() {
		return plugin;
	}
}
