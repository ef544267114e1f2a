package com.sellazo.ide.debugger.listwindow;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * OSGi bundle activator; keeps the running instance in a static field so the list window services
 * can reach the bundle's state location, where they keep the list window states.
 */
public class Activator extends Plugin {

    public static final String PLUGIN_ID = "com.sellazo.ide.debugger.listwindow"; //$NON-NLS-1$

    private static Activator plugin;

    public Activator() {

    }

    public void start(BundleContext context) throws Exception {
        super.start(context);
        Activator.plugin = this;
    }

    public void stop(BundleContext context) throws Exception {
        Activator.plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }
}
