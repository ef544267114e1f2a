/*
 * Provides a default CDP service and a way to call remote methods through the kernel.
 * handleServiceCommand only traces each command it receives and sends no reply. invokeMethod turns
 * each Java argument into one typed CSpyRPC parameter and wraps the call in a DebugCommand
 * extension. It sends that command through the kernel held since construction and returns the same
 * extension from the reply.
 */
package com.sellazo.ide.debugger.cdp.services;

import com.google.protobuf.ByteString;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import org.apache.log4j.Logger;

public class CDPGenericService implements ICDPCSpyService {
	private static Logger logger = Logger.getLogger(CDPGenericService.class);
	private final ICSpyServiceDescription descr;
	
	/**
	 * Held so that invokeMethod can send through it, while handleServiceCommand receives its own
	 * kernel argument.
	 */
	protected CDPKernel kernel;
	
	public CDPGenericService(ICSpyServiceDescription descr, CDPKernel kernel) {
		this.descr = descr;
		this.kernel = kernel;
	}

	@Override
	public ICSpyServiceDescription getDescription() {
		return descr;
	}
	
	@Override
	public void handleServiceCommand(CDPKernel kernel, CDP.DebugCommand cmd) {
		logger.trace("Generic service receiving command: " + cmd);
	}

	@Override
	public String toString() {
		return String.format("<CDPGenericService descr=%s>", descr);
	}

	public CSpyRPC.InvokeMethod invokeMethod(String receiverId, String methodName, Object[] parameters) throws CSpyException {
		// A null array is treated as a call with no arguments.
		if (parameters == null) {
			parameters = new Object[0];
		}
		CSpyRPC.InvokeMethod.Builder rpcMessageB = CSpyRPC.InvokeMethod.newBuilder().setMethodName(methodName);
		// Parameters are added in argument order, and each one sets exactly one typed field.
		for (Object param : parameters) {
			// Matching is by exact boxed type, so Short, Byte or Character arguments match no
			// branch and reach the exception below.
			if (param instanceof Double) {
				rpcMessageB.addParameter(CSpyRPC.Parameter.newBuilder().setDoubleValue((Double) param).build());
			} else if (param instanceof Float) {
				rpcMessageB.addParameter(CSpyRPC.Parameter.newBuilder().setFloatValue((Float) param).build());
			} else if (param instanceof Integer) {
				rpcMessageB.addParameter(CSpyRPC.Parameter.newBuilder().setIntValue((Integer) param).build());
			} else if (param instanceof Long) {
				rpcMessageB.addParameter(CSpyRPC.Parameter.newBuilder().setLongValue((Long) param).build());
			} else if (param instanceof Boolean) {
				rpcMessageB.addParameter(CSpyRPC.Parameter.newBuilder().setBooleanValue((Boolean) param).build());
			} else if (param instanceof String) {
				rpcMessageB.addParameter(CSpyRPC.Parameter.newBuilder().setStringValue((String) param).build());
			} else if (param instanceof ByteString) {
				rpcMessageB.addParameter(CSpyRPC.Parameter.newBuilder().setBytesValue((ByteString) param).build());
			} else {
				// A null argument also lands here, because instanceof is false for null.
				throw new CSpyException("No default encoding available for object " + param + "."
						+ " Object should be serialized explicitly as a String or ByteString.");
			}
		}
		// The same id is used as both receiver and sender.
		CDP.DebugCommand.Builder cmd = CDP.DebugCommand.newBuilder()
				.setReceiverId(receiverId)
				.setSenderId(receiverId)
				.setExtension(CSpyRPC.rpcInvokeExt, rpcMessageB.build());
		CDP.DebugCommand resultCmd = kernel.send(cmd);
		// The reply is expected to carry the rpcInvokeExt extension that holds the result.
		return resultCmd.getExtension(CSpyRPC.rpcInvokeExt);
	}
}
