/*
 * Implements the CDI debugger interface without creating any session: both factory methods ignore
 * the launch, the executable and the progress monitor, and return null.
 */
package com.sellazo.ide.debugger.dsf.ui.cdi;

import java.io.File;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.debug.core.ICDIDebugger2;
import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunch;

public class DummyCDIDebugger implements ICDIDebugger2
{
    @SuppressWarnings("deprecation")
    public ICDISession createSession(ILaunch launch, File executable, IProgressMonitor monitor) throws CoreException
    {
        return null;
    }

    /**
     * Like the deprecated variant above, this returns null instead of a session object.
     */
    public ICDISession createDebuggerSession(ILaunch launch, IBinaryParser.IBinaryObject exe, IProgressMonitor monitor) throws CoreException
    {
        return null;
    }
}
