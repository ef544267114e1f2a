/*
 * Turns an incoming RPC invocation into an RPCNotification and delivers it. It first checks that
 * the first argument is the literal "send". It then reads the notification type, message, blocking
 * flag, receiver id and payload from fixed argument positions, and unpacks the payload into a
 * typed notification object chosen by the type name. Finally, while holding the service's monitor,
 * it hands the notification either to the service itself or to each remote object registered under
 * the receiver id.
 */
package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler;
import com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCFactory;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import org.apache.log4j.Logger;

public class DbuTimelineServiceCallbackHandler implements IGenericRPCServiceCallbackHandler {

    private static final Logger logger = Logger.getLogger(DbuTimelineServiceCallbackHandler.class);

    public void handleCallback(RuntimeService service, CDP.DebugCommand command) throws RPCException {
        // The cast assumes the command carries the rpcInvokeExt extension holding an InvokeMethod.
        // Arguments are read by position from here on, so at least six are expected.
        CSpyRPC.InvokeMethod msg = (CSpyRPC.InvokeMethod) command.getExtension(CSpyRPC.rpcInvokeExt);
        CSpyRPC.RPCInvokeMethod rpcdata = msg.getRpcExtension();
        String msgtype = rpcdata.getArgs(0).getStringValue();
        // Any other first argument, for example "call", is rejected before anything else is read,
        // so no notification is built.
        if (!msgtype.equals("send")) {
            throw new RPCException(String.format("invalid message format, expected 'send', got '%s'", msgtype));
        }

        String type = rpcdata.getArgs(1).getStringValue();
        String message = rpcdata.getArgs(2).getStringValue();
        boolean blocking = rpcdata.getArgs(3).getBoolValue();
        long receiver = rpcdata.getArgs(4).getInt64Value();
        CSpyRPC.Value data = rpcdata.getArgs(5);

        // The notification takes its id from the command and its blocking flag and message from
        // the arguments. Its data stays unset unless the type name matches one of the branches
        // below.
        RPCNotification rpcnote = RuntimeRPCFactory.eINSTANCE.createRPCNotification();
        rpcnote.setBlocking(blocking);
        rpcnote.setId(command.getId());
        rpcnote.setMessage(message);

        // Each branch creates a default object of the named type and unpacks the payload into it
        // in place. An unrecognised type name sets no data, but the notification is still
        // delivered.
        if (type.equals("DbuTimelineDataAvailableNotification")) {
            DbuTimelineDataAvailableNotification dest = DbuTimelineServiceTypeConv.getDefault_DbuTimelineDataAvailableNotification(service);
            DbuTimelineServiceTypeConv.unpackValue_DbuTimelineDataAvailableNotification(service, data, DbuTimelineServicePackage.eINSTANCE, dest);
            rpcnote.setData(dest);
        }
        else if (type.equals("DbuTimelineCpuClockChangedNotification")) {
            DbuTimelineCpuClockChangedNotification dest = DbuTimelineServiceTypeConv.getDefault_DbuTimelineCpuClockChangedNotification(service);
            DbuTimelineServiceTypeConv.unpackValue_DbuTimelineCpuClockChangedNotification(service, data, DbuTimelineServicePackage.eINSTANCE, dest);
            rpcnote.setData(dest);
        }
        else if (type.equals("DbuTimelineChannelAvailableNotification")) {
            DbuTimelineChannelAvailableNotification dest = DbuTimelineServiceTypeConv.getDefault_DbuTimelineChannelAvailableNotification(service);
            DbuTimelineServiceTypeConv.unpackValue_DbuTimelineChannelAvailableNotification(service, data, DbuTimelineServicePackage.eINSTANCE, dest);
            rpcnote.setData(dest);
        }
        else if (type.equals("DbuTimelineChannelRemovedNotification")) {
            DbuTimelineChannelRemovedNotification dest = DbuTimelineServiceTypeConv.getDefault_DbuTimelineChannelRemovedNotification(service);
            DbuTimelineServiceTypeConv.unpackValue_DbuTimelineChannelRemovedNotification(service, data, DbuTimelineServicePackage.eINSTANCE, dest);
            rpcnote.setData(dest);
        }
        else if (type.equals("DbuTimelineEnablementChangedNotification")) {
            DbuTimelineEnablementChangedNotification dest = DbuTimelineServiceTypeConv.getDefault_DbuTimelineEnablementChangedNotification(service);
            DbuTimelineServiceTypeConv.unpackValue_DbuTimelineEnablementChangedNotification(service, data, DbuTimelineServicePackage.eINSTANCE, dest);
            rpcnote.setData(dest);
        }

        // Delivery runs while holding the service's monitor, so two callbacks on the same service
        // never set notifications at the same time. Other code that synchronizes on the service is
        // shut out during delivery too.
        synchronized (service) {
            // A receiver of 0 addresses the service itself. Any other value is looked up in the
            // tracker, which can return several objects; if it returns none, the notification is
            // dropped.
            if (receiver != 0) {
                RemoteObjectReferenceTracker tracker = service.getRemoteObjectReferenceTracker();
                for (RemoteObject obj : tracker.lookupRemoteObject(receiver)) {
                    // Null entries in the lookup result are skipped, so one missing object does
                    // not stop delivery to the others.
                    if (obj == null) {
                        continue;
                    }
                    obj.setNotification(rpcnote);
                }
            }
            else {
                service.setNotification(rpcnote);
            }
        }
    }
}
