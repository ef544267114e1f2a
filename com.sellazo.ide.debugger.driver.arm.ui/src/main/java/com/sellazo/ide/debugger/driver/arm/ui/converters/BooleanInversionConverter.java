/*
 * Data-binding converter that negates a Boolean, so true becomes false and false becomes true.
 */
package com.sellazo.ide.debugger.driver.arm.ui.converters;

import org.eclipse.core.databinding.conversion.IConverter;

public class BooleanInversionConverter implements IConverter {

	@Override
	public Object getFromType() {
		return boolean.class;
	}

	@Override
	public Object getToType() {
		return boolean.class;
	}

	@Override
	public Object convert(Object fromObject) {
		// Unboxing throws NullPointerException when the input is null.
		return !((Boolean)fromObject);
	}

}
