/*
 * Stand-in for the WindowBuilder helper org.eclipse.wb.swt.SWTResourceManager: creates fonts by
 * name, height and style and caches them.
 */
package org.eclipse.wb.swt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

public class SWTResourceManager {

	private static final Map<String, Font> fonts = new HashMap<>();

	/**
	 * @return the font of that name, height in points and SWT style, created on the current
	 *         display on first use; a name the system lacks gives its default face
	 */
	public static synchronized Font getFont(String name, int height, int style) {
		String key = name + '|' + height + '|' + style;
		Font font = fonts.get(key);
		if (font == null || font.isDisposed()) {
			font = new Font(Display.getCurrent(), name, height, style);
			fonts.put(key, font);
		}
		return font;
	}
}
