/*
 * Handles callback commands for a runtime service. It reads the invoke-method extension of the
 * command and accepts only messages whose first argument is "send", turning each one into a
 * notification. While holding the service's monitor, it sets that notification either on the
 * service itself or on every non-null remote object that the service's tracker returns for the
 * receiver id.
 */
package com.sellazo.ide.debugger.driver;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler;
import com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCFactory;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

public class DbgDriverServiceCallbackHandler implements IGenericRPCServiceCallbackHandler {

    @Override
    public void handleCallback(RuntimeService srv, CDP.DebugCommand cmd) throws RPCException {

        CSpyRPC.RPCInvokeMethod rpcdata = cmd
                .getExtension(CSpyRPC.rpcInvokeExt).getRpcExtension();

        // Argument 0 holds the message type, and arguments 2, 3 and 4 hold the text, the blocking
        // flag and the receiver id; argument 1 is not read here.
        String msgtype = rpcdata.getArgs(0).getStringValue();
        if (msgtype.equals("send")) {
            String msg = rpcdata.getArgs(2).getStringValue();
            boolean blocking = rpcdata.getArgs(3).getBoolValue();
            long receiver = rpcdata.getArgs(4).getInt64Value();

            RPCNotification rpcnote = RuntimeRPCFactory.eINSTANCE.createRPCNotification();
            rpcnote.setBlocking(blocking);
            rpcnote.setId(cmd.getId());
            rpcnote.setMessage(msg);

            // Locking on the service keeps this update from interleaving with other code that
            // synchronizes on the same service.
            synchronized (srv) {
                // A receiver of 0 addresses the service itself, otherwise the tracked remote objects
                if (receiver != 0) {
                    RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
                    for (RemoteObject obj : tracker.lookupRemoteObject(receiver)) {
                        if (obj == null)
                            continue;
                        obj.setNotification(rpcnote);
                    }
                } else {
                    srv.setNotification(rpcnote);
                }
            }
        } else {
            // Any other message type is rejected, and the exception quotes the type that was
            // received.
            throw new RPCException(String.format("invalid message format, expected 'send', got '%s'", msgtype));
        }
    }
}
