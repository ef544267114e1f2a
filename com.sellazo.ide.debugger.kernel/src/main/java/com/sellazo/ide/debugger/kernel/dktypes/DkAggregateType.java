/*
 * Abstract data type for compound values; its package-private constructor keeps direct subclasses
 * inside this package.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public abstract class DkAggregateType extends DkDataType
{
	DkAggregateType(String description)
	{
		super(description);
	}
}
