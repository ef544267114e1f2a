/*
 * Debug event issued before the session closes; it carries only its session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class PreSessionCloseEvent extends CSpyDebugEvent
{
	public PreSessionCloseEvent(ICSpySession session) 
	{
		super(session);
	}
}
