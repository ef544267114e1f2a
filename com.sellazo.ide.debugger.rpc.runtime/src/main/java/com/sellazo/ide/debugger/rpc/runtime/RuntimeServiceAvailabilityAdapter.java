/*
 * Turns changes to the rpcService feature of a RuntimeService into callbacks: a non-null new
 * transport calls serviceConnected, and a null one calls serviceDisconnected. All other features
 * are ignored. Both callbacks do nothing by default, so subclasses override only the ones they
 * need.
 */
package com.sellazo.ide.debugger.rpc.runtime;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Adapter to register service availability. Implement serviceConnected
 * and serviceDisconnected and add adapter to runtime service. 
 *
 */
public abstract class RuntimeServiceAvailabilityAdapter extends AdapterImpl {

	private static final Logger logger = Logger.getLogger(RuntimeServiceAvailabilityAdapter.class);
	
	@Override
	public void notifyChanged(Notification msg) {
		RuntimeService service = (RuntimeService) msg.getNotifier();
		// CSpyServiceAdapter writes this feature only when the transport actually changes, so
		// repeated lookups of the same transport don't call serviceConnected again.
		if (msg.getFeature() == RuntimeRPCPackage.Literals.RUNTIME_SERVICE__RPC_SERVICE) {
			if (msg.getNewValue() != null) {
				logger.debug("Notifying connection of service " + service.getClass().getSimpleName());
				serviceConnected();
			} else {
				logger.debug("Notifying disconnection of service " + service.getClass().getSimpleName());
				serviceDisconnected();
			}
		}
	}
	
	public void serviceConnected() {
		
	}
	
	public void serviceDisconnected() {
		
	}

}
