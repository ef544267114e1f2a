package com.sellazo.ide.common.dialogs.validators;

import org.eclipse.core.databinding.conversion.IConverter;

/**
 * Negative values print as 64-bit two's-complement hex: -1 becomes "0xFFFFFFFFFFFFFFFF",
 * 0x20000400 becomes "0x20000400".
 */
public class LongToStringConverter implements IConverter {

	@Override
	public Object getToType() {
		return String.class;
	}

	@Override
	public Object getFromType() {
		return long.class;
	}

	@Override
	public Object convert(Object fromObject) {
		// Hex, as addresses are shown; StringToLongConverter reads it back to the same value.
		return "0x" + Long.toHexString((Long) fromObject).toUpperCase();
	}

}
