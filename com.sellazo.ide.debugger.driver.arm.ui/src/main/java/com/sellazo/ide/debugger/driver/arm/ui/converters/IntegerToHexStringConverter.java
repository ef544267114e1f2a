package com.sellazo.ide.debugger.driver.arm.ui.converters;

import org.eclipse.core.databinding.conversion.IConverter;

/**
 * Negative values print in two's complement, so -1 gives "0xFFFFFFFF", and
 * StringToIntegerConverter reads that back as -1.
 */
public class IntegerToHexStringConverter implements IConverter {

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
		// Eight hex digits of the 32-bit value, so 256 gives "0x00000100".
		return String.format("0x%08X", (Integer) fromObject);
	}

}
