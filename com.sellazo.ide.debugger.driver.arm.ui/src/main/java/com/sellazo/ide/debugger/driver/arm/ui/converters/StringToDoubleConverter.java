/*
 * Parses a decimal string and scales it by an integer unit into an int; with unit 1000, "12.5"
 * becomes 12500.
 */
package com.sellazo.ide.debugger.driver.arm.ui.converters;

import java.math.BigDecimal;

import org.eclipse.core.databinding.conversion.IConverter;

public class StringToDoubleConverter implements IConverter {

	private final int unit;

	public StringToDoubleConverter(int unit) {
		this.unit = unit;
	}
	
	public StringToDoubleConverter() {
		this.unit = 1;
	}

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
		// Throws NumberFormatException for text that is not a number and NullPointerException for
		// null.
		double value = Double.parseDouble((String)fromObject);
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			// BigDecimal cannot hold NaN or infinity, so these use plain arithmetic: NaN gives 0,
			// and positive infinity with a positive unit gives Integer.MAX_VALUE.
			return (int)(unit * value);
		}
		// Going through the decimal string avoids binary rounding: with unit 100, "4.35" gives
		// 435, where 4.35 * 100 would truncate to 434; any fraction left is cut toward zero.
		return (int)new BigDecimal(Double.toString(value)).multiply(BigDecimal.valueOf(unit)).doubleValue();
	}

}
