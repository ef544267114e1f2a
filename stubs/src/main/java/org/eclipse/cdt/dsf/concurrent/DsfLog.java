/*
 * Part of the stand-in for CDT's DSF concurrency package (org.eclipse.cdt.dsf.concurrent): writes
 * failures that have no request monitor to report to into the platform log.
 */
package org.eclipse.cdt.dsf.concurrent;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

final class DsfLog {

	static final String ID = "org.eclipse.cdt.standin";

	private DsfLog() {
	}

	static void log(String message, Throwable t) {
		try {
			ILog.of(DsfLog.class).log(new Status(IStatus.ERROR, ID, message, t));
		} catch (Throwable noPlatform) {
			System.err.println(message);
			if (t != null) {
				t.printStackTrace();
			}
		}
	}
}
