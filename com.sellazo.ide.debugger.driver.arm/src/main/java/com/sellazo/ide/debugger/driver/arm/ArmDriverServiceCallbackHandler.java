/*
 * Turns an incoming debug command that carries a driver-side "send" call into an RPCNotification
 * and delivers it. The handler reads the call's arguments by position, turns the payload into one
 * of six dialog-data objects when its type name is known, and then sets the notification either on
 * the service or on the remote objects tracked for a receiver handle.
 */
package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler;
import com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCFactory;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

public class ArmDriverServiceCallbackHandler implements
		IGenericRPCServiceCallbackHandler {

	@Override
	public void handleCallback(RuntimeService srv, CDP.DebugCommand cmd)
			throws RPCException {

		CSpyRPC.InvokeMethod im = cmd.getExtension(CSpyRPC.rpcInvokeExt);
		CSpyRPC.RPCInvokeMethod rpcdata = im.getRpcExtension();

		// Argument 0 names the message kind. Only "send" is accepted; any other value throws
		// RPCException before a notification is built.
		String msgtype = rpcdata.getArgs(0).getStringValue();

		if (!msgtype.equals("send"))
			throw new RPCException(String.format(
					"invalid message format, expected 'send', got '%s'",
					msgtype));

		// Arguments 1 to 5 are read by position: type name, message text, blocking flag, receiver
		// handle and payload value.
		String type = rpcdata.getArgs(1).getStringValue();
		String msg = rpcdata.getArgs(2).getStringValue();
		boolean blocking = rpcdata.getArgs(3).getBoolValue();
		long receiver = rpcdata.getArgs(4).getInt64Value();
		CSpyRPC.Value data = rpcdata.getArgs(5);

		RPCNotification rpcnote = RuntimeRPCFactory.eINSTANCE
				.createRPCNotification();
		rpcnote.setBlocking(blocking);
		// The notification takes the incoming command's id.
		rpcnote.setId(cmd.getId());
		rpcnote.setMessage(msg);

		// The type name picks which default object is taken from the service and filled from the
		// payload. A name matching none of the six branches leaves the notification with no data.
		if (type.equals("DlgDataSwoConfig")) {
			DlgDataSwoConfig dest = ArmDriverServiceTypeConv
					.getDefault_DlgDataSwoConfig(srv);
			ArmDriverServiceTypeConv.unpackValue_DlgDataSwoConfig(srv, data,
					ArmDriverServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		} else if (type.equals("DlgDataSwoTraceWinSettings")) {
			DlgDataSwoTraceWinSettings dest = ArmDriverServiceTypeConv
					.getDefault_DlgDataSwoTraceWinSettings(srv);
			ArmDriverServiceTypeConv.unpackValue_DlgDataSwoTraceWinSettings(
					srv, data, ArmDriverServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		} else if (type.equals("DlgDataEtmTraceSettings")) {
			DlgDataEtmTraceSettings dest = ArmDriverServiceTypeConv
					.getDefault_DlgDataEtmTraceSettings(srv);
			ArmDriverServiceTypeConv.unpackValue_DlgDataEtmTraceSettings(srv,
					data, ArmDriverServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		} else if (type.equals("DlgDataVectorCatch")) {
			DlgDataVectorCatch dest = ArmDriverServiceTypeConv
					.getDefault_DlgDataVectorCatch(srv);
			ArmDriverServiceTypeConv.unpackValue_DlgDataVectorCatch(srv, data,
					ArmDriverServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		} else if (type.equals("DlgDataTraceSave")) {
			DlgDataTraceSave dest = ArmDriverServiceTypeConv
					.getDefault_DlgDataTraceSave(srv);
			ArmDriverServiceTypeConv.unpackValue_DlgDataTraceSave(srv, data,
					ArmDriverServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		} else if (type.equals("DlgDataWatchpoints")) {
			DlgDataWatchpoints dest = ArmDriverServiceTypeConv
					.getDefault_DlgDataWatchpoints(srv);
			ArmDriverServiceTypeConv.unpackValue_DlgDataWatchpoints(srv, data,
					ArmDriverServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		}

		// Delivery runs while holding the service's monitor.
		synchronized (srv) {
			// A nonzero receiver sends the notification to each non-null remote object the tracker
			// returns for that handle. A receiver of 0 sets it on the service itself.
			if (receiver != 0) {
				RemoteObjectReferenceTracker tracker = srv
						.getRemoteObjectReferenceTracker();

				for (RemoteObject obj : tracker.lookupRemoteObject(receiver)) {
					if (obj == null)
						continue;
					obj.setNotification(rpcnote);
				}
			} else {
				srv.setNotification(rpcnote);
			}
		}
	}
}
