/*
 * Describes a service by its provider id and service type id, and names CDPGenericServiceFactory
 * as its default factory.
 */
package com.sellazo.ide.debugger.cdp.services;

import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.ICSpyServiceFactory;

public class CDPServiceDescription implements ICSpyServiceDescription {

	private String provider;
	private String type_id;

	public CDPServiceDescription(String provider, String type_id) {
		this.provider = provider;
		this.type_id = type_id;
	}
	
	public ICSpyServiceFactory getDefaultFactory() {
		// Each call returns a new factory instance.
		return new CDPGenericServiceFactory();
	}

	public String getProviderId() {
		return provider;
	}

	@Override
	public String getServiceTypeId() {
		// ServiceProxy uses this id as the map key that incoming receiver ids are matched against.
		return type_id;
	}

	@Override
	public String toString() {
		return String.format("<provider=%s,service=%s>", getProviderId(), getServiceTypeId());
	}
}
