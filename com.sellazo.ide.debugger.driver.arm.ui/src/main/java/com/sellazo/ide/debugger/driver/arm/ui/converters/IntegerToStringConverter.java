/*
 * Turns a boxed int into its decimal text for data binding; a null input fails when it is unboxed.
 */
package com.sellazo.ide.debugger.driver.arm.ui.converters;

import org.eclipse.core.databinding.conversion.IConverter;

public class IntegerToStringConverter implements IConverter {

	@Override
	public Object getToType() {
		return String.class;
	}

	@Override
	public Object getFromType() {
		return int.class;
	}

	@Override
	public Object convert(Object fromObject) {
		// Decimal text, so 256 gives "256".
		return Integer.toString((Integer) fromObject);
	}

}
