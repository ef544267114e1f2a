/*
 * Base of all debug events: it holds a replaceable session reference and names itself by its
 * simple class name.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class CSpyDebugEvent
{
	
	public CSpyDebugEvent(ICSpySession session)
	{
		this.session = session;
	}
	
	public ICSpySession getSession() 
	{
		return this.session;
	}
	public void setSession(ICSpySession session) 
	{
		this.session = session;
	}
	
	@Override
	public String toString()
	{
		// Keeps the last dot-separated segment, so events.TargetResetEvent becomes
		// TargetResetEvent; subclasses append their own details to this name.
		String s = this.getClass().getCanonicalName(); // TODO: This is quite ugly code to get the name!
		String[] elems = s.split("\\.");
		return elems[elems.length-1];
	}


	
	
	private ICSpySession session;

}
