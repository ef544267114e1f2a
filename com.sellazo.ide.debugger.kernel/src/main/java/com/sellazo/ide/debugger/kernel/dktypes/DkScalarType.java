/*
 * Concrete scalar data type that holds nothing beyond the description it passes up.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkScalarType extends DkDataType
{
	public DkScalarType(String description)
	{
		super(description);
	}
}
