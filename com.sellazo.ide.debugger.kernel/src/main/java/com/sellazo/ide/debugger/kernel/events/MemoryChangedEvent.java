/*
 * Debug event for a memory change; it carries only its session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class MemoryChangedEvent extends CSpyDebugEvent
{
	public MemoryChangedEvent(ICSpySession session) 
	{
		super(session);
	}
}
