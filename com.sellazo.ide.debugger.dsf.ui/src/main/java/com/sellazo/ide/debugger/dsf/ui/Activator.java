/*
 * Registers the plugin's breakpoint and object icons and keeps a static handle to the running
 * plugin for code that needs its bundle or image registry. The OSGi framework calls start, which
 * records the instance and bundle context, and stop, which clears the static handle. Icons are
 * declared lazily: the image registry is filled the first time it is created, mapping each IMG_
 * key to an image descriptor built from a file inside the bundle. An InspectionContextTracker is
 * fetched when the plugin object is constructed and is otherwise only logged.
 */
package com.sellazo.ide.debugger.dsf.ui;

import java.net.URL;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
  private static final Logger logger = Logger.getLogger(Activator.class);

  public static final String PLUGIN_ID = "com.sellazo.ide.debugger.dsf.ui";
  /**
   * Debug model identifier that AdapterFactory's IDebugModelProvider reports for every session it
   * sets up.
   */
  protected static final String ID_DSF_CSPY_DEBUG_MODEL = "com.sellazo.ide.debugger.dsf.ui.debugger";
  public static final String ID_DSF_LCT_ID = "com.sellazo.ide.debugger.dsf.launchConfigurationType";
  
  public static final String ICONS_PATH = "icons/";

  /**
   * Bundle-relative folder, which here evaluates to "icons/full/obj16/".
   */
  public static final String PATH_OBJECT = ICONS_PATH + "full/obj16/";
  
  public static final String BREAKPOINTS_ICONS_PATH = ICONS_PATH + "breakpoints/";

  // common icon id
  public static final String IMG_OBJ_EWICO = "IMG_OBJ_EWICO";
  

  /**
   * Image registry keys; each value equals its constant name and is paired with an icon file in
   * initializeImageRegistry.
   */
  public static final String IMG_CODE_BP_MARK = "IMG_CODE_BP_MARK";
  public static final String IMG_LOG_BP_MARK = "IMG_LOG_BP_MARK";
  public static final String IMG_TRACE_START_BP_MARK = "IMG_TRACE_START_BP_MARK";
  public static final String IMG_TRACE_STOP_BP_MARK = "IMG_TRACE_STOP_BP_MARK";
  public static final String IMG_CODE_BP_MARK_DISABLED = "IMG_CODE_BP_MARK_DISABLED";
  public static final String IMG_DATA_BP_MARK = "IMG_DATA_BP_MARK";
  public static final String IMG_DATA_BP_MARK_DISABLED = "IMG_DATA_BP_MARK_DISABLED";
  public static final String IMG_IMM_BP_MARK = "IMG_IMM_BP_MARK";
  public static final String IMG_IMM_BP_MARK_DISABLED = "IMG_IMM_BP_MARK_DISABLED";
  
  // shared instance
  private static Activator plugin;
  /**
   * Context passed to start; stays null until the bundle has started.
   */
  private BundleContext context;
  

  /**
   * Obtained once, when the framework constructs the activator; this class only logs it.
   */
  private final InspectionContextTracker inspCtxTracker = InspectionContextTracker.getInspectionContextTracker();

  public Activator() {
    logger.debug("Inspection context tracker: " + inspCtxTracker);
  }

  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
    // Assigned after super.start returns, so getDefault returns null until startup has finished.
    plugin = this;
    this.context = context;
  }

  @Override
  public void stop(BundleContext context) throws Exception {
    // Cleared before super.stop, so callers see null while the bundle is shutting down.
    plugin = null;

    super.stop(context);

  }

  public BundleContext getBundleContext() {
    return context;
  }

  public static Activator getDefault() {
    return plugin;
  }

  /**
   * AbstractUIPlugin calls this when the registry is first created. The reg argument is not used;
   * declareImage fills the registry through getImageRegistry().
   */
  @Override
  protected void initializeImageRegistry(ImageRegistry reg) {
    declareImage(IMG_OBJ_EWICO, PATH_OBJECT + "ewico.png");
    declareImage(IMG_CODE_BP_MARK, BREAKPOINTS_ICONS_PATH + "CodeBpMark.png");
    declareImage(IMG_LOG_BP_MARK, BREAKPOINTS_ICONS_PATH + "LogBpMark.png");
    declareImage(IMG_TRACE_START_BP_MARK, BREAKPOINTS_ICONS_PATH + "TraceStartBpMark.png");
    declareImage(IMG_TRACE_STOP_BP_MARK, BREAKPOINTS_ICONS_PATH + "TraceStopBpMark.png");
    declareImage(IMG_CODE_BP_MARK_DISABLED,  BREAKPOINTS_ICONS_PATH + "DisabledBreakpoint.png");
    declareImage(IMG_DATA_BP_MARK, BREAKPOINTS_ICONS_PATH + "DataBpMark.png");
    declareImage(IMG_DATA_BP_MARK_DISABLED, BREAKPOINTS_ICONS_PATH + "DataBpMarkDisabled.png");
    declareImage(IMG_IMM_BP_MARK, BREAKPOINTS_ICONS_PATH + "ImmBpMark.png");
    declareImage(IMG_IMM_BP_MARK_DISABLED, BREAKPOINTS_ICONS_PATH + "ImmBpMarkDisabled.png");
  }
  
  private void declareImage(String key, String path) {
    // The path is resolved against the bundle root, e.g. BREAKPOINTS_ICONS_PATH + "CodeBpMark.png"
    // gives "icons/breakpoints/CodeBpMark.png".
    URL url = getBundle().getEntry(path);
    ImageDescriptor desc = ImageDescriptor.createFromURL(url);
    // ImageRegistry keys must be unique, so each key is declared only once.
    getImageRegistry().put(key, desc);
  }
}
