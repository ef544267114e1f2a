package com.sellazo.ide.debugger.rpc.runtime;

import com.sellazo.ide.debugger.cdp.CDPException;
import com.sellazo.ide.debugger.cdp.DebugCommandFailedException;
import com.sellazo.ide.debugger.cdp.ICDPCommandManager;
import com.sellazo.ide.debugger.cdp.ProtobufUtils;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cdp.services.ICDPCSpyService;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Default transport class for CSpyService. Manages cdp commands transport.
 */
public class GenericRPCService implements ICDPCSpyService {

	private static final Logger logger = Logger.getLogger(GenericRPCService.class);
	private final ICSpyServiceDescription description;
	private final CDPKernel kernel;
	private RuntimeService service;

	/**
	 * Constructor.
	 */
	public GenericRPCService(ICSpyServiceDescription description, ICSpyKernel kernel) {
		this.description = description;
		// The cast requires a CDPKernel; any other kernel fails here with ClassCastException.
		this.kernel = (CDPKernel) kernel;
	}

	@Override
	public ICSpyServiceDescription getDescription() {
		return description;
	}

	/**
	 * Get CDP command manager from kernel. Needed for command synchronization.
	 */
	public ICDPCommandManager getCommandManager() {
		return kernel.getCommandManager();
	}

	/**
	 * Sender and receiver are both this service type id, so the reply is routed back to the same
	 * service.
	 */
	private CDP.DebugCommand.Builder getDebugCommand(CSpyRPC.RPCInvokeMethod rpcInvokeMethod) {
		CDP.DebugCommand.Builder builder = CDP.DebugCommand.newBuilder();
		builder.setExtension(CSpyRPC.rpcInvokeExt,
				CSpyRPC.InvokeMethod.newBuilder().setRpcExtension(rpcInvokeMethod).build());
		builder.setReceiverId(description.getServiceTypeId());
		builder.setSenderId(description.getServiceTypeId());
		return builder;
	}

	/**
	 * Invokes method call asynchronously, without waiting for a result.
	 */
	private void invokeMethodAsync(CSpyRPC.RPCInvokeMethod.Builder builder) throws RPCException {
		try {
			CSpyRPC.RPCInvokeMethod message = builder.build();
			if (logger.isTraceEnabled()) {
				logger.trace("RPC method invocation (async): " + ProtobufUtils.shortCommand(message));
			}
			// Fire-and-forget: no reply is read, so failures on the remote side go unreported
			// here.
			getCommandManager().sendAsync(getDebugCommand(message).build());
		} catch (CDPException e) {
			throw new RPCException(e);
		}
	}

	/**
	 * Invokes method call and return result.
	 */
	private CSpyRPC.RPCInvokeMethod invokeMethod(CSpyRPC.RPCInvokeMethod.Builder builder) throws RPCException {
		try {
			CSpyRPC.RPCInvokeMethod message = builder.build();
			if (logger.isTraceEnabled()) {
				logger.trace("RPC method invocation: " + ProtobufUtils.shortCommand(message));
			}
			// Blocks until the reply arrives; the result is the RPC payload taken from the reply's
			// extension.
			CDP.DebugCommand reply = getCommandManager().send(getDebugCommand(message));
			if (logger.isTraceEnabled()) {
				logger.trace("RPC method reply: "
						+ ProtobufUtils.shortCommand(reply.getExtension(CSpyRPC.rpcInvokeExt)));
			}
			return reply.getExtension(CSpyRPC.rpcInvokeExt).getRpcExtension();
		} catch (DebugCommandFailedException e) {
			throw new RPCException(e);
		} catch (CDPException e) {
			throw new RPCException(e);
		}
	}

	/**
	 * Receive some java object from target session.
	 * 
	 * @param objectReference object reference.
	 * @param methodId callable method.
	 * @param parameters method arguments.
	 */
	public CSpyRPC.RPCInvokeMethod invoke(CSpyRPC.Value objectReference, CSpyRPC.Value methodId,
			List<CSpyRPC.Value> parameters) throws RPCException {
		CSpyRPC.RPCInvokeMethod.Builder builder = CSpyRPC.RPCInvokeMethod.newBuilder();
		builder.setMethodId(methodId);
		// The object reference goes first in the argument list, followed by the parameters; the
		// static variants leave it out.
		builder.addArgs(objectReference);
		builder.addAllArgs(parameters);
		return invokeMethod(builder);
	}

	/**
	 * Receive some java object from target session.
	 * 
	 * @param methodId callable method.
	 * @param parameters method arguments.
	 */
	public CSpyRPC.RPCInvokeMethod invokeStatic(CSpyRPC.Value methodId, List<CSpyRPC.Value> parameters)
			throws RPCException {
		CSpyRPC.RPCInvokeMethod.Builder builder = CSpyRPC.RPCInvokeMethod.newBuilder();
		builder.setMethodId(methodId);
		builder.addAllArgs(parameters);
		return invokeMethod(builder);
	}

	/**
	 * Invoke some java object from target session.
	 * 
	 * @param objectReference object reference.
	 * @param methodId callable method.
	 * @param parameters method arguments.
	 */
	public void invokeAsync(CSpyRPC.Value objectReference, CSpyRPC.Value methodId, List<CSpyRPC.Value> parameters)
			throws RPCException {
		CSpyRPC.RPCInvokeMethod.Builder builder = CSpyRPC.RPCInvokeMethod.newBuilder();
		builder.setMethodId(methodId);
		builder.addArgs(objectReference);
		builder.addAllArgs(parameters);
		invokeMethodAsync(builder);
	}

	/**
	 * Invoke some java object from target session.
	 * 
	 * @param methodId callable method.
	 * @param parameters method arguments.
	 */
	public void invokeStaticAsync(CSpyRPC.Value methodId, List<CSpyRPC.Value> parameters) throws RPCException {
		CSpyRPC.RPCInvokeMethod.Builder builder = CSpyRPC.RPCInvokeMethod.newBuilder();
		builder.setMethodId(methodId);
		builder.addAllArgs(parameters);
		invokeMethodAsync(builder);
	}

	/**
	 * Response on debug event from CSpy target.
	 * 
	 * @param notification debug notification.
	 * @param data reply value.
	 * @param message error message.
	 */
	public void reply(RPCNotification notification, CSpyRPC.Value data, String message) throws CDPException {
		// Only blocking notifications have a waiting sender, so replying to any other is refused.
		if (!notification.isBlocking()) {
			throw new IllegalArgumentException("Non-blocking notification, reply not possible: " + notification);
		}
		CSpyRPC.RPCInvokeMethod.Builder builder = CSpyRPC.RPCInvokeMethod.newBuilder();
		// The reply value is sent as the only argument, and an error message, if present, as the
		// return value.
		builder.addArgs(data);
		if (message != null) {
			builder.setReturnValue(CSpyRPC.Value.newBuilder().setStringValue(message));
		}
		CDP.DebugCommand.Builder cmd = getDebugCommand(builder.build());
		// Links the reply to the notification id so the sender can match it.
		cmd.setReplyTo(notification.getId());
		CDP.DebugCommand msg = cmd.build();
		if (logger.isTraceEnabled()) {
			logger.trace("Replying to notification: " + ProtobufUtils.shortCommand(msg));
		}
		getCommandManager().sendAsync(msg);
	}

	/**
	 * Response on debug event from CSpy target.
	 * 
	 * @param notification debug notification.
	 * @param data reply value.
	 */
	public void reply(RPCNotification notification, CSpyRPC.Value data) throws CDPException {
		reply(notification, data, null);
	}

	@Override
	public void handleServiceCommand(CDPKernel kernel, CDP.DebugCommand cmd) {
		// Commands that arrive before a RuntimeService is attached are failed, not dropped, so the
		// sender is not left waiting.
		if (service == null) {
			try {
				kernel.getCommandManager().fail(cmd, "RPC service not registered");
			} catch (CDPException e) {
				e.printStackTrace();
			}
			return;
		}
		IGenericRPCServiceCallbackHandler callbackHandler = service.getCallbackHandler();
		// Without a callback handler the command is neither handled nor failed.
		if (callbackHandler != null) {
			try {
				callbackHandler.handleCallback(service, cmd);
			} catch (RPCException e) {
				logger.error("Callback invocation failed", e);
				try {
					kernel.getCommandManager().fail(cmd, "RPC callback failed: " + e);
				} catch (CDPException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	public void setService(RuntimeService service) {
		this.service = service;
	}
}
