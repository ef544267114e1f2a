/*
 * Scans the debug plug-in's launches in order and returns the session of the first DSFLaunch whose
 * driver name matches the argument, or null if none does.
 */
package com.sellazo.ide.debugger.driver.arm.ui.jlink;

import com.sellazo.ide.debugger.dsf.DSFLaunch;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;

public class SessionFinder {
	
	public static ICSpySession getDebugSession(String driver) {
		for (ILaunch launch : DebugPlugin.getDefault().getLaunchManager().getLaunches()) {
			if (launch instanceof DSFLaunch) {
				DSFLaunch dsfLaunch = (DSFLaunch) launch;
				ICSpySession session = dsfLaunch.getCSpySession();
				// Launches without a session are skipped; the match ignores case, so "ARMJLINK"
				// satisfies a request for "armjlink".
				if (session != null && session.getDebuggerConfiguration().getDriverName().equalsIgnoreCase(driver)) {
					return session;
				}
			}
		}
		return null;
	}
	
}
