/*
 * Debug event for a change in services; it carries only its session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class ServicesChangedEvent extends CSpyDebugEvent
{
	public ServicesChangedEvent(ICSpySession session) 
	{
		super(session);
	}
}
