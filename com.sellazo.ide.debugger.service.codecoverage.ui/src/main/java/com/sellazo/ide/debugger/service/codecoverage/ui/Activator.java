/*
 * Acts as the OSGi bundle activator for the code coverage UI. It publishes the running instance
 * through a static field between start and stop, and fills the plugin's image registry with
 * descriptors for the view's icons. Each icon is registered under a string key constant and loaded
 * from a PNG in the bundle's obj16 icon folder, so callers look images up by key rather than by
 * path.
 */
package com.sellazo.ide.debugger.service.codecoverage.ui;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
  public static final String ICONS_PATH = "/icons/full/"; //$NON-NLS-1$
  /**
   * Resolves to /icons/full/obj16/, a path relative to the bundle root that declareImage puts in
   * front of each file name.
   */
  public static final String PATH_OBJECT = ICONS_PATH + "obj16/"; //$NON-NLS-1$
  // The Images
  public static final String IMG_DISABLED = "IMG_DISABLED"; //$NON-NLS-1$
  public static final String IMG_ENABLED = "IMG_ENABLED"; //$NON-NLS-1$
  public static final String IMG_REFRESH = "IMG_REFRESH"; //$NON-NLS-1$
  public static final String IMG_GREEN = "IMG_GREEN"; //$NON-NLS-1$
  public static final String IMG_YELLOW = "IMG_YELLOW"; //$NON-NLS-1$
  public static final String IMG_RED_0 = "IMG_RED_0"; //$NON-NLS-1$
  public static final String IMG_RED_25 = "IMG_RED_25"; //$NON-NLS-1$
  public static final String IMG_RED_50 = "IMG_RED_50"; //$NON-NLS-1$
  public static final String IMG_RED_75 = "IMG_RED_75"; //$NON-NLS-1$
  public static final String IMG_AUTOREFRESH_OFF = "IMG_AUTOREFRESH_OFF"; //$NON-NLS-1$
  public static final String IMG_AUTOREFRESH_ON = "IMG_AUTOREFRESH_ON"; //$NON-NLS-1$
  public static final String IMG_RESTORE = "IMG_RESTORE"; //$NON-NLS-1$
  public static final String IMG_SAVE = "IMG_SAVE"; //$NON-NLS-1$
  public static final String PLUGIN_ID = "com.sellazo.ide.debugger.service.codecoverage.ui"; //$NON-NLS-1$

  /**
   * Set in start and cleared in stop, so getDefault returns null before activation and after
   * shutdown.
   */
  private static Activator plugin;
  
  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
    plugin = this;
  }
  
  @Override
  protected void initializeImageRegistry( ImageRegistry reg ) {
    // Only these thirteen keys are registered, one per key constant above, so a lookup with any
    // other key finds no image here.
    declareImage( IMG_DISABLED, PATH_OBJECT + "enable_black.png" ); //$NON-NLS-1$
    declareImage( IMG_ENABLED, PATH_OBJECT + "enable_red.png" ); //$NON-NLS-1$
    declareImage( IMG_REFRESH, PATH_OBJECT + "refresh.png" ); //$NON-NLS-1$
    declareImage( IMG_GREEN, PATH_OBJECT + "square_green.png" ); //$NON-NLS-1$
    declareImage( IMG_YELLOW, PATH_OBJECT + "square_yellow.png" ); //$NON-NLS-1$
    declareImage( IMG_RED_0, PATH_OBJECT + "square_red00.png" ); //$NON-NLS-1$
    declareImage( IMG_RED_25, PATH_OBJECT + "square_red25.png" ); //$NON-NLS-1$
    declareImage( IMG_RED_50, PATH_OBJECT + "square_red50.png" ); //$NON-NLS-1$
    declareImage( IMG_RED_75, PATH_OBJECT + "square_red75.png" ); //$NON-NLS-1$
    declareImage( IMG_AUTOREFRESH_OFF, PATH_OBJECT + "autorefresh_black.png" ); //$NON-NLS-1$
    declareImage( IMG_AUTOREFRESH_ON, PATH_OBJECT + "autorefresh_red.png" ); //$NON-NLS-1$
    declareImage( IMG_RESTORE, PATH_OBJECT + "restoresession.png" ); //$NON-NLS-1$
    declareImage( IMG_SAVE, PATH_OBJECT + "savesession.png" ); //$NON-NLS-1$
  }

  private void declareImage(String key, String path) {
    // The path is resolved against this bundle's own entries, so the PNG must be packaged inside
    // this bundle. The descriptor only records the URL, and the registry creates the image when it
    // is first asked for it.
    URL url = getBundle().getEntry(path);
    ImageDescriptor desc = ImageDescriptor.createFromURL(url);
    getImageRegistry().put(key, desc);
  }
  
  @Override
  public void stop(BundleContext context) throws Exception {
    // Cleared before super.stop so that getDefault no longer hands out the instance while the
    // plugin shuts down.
    plugin = null;
    super.stop(context);
  }
  
  public static Activator getDefault() {
    return plugin;
  }
}
