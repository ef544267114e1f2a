package com.sellazo.ide.debugger.kernel;

/**
 * Each service will have one of these, describing some properties which the
 * concrete service object does not describe.
 *
 *
 */
public interface ICSpyServiceDescription {

	/**
	 *
	 * @return The type of service that the service described by this description
	 *         represents.
	 */
	String getServiceTypeId();

	/**
	 *
	 * @return The identification of the provider of the service that the service
	 *         described by this description represents.
	 */
	String getProviderId();

	/**
	 *
	 * @return The default factory which provides this service.
	 */
	ICSpyServiceFactory getDefaultFactory();
}
