/*
 * Launch delegate that creates a DSFLaunch for each launch. In debug mode only, it drives that
 * launch's launchSession under a 10-tick progress monitor and turns any failure into a
 * DebugException with code 5013.
 */
package com.sellazo.ide.debugger.dsf;

import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;

import org.apache.log4j.Logger;
import org.eclipse.cdt.launch.AbstractCLaunchDelegate2;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate2;

public class DSFLaunchDelegate extends AbstractCLaunchDelegate2 implements ILaunchConfigurationDelegate2 {

    private static Logger logger = Logger.getLogger(Activator.PLUGIN_ID);
    /**
     * DSFLaunch uses this debug model id when it creates its memory block retrieval.
     */
    public static final String CSPY_DEBUG_MODEL_ID = "com.sellazo.debugger.dsf";

    @Override
    public ILaunch getLaunch(ILaunchConfiguration configuration, String mode) throws CoreException {
        return new DSFLaunch(configuration, mode);
    }
    @Override
    public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor)
          throws CoreException {

        // Any mode other than debug is rejected with code 5011 before any progress is reported.
        if (!mode.equals(ILaunchManager.DEBUG_MODE)) {
                throw new DebugException(new Status (IStatus.ERROR, Activator.PLUGIN_ID,
                        5011, MessagesDsf.DSFLaunchDelegate_RunModeLaunchErrorText, null));
        }
        if (monitor == null) {
            monitor = new NullProgressMonitor();
        }

        monitor.beginTask(MessagesDsf.DSFLaunchDelegate_LaunchingTaskName, 10);
        if (monitor.isCanceled()) {
            return;
        }

        try {
            // The cast relies on getLaunch having created the launch; any other launch type throws
            // ClassCastException, which is caught and wrapped below.
            DSFLaunch dsfLaunch = (DSFLaunch) launch;
            SubProgressMonitor subMonitor = new SubProgressMonitor(monitor, 10);
            dsfLaunch.launchSession(subMonitor);
        } catch (Throwable e) {
            logger.error("Launch failed. Throwing debug exception for error: " + e);
            e.printStackTrace();
            throw new DebugException(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
                    5013, "An error occurred while launching the debugger.", e));
        } finally {
            // The monitor is finished on success and on failure alike.
            monitor.done();
        }
    }
    
	@Override
	protected String getPluginID() {
		return Activator.PLUGIN_ID;
	}

}
