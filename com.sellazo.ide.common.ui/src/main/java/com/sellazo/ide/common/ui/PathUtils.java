package com.sellazo.ide.common.ui;

import java.io.File;

public class PathUtils {
	/**
	 * Build and return a string by joining each element using delim as a delimiter.
	 * @param delim The delimiter used to separate the elements.
	 * @param elems The elements that should be joined.
	 * @return String with joined elements
	 */
	public static String joinDelim(String delim, String... elems) {
		StringBuffer result = new StringBuffer();
		String currentDelim = "";
		for (String s : elems) {
			// The delimiter is empty before the first element, so it only goes between elements:
			// ("/", "a", "b") gives "a/b". No elements give "", and a null element is appended as
			// "null".
			result.append(currentDelim);
			result.append(s);
			currentDelim = delim;
		}
		return result.toString();
	}
	
	/**
	 * Build and return a string by joining each element using the file separator as delimiter,
	 * as given in OS-specific system property.
	 * @param elems The elements that should be joined, as paths.
	 * @return String with joined elements
	 */
	public static String join(String... elems) {
		// On Windows, join("C:", "x") gives "C:\x".
		return joinDelim(File.separator, elems);
	}
	
	/**
	 * Build and return a string by joining each element using the path separator as delimiter,
	 * as given in OS-specific system property.
	 * @param elems The elements that should be joined, as paths.
	 * @return String with joined elements
	 */
	public static String joinPath(String... elems) {
		// Joins with ";" on Windows and ":" elsewhere, as used in PATH-style lists.
		return joinDelim(File.pathSeparator, elems);
	}
}
