/*
 * Debug event for a target start; it carries only its session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class TargetStartedEvent extends CSpyDebugEvent
{
	public TargetStartedEvent(ICSpySession session) 
	{
		super(session);
	}
}
