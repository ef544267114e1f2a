package com.sellazo.ide.debugger.kernel.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the kernel UI plug-in; keeps the running instance reachable through
 * getDefault().
 */
public class Activator extends AbstractUIPlugin {

  public static final String PLUGIN_ID = "com.sellazo.ide.debugger.kernel.ui";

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
