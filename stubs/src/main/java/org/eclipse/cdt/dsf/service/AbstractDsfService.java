/*
 * Stand-in for CDT's AbstractDsfService (org.eclipse.cdt.dsf.service): base of a session's
 * services. initialize() gives the service its startup number and a services tracker; register()
 * publishes it in the OSGi service registry under the given class names, tagged with the session
 * id, so that a DsfServicesTracker of the same session finds it; shutdown() disposes the tracker.
 */
package org.eclipse.cdt.dsf.service;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public abstract class AbstractDsfService implements IDsfService {

	private final DsfSession session;
	private DsfServicesTracker tracker;
	private ServiceRegistration<?> registration;
	private Dictionary<String, Object> properties = new Hashtable<>();
	private int startupNumber = -1;

	public AbstractDsfService(DsfSession session) {
		this.session = session;
	}

	/**
	 * @return the context of the bundle whose service registry the service is published in
	 */
	protected abstract BundleContext getBundleContext();

	@Override
	public DsfExecutor getExecutor() {
		return session.getExecutor();
	}

	@Override
	public DsfSession getSession() {
		return session;
	}

	@Override
	public int getStartupNumber() {
		return startupNumber;
	}

	/**
	 * @return the properties the service was registered with (including the session id)
	 */
	public Dictionary<String, ?> getProperties() {
		return properties;
	}

	protected DsfServicesTracker getServicesTracker() {
		return tracker;
	}

	@Override
	public void initialize(RequestMonitor requestMonitor) {
		tracker = new DsfServicesTracker(getBundleContext(), session.getId());
		startupNumber = session.nextStartupNumber();
		requestMonitor.done();
	}

	@Override
	public void shutdown(RequestMonitor requestMonitor) {
		if (tracker != null) {
			tracker.dispose();
			tracker = null;
		}
		requestMonitor.done();
	}

	protected void register(String[] classes, Dictionary<String, ?> serviceProperties) {
		Hashtable<String, Object> props = new Hashtable<>();
		if (serviceProperties != null) {
			for (Enumeration<String> keys = serviceProperties.keys(); keys.hasMoreElements();) {
				String key = keys.nextElement();
				props.put(key, serviceProperties.get(key));
			}
		}
		props.put(DsfServicesTracker.SESSION_ID_PROPERTY, session.getId());
		registration = getBundleContext().registerService(classes, this, props);
		properties = props;
	}

	/**
	 * Withdraws the service from the registry; does nothing when it is not registered.
	 */
	protected void unregister() {
		if (registration != null) {
			try {
				registration.unregister();
			} catch (IllegalStateException alreadyGone) {
				// The registering bundle stopped and took the registration with it.
			}
			registration = null;
		}
	}
}
