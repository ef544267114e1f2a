package com.sellazo.ide.debugger.driver.arm.ui.converters;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The SWO dialog's clock fields: a typed MHz or kHz value becomes the whole number the driver takes. */
public class StringToDoubleConverterTest {

	@Test
	public void typedDecimalsScaleExactlyAndTruncateTheRest() {
		assertEquals(8200000, new StringToDoubleConverter(1000000).convert("8.2"));
		// The double 1.005 times 1000 gives 1004.9999999999999, so expecting 1005 requires the
		// converter to scale the decimal digits exactly.
		assertEquals(1005, new StringToDoubleConverter(1000).convert("1.005"));
		// 8.0005 kHz is 8000.5, which truncates to 8000 because the fraction is dropped, not
		// rounded.
		assertEquals(8000, new StringToDoubleConverter(1000).convert("8.0005"));
	}
}
