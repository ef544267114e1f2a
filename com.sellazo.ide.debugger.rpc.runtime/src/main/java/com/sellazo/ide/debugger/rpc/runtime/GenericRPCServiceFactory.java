/*
 * Builds one GenericRPCService lazily and returns that same instance on every later call, so the
 * description and kernel from the first call are kept. The synchronized block stops two concurrent
 * first calls from creating two instances.
 */
package com.sellazo.ide.debugger.rpc.runtime;

import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.ICSpyServiceFactory;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

public class GenericRPCServiceFactory implements ICSpyServiceFactory {

	GenericRPCService service;

	@Override
	public ICSpyService createService(ICSpyServiceDescription description, ICSpyKernel kernel) throws CSpyException {
		synchronized (this) {
			if(service == null) {
				service = new GenericRPCService(description, kernel);
			}
		}
		return service;
	}

}
