/*
 * Client-side proxy that forwards toolbar queries and commands to a remote object through the
 * generic RPC service. The remote object is identified by the id that getId returns. Every method
 * first checks that the id is nonzero and that a service connection exists. It then packs three
 * things into Value messages: a method identifier looked up by name, this object as the receiver,
 * and the int argument if there is one. The queries block on invoke and unpack the reply, while
 * execute and delete send with invokeAsync and return without waiting. Once delete has run, the id
 * is zero and every later call throws IllegalStateException.
 */
package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceMethod;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceTypeConv;
import com.sellazo.ide.debugger.driver.arm.JLinkGenericTraceToolBar;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * Declares no fields of its own; all state is the id and allocation flag, read through getId and
 * isAllocated and changed through setId and setAllocated.
 */
public class JLinkGenericTraceToolBarImpl extends RemoteObjectImpl implements JLinkGenericTraceToolBar {
	/**
	 * Protected, so only subclasses and classes in this package can create instances directly.
	 */
	protected JLinkGenericTraceToolBarImpl() {
		super();
	}

	/**
	 * Tells EMF which metamodel class this object belongs to, so reflective EMF calls resolve
	 * against the JLINK_GENERIC_TRACE_TOOL_BAR literal.
	 */
	@Override
	protected EClass eStaticClass() {
		return ArmDriverServicePackage.Literals.JLINK_GENERIC_TRACE_TOOL_BAR;
	}

	/**
	 * Does a blocking round trip and converts the returned Value to a boolean, handing the
	 * conversion the bool default from getDefault_bool together with the package instance; dwId is
	 * sent unchanged as the only parameter.
	 */
	public boolean hasToolTip( int dwId) throws RPCException {
		long objectId = getId();
		// Id 0 marks a proxy with no remote counterpart; delete sets it, so any call after delete
		// fails here before anything is sent.
		if (objectId == 0) {
			throw new IllegalStateException("JLinkGenericTraceToolBar remote object id is 0 in invokation of HasToolTip");
		}
		// The service is fetched again on every call, so a missing connection shows up here as
		// IllegalStateException instead of a null dereference at invoke.
		GenericRPCService rpcService = getService().getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException("not connected to service in call to HasToolTip");
		}

		// The remote method is chosen by its enum name, and the receiver Value tells the remote
		// side which object the call targets; arguments travel as an ordered list.
		Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kJLinkGenericTraceToolBar_HasToolTip_0"));
		Value self = ArmDriverServiceTypeConv.packValue_JLinkGenericTraceToolBar(this);
		List<Value> parameters = new ArrayList<Value>();
		parameters.add(ArmDriverServiceTypeConv.packValue_int(dwId));

		// Waits for the reply message, whose return value carries the result to unpack.
		RPCInvokeMethod reply =  rpcService.invoke(self, methodId, parameters);
		return ArmDriverServiceTypeConv.unpackValue_bool(getService(), reply.getReturnValue(), ArmDriverServicePackage.eINSTANCE, ArmDriverServiceTypeConv.getDefault_bool(getService()));
	}

	/**
	 * Sends the command with invokeAsync and returns as soon as that call does, so the caller
	 * receives no result from the remote side.
	 */
	public void execute( int dwId) throws RPCException {
		long objectId = getId();
		if (objectId == 0) {
			throw new IllegalStateException("JLinkGenericTraceToolBar remote object id is 0 in invokation of Execute");
		}
		GenericRPCService rpcService = getService().getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException("not connected to service in call to Execute");
		}

		Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kJLinkGenericTraceToolBar_Execute_1"));
		Value self = ArmDriverServiceTypeConv.packValue_JLinkGenericTraceToolBar(this);
		List<Value> parameters = new ArrayList<Value>();
		parameters.add(ArmDriverServiceTypeConv.packValue_int(dwId));

		rpcService.invokeAsync(self, methodId, parameters);
	}

	/**
	 * Same round trip as hasToolTip, but it targets the remote method registered under the
	 * IsEnabled name.
	 */
	public boolean isEnabled( int dwId) throws RPCException {
		long objectId = getId();
		if (objectId == 0) {
			throw new IllegalStateException("JLinkGenericTraceToolBar remote object id is 0 in invokation of IsEnabled");
		}
		GenericRPCService rpcService = getService().getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException("not connected to service in call to IsEnabled");
		}

		Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kJLinkGenericTraceToolBar_IsEnabled_2"));
		Value self = ArmDriverServiceTypeConv.packValue_JLinkGenericTraceToolBar(this);
		List<Value> parameters = new ArrayList<Value>();
		parameters.add(ArmDriverServiceTypeConv.packValue_int(dwId));

		RPCInvokeMethod reply =  rpcService.invoke(self, methodId, parameters);
		return ArmDriverServiceTypeConv.unpackValue_bool(getService(), reply.getReturnValue(), ArmDriverServicePackage.eINSTANCE, ArmDriverServiceTypeConv.getDefault_bool(getService()));
	}

	/**
	 * Returns the remote string through unpackValue_std_string, passing the std_string default to
	 * the conversion.
	 */
	public String getToolTip( int dwId) throws RPCException {
		long objectId = getId();
		if (objectId == 0) {
			throw new IllegalStateException("JLinkGenericTraceToolBar remote object id is 0 in invokation of GetToolTip");
		}
		GenericRPCService rpcService = getService().getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException("not connected to service in call to GetToolTip");
		}

		Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kJLinkGenericTraceToolBar_GetToolTip_3"));
		Value self = ArmDriverServiceTypeConv.packValue_JLinkGenericTraceToolBar(this);
		List<Value> parameters = new ArrayList<Value>();
		parameters.add(ArmDriverServiceTypeConv.packValue_int(dwId));

		RPCInvokeMethod reply =  rpcService.invoke(self, methodId, parameters);
		return ArmDriverServiceTypeConv.unpackValue_std_string(getService(), reply.getReturnValue(), ArmDriverServicePackage.eINSTANCE, ArmDriverServiceTypeConv.getDefault_std_string(getService()));
	}

	/**
	 * Same shape as getToolTip; only the method name used to select the remote call differs.
	 */
	public String getLabel( int dwId) throws RPCException {
		long objectId = getId();
		if (objectId == 0) {
			throw new IllegalStateException("JLinkGenericTraceToolBar remote object id is 0 in invokation of GetLabel");
		}
		GenericRPCService rpcService = getService().getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException("not connected to service in call to GetLabel");
		}

		Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kJLinkGenericTraceToolBar_GetLabel_4"));
		Value self = ArmDriverServiceTypeConv.packValue_JLinkGenericTraceToolBar(this);
		List<Value> parameters = new ArrayList<Value>();
		parameters.add(ArmDriverServiceTypeConv.packValue_int(dwId));

		RPCInvokeMethod reply =  rpcService.invoke(self, methodId, parameters);
		return ArmDriverServiceTypeConv.unpackValue_std_string(getService(), reply.getReturnValue(), ArmDriverServicePackage.eINSTANCE, ArmDriverServiceTypeConv.getDefault_std_string(getService()));
	}

	/**
	 * Takes no arguments, so the parameter list stays empty; the reply is unpacked as an int, with
	 * getDefault_int supplied to the conversion.
	 */
	public int getNumberOfItems() throws RPCException {
		long objectId = getId();
		if (objectId == 0) {
			throw new IllegalStateException("JLinkGenericTraceToolBar remote object id is 0 in invokation of GetNumberOfItems");
		}
		GenericRPCService rpcService = getService().getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException("not connected to service in call to GetNumberOfItems");
		}

		Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kJLinkGenericTraceToolBar_GetNumberOfItems_5"));
		Value self = ArmDriverServiceTypeConv.packValue_JLinkGenericTraceToolBar(this);
		List<Value> parameters = new ArrayList<Value>();

		RPCInvokeMethod reply =  rpcService.invoke(self, methodId, parameters);
		return ArmDriverServiceTypeConv.unpackValue_int(getService(), reply.getReturnValue(), ArmDriverServicePackage.eINSTANCE, ArmDriverServiceTypeConv.getDefault_int(getService()));
	}

	/**
	 * Sends the release request only while isAllocated is true, then clears the id and the flag
	 * either way. A second call therefore sends nothing and just clears fields that are already
	 * clear.
	 */
	public void delete() throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException {
		if (isAllocated()) {
			long objectId = getId();
			// An allocated proxy with id 0 is rejected before any local state changes, which
			// leaves the allocated flag set.
			if (objectId == 0) {
				throw new IllegalStateException("JLinkGenericTraceToolBar remote object id is 0 in invokation of delete");
			}
			GenericRPCService rpcService = getService().getRpcService();
			if (rpcService == null) {
				throw new IllegalStateException("not connected to service in call to delete");
			}

			Value methodId = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kJLinkGenericTraceToolBar_delete_0"));
			Value self = ArmDriverServiceTypeConv.packValue_JLinkGenericTraceToolBar(this);
			List<Value> parameters = new ArrayList<Value>();

			// Fire-and-forget like execute; the local reset below does not wait for the remote
			// side to act.
			rpcService.invokeAsync(self, methodId, parameters);
		}
		// Reached only when nothing above threw; if a check or the send fails, the id and flag
		// keep their old values.
		setId(0);
		setAllocated(false);
	}

} //JLinkGenericTraceToolBarImpl
