/*
 * Debug event that carries the reason the target stopped and prints that reason in parentheses
 * after the event name.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.TargetStoppedReason;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class TargetStoppedEvent extends CSpyDebugEvent
{
	public TargetStoppedEvent(ICSpySession session, TargetStoppedReason reason) 
	{
		super(session);
		this.reason = reason;
	}

	public TargetStoppedReason getReason()  
	{
		return this.reason;
	}

		
	@Override
	public String toString()
	{
		// Produces, for example, TargetStoppedEvent followed by the reason's string form in
		// parentheses; a null reason shows as null.
		return super.toString() + "(" + getReason() + ")";
	}
	
	
	TargetStoppedReason reason;
}
