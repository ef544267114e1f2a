/*
 * Checks the string and number converters. Parsing accepts a signed decimal or 0x/0X hex text,
 * with leading spaces, up to the full width of the type, and throws NumberFormatException on
 * anything else. Formatting must give text that parses back to the same value.
 */
package com.sellazo.ide.common.dialogs.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.eclipse.core.databinding.conversion.IConverter;
import org.junit.Test;

/** Text to number: decimal or 0x hex, anything else throws; number to text reads back. */
public class ConvertersTest {

	/**
	 * Each text must make convert throw NumberFormatException. A text that converts fails the test
	 * with its name, and any other exception ends the test as an error.
	 */
	private static void assertRejects(IConverter converter, String... texts) {
		for (String text : texts) {
			try {
				converter.convert(text);
				fail("accepted " + text);
			} catch (NumberFormatException expected) {
			}
		}
	}

	@Test
	public void longsReadDecimalAndHexAndWriteTextThatReadsBack() {
		StringToLongConverter parse = new StringToLongConverter();
		LongToStringConverter format = new LongToStringConverter();
		assertEquals(1234L, parse.convert("1234"));
		assertEquals(0x20000400L, parse.convert(" 0x20000400"));
		// Sixteen hex digits fill all 64 bits, so a set top bit reads as a negative long, here -1,
		// instead of being rejected as too large.
		assertEquals(-1L, parse.convert("0XFFFFFFFFFFFFFFFF"));
		// The round trip covers zero, a value beyond int range and both sign extremes, so the
		// formatted text must keep all 64 bits.
		for (long value : new long[] { 0, 0x8000_0000L, -1, Long.MIN_VALUE }) {
			assertEquals(value, parse.convert(format.convert(value)));
		}
		// Rejected texts: empty text, a bare prefix, letters in decimal, a bad hex digit, and
		// seventeen hex digits, which is more than 64 bits.
		assertRejects(parse, "", "0x", "12ab", "0x1G", "0x10000000000000000");
	}

	@Test
	public void integersReadDecimalAndHexAndWriteTextThatReadsBack() {
		StringToIntegerConverter parse = new StringToIntegerConverter();
		IntegerToStringConverter format = new IntegerToStringConverter();
		assertEquals(-42, parse.convert("-42"));
		assertEquals(256, parse.convert("0x100"));
		for (int value : new int[] { 0, 4096, -7, Integer.MAX_VALUE }) {
			assertEquals(value, parse.convert(format.convert(value)));
		}
		// 4294967296 and 0x100000000 lie one past the 32-bit range, so the integer parser must
		// refuse them and not wrap.
		assertRejects(parse, "", "abc", "1.5", "4294967296", "0x100000000");
	}
}
