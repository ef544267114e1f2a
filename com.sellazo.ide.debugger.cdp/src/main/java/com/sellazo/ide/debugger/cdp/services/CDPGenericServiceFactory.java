/*
 * Creates a CDPGenericService for any description, casting the kernel to CDPKernel.
 */
package com.sellazo.ide.debugger.cdp.services;

import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.ICSpyServiceFactory;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

/**
 * Service factory creating CDPGenericServices.
 */
public class CDPGenericServiceFactory implements ICSpyServiceFactory {

	public ICSpyService createService(ICSpyServiceDescription description, ICSpyKernel kernel) throws CSpyException {
		// Throws ClassCastException if the kernel passed in is not a CDPKernel.
		return new CDPGenericService(description, (CDPKernel) kernel);
	}
}
