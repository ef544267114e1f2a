/*
 * Turns an incoming RPC callback command into an RPCNotification and delivers it. The handler
 * checks the message kind, reads the positional arguments, and decodes the payload with the type
 * converter when the type name matches one of the two dialog data types. It then hands the
 * notification either to the remote objects tracked for the receiver handle or to the service
 * itself, holding the service's lock while doing so.
 */
package com.sellazo.ide.debugger.driver.armdriverlib;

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

public class ArmDriverLibServiceCallbackHandler implements IGenericRPCServiceCallbackHandler {
	private static final Logger logger = Logger.getLogger(ArmDriverLibServiceCallbackHandler.class);
	
	@Override
	public void handleCallback(RuntimeService srv, CDP.DebugCommand cmd) throws RPCException {
		// Arguments are read by position: 0 is the message kind, 1 the payload type name, 2 the
		// message text, 3 the blocking flag, 4 the receiver handle and 5 the payload.
		CSpyRPC.RPCInvokeMethod rpcdata = cmd.getExtension(CSpyRPC.rpcInvokeExt).getRpcExtension();
		/* unwrap message */
		String msgtype = rpcdata.getArgs(0).getStringValue();
		// Any kind other than "send" throws before a notification is built, so nothing is
		// delivered.
		if (!msgtype.equals("send")) {
			throw new RPCException(String.format("invalid message format, expected 'send', got '%s'", msgtype));
		}
		String type = rpcdata.getArgs(1).getStringValue();
		String msg = rpcdata.getArgs(2).getStringValue();
		boolean blocking = rpcdata.getArgs(3).getBoolValue();
		long receiver = rpcdata.getArgs(4).getInt64Value(); 
		/* Unpack any incoming data */
		CSpyRPC.Value data = rpcdata.getArgs(5);
		/* create new RPCNotification corresponding to callback */
		RPCNotification rpcnote = RuntimeRPCFactory.eINSTANCE.createRPCNotification();
		rpcnote.setBlocking(blocking);
		rpcnote.setId(cmd.getId());
		rpcnote.setMessage(msg);
		/* Unpack specific type as RPC extension */
		if(type.equals("TdlVectorCatchDlgData")){
			// Each decoder starts from the service's default object and unpacks the payload into
			// it; for any other type name setData is never called.
			TdlVectorCatchDlgData dest = ArmDriverLibServiceTypeConv.getDefault_TdlVectorCatchDlgData(srv);
			ArmDriverLibServiceTypeConv.unpackValue_TdlVectorCatchDlgData(srv, data, ArmDriverLibServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		}else if(type.equals("TdlVectorCatchCtxMDlgData")){
			TdlVectorCatchCtxMDlgData dest = ArmDriverLibServiceTypeConv.getDefault_TdlVectorCatchCtxMDlgData(srv);
			ArmDriverLibServiceTypeConv.unpackValue_TdlVectorCatchCtxMDlgData(srv, data, ArmDriverLibServicePackage.eINSTANCE, dest);
			rpcnote.setData(dest);
		}
		// Delivery runs under the service's monitor, so it cannot interleave with other code that
		// synchronizes on the same service.
		synchronized (srv) {
			if (receiver != 0) { /* receiver pointer != null */
				RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
            	// Every tracked object for this handle receives the same notification instance,
            	// and null entries are skipped.
            	for (RemoteObject obj : tracker.lookupRemoteObject(receiver)) {
            		if (obj == null) {
            			continue;
            		}
            		obj.setNotification(rpcnote);
            	}
			} else {
				// A zero receiver handle means the callback targets no object, so the notification
				// goes to the service itself.
				srv.setNotification(rpcnote); /* the service notification buffer */
			}
		}
	}
}
