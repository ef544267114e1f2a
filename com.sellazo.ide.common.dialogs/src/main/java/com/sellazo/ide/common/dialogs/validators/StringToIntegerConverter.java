package com.sellazo.ide.common.dialogs.validators;

import org.eclipse.core.databinding.conversion.IConverter;

public class StringToIntegerConverter implements IConverter {

	@Override
	public Object getToType() {
		return int.class;
	}

	@Override
	public Object getFromType() {
		return String.class;
	}

	@Override
	public Object convert(Object fromObject) {
		// Decimal, or hex after "0x" up to 8 digits; other text, or a number out of the int
		// range, throws NumberFormatException, so the model keeps its value.
		String text = ((String) fromObject).trim();
		// The prefix check ignores case, so "0X100" gives 256; "0xFFFFFFFF" reads as -1 and a bare
		// "0x" throws.
		if (text.toLowerCase().startsWith("0x")) {
			return Integer.parseUnsignedInt(text.substring(2), 16);
		}
		return Integer.parseInt(text);
	}

}
