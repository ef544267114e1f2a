/*
 * Client-side proxy for a remote command object whose calls all go through the generic RPC
 * service. Every method verifies that the remote id is nonzero and that a service is connected
 * before building any message. It then packs the method identifier, this object as receiver and an
 * empty argument list. isEnabled and getContextHelpTag wait on invoke and unpack the reply,
 * whereas execute and delete use invokeAsync and return immediately. delete resets the id to zero,
 * so any later call on the same proxy throws IllegalStateException.
 */
package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceMethod;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceTypeConv;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdOpenDlgEtmTraceSettings;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * Declares no fields of its own; the id and allocation flag it relies on are reached through
 * getId, isAllocated, setId and setAllocated.
 */
public class TdUserCmdOpenDlgEtmTraceSettingsImpl extends RemoteObjectImpl implements TdUserCmdOpenDlgEtmTraceSettings {
	protected TdUserCmdOpenDlgEtmTraceSettingsImpl() {
		super();
	}

	/**
	 * Supplies the TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS literal so EMF resolves this object's
	 * metamodel class.
	 */
	@Override
	protected EClass eStaticClass() {
		return ArmDriverServicePackage.Literals.TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS;
	}

	/**
	 * Sends the command without arguments through invokeAsync and does not wait, so nothing about
	 * the remote result comes back here.
	 */
	public void execute( ) throws RPCException {
		long objectId = getId();
		if (objectId == 0) {
			throw new IllegalStateException("TdUserCmdOpenDlgEtmTraceSettings remote object id is 0 in invokation of Execute");
		}
		GenericRPCService rpcService = getService().getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException("not connected to service in call to Execute");
		}

		// The remote method is selected by its enum name, and the receiver Value identifies this
		// proxy to the remote side.
		Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kTdUserCmdOpenDlgEtmTraceSettings_Execute_0"));
		Value self = ArmDriverServiceTypeConv.packValue_TdUserCmdOpenDlgEtmTraceSettings(this);
		List<Value> parameters = new ArrayList<Value>();

		rpcService.invokeAsync(self, methodId, parameters);
	}

	/**
	 * Waits on invoke, then turns the reply into a boolean, giving the conversion the default from
	 * getDefault_bool.
	 */
	public boolean isEnabled( ) throws RPCException {
		long objectId = getId();
		if (objectId == 0) {
			throw new IllegalStateException("TdUserCmdOpenDlgEtmTraceSettings remote object id is 0 in invokation of IsEnabled");
		}
		GenericRPCService rpcService = getService().getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException("not connected to service in call to IsEnabled");
		}

		Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kTdUserCmdOpenDlgEtmTraceSettings_IsEnabled_1"));
		Value self = ArmDriverServiceTypeConv.packValue_TdUserCmdOpenDlgEtmTraceSettings(this);
		List<Value> parameters = new ArrayList<Value>();

		RPCInvokeMethod reply =  rpcService.invoke(self, methodId, parameters);
		return ArmDriverServiceTypeConv.unpackValue_bool(getService(), reply.getReturnValue(), ArmDriverServicePackage.eINSTANCE, ArmDriverServiceTypeConv.getDefault_bool(getService()));
	}

	/**
	 * Only an allocated proxy sends the release request; the id and flag are then cleared either
	 * way, so repeating the call sends nothing more.
	 */
	public void delete() throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException {
		if (isAllocated()) {
			long objectId = getId();
			// A proxy marked allocated but holding id 0 throws here, before the local fields are
			// touched.
			if (objectId == 0) {
				throw new IllegalStateException("TdUserCmdOpenDlgEtmTraceSettings remote object id is 0 in invokation of delete");
			}
			GenericRPCService rpcService = getService().getRpcService();
			if (rpcService == null) {
				throw new IllegalStateException("not connected to service in call to delete");
			}

			Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kTdUserCmdOpenDlgEtmTraceSettings_delete_0"));
			Value self = ArmDriverServiceTypeConv.packValue_TdUserCmdOpenDlgEtmTraceSettings(this);
			List<Value> parameters = new ArrayList<Value>();

			// Asynchronous send; the reset below happens without waiting for the remote release.
			rpcService.invokeAsync(self, methodId, parameters);
		}
		// Runs only if nothing above threw. After it, every other method fails its id check until
		// setId assigns a new id.
		setId(0);
		setAllocated(false);
	}

	/**
	 * Uses the TdUserCommand method name and receiver packer instead of this class's own, and
	 * unpacks the reply as a DcString, with getDefault_DcString supplied to the conversion.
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

} //TdUserCmdOpenDlgEtmTraceSettingsImpl
