/*
 * Floating-point scalar type that holds nothing beyond its description.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkFloatType extends DkScalarType
{
	public DkFloatType(String description) 
	{
		super(description);
	}
}
