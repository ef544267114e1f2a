package com.sellazo.ide.common;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;

/**
 * Utility class for manipulating file paths from Windows on Wine.
 */
public class WineUtils {
	private final static Logger logger = Logger.getLogger(WineUtils.class);
	/**
	 * Read and written only while holding this map's monitor, taken in winePath; convertFile
	 * itself does not lock.
	 */
	private final static Map<String, String> winePathCache = new HashMap<String, String>();

	/**
	 * Obtains the Unix root path once, in a thread-safe way, without using
	 * the monitor of winePathCache.
	 */
	static class UnixRoot {
		private final AtomicBoolean initialized = new AtomicBoolean();
		private File unixRoot = null;

		File getFile() {
			// Only the first caller runs winepath, even if it fails; a failed lookup stays null
			// for good, which turns off root-prefix stripping.
			if (initialized.compareAndSet(false, true)) {
				unixRoot = new File(CommandUtils.sh2("winepath --unix /"));
				if (!unixRoot.exists()) {
					logger.error("Failed to obtain Unix root directory from winepath. Disabling Wine support.");
					unixRoot = null;
				} else {
					logger.debug("Unix root prefix: " + unixRoot);
				}
			}
			return unixRoot;
		}
	};

	private final static UnixRoot unixRoot = new UnixRoot();

	/**
	 * Returns true if and only if conversion between Windows and Unix paths
	 * is enabled for the current host operating system. Conversion is
	 * currently only supported on Linux hosts.
	 */
	public static boolean isConversionEnabledForHostOS() {
		if (OSUtils.getHostOS() == OS.Linux) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if and only if conversion of the given Windows path is enabled for
	 * the current host operating system.
	 * @param path The drive and path to check, e.g. "C:/blah/blah/blah".
	 */
	public static boolean isConversionEnabledForPath(String path) {
		// Check if we have a Windows path, e.g. "C:/path/to/whatever"
		if (!isConversionEnabledForHostOS()) {
			return false;
		} else if (path.matches("^[a-zA-Z]:.*")) {
			return true;
		}
		return false;
	}

	/**
	 * Strips the Unix root prefix from a converted path, e.g. root "/x" and "/x/home/a" give
	 * "/home/a". A null root leaves the path unchanged.
	 */
	private static String replaceUnixRootPrefix(String path) {
		File root = unixRoot.getFile();
		if (root == null) {
			return path;
		}
		String rootPrefix = root.toString();
		if (path.startsWith(rootPrefix)) {
			return path.substring(rootPrefix.length());
		}
		return path;
	}

	/**
	 * Converts a Windows path to a Unix path, resolving parent directories
	 * recursively and caching every result.
	 */
	private static String convertFile(String arg) {
		// Cached results include every parent visited, so converting "C:/a/b" also fills entries
		// for "C:/a" and "C:/".
		String p = winePathCache.get(arg);
		if (p != null) {
			return p;
		}

		File file = new File(arg);
		File parent = file.getParentFile();

		// Only the topmost path (the drive) runs winepath; single quotes are escaped as '\'' so
		// the argument stays inside one shell quote.
		if (parent == null) {
			p = CommandUtils.sh("winepath --unix '%s'", arg.replace("'", "'\\''"));
		} else {
			// Convert the parent and append the file name as-is.
			p = new File(convertFile(parent.toString()), file.getName()).toString();
		}

		p = replaceUnixRootPrefix(p);
		winePathCache.put(arg, p);

		// For drive roots, also cache the result under the alternate form
		// ("X:" vs. "X:/"), unless an entry for that form already exists.
		if (arg.endsWith(":")) {
			String arg0 = arg + "/";
			if (!winePathCache.containsKey(arg0)) {
				winePathCache.put(arg0, p);
			}
		} else if (arg.endsWith(":/")){
		  String arg0 = arg.substring(0, 2);
		  if (!winePathCache.containsKey(arg0)) {
	      winePathCache.put(arg0, p);
	    }
		}

		return p;
	}

	/**
	 * Logs entries in key order without taking the cache lock.
	 */
	public static void dumpWinePathCache() {
		List<String> keys = new ArrayList<String>();
		keys.addAll(winePathCache.keySet());
		Collections.sort(keys);
		for (String key : keys) {
			logger.debug(String.format("Cache entry: %s -> %s", key, winePathCache.get(key)));
		}
	}

	public static String winePath(String arg) {
		// If the current OS does not support conversion, then use the given arguments as-is.
		// If however the path does not look like a Windows-to-Unix path, then leave it as-is
		// as well.
		if (!isConversionEnabledForPath(arg)) {
			return arg;
		}
		// The recursive conversion and its cache writes run under this one lock.
		synchronized (winePathCache) {
			return convertFile(arg);
		}
	}
}
