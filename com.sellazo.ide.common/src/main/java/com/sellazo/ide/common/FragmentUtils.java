package com.sellazo.ide.common;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.FileLocator;
import org.osgi.framework.Bundle;

/**
 * Utility methods for working with fragments.
 */
public class FragmentUtils {

	/**
	 * Logger for this class.
	 */
	private static final Logger logger = Logger.getLogger(FragmentUtils.class);

	/**
	 * Locate an entry in any fragments for this bundle.
	 * @param bundle the bundle to search.
	 * @param entryPath the directory in the bundle to search 
	 * @param filePattern a simple pattern such as "cygwin/bin/cygwin*1.dll".
	 * @return first found fragment path without the filename or null.
	 */
	public static File locateInFragments(Bundle bundle, String entryPath, String filePattern) {
		// The third argument makes the search recurse below entryPath; the result may be null when
		// nothing matches.
		Enumeration<?> e = bundle.findEntries(entryPath, filePattern, true);
		while(e != null && e.hasMoreElements()) {
			URL url = (URL) e.nextElement();
			try {
				// toFileURL may extract the entry to the local disk; the parent directory is
				// returned, not the file itself.
				File file = new File(FileLocator.toFileURL(url).getFile()).getParentFile();
				logger.trace("Found in fragment: " + file);
				return file;
			} catch (IOException e1) {
				// An entry that cannot be resolved is skipped and the next match is tried.
				logger.error(e1);
			}
		}
		return null;
	}

}
