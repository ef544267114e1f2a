package com.sellazo.ide.common;

/**
 * Utilities for handling numbers and radix.
 *
 */
public class NumberUtils {

	/**
	 * Decodes the String argument as an integer. The string can use several
	 * types of radix prefixes; "0x" , "0" for an octal.
	 */
	public static long valueOf(String str) throws NumberFormatException {
		int radix;
		// "0x10" gives 16, "010" gives 8, and "0" alone is decimal 0.
		if (str.toUpperCase().startsWith("0X")) {
			radix = 16;
			// After the prefix is removed, Long.parseLong still accepts a sign, so "0x-1" parses
			// as -1.
			str = str.substring(2);
		} else if (str.startsWith("0") && str.length() > 1) {
			radix = 8;
			str = str.substring(1);
		} else {	
			radix = 10;
		}
		return Long.parseLong(str, radix);
	}
	
	/**
	 * Remove the "0x" prefix if available and return the
	 * shorter string. The argument is not modified
	 * since strings are immutable.
	 * @param str the string to parse.
	 * @return the string without the "0x" prefix, if present.
	 */
	public static String truncate0x(String str) {
		// Case-insensitive, so "0XFF" becomes "FF".
		if (str.toUpperCase().startsWith("0X")) {
			str = str.substring(2);
		}
		return str;
	}

}
