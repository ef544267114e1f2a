/*
 * Debug event that carries the breakpoint that was hit, along with the session, and prints that
 * breakpoint after the event name.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class BreakpointHitEvent extends CSpyDebugEvent
{
	public BreakpointHitEvent(ICSpySession session, ICSpyBreakpoint target) 
	{
		super(session);
		breakpoint = target;
	}

	public ICSpyBreakpoint getBreakpoint() 
	{
		return breakpoint;
	}
	
	
	@Override
	public String toString()
	{
		// Produces, for example, BreakpointHitEvent followed by the breakpoint's string form in
		// parentheses; a null breakpoint prints as null.
		return super.toString() + "(" + getBreakpoint() + ")";
	}
	
	ICSpyBreakpoint breakpoint;

}
