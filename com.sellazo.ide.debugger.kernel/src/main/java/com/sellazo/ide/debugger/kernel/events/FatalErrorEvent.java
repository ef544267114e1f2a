/*
 * Debug event for a fatal error; it carries only its session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class FatalErrorEvent extends CSpyDebugEvent
{
	public FatalErrorEvent(ICSpySession session) 
	{
		super(session);
	}
}
