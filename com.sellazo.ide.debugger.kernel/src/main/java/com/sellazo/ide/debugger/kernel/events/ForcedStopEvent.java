/*
 * Debug event for a forced stop; it carries only its session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class ForcedStopEvent extends CSpyDebugEvent
{
	public ForcedStopEvent(ICSpySession session) 
	{
		super(session);
	}
}
