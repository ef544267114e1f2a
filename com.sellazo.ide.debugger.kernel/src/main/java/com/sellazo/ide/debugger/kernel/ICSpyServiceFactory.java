package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.session.CSpyException;

/**
 * All services are created through a factory.
 *
 */
public interface ICSpyServiceFactory {

	/**
	 * @param descriptor
	 *            - The description of the service to be created.
	 * @param kernel
	 *            - The kernel in which the service is to be created.
	 *
	 * @return A service object for the service described by the descriptor,
	 *         or null if the service requested could not be delivered for
	 *         some reason.
	 *
	 * @throws CSpyException
	 */
	ICSpyService createService(ICSpyServiceDescription descriptor, ICSpyKernel kernel) throws CSpyException;
}
