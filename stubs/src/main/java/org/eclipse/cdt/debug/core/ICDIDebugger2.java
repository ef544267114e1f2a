/*
 * Stand-in for CDT's legacy debugger factory, second version (org.eclipse.cdt.debug.core.ICDIDebugger2).
 */
package org.eclipse.cdt.debug.core;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunch;

public interface ICDIDebugger2 extends ICDIDebugger {

	ICDISession createDebuggerSession(ILaunch launch, IBinaryParser.IBinaryObject executable, IProgressMonitor monitor)
			throws CoreException;
}
