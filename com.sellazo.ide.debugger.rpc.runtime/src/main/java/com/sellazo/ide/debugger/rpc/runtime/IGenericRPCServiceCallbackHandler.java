/*
 * Receives debug commands that GenericRPCService forwards for its registered RuntimeService; an
 * RPCException makes the command fail.
 */
package com.sellazo.ide.debugger.rpc.runtime;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

public interface IGenericRPCServiceCallbackHandler {

	void handleCallback(RuntimeService service, CDP.DebugCommand cmd) throws RPCException;

}
