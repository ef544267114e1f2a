/*
 * Turns an incoming debug command that carries an RPC invoke extension into an RPCNotification. It
 * then hands the notification either to the service itself or to the remote objects registered
 * under a receiver id. A dialog data payload is decoded through IjetDriverServiceTypeConv into a
 * default-initialised object of the named type.
 */
package com.sellazo.ide.debugger.driver.ijet;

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

public class IjetDriverServiceCallbackHandler implements IGenericRPCServiceCallbackHandler {

	private final static Logger logger = Logger.getLogger(IjetDriverServiceCallbackHandler.class);

	@Override
	public void handleCallback(RuntimeService srv, CDP.DebugCommand cmd) throws RPCException {
		// Arguments are read by position: 0 is the message kind, 1 the payload type name, 2 the
		// message text, 3 the blocking flag, 4 the receiver id and 5 the payload value.
		CSpyRPC.RPCInvokeMethod rpcdata = cmd.getExtension(CSpyRPC.rpcInvokeExt).getRpcExtension();
		String msgtype = rpcdata.getArgs(0).getStringValue();
		// Only the 'send' kind is accepted; anything else aborts before a notification is built.
		if (!msgtype.equals("send")) {
			throw new RPCException(String.format("invalid message format, expected 'send', got '%s'", msgtype));
		}
		String type = rpcdata.getArgs(1).getStringValue();
		String msg = rpcdata.getArgs(2).getStringValue();
		boolean blocking = rpcdata.getArgs(3).getBoolValue();
		long receiver = rpcdata.getArgs(4).getInt64Value();
		CSpyRPC.Value data = rpcdata.getArgs(5);

		RPCNotification rpcnote = RuntimeRPCFactory.eINSTANCE.createRPCNotification();
		rpcnote.setBlocking(blocking);
		// The notification reuses the command's id, which ties it to the command it came from.
		rpcnote.setId(cmd.getId());
		rpcnote.setMessage(msg);
		// For an unrecognised type name no branch matches, and the notification is delivered
		// without data.
		if (type.equals("TdJetSWOConfigDlgData")) {
			TdJetSWOConfigDlgData dest = IjetDriverServiceTypeConv.getDefault_TdJetSWOConfigDlgData(srv);
			IjetDriverServiceTypeConv.unpackValue_TdJetSWOConfigDlgData(srv, data, IjetDriverServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		} else
		if (type.equals("TdJetSWOTraceWinSetupDlgData")) {
			TdJetSWOTraceWinSetupDlgData dest = IjetDriverServiceTypeConv.getDefault_TdJetSWOTraceWinSetupDlgData(srv);
			IjetDriverServiceTypeConv.unpackValue_TdJetSWOTraceWinSetupDlgData(srv, data, IjetDriverServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		} else
		if (type.equals("TdJetETMTraceSetupDlgData")) {
			TdJetETMTraceSetupDlgData dest = IjetDriverServiceTypeConv.getDefault_TdJetETMTraceSetupDlgData(srv);
			IjetDriverServiceTypeConv.unpackValue_TdJetETMTraceSetupDlgData(srv, data, IjetDriverServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		} else
		if (type.equals("TdProbeSelectDlgData")) {
			TdProbeSelectDlgData dest = IjetDriverServiceTypeConv.getDefault_TdProbeSelectDlgData(srv);
			IjetDriverServiceTypeConv.unpackValue_TdProbeSelectDlgData(srv, data, IjetDriverServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		}

		// Delivery holds the service's monitor, so it does not interleave with other code that
		// locks the same service. A receiver of 0 means the service itself: for example, args
		// ('send', 'TdProbeSelectDlgData', msg, true, 0, v) set a probe-select notification on
		// srv.
		synchronized (srv) {
			if (receiver != 0) {
				RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
				for (RemoteObject obj : tracker.lookupRemoteObject(receiver)) {
					// Null entries from the tracker lookup are skipped.
					if (obj == null) {
						continue;
					}
					obj.setNotification(rpcnote);
				}
			} else {
				srv.setNotification(rpcnote);
			}
		}
	}

}
