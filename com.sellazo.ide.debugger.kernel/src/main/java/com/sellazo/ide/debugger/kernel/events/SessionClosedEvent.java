/*
 * Debug event for a closed session; it carries only that session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class SessionClosedEvent extends CSpyDebugEvent
{
	public SessionClosedEvent(ICSpySession session) 
	{
		super(session);
	}
}
