/*
 * Creates the dialog service on the first call and returns that same instance on every later call,
 * so the description and kernel of later calls are not used. The method is synchronized so that
 * concurrent first calls cannot build two services.
 */
package com.sellazo.ide.common.dialogservice;

import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.ICSpyServiceFactory;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

public class CSpyDialogServiceFactory implements ICSpyServiceFactory {

	private CSpyDialogService service;

	@Override
	public synchronized ICSpyService createService(
			ICSpyServiceDescription description, ICSpyKernel kernel)
			throws CSpyException {
		if (service == null) {
			service = new CSpyDialogService(description, kernel);
		}
		return service;
	}

}
