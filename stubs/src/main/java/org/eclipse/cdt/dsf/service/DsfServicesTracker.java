/*
 * Stand-in for CDT's DsfServicesTracker (org.eclipse.cdt.dsf.service): finds the services of one
 * session in the OSGi service registry by class name and session id, and releases them again on
 * dispose(). A service that has been unregistered is no longer returned.
 */
package org.eclipse.cdt.dsf.service;

import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class DsfServicesTracker {

	/** Service property holding the id of the session a service belongs to. */
	static final String SESSION_ID_PROPERTY = "dsf.session.id";

	private final BundleContext context;
	private final String filter;
	private final Map<ServiceReference<?>, Object> obtained = new HashMap<>();
	private boolean disposed;

	public DsfServicesTracker(BundleContext context, String sessionId) {
		this.context = context;
		this.filter = "(" + SESSION_ID_PROPERTY + "=" + escape(sessionId) + ")";
	}

	private static String escape(String value) {
		StringBuilder sb = new StringBuilder();
		for (char c : value.toCharArray()) {
			if (c == '(' || c == ')' || c == '*' || c == '\\') {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * @return the session's service registered under the class's name, or null
	 */
	public synchronized <V> V getService(Class<V> serviceClass) {
		if (disposed || context == null) {
			return null;
		}
		ServiceReference<?>[] refs;
		try {
			refs = context.getServiceReferences(serviceClass.getName(), filter);
		} catch (InvalidSyntaxException | IllegalStateException e) {
			return null;
		}
		if (refs == null) {
			return null;
		}
		ServiceReference<?> best = null;
		for (ServiceReference<?> ref : refs) {
			// A higher ranking, then the older registration, wins.
			if (best == null || ref.compareTo(best) > 0) {
				best = ref;
			}
		}
		Object service = obtained.get(best);
		if (service == null) {
			service = context.getService(best);
			if (service == null) {
				return null;
			}
			obtained.put(best, service);
		}
		return serviceClass.isInstance(service) ? serviceClass.cast(service) : null;
	}

	public synchronized void dispose() {
		if (disposed) {
			return;
		}
		disposed = true;
		for (ServiceReference<?> ref : obtained.keySet()) {
			try {
				context.ungetService(ref);
			} catch (IllegalStateException e) {
				// The tracker's bundle is no longer active.
			}
		}
		obtained.clear();
	}
}
