/*
 * Converts between a value of type T and CSpyRPC.Value: unpacking uses the runtime service and an
 * EMF package, and packing turns it back.
 */
package com.sellazo.ide.debugger.rpc.runtime;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import org.eclipse.emf.ecore.EPackage;

public interface ICustomTypeConverter<T> {
	
	public T callCustomUnpackValue(RuntimeService service, CSpyRPC.Value v, EPackage epackage, T classType);
	public CSpyRPC.Value callCustomPackValue(T classType);
	
}
