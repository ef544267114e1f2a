/*
 * Debug event for a disconnected session; it carries only that session reference.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class SessionDisconnectedEvent extends CSpyDebugEvent
{
	public SessionDisconnectedEvent(ICSpySession session) 
	{
		super(session);
	}
}
