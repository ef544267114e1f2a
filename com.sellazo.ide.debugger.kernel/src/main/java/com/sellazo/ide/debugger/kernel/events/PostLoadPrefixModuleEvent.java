/*
 * Debug event that carries only its session and prints as its class name.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class PostLoadPrefixModuleEvent extends CSpyDebugEvent
{
	public PostLoadPrefixModuleEvent(ICSpySession session) 
	{
		super(session);
	}
}
