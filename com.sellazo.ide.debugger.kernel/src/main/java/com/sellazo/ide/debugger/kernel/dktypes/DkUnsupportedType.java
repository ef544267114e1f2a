/*
 * C type that holds only its description and stands apart from the data and function type
 * branches.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkUnsupportedType extends DkCType
{
	public DkUnsupportedType(String description) 
	{
		super(description);
	}
}
