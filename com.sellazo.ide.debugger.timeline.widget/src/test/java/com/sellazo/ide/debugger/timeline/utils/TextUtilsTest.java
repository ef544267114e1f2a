/*
 * Checks fadeColor on SWT colours: a factor below 1 scales brightness down, 1 leaves the colour
 * unchanged, and above 1 the excess lowers the saturation toward white.
 */
package com.sellazo.ide.debugger.timeline.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.junit.Test;

/** Stripe panes fill a gradient between faded tones of the stripe colour. */
public class TextUtilsTest {

	/**
	 * Copies the RGB and then disposes the faded colour, since fadeColor returns a new colour each
	 * time.
	 */
	private static RGB fade(RGB rgb, double factor) {
		Color faded = TextUtils.fadeColor(new Color(rgb), factor);
		RGB result = faded.getRGB();
		faded.dispose();
		return result;
	}

	@Test
	public void factorsBelowOneDarkenAndAboveOneLighten() {
		RGB cyan = new RGB(0, 255, 255);
		// Cyan has brightness 1, so 0.8 gives 255 × 0.8 = 204 in green and blue.
		assertEquals(new RGB(0, 204, 204), fade(cyan, 0.8));
		assertEquals(cyan, fade(cyan, 1));
		RGB light = fade(cyan, 1.3);
		RGB lighter = fade(cyan, 1.5);
		// Brightness is already 1, so lightening only lowers saturation: red rises above 0,
		// further at 1.5, while green stays at 255.
		assertTrue(light.red > 0 && lighter.red > light.red && lighter.green == 255);
		assertEquals(new RGB(245, 245, 245), fade(new RGB(255, 255, 255), 0.96));
	}
}
