package com.sellazo.ide.debugger.driver.arm.ui.converters;

import org.eclipse.core.databinding.conversion.IConverter;

/**
 * A leading zero means octal, so "010" gives 8, and "#" also marks hex. Values past 32 bits keep
 * only the low 32 bits.
 */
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
		// Decimal or 0x hex text; "0x00000100" gives 256. Hex up to 0xFFFFFFFF is taken as an
		// unsigned 32-bit address, so "0x80000000" gives Integer.MIN_VALUE. Text that is not a
		// number throws NumberFormatException.
		return Long.decode((String) fromObject).intValue();
	}

}
