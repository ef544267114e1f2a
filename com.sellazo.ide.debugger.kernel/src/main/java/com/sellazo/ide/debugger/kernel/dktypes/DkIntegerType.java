/*
 * Integer scalar type; it is also the base of enumeration types and the index type held by
 * pointers.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkIntegerType extends DkScalarType
{
	public DkIntegerType(String description) 
	{
		super(description);
	}
}
