/*
 * Client-side proxy for a remote timeline channel. Each method packs its arguments into CSpyRPC
 * values, calls the channel method selected by name through the service's GenericRPCService and
 * unpacks any reply. Every call first requires a nonzero remote id and then a live RPC service,
 * and throws IllegalStateException or RPCException before anything is sent. readData,
 * readOverflows, isEnabled and getChannelInfo use invoke and read its reply, while enable and
 * delete go through invokeAsync and read nothing back. delete clears the local id, so the other
 * methods fail their id check afterwards.
 */
package com.sellazo.ide.debugger.timeline.service.impl;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceMethod;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServicePackage;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceTypeConv;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Dbu Timeline Channel</b></em>'.
 */
public class DbuTimelineChannelImpl extends RemoteObjectImpl implements DbuTimelineChannel {
	protected DbuTimelineChannelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DbuTimelineServicePackage.Literals.DBU_TIMELINE_CHANNEL;
	}

	/**
	 * dataAccum is sent as a string pointer together with the cycle bounds. After the call, the
	 * string in reply argument slot 1 is unpacked into the same builder, so the caller reads the
	 * result from dataAccum rather than from a return value.
	 */
	public void readData(StringBuilder dataAccum, long startCycles, long endCycles) throws RPCException {
		// The id check comes before the connection check, so a channel with id 0 reports
		// IllegalStateException even when there is no connection.
		if (this.getId() == 0L)
			throw new IllegalStateException("DbuTimelineChannel remote object id is 0 in invokation of ReadData");
		GenericRPCService rpcService  = this.getService().getRpcService();
		if (rpcService == null)
			throw new RPCException("not connected to service in call to ReadData");
		// The target method is chosen by its name string through
		// DbuTimelineServiceMethod.getByName; the packed self value identifies which remote
		// channel receives the call.
		CSpyRPC.Value method = DbuTimelineServiceTypeConv.makeValue(DbuTimelineServiceMethod.getByName("kDbuTimelineChannel_ReadData_0"));
		CSpyRPC.Value self = DbuTimelineServiceTypeConv.packValue_DbuTimelineChannel(this);
		List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
		parameters.add(DbuTimelineServiceTypeConv.packValue_std_string_ptr(dataAccum));
		parameters.add(DbuTimelineServiceTypeConv.packValue_unsigned_long_long(startCycles));
		parameters.add(DbuTimelineServiceTypeConv.packValue_unsigned_long_long(endCycles));
		CSpyRPC.RPCInvokeMethod result = rpcService.invoke(self, method, parameters);
		DbuTimelineServiceTypeConv.unpackValue_std_string_ptr(this.getService(), result.getArgs(1), DbuTimelineServicePackage.eINSTANCE, dataAccum);
	}

	public void enable(boolean enable) throws RPCException {
		if (this.getId() == 0L)
			throw new IllegalStateException("DbuTimelineChannel remote object id is 0 in invokation of Enable");
		GenericRPCService rpcService  = this.getService().getRpcService();
		if (rpcService == null)
			throw new RPCException("not connected to service in call to Enable");
		CSpyRPC.Value method = DbuTimelineServiceTypeConv.makeValue(DbuTimelineServiceMethod.getByName("kDbuTimelineChannel_Enable_1"));
		CSpyRPC.Value self = DbuTimelineServiceTypeConv.packValue_DbuTimelineChannel(this);
		List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
		parameters.add(DbuTimelineServiceTypeConv.packValue_bool(enable));
		// No reply is read here, so this call gives the caller no confirmation that the channel
		// state changed; isEnabled queries that state separately.
		rpcService.invokeAsync(self, method, parameters);
	}

	/**
	 * Same request and reply handling as readData, but the overflow method is selected instead.
	 */
	public void readOverflows(StringBuilder dataAccum, long startCycles, long endCycles) throws RPCException {
		if (this.getId() == 0L)
			throw new IllegalStateException("DbuTimelineChannel remote object id is 0 in invokation of ReadOverflows");
		GenericRPCService rpcService  = this.getService().getRpcService();
		if (rpcService == null)
			throw new RPCException("not connected to service in call to ReadOverflows");
		CSpyRPC.Value method = DbuTimelineServiceTypeConv.makeValue(DbuTimelineServiceMethod.getByName("kDbuTimelineChannel_ReadOverflows_2"));
		CSpyRPC.Value self = DbuTimelineServiceTypeConv.packValue_DbuTimelineChannel(this);
		List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
		parameters.add(DbuTimelineServiceTypeConv.packValue_std_string_ptr(dataAccum));
		parameters.add(DbuTimelineServiceTypeConv.packValue_unsigned_long_long(startCycles));
		parameters.add(DbuTimelineServiceTypeConv.packValue_unsigned_long_long(endCycles));
		CSpyRPC.RPCInvokeMethod result = rpcService.invoke(self, method, parameters);
		DbuTimelineServiceTypeConv.unpackValue_std_string_ptr(this.getService(), result.getArgs(1), DbuTimelineServicePackage.eINSTANCE, dataAccum);
	}

	public boolean isEnabled() throws RPCException {
		if (this.getId() == 0L)
			throw new IllegalStateException("DbuTimelineChannel remote object id is 0 in invokation of IsEnabled");
		GenericRPCService rpcService  = this.getService().getRpcService();
		if (rpcService == null)
			throw new RPCException("not connected to service in call to IsEnabled");
		CSpyRPC.Value method = DbuTimelineServiceTypeConv.makeValue(DbuTimelineServiceMethod.getByName("kDbuTimelineChannel_IsEnabled_3"));
		CSpyRPC.Value self = DbuTimelineServiceTypeConv.packValue_DbuTimelineChannel(this);
		List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
		CSpyRPC.RPCInvokeMethod result = rpcService.invoke(self, method, parameters);
		// The reply's return value is unpacked with getDefault_bool passed as the fallback
		// argument.
		boolean returnValue = DbuTimelineServiceTypeConv.unpackValue_bool(this.getService(), result.getReturnValue(), DbuTimelineServicePackage.eINSTANCE, DbuTimelineServiceTypeConv.getDefault_bool(this.getService()));
		return returnValue;
	}

	public DbuTimelineChannelInfo getChannelInfo() throws RPCException {
		if (this.getId() == 0L)
			throw new IllegalStateException("DbuTimelineChannel remote object id is 0 in invokation of GetChannelInfo");
		GenericRPCService rpcService  = this.getService().getRpcService();
		if (rpcService == null)
			throw new RPCException("not connected to service in call to GetChannelInfo");
		CSpyRPC.Value method = DbuTimelineServiceTypeConv.makeValue(DbuTimelineServiceMethod.getByName("kDbuTimelineChannel_GetChannelInfo_4"));
		CSpyRPC.Value self = DbuTimelineServiceTypeConv.packValue_DbuTimelineChannel(this);
		List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
		CSpyRPC.RPCInvokeMethod result = rpcService.invoke(self, method, parameters);
		// The channel info is unpacked from the reply's return value, with
		// getDefault_DbuTimelineChannelInfo passed as the fallback argument.
		DbuTimelineChannelInfo returnValue = DbuTimelineServiceTypeConv.unpackValue_DbuTimelineChannelInfo(this.getService(), result.getReturnValue(), DbuTimelineServicePackage.eINSTANCE, DbuTimelineServiceTypeConv.getDefault_DbuTimelineChannelInfo(this.getService()));
		return returnValue;
	}

	public void delete() throws RPCException {
		// When the object is not allocated, no request is sent, but the local reset below still
		// runs, so a second delete sends nothing.
		if (this.isAllocated()) {
			if (this.getId() == 0L)
				throw new IllegalStateException("DbuTimelineChannel remote object id is 0 in invokation of delete");
			GenericRPCService rpcService  = this.getService().getRpcService();
			// Throwing here leaves the id and allocation state unchanged, because the reset comes
			// after the send.
			if (rpcService == null)
				throw new RPCException("not connected to service in call to delete");
			CSpyRPC.Value method = DbuTimelineServiceTypeConv.makeValue(DbuTimelineServiceMethod.getByName("kDbuTimelineChannel_delete_0"));
			CSpyRPC.Value self = DbuTimelineServiceTypeConv.packValue_DbuTimelineChannel(this);
			List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
			rpcService.invokeAsync(self, method, parameters);
		}
		// Once the id is reset to 0, every other method of this proxy throws
		// IllegalStateException.
		this.setId(0L);
		this.setAllocated(false);
	}

} //DbuTimelineChannelImpl
