/*
 * Void data type that holds nothing beyond its description.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkVoidType extends DkDataType
{
	public DkVoidType(String description) 
	{
		super(description);
	}
}
