package com.sellazo.ide.common.dialogs.validators;

import org.eclipse.core.databinding.conversion.IConverter;

/**
 * Model-to-widget side for int fields; a null value throws NullPointerException when unboxed.
 */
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
		// Decimal, which StringToIntegerConverter reads back to the same value.
		return Integer.toString((Integer) fromObject);
	}

}
