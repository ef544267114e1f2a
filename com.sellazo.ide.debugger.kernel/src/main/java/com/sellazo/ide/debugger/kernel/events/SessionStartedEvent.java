/*
 * Debug event for a started session; it carries only that session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class SessionStartedEvent extends CSpyDebugEvent
{
	public SessionStartedEvent(ICSpySession session) 
	{
		super(session);
	}
}
