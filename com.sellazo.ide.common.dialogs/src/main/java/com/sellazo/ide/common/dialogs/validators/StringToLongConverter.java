package com.sellazo.ide.common.dialogs.validators;

import org.eclipse.core.databinding.conversion.IConverter;

public class StringToLongConverter implements IConverter {

	@Override
	public Object getToType() {
		return long.class;
	}

	@Override
	public Object getFromType() {
		return String.class;
	}

	@Override
	public Object convert(Object fromObject) {
		// Decimal, or hex after "0x" up to 16 digits (0xFFFFFFFFFFFFFFFF is -1, as an unsigned
		// 64-bit address); other text throws NumberFormatException, so the model keeps its value.
		String text = ((String) fromObject).trim();
		// Case-insensitive, so "0X20000400" works; a sign is allowed only on decimal text, since
		// "-0x10" fails both parses.
		if (text.toLowerCase().startsWith("0x")) {
			return Long.parseUnsignedLong(text.substring(2), 16);
		}
		return Long.parseLong(text);
	}

}
