/*
 * Base class for per-session add-ons: setSession subscribes the object to a session's debug
 * events, and the final handleEvent passes every event to onCSpyDebugEvent, then turns start,
 * module-load and close or disconnect events into matching empty hooks that subclasses override.
 */
package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.events.ModuleLoadedEvent;
import com.sellazo.ide.debugger.kernel.events.PreSessionCloseEvent;
import com.sellazo.ide.debugger.kernel.events.SessionDisconnectedEvent;
import com.sellazo.ide.debugger.kernel.events.SessionStartedEvent;
import com.sellazo.ide.debugger.kernel.session.ICSpyDebugEventListener;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import org.apache.log4j.Logger;

public class CSpySessionExtension implements ICSpyDebugEventListener {

	private static final Logger logger = Logger.getLogger(CSpySessionExtension.class);
	
	private ICSpySession session;
	
	/**
	 * Registers this object as a listener on the given session and keeps the session, so
	 * handleEvent can unregister from it later.
	 */
	public void setSession(ICSpySession session) {
		session.addCSpyEventListener(this);
		this.session = session;
		logger.debug("Created session extension: " + this);
	}
	
	public ICSpySession getSession() {
		return session;
	}

	@Override
	public final void handleEvent(CSpyDebugEvent event) {
		onCSpyDebugEvent(event);
		
		// A close or disconnect ends the extension: onSessionClose runs first, then the listener
		// is removed, so no later events reach any hook.
		if (event instanceof PreSessionCloseEvent || event instanceof SessionDisconnectedEvent) {
			onSessionClose();
			session.removeCSpyEventListener(this);
			logger.debug("Removed session extension: " + this);
		} else if (event instanceof SessionStartedEvent) {
			onSessionStart();
		} else if (event instanceof ModuleLoadedEvent){
			onPostLoadModule();
		}
	}
	
	protected void onCSpyDebugEvent(CSpyDebugEvent event) {
		
	}
	
	protected void onSessionStart() {
		
	}
	
	protected void onSessionClose() {
		
	}
	
	protected void onPostLoadModule() {
		
	}
}
