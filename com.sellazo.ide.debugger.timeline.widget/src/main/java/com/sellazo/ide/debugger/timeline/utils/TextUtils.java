package com.sellazo.ide.debugger.timeline.utils;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;

/**
 * Colour and text helpers for drawing timeline stripes.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * Returns a new colour whose HSB brightness is the given colour's times the factor: below 1 it
     * darkens, above 1 it lightens. Brightness cannot exceed 1, so the part of a lightening that
     * brightness cannot take lowers the saturation instead, moving the colour towards white.
     *
     * @param color
     *            the colour to fade
     * @param factor
     *            the brightness factor, e.g. 0.8 for a darker or 1.3 for a lighter colour
     * @return a new colour that the caller must dispose
     */
    public static Color fadeColor(Color color, double factor) {
        // Hue comes in degrees from 0 to 360, saturation and brightness from 0 to 1.
        float[] hsb = color.getRGB().getHSB();
        float saturation = hsb[1];
        float brightness = (float) (hsb[2] * factor);
        if (brightness > 1) {
            // Example: brightness 0.8 times 1.5 is 1.2; brightness stays at 1 and the saturation
            // shrinks by the same ratio, 1 / 1.2.
            saturation /= brightness;
            brightness = 1;
        }
        // A factor of 0 gives black. A negative factor leaves brightness below 0, which this RGB
        // constructor rejects with IllegalArgumentException.
        return new Color(new RGB(hsb[0], saturation, brightness));
    }

    /**
     * Measures the text as a GC drawing with the given font would draw it.
     *
     * @param font
     *            the font to measure with
     * @param text
     *            the text to measure
     * @return the width and height of the text in pixels
     */
    public static Point getExtentInGC(Font font, String text) {
        // A temporary GC on the font's device measures without needing a control. textExtent also
        // expands tabs and line breaks.
        GC gc = new GC(font.getDevice());
        try {
            gc.setFont(font);
            return gc.textExtent(text);
        } finally {
            gc.dispose();
        }
    }
}
