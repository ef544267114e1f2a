/*
 * Debug event issued before a module load; it carries only its session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class PreLoadModuleEvent extends CSpyDebugEvent
{
	public PreLoadModuleEvent(ICSpySession session) 
	{
		super(session);
	}
}
