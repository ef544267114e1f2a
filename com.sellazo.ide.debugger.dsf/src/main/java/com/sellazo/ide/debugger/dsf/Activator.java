/*
 * Holds the plugin's singleton instance and bundle context between start and stop. Before clearing
 * both, stop asks every launch known to the launch manager to terminate, so getDefault and
 * getBundleContext give usable values only while the bundle is active.
 */
package com.sellazo.ide.debugger.dsf;

import java.util.concurrent.RejectedExecutionException;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {

    public static final String PLUGIN_ID = "com.sellazo.ide.debugger.dsf"; //$NON-NLS-1$
    public static final String ID_DSF_DEBUG_MODEL = "iar.dsf.debugger";

    private static Activator plugin;
    private BundleContext bundleContext;
    private static Logger logger = Logger.getLogger(PLUGIN_ID);


    public Activator() {

    }

    public void start(BundleContext context) throws Exception {
        super.start(context);
        Activator.plugin = this;
        bundleContext = context;
    }

    public void stop(BundleContext context) throws Exception {
        // This runs before the fields are cleared, because a terminating DSFLaunch can still reach
        // Activator.getDefault().getLog() and getBundleContext on its shutdown path.
        shutdownActiveLaunches();
        Activator.plugin = null;
        bundleContext = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }

    public static BundleContext getBundleContext() {
        // Before start or after stop, plugin is null, so this throws NullPointerException.
        return getDefault().bundleContext;
    }

	/** use DSFUtils.failRequest(rm, code, message, markAsDone) instead */
	@Deprecated
    public static void failRequest(RequestMonitor rm, int code, String message, boolean markAsDone) {
            DSFUtils.failRequest(rm, code, message, markAsDone);
    }

	private void shutdownActiveLaunches() {
		ILaunch[] launches = DebugPlugin.getDefault().getLaunchManager().getLaunches();
		// Each launch is terminated in turn, and any failure is only logged so the loop goes on to
		// the next launch.
		for (ILaunch launch : launches) {
			try {
				logger.trace("Activator.shutdownActiveLaunches(): terminating "+launch);
				launch.terminate();
				logger.trace("Activator.shutdownActiveLaunches(): terminate command issued for launch "+launch);
			} catch (DebugException e) {
				logger.warn("Exception while shutting down launch "+launch+": " +e);
			}
			catch (RejectedExecutionException e) {
				logger.warn("Exception while shutting down launch "+launch+": " +e);
			}
		}
	}

}
