/*
 * Client-side proxy for one remote command object. execute triggers it, isEnabled asks whether it
 * is available, getContextHelpTag reads a help tag and delete releases it. Each call checks for a
 * nonzero remote id and a live RPC service, then packs the method identifier and this object as
 * receiver with an empty parameter list. The queries block on invoke and unpack the reply, while
 * execute and delete send with invokeAsync. After delete the id is zero, so the other methods
 * throw IllegalStateException.
 */
package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceMethod;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceTypeConv;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdEtmTraceSave;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

public class TdUserCmdEtmTraceSaveImpl extends RemoteObjectImpl implements TdUserCmdEtmTraceSave {
	protected TdUserCmdEtmTraceSaveImpl() {
		super();
	}

	/**
	 * Reports the TD_USER_CMD_ETM_TRACE_SAVE literal as this object's EMF class for reflective
	 * lookups.
	 */
	@Override
	protected EClass eStaticClass() {
		return ArmDriverServicePackage.Literals.TD_USER_CMD_ETM_TRACE_SAVE;
	}

	/**
	 * Takes no arguments and returns as soon as invokeAsync does; the remote command's outcome is
	 * not reported back to the caller.
	 */
	public void execute( ) throws RPCException {
		long objectId = getId();
		if (objectId == 0) {
			throw new IllegalStateException("TdUserCmdEtmTraceSave remote object id is 0 in invokation of Execute");
		}
		GenericRPCService rpcService = getService().getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException("not connected to service in call to Execute");
		}

		Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kTdUserCmdEtmTraceSave_Execute_0"));
		Value self = ArmDriverServiceTypeConv.packValue_TdUserCmdEtmTraceSave(this);
		List<Value> parameters = new ArrayList<Value>();

		rpcService.invokeAsync(self, methodId, parameters);
	}

	/**
	 * Blocks on invoke and converts the reply to a boolean, with the default from getDefault_bool
	 * passed to the conversion.
	 */
	public boolean isEnabled( ) throws RPCException {
		long objectId = getId();
		if (objectId == 0) {
			throw new IllegalStateException("TdUserCmdEtmTraceSave remote object id is 0 in invokation of IsEnabled");
		}
		GenericRPCService rpcService = getService().getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException("not connected to service in call to IsEnabled");
		}

		Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kTdUserCmdEtmTraceSave_IsEnabled_1"));
		Value self = ArmDriverServiceTypeConv.packValue_TdUserCmdEtmTraceSave(this);
		List<Value> parameters = new ArrayList<Value>();

		RPCInvokeMethod reply =  rpcService.invoke(self, methodId, parameters);
		return ArmDriverServiceTypeConv.unpackValue_bool(getService(), reply.getReturnValue(), ArmDriverServicePackage.eINSTANCE, ArmDriverServiceTypeConv.getDefault_bool(getService()));
	}

	/**
	 * Sends the remote release only when isAllocated is true, then clears the id and the
	 * allocation flag; a second call skips the RPC entirely.
	 */
	public void delete() throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException {
		if (isAllocated()) {
			long objectId = getId();
			if (objectId == 0) {
				throw new IllegalStateException("TdUserCmdEtmTraceSave remote object id is 0 in invokation of delete");
			}
			GenericRPCService rpcService = getService().getRpcService();
			if (rpcService == null) {
				throw new IllegalStateException("not connected to service in call to delete");
			}

			Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kTdUserCmdEtmTraceSave_delete_0"));
			Value self = ArmDriverServiceTypeConv.packValue_TdUserCmdEtmTraceSave(this);
			List<Value> parameters = new ArrayList<Value>();

			// The send is asynchronous, so the fields below are reset without waiting for the
			// remote side to finish.
			rpcService.invokeAsync(self, methodId, parameters);
		}
		// Skipped if a check or the send above threw, leaving the id and flag as they were;
		// otherwise every other method fails its id check from here on.
		setId(0);
		setAllocated(false);
	}

	/**
	 * Dispatched as a TdUserCommand method: both the method name and the receiver packer are the
	 * TdUserCommand ones rather than this class's own. The reply is unpacked as a DcString, with
	 * getDefault_DcString passed to the conversion.
	 */
	public String getContextHelpTag( ) throws RPCException {
		long objectId = getId();
		if (objectId == 0) {
			throw new IllegalStateException("TdUserCommand remote object id is 0 in invokation of GetContextHelpTag");
		}
		GenericRPCService rpcService = getService().getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException("not connected to service in call to GetContextHelpTag");
		}

		Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kTdUserCommand_GetContextHelpTag_3"));
		Value self = ArmDriverServiceTypeConv.packValue_TdUserCommand(this);
		List<Value> parameters = new ArrayList<Value>();

		RPCInvokeMethod reply =  rpcService.invoke(self, methodId, parameters);
		return ArmDriverServiceTypeConv.unpackValue_DcString(getService(), reply.getReturnValue(), ArmDriverServicePackage.eINSTANCE, ArmDriverServiceTypeConv.getDefault_DcString(getService()));
	}

} //TdUserCmdEtmTraceSaveImpl
