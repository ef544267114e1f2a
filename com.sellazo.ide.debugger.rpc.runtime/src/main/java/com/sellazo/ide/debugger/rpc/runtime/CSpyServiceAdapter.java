/*
 * Keeps a RuntimeService model object wired to the RPC transport of its debug session. When the
 * service's session feature changes, notifyChanged disconnects it from the old session and
 * connects it to the new one. Connecting looks up the session's GenericRPCService by the service's
 * type and provider ids, stores it on the service, and registers a session event listener. When
 * the rpcService feature becomes non-null, the transport's back-pointer is set to the service, so
 * each side refers to the other. The listener field is shared by connect and disconnect, so each
 * adapter tracks one listener at a time.
 */
package com.sellazo.ide.debugger.rpc.runtime;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.events.PreSessionCloseEvent;
import com.sellazo.ide.debugger.kernel.events.ServicesChangedEvent;
import com.sellazo.ide.debugger.kernel.events.SessionDisconnectedEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpyDebugEventListener;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Adapter to create connection between EManagedService and service connection manager.
 */
public class CSpyServiceAdapter extends AdapterImpl {

	private static final Logger logger = Logger.getLogger(CSpyServiceAdapter.class);
	/**
	 * Holds the listener added by the most recent connect; disconnect removes exactly this
	 * instance.
	 */
	private ICSpyDebugEventListener listener;

	/**
	 * Search for existing CSpyService exchanger for corresponding session.
	 */
	private GenericRPCService searchCSpyRpcService(ICSpySession session, final RuntimeService service)
			throws CSpyException {
		// A null lookup result is passed through as null; any non-null service registered under
		// these ids is cast to GenericRPCService.
		ICSpyService srv = session.getService(service.getServiceTypeId(), service.getProviderId());
		if (srv != null) {
			return (GenericRPCService) srv;
		}
		return null;
	}

	private void attemptServiceConnection(RuntimeService service, ICSpySession session) {
		try {
			GenericRPCService srv = searchCSpyRpcService(session, service);
			// The transport is written only when it changes, so rpcService notifications and log
			// lines fire only on a real change. A null lookup clears a previously set transport.
			if (service.getRpcService() != srv) {
				service.setRpcService(srv);
				if (srv != null) {
					logger.info("Connected RPC service to session: " + service);
				} else {
					logger.info("RPC service not found in session: " + service);
				}
			}
		} catch (CSpyException e) {
			// A lookup failure is logged rather than thrown, so connect and the
			// ServicesChangedEvent listener carry on.
			LogUtils.logError("com.sellazo.ide.debugger.rpc.runtime", "Cannot connect to RPC transport layer in service "
					+ getClass().getSimpleName(), e);
		}
	}

	/**
	 * Create connection with corresponding transport for service.
	 */
	public void connect(final RuntimeService service, final ICSpySession session) throws CSpyException {
		// The lookup runs before the listener is registered, so a transport already in the session
		// is attached at once. Transports added later arrive through ServicesChangedEvent.
		attemptServiceConnection(service, session);
		session.addCSpyEventListener(listener = new ICSpyDebugEventListener() {

			@Override
			public void handleEvent(CSpyDebugEvent event) {
				service.setCspyDebugEvent(event);
				// Clearing the session raises a session-feature notification, and notifyChanged
				// then runs disconnect with the old session.
				if ((event instanceof PreSessionCloseEvent) || (event instanceof SessionDisconnectedEvent)) {
					service.setSession(null);
				} else if (event instanceof ServicesChangedEvent) {
					attemptServiceConnection(service, session);
				}
			}
		});
		// The plugin name is the type name plus "Plugin", e.g. type name "Foo" gives "FooPlugin".
		if (service.isLoadPlugin()) {
			logger.debug("Loading plugin for service: " + service.getServiceTypeId());
			session.addPlugin(service.getTypeName() + "Plugin");
		} else {
			logger.debug(String.format(
					"Service \"%s\" is configured as a static library, no plugin will be loaded.", service.getServiceTypeId()));
		}
	}

	/**
	 * Disconnect service from session
	 */
	public void disconnect(RuntimeService service, ICSpySession session) {
		// The transport's back-pointer is cleared before the service's reference to it, so
		// handleServiceCommand fails incoming commands instead of dispatching them to this
		// service.
		session.removeCSpyEventListener(listener);
		GenericRPCService transport = service.getRpcService();
		if (transport != null) {
			transport.setService(null);
		}
		service.setRpcService(null);
		logger.debug("Disconnected service from session: " + service);
	}

	/**
	 * Notifier method
	 */
	@Override
	public void notifyChanged(Notification msg) {
		RuntimeService service = (RuntimeService) msg.getNotifier();
		// disconnect runs before connect, so the listener field still holds the old session's
		// listener when it is removed.
		if (msg.getFeature() == RuntimeRPCPackage.Literals.RUNTIME_SERVICE__SESSION) {
			if (msg.getOldValue() != null) {
				disconnect(service, (ICSpySession) msg.getOldValue());
			}
			if (msg.getNewValue() != null) {
				try {
					connect((RuntimeService) msg.getNotifier(), (ICSpySession) msg.getNewValue());
				} catch (CSpyException e) {
					logger.error("Failed to connect to service: " + msg.getNotifier(), e);
				}
			}
		} else if (msg.getFeature() == RuntimeRPCPackage.Literals.RUNTIME_SERVICE__RPC_SERVICE) {
			// Reconnect the service back-pointer when a transport is attached.
			if (msg.getNewValue() != null)
				service.getRpcService().setService(service);
		}
	}

}
