package com.sellazo.ide.debugger.service.codecoverage.cdp;

import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.ICSpyServiceFactory;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.service.codecoverage.ICodeCoverageService;

/**
 * Creates CDPCodeCoverageService. Always returns the same instance of the
 * service for the same kernel; a new instance is created only when the kernel changes.
 */
public class CDPCodeCoverageServiceFactory implements ICSpyServiceFactory {

	private static ICodeCoverageService wrapper;
	private static ICSpyKernel currentKernel = null;
	
	/**
	 * Synchronized because the cache is static and shared by all factory instances.
	 */
	public synchronized ICSpyService createService(ICSpyServiceDescription description, ICSpyKernel kernel)
			throws CSpyException {
		// With assertions off, a non-CDP kernel fails at the cast below with ClassCastException.
		assert kernel instanceof CDPKernel;
		// Compared by identity: an equal but different kernel object still gets a new service, and
		// the previous one, with its initialized flag, is dropped.
		if (wrapper == null || currentKernel != kernel) {
			wrapper = new CDPCodeCoverageService(description, (CDPKernel) kernel);
			currentKernel = kernel;
		}
		return wrapper;		
	}

}
