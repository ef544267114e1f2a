/*
 * Stand-in for CDT's DsfSession (org.eclipse.cdt.dsf.service): a debug session with its executor,
 * its model adapters and its service event bus. dispatchEvent() delivers an event later, on the
 * session's executor, to every method annotated @DsfServiceEventHandler whose single parameter
 * type is assignable from the event's class; the session's services are called first, in the
 * order they were started, then the other listeners in the order they were added.
 */
package org.eclipse.cdt.dsf.service;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Filter;

public class DsfSession {

	private static final Map<String, DsfSession> SESSIONS = new ConcurrentHashMap<>();
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private static final Map<Class<?>, List<Method>> HANDLERS = new ConcurrentHashMap<>();

	private static final class Listener {
		final Object target;
		final Filter filter;
		final List<Method> handlers;

		Listener(Object target, Filter filter) {
			this.target = target;
			this.filter = filter;
			this.handlers = HANDLERS.computeIfAbsent(target.getClass(), DsfSession::findHandlers);
		}
	}

	private final String id;
	private final String ownerId;
	private final DsfExecutor executor;
	private final Map<Class<?>, Object> modelAdapters = new ConcurrentHashMap<>();
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	private final AtomicInteger startupCounter = new AtomicInteger();
	private volatile boolean active = true;

	private DsfSession(DsfExecutor executor, String ownerId) {
		this.id = Integer.toString(NEXT_ID.getAndIncrement());
		this.ownerId = ownerId;
		this.executor = executor;
	}

	public static DsfSession startSession(DsfExecutor executor, String ownerId) {
		// Starting a session notifies no session-started listeners here, unlike CDT's DsfSession,
		// which calls each SessionStartedListener added to it.
		DsfSession session = new DsfSession(executor, ownerId);
		SESSIONS.put(session.id, session);
		return session;
	}

	/**
	 * Ends the session: it is no longer found by id and delivers no more events.
	 */
	public static void endSession(DsfSession session) {
		if (session == null) {
			return;
		}
		// Ending a session notifies no session-ended listeners here, unlike CDT's DsfSession,
		// which calls each SessionEndedListener added to it.
		session.active = false;
		SESSIONS.remove(session.id);
		session.listeners.clear();
	}

	/**
	 * @return the active session with this id, or null
	 */
	public static DsfSession getSession(String sessionId) {
		return sessionId == null ? null : SESSIONS.get(sessionId);
	}

	public String getId() {
		return id;
	}

	public DsfExecutor getExecutor() {
		return executor;
	}

	public boolean isActive() {
		return active;
	}

	int nextStartupNumber() {
		return startupCounter.getAndIncrement();
	}

	public void registerModelAdapter(Class<?> adapterType, Object adapter) {
		modelAdapters.put(adapterType, adapter);
	}

	public void unregisterModelAdapter(Class<?> adapterType) {
		modelAdapters.remove(adapterType);
	}

	public Object getModelAdapter(Class<?> adapterType) {
		return modelAdapters.get(adapterType);
	}

	/**
	 * Adds a listener whose @DsfServiceEventHandler methods receive this session's events; with a
	 * filter, only events dispatched with properties that match it.
	 */
	public void addServiceEventListener(Object listener, Filter filter) {
		listeners.add(new Listener(listener, filter));
	}

	public void removeServiceEventListener(Object listener) {
		listeners.removeIf(l -> l.target == listener);
	}

	public void dispatchEvent(final Object event, final Dictionary<String, ?> serviceProperties) {
		if (!active) {
			return;
		}
		try {
			executor.execute(new DsfRunnable() {
				@Override
				public void run() {
					deliver(event, serviceProperties);
				}
			});
		} catch (RejectedExecutionException e) {
			// The session's executor has shut down: nobody is left to receive the event.
		}
	}

	private void deliver(Object event, Dictionary<String, ?> properties) {
		List<Listener> services = new ArrayList<>();
		List<Listener> others = new ArrayList<>();
		for (Listener l : listeners) {
			if (l.target instanceof IDsfService && ((IDsfService) l.target).getStartupNumber() >= 0) {
				services.add(l);
			} else {
				others.add(l);
			}
		}
		services.sort((a, b) -> Integer.compare(((IDsfService) a.target).getStartupNumber(),
				((IDsfService) b.target).getStartupNumber()));
		services.addAll(others);
		for (Listener l : services) {
			if (l.filter != null && (properties == null || !l.filter.match(properties))) {
				continue;
			}
			for (Method handler : l.handlers) {
				if (!active || !listeners.contains(l)) {
					break;
				}
				if (handler.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
					invoke(handler, l.target, event);
				}
			}
		}
	}

	private static void invoke(Method handler, Object target, Object event) {
		try {
			handler.invoke(target, event);
		} catch (InvocationTargetException e) {
			log("Event handler " + handler + " failed on " + event, e.getCause());
		} catch (IllegalAccessException | RuntimeException e) {
			log("Event handler " + handler + " could not be called with " + event, e);
		}
	}

	private static List<Method> findHandlers(Class<?> type) {
		List<Method> handlers = new ArrayList<>();
		for (Method m : type.getMethods()) {
			if (!m.isBridge() && m.getParameterCount() == 1 && m.isAnnotationPresent(DsfServiceEventHandler.class)) {
				try {
					// Listeners are often instances of non-public (inner or anonymous) classes.
					m.setAccessible(true);
				} catch (RuntimeException e) {
					// Left as it is: public methods of public classes need no access override.
				}
				handlers.add(m);
			}
		}
		return handlers;
	}

	private static void log(String message, Throwable t) {
		try {
			ILog.of(DsfSession.class).log(new Status(IStatus.ERROR, "org.eclipse.cdt.standin", message, t));
		} catch (Throwable noPlatform) {
			System.err.println(message);
			t.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "DsfSession [id=" + id + ", owner=" + ownerId + (active ? "" : ", ended") + "]";
	}
}
