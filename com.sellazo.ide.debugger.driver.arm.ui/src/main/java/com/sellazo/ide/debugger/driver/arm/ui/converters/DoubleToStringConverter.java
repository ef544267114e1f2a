/*
 * Turns an Integer model value into a decimal string after dividing it by an integer unit; with
 * unit 1000, 12500 becomes "12.5".
 */
package com.sellazo.ide.debugger.driver.arm.ui.converters;

import org.eclipse.core.databinding.conversion.IConverter;

public class DoubleToStringConverter implements IConverter {

	private final int unit;

	public DoubleToStringConverter(int unit) {
		this.unit = unit;
	}
	
	public DoubleToStringConverter() {
		// With the default unit of 1, 7 becomes "7.0".
		this.unit = 1;
	}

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
		// Division is in double, so no digits are lost; a unit of 0 gives "Infinity" or "NaN".
		return Double.toString((double)((Integer)fromObject) / (double)unit);
	}

}
