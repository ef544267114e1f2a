/*
 * Debug event that carries the name of a loaded module and adds that name in parentheses after the
 * event name.
 */
package com.sellazo.ide.debugger.kernel.events;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class ModuleLoadedEvent extends CSpyDebugEvent
{	
	/**
	 * @return name of the loaded module
	 */
	public String getModuleName() 
	{
		return this.moduleName;
	}


	public ModuleLoadedEvent(ICSpySession session, String moduleName) 
	{
		super(session);
		this.moduleName = moduleName;
	}
	
	
	@Override
	public String toString()
	{
		// For example, a module named app gives ModuleLoadedEvent(app), and a null name prints as
		// null.
		return super.toString() + "(" + getModuleName() + ")";
	}
	
	private final String moduleName;

}
