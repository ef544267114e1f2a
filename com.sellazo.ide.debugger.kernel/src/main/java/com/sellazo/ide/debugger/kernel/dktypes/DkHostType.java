/*
 * Host-side type that extends DkType directly, keeps its own description and returns it from
 * toString.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkHostType extends DkType
{

	public DkHostType(String description)
	{
		this.description = description;
	}
	
	
	@Override
	public String toString()
	{
		return description;
	}
	
	private final String description;
}
