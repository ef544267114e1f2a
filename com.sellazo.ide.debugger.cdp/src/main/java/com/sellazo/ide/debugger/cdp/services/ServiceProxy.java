package com.sellazo.ide.debugger.cdp.services;

import com.sellazo.ide.debugger.cdp.CDPException;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * Routes incoming CDP debug commands to the session's services of one required type, keyed by
 * service type id. A command can find its service only after refreshServiceMap has run. Until
 * then, and for any unknown receiver id, each command gets a failed reply. One lock guards the
 * map, so refreshing and lookup can run on different threads, and the chosen service's handler
 * runs outside the lock.
 */
public class ServiceProxy<T extends ICDPCSpyService> {
	private static Logger logger = Logger.getLogger(ServiceProxy.class);
	
	/**
	 * Keyed by service type id; handleServiceCommand looks it up by the command's receiver id.
	 */
	private final Map<String, T> serviceMap = new HashMap<String, T>();

	
	private final Lock lock = new ReentrantLock();
	
	private final ICSpySession session;
	private final Class<T> serviceType;

	public ServiceProxy(ICSpySession session, Class<T> serviceType) {
		this.session = session;
		this.serviceType = serviceType;
	}
	
	/**
	 * Rebuilds the service map from the services of the session, keeping only
	 * services of the required type.
	 */
	public void refreshServiceMap() {
		logger.debug("Updating service map.");
		List<ICSpyService> services;
		try {
			services = session.getServices(null);
		} catch (CSpyException e) {
			logger.error("Failed to get services.", e);
			// The old map is kept as it was, because this return comes before clear.
			return;
		}
		
		logger.trace("Got service descriptions: " + services);
		lock.lock();
		try {
			serviceMap.clear();
			for(ICSpyService service : services) {
				T typedService;
				try {
					// Class.cast throws for a service that is not an instance of the required
					// type, and that service is then skipped.
					typedService = serviceType.cast(service);
				} catch (ClassCastException e) {
					logger.debug(String.format("%s is cannot be converted to required service subtype (%s). Skipping.", service, serviceType));
					continue;
				}
				final String id = typedService.getDescription().getServiceTypeId();
				// The first service seen for an id is kept, and later ones are only logged.
				if(serviceMap.containsKey(id)) {
					logger.warn("Found multiple implementations of: " + id);
				} else {
					logger.trace(String.format("Updating service map with %s (%s)", typedService, id));
					serviceMap.put(id, typedService);
				}
			}
		} finally {
			lock.unlock();
		}
	}
	
	public void handleServiceCommand(CDPKernel kernel, CDP.DebugCommand cmd) {
		final T srv;
		lock.lock();
		try {
			srv = serviceMap.get(cmd.getReceiverId());
		} finally {
			lock.unlock();
		}
		// The service handles the command after the lock is released.
		if(srv != null) {
			srv.handleServiceCommand(kernel, cmd);
		} else {
			try {
				// The failure reply is a copy of the original command marked failed with the
				// reason "unknown service".
				kernel.sendServiceReply(CDP.DebugCommand.newBuilder()
						.mergeFrom(cmd)
						.setFailed(true).setFailureReason("unknown service").build(),
						cmd.getReceiverId(),
						cmd.getSenderId());
			} catch (CDPException e) {
				// A failure to send the reply is only logged, and the command is dropped.
				logger.error(e);
			}
		}
	}

}
