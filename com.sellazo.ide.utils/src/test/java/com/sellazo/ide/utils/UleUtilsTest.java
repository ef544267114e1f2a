/*
 * Tests UleUtils on descriptors of the form "{location}.line.column@size". It checks parsing each
 * part, the results and exceptions on malformed text, and building descriptors with getSourceUle
 * and addSize.
 */
package com.sellazo.ide.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class UleUtilsTest {

	@Test
	public void parsesDescriptor() {
		String ule = "{C:\\src\\main.c}.12.5@4";
		assertEquals("C:\\src\\main.c", UleUtils.getLocationFromUle(ule));
		assertEquals(12, UleUtils.getLineNumberFromUle(ule));
		assertEquals(5, UleUtils.getColumnNumberFromUle(ule));
		assertEquals(4, UleUtils.getSizeFromUle(ule));

		// ',' also separates line and column; no '@' means size 0
		assertEquals(7, UleUtils.getColumnNumberFromUle("{a.c}.3,7"));
		assertEquals(0, UleUtils.getSizeFromUle("{a.c}.3,7"));
	}

	@Test
	public void malformedInput() {
		assertNull(UleUtils.getLocationFromUle("main.c:12"));
		// Without braces there is no location (null), and line or column fall back to -1, as for
		// "x" and "y" below. An empty size after '@' throws NumberFormatException instead.
		assertEquals(-1, UleUtils.getLineNumberFromUle("main.c:12"));
		assertEquals(-1, UleUtils.getColumnNumberFromUle("{main.c}.x.y"));
		try {
			UleUtils.getSizeFromUle("{a.c}.1.2@");
			fail("empty size");
		} catch (NumberFormatException expected) {
		}
		try {
			UleUtils.getLocationFromUle(null);
			fail("null descriptor");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void buildsDescriptorAndSetsSize() {
		String ule = UleUtils.getSourceUle("dir/a.c", 3, 9);
		assertEquals("{dir/a.c}.3.9", ule);
		assertEquals("dir/a.c", UleUtils.getLocationFromUle(ule));

		assertEquals(ule + "@8", UleUtils.addSize(ule, 8));
		// addSize replaces an existing size, so "@8" becomes "@2"; a size of 0 leaves the
		// descriptor as it was.
		assertEquals(ule + "@2", UleUtils.addSize(ule + "@8", 2));
		assertEquals(ule + "@8", UleUtils.addSize(ule + "@8", 0));
	}
}
