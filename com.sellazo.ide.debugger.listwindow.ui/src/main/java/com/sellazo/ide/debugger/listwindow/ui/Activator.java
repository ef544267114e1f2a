package com.sellazo.ide.debugger.listwindow.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the list-window UI plug-in; keeps the running instance reachable through
 * getDefault(). Its dialog settings hold the column widths of the list-window views.
 */
public class Activator extends AbstractUIPlugin {

  public static final String PLUGIN_ID = "com.sellazo.ide.debugger.listwindow.ui";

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
