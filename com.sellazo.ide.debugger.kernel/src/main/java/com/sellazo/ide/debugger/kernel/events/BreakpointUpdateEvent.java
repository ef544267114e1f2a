/*
 * Debug event for a breakpoint update; it carries only its session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class BreakpointUpdateEvent extends CSpyDebugEvent
{
	public BreakpointUpdateEvent(ICSpySession session) 
	{
		super(session);
	}
}
