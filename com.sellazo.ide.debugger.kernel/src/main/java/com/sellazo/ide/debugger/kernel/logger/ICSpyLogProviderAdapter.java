/*
 * Maps a debugging session to the log provider that serves it.
 */
package com.sellazo.ide.debugger.kernel.logger;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public interface ICSpyLogProviderAdapter
{
    public ICSpyLogProvider getProvider( ICSpySession session );
}
