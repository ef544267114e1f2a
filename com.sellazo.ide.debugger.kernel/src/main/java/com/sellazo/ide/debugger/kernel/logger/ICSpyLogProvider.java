/*
 * Callbacks a log provider receives: activation, and termination carrying an integer identifier.
 */
package com.sellazo.ide.debugger.kernel.logger;

public interface ICSpyLogProvider
{
    public void onTerminate( int terminateId );

    public void activate();
}
