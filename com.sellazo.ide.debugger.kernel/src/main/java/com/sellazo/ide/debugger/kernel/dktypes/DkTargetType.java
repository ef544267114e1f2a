/*
 * Target-side scalar type that holds nothing beyond its description.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkTargetType extends DkScalarType
{
	public DkTargetType(String description) 
	{
		super(description);
	}
}
