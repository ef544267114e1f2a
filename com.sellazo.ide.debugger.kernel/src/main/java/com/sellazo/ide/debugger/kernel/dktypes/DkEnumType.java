/*
 * Enumeration type that is treated as a kind of integer type and holds only its description.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkEnumType extends DkIntegerType
{
	public DkEnumType(String description) 
	{
		super(description);
	}
}
