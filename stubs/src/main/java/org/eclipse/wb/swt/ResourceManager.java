/*
 * Stand-in for the WindowBuilder helper org.eclipse.wb.swt.ResourceManager: loads images from
 * bundle entries and caches them.
 */
package org.eclipse.wb.swt;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class ResourceManager {

	private static final Map<String, Image> images = new HashMap<>();

	/**
	 * @return the image at <code>path</code> in the bundle <code>symbolicName</code>, or null
	 *         when there is no such bundle or entry
	 */
	public static synchronized Image getPluginImage(String symbolicName, String path) {
		String key = symbolicName + '|' + path;
		Image image = images.get(key);
		if (image == null || image.isDisposed()) {
			Bundle bundle = Platform.getBundle(symbolicName);
			URL url = bundle == null ? null : bundle.getEntry(path);
			if (url == null) {
				return null;
			}
			image = ImageDescriptor.createFromURL(url).createImage();
			images.put(key, image);
		}
		return image;
	}
}
