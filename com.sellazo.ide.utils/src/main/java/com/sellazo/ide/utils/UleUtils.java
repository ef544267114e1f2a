package com.sellazo.ide.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UleUtils {
	
	/**
	 * find() lets the descriptor sit inside longer text. Any single character may follow '}', and
	 * either '.' or ',' may separate line and column.
	 */
	private static Pattern ulePatt = Pattern.compile("\\{(.*)\\}.(\\d+)(\\.|,)(\\d+)(@(\\d+))?");
	
	public static String getLocationFromUle(String descriptor) {
		if (descriptor == null) {
			throw new IllegalArgumentException("Source string cannot be null");
		}
		Matcher m = ulePatt.matcher(descriptor);
		if (m.find()) {
			return m.group(1);
		}
		return null;
	}
	
	/**
	 * Returns -1 when nothing matches.
	 */
	public static int getLineNumberFromUle(String descriptor) {
		if (descriptor == null) {
			throw new IllegalArgumentException("Source string cannot be null");
		}
		Matcher m = ulePatt.matcher(descriptor);
		if (m.find()) {
			String lineNo = m.group(2);
			return Integer.parseInt(lineNo);
		}
		return -1;
	}
	
	public static int getColumnNumberFromUle(String descriptor) {
		if (descriptor == null) {
			throw new IllegalArgumentException("Source string cannot be null");
		}
		Matcher m = ulePatt.matcher(descriptor);
		if (m.find()) {
			String col = m.group(4);
			return Integer.parseInt(col);
		}
		return -1;
	}

	/**
	 * Parses all text after the first '@' without using the pattern, so any trailing characters
	 * make parseInt throw.
	 */
	public static int getSizeFromUle(String ule) {
		if (ule == null) {
			throw new IllegalArgumentException("Source string cannot be null");
		}
		int sizeCharPosition = ule.indexOf('@');
		if (sizeCharPosition == -1) {
			return 0;
		}
		String sizeString = ule.substring(sizeCharPosition + 1);
		if (sizeString != null) {
			return Integer.parseInt(sizeString);
		}
		return 0;
	}

	public static String getSourceUle(String fileName, int line, int column) {
		return "{" + fileName + "}." + line +"." + column;
	}

	/**
	 * A size of 0 or less returns ule unchanged, including any old size; addSize("{f}.3.4@10", 25)
	 * gives "{f}.3.4@25".
	 */
	public static String addSize(String ule, long size) {
		if (size <= 0)
			return ule;
		int atCharPos = ule.indexOf('@');
		if (atCharPos >= 0)
			ule = ule.substring(0, atCharPos); // remove pre-existing size
		return ule + "@" + size;
	}
}
