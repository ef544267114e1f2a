/*
 * Declares a runtime service that attaches to a debugger session and converts a cycle count into
 * microseconds, milliseconds or nanoseconds; each conversion can fail with an RPCException.
 */
package com.sellazo.ide.debugger.driver;

import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

public interface DbgDriverService extends RuntimeService {
	
    void connect(ICSpySession iCSpySession) throws CSpyException;

    double dbuCyclesToMicroSec(long cycles)  throws RPCException;

    double dbuCyclesToMilliSec(long cycles)  throws RPCException;

    /**
     * Unlike the other two conversions, this one returns a whole number rather than a double.
     */
    long dbuCyclesToNanoSec(long cycles)  throws RPCException;
}
