/*
 * Debug event issued before a modification; it carries only its session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class PreModifyEvent extends CSpyDebugEvent
{
	public PreModifyEvent(ICSpySession session) 
	{
		super(session);
	}
}
