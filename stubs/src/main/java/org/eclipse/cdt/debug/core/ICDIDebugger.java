/*
 * Stand-in for CDT's legacy debugger factory (org.eclipse.cdt.debug.core.ICDIDebugger).
 */
package org.eclipse.cdt.debug.core;

import java.io.File;

import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunch;

public interface ICDIDebugger {

	/** @deprecated superseded by {@link ICDIDebugger2#createDebuggerSession} */
	@Deprecated
	ICDISession createSession(ILaunch launch, File executable, IProgressMonitor monitor) throws CoreException;
}
