/*
 * Debug event that signals an inspection context change and carries only its session.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class InspectionContextChangedEvent extends CSpyDebugEvent
{
	public InspectionContextChangedEvent(ICSpySession session) 
	{
		super(session);
	}
}
