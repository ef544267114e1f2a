/*
 * Converts between Java values and CSpyRPC.Value messages for the driver service calls. Method ids
 * travel with both their integer value and their name, while doubles and longs travel in their
 * matching fields.
 */
package com.sellazo.ide.debugger.driver;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import org.eclipse.emf.ecore.EPackage;

public class DbgDriverServiceTypeConv {

	public static CSpyRPC.Value makeValue(DbgDriverServiceMethod method) {
		return CSpyRPC.Value.newBuilder().setIntValue(method.getValue())
				.setStringValue(method.getName()).build();
	}

	public static double getDefault_double(RuntimeService srv) {
		return 0;
	}

	public static CSpyRPC.Value packValue_double(double x) {
		return CSpyRPC.Value.newBuilder().setDoubleValue(x).build();
	}

	/**
	 * The service, package and dest arguments are ignored, so the result is always the value's
	 * double field.
	 */
	public static double unpackValue_double(RuntimeService srv, CSpyRPC.Value value,
			EPackage epackage, double dest) {
		return value.getDoubleValue();
	}

	/**
	 * Zero is the default here, just as it is for double.
	 */
	public static long getDefault_uint64_t(RuntimeService srv) {
		return 0;
	}

	public static CSpyRPC.Value packValue_uint64_t(long x) {
		return CSpyRPC.Value.newBuilder().setInt64Value(x).build();
	}

	/**
	 * As in the double case, only the value's int64 field affects the result.
	 */
	public static long unpackValue_uint64_t(RuntimeService srv, CSpyRPC.Value value,
			EPackage epackage, long dest) {
		return value.getInt64Value();
	}
	
}
