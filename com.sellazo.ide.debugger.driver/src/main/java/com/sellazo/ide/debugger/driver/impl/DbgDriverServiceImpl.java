/*
 * Implements the driver service on top of the generic runtime service. connect fills in the type
 * id, provider id, type name and callback handler before passing the session to the inherited
 * connect, so those values are already set when it runs. Each cycle conversion checks for an RPC
 * service, packs the count as a 64-bit value, invokes the matching enum method statically, and
 * unpacks the reply's return value as a double or a long.
 */
package com.sellazo.ide.debugger.driver.impl;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.driver.DbgDriverService;
import com.sellazo.ide.debugger.driver.DbgDriverServiceCallbackHandler;
import com.sellazo.ide.debugger.driver.DbgDriverServiceMethod;
import com.sellazo.ide.debugger.driver.DbgDriverServicePackage;
import com.sellazo.ide.debugger.driver.DbgDriverServiceTypeConv;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

public class DbgDriverServiceImpl extends RuntimeServiceImpl implements
		DbgDriverService {

	/**
	 * The constructor is protected, so instances are created through the factory's
	 * createDbgDriverService.
	 */
	protected DbgDriverServiceImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		// Links instances to the package's service EClass for EMF's reflective access.
		return DbgDriverServicePackage.Literals.DBG_DRIVER_SERVICE;
	}

	@Override
	public void connect(ICSpySession session) throws CSpyException {

		setServiceTypeId("com.sellazo.ide.debugger.driver.service");
		setProviderId("com.sellazo.ide.debugger.driver.service");
		setTypeName("DbgDriverService");
		// The handler turns "send" callbacks into notifications on this service or on its tracked
		// remote objects.
		setCallbackHandler(new DbgDriverServiceCallbackHandler());
		super.connect(session);

	}

	@Override
	public double dbuCyclesToMicroSec(long cycles)  throws RPCException{

		GenericRPCService rpcService = getRpcService();
		// With no RPC service the call fails immediately with IllegalStateException instead of
		// attempting an RPC.
		if (rpcService == null) {
			throw new IllegalStateException(
					"not connected to service in call to DbuCyclesToMicroSec");
		}

		// The method is chosen by its literal name, and makeValue then sends both its integer
		// value and its name as the method id.
		CSpyRPC.Value methodId = DbgDriverServiceTypeConv
				.makeValue(DbgDriverServiceMethod
						.getByName("kDbuCyclesAndTime_DbuCyclesToMicroSec_0"));
		List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
		parameters.add(DbgDriverServiceTypeConv.packValue_uint64_t(cycles));

		CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
		
		// The zero default that is passed in is ignored by the unpacker, so the result is the
		// reply's double field unchanged.
		return DbgDriverServiceTypeConv.unpackValue_double(this,
				reply.getReturnValue(), DbgDriverServicePackage.eINSTANCE,
				DbgDriverServiceTypeConv.getDefault_double(this));
	}

	@Override
	public double dbuCyclesToMilliSec(long cycles)  throws RPCException{

		GenericRPCService rpcService = getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException(
					"not connected to service in call to DbuCyclesToMilliSec");
		}

		CSpyRPC.Value methodId = DbgDriverServiceTypeConv
				.makeValue(DbgDriverServiceMethod
						.getByName("kDbuCyclesAndTime_DbuCyclesToMilliSec_0"));
		List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
		parameters.add(DbgDriverServiceTypeConv.packValue_uint64_t(cycles));

		CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
		
		return DbgDriverServiceTypeConv.unpackValue_double(this,
				reply.getReturnValue(), DbgDriverServicePackage.eINSTANCE,
				DbgDriverServiceTypeConv.getDefault_double(this));
	}

	@Override
	public long dbuCyclesToNanoSec(long cycles)  throws RPCException{

		GenericRPCService rpcService = getRpcService();
		if (rpcService == null) {
			throw new IllegalStateException(
					"not connected to service in call to DbuCyclesToNanoSec");
		}

		CSpyRPC.Value methodId = DbgDriverServiceTypeConv
				.makeValue(DbgDriverServiceMethod
						.getByName("kDbuCyclesAndTime_DbuCyclesToNanoSec_0"));
		List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
		parameters.add(DbgDriverServiceTypeConv.packValue_uint64_t(cycles));

		CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
		// Follows the same steps as the other conversions, but reads the reply's 64-bit integer
		// field instead.
		return DbgDriverServiceTypeConv
				.unpackValue_uint64_t(this, reply.getReturnValue(),
						DbgDriverServicePackage.eINSTANCE,
						DbgDriverServiceTypeConv.getDefault_uint64_t(this));
	}

}
