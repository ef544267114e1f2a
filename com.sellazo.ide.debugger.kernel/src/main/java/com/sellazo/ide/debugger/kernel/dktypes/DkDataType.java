/*
 * Abstract link between the C type base and the data type kinds; its package-private constructor
 * limits subclasses to this package.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public abstract class DkDataType extends DkCType
{
	DkDataType(String description)
	{
		super(description);
	}
}
