/*
 * Logger service contract among the debugger services, identified by SERVICE_TYPE_ID and started
 * through activate.
 */
package com.sellazo.ide.debugger.kernel.services.logger;

import com.sellazo.ide.debugger.kernel.ICSpyService;

public interface ICSpyLoggerService extends ICSpyService
{
	String SERVICE_TYPE_ID = "com.sellazo.debugger.logger.service";
	
	/**
	 * Activate service
	 * 
	 */
    void activate();
	
}
