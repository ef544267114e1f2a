package com.sellazo.ide.debugger.kernel;

/**
 * Services are effectively singletons which is created on demand.
 */
public interface ICSpyService {

	/**
	 *
	 * @return A descriptor object that describes this service.
	 */
	ICSpyServiceDescription getDescription();

}
