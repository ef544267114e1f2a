/*
 * Debug event for a target reset; it carries only its session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class TargetResetEvent extends CSpyDebugEvent
{
	public TargetResetEvent(ICSpySession session) 
	{
		super(session);
	}
}
