package com.sellazo.ide.common;

import com.sellazo.ide.common.providers.ISdkProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Utility functions to detect and deal with various aspects of the underlying OS.
 *
 */
public class OSUtils {

	public static final String DEBUG_MODE_OS_PROPERTY_NAME = "com.sellazo.debugging";

	private static Logger logger = Logger.getLogger(OSUtils.class);

	/**
	 * The host OS is resolved once when the class loads. getExeFile and getLibFile switch on this
	 * cached value, while adjustCase(File) calls getHostOS() again each time.
	 */
	static OS os = getHostOS();

	/**
	 * Only substrings of "os.name" are tested. A name containing neither "windows", "Windows" nor
	 * "Linux" maps to OS.Unknown.
	 */
	public static OS getHostOS() {
		String osName = System.getProperty("os.name");
		if (osName.contains("windows") || osName.contains("Windows")) {
			return OS.Windows;
		} else if (osName.contains("Linux")) {
			return OS.Linux;
		}
		return OS.Unknown;
	}

	/**
	 * Check to see if the host OS is 64 or 32 bit version.
	 * @return True if host is a 64-bit OS, otherwise false.
	 */
	public static boolean is64Bit() {
		String osArch = System.getProperty("os.arch");
		// This is a plain substring test, so both "amd64" and "x86_64" give true.
		return osArch.contains("64");
	}

	/**
	 * ".exe" is appended only on Windows. Every other OS, including Unknown, gets the name
	 * unchanged.
	 */
	public static String getExeFile(String name) {
		switch (os) {
		case Windows:
			return name + ".exe";
		default:
			return name;
		}
	}

	/**
	 * Take a platform-neutral library name and return platform-specific actual filename for this library.
	 * @param libname The name of the library as used in a call to java System.loadLibrary().
	 * @return The actual filename of the library as used in the OS.
	 */
	public static String getLibFile(String libname) {
		// For example, "foo" gives "foo.dll" on Windows and "libfoo.so" on Linux. Any other OS
		// prints to stderr and returns null, so callers must handle null.
		switch (os) {
		case Windows:
			return libname + ".dll";
		case Linux:
			return "lib" + libname + ".so";
		default:
			System.err.println("Unsupported OS");
			return null;
		}
	}

	/** @deprecated use {@link #getLibFile(String)} */
	@Deprecated
	public static String getLibfile(String libname) {
		return getLibFile(libname);
	}

	/**
	 * Properties are logged sorted by name, one line each. Values are trimmed and newlines escaped
	 * as "\n" so every property stays on a single log line.
	 */
	public static void echoProperties(Logger logger, Level level) {
		List<String> propList = new ArrayList<String>(System.getProperties()
				.stringPropertyNames());
		Collections.sort(propList);
		for (String prop : propList) {
			logger.log(level, String.format("%s=%s", prop, System.getProperty(
					prop).trim().replace("\n", "\\n")));
		}
	}

	/**
	 * One message is emitted per level so the output shows which levels the logger's configuration
	 * lets through.
	 */
	public static void checkLoggerLevel(Logger logger) {
		System.err.println("Checking logger level for: " + logger.getName());
		System.err.println("Will now log a message for each of the logger's levels.");
		logger.debug("DEBUG");
		logger.error("ERROR");
		logger.fatal("FATAL");
		logger.info("INFO");
		logger.trace("TRACE");
		logger.warn("WARN");
		System.err.println("All log levels logged.");
	}

	/**
	 * Return the elements as a file path.
	 */
	public static File join(Object... elems) {
		return join(Arrays.asList(elems));
	}

	/**
	 * @see {@link OSUtils#join(Object...)}
	 */
	public static File join(List<Object> elems) {
		// The path is built recursively from the left: ("a","b","c") becomes new File(new File(new
		// File("a"),"b"),"c"). Each element goes through toString(), and an empty list throws
		// AssertionError.
		if (elems.size() == 0) throw new AssertionError("Must join at least one path element");
		if (elems.size() == 1) return new File(elems.get(0).toString());
		else return new File(join(elems.subList(0, elems.size() - 1)),
				elems.get(elems.size() - 1).toString());
	}

	/**
	 * Join a list of strings into one
	 * @see {@link OSUtils#joinString(List, String)}
	 * @return A concatenation of all elements in the list.
	 */
	public static String joinString(List<String> elems) {
		return joinString(elems, "");
	}

	/**
	 * Join a list of strings into one, for example path elements or command line arguments.
	 *
	 * @param elems A list of strings.
	 * @param separator A string sequence to separate the list's elements.
	 * @return A concatenation of all elements in the list, with the given separator between each.
	 */
	public static String joinString(List<String> elems, String separator) {
		// The separator goes before every element but the first. ["a","b"] with "," gives "a,b",
		// and an empty list gives "".
		StringBuffer buf = new StringBuffer();
		String sep = "";
		for (Object elem : elems) {
			buf.append(sep);
			buf.append(elem.toString());
			sep = separator;
		}
		return buf.toString();
	}

	/**
	 * Check if the system property {@value DEBUG_MODE_OS_PROPERTY_NAME} is set.
	 *
	 * @return True if the system property {@value DEBUG_MODE_OS_PROPERTY_NAME} is set.
	 */
	public static boolean isDebugging() {
		// Any value counts as debugging, including "false". Only the absence of the property means
		// off.
		if (null != System.getProperty(DEBUG_MODE_OS_PROPERTY_NAME)) {
			return true;
		}
		return false;
	}

	/**
	 * Adjust the case of a file name on case-sensitive operating systems (for example Linux)
	 *
	 * @param s file name to adjust the case of
	 * @return a File representing the path with the case adjusted
	 */
	public static File adjustCase(String s) {
		// Backslashes become forward slashes first, so Windows-style paths can be matched on
		// Linux.
		s = s.replace('\\', '/');
		return adjustCase(new File(s));
	}

	/**
	 * Replace the toolkit dir variable and adjust the case of the path
	 * @param s the path
	 * @param provider supplies the SDK location
	 * @return the path with its case adjusted, the SDK location written as ${sdkLocation}
	 */
	public static String adjustCase(String s, ISdkProvider provider) {
		// Both placeholders are expanded to the SDK location for the case lookup, and the location
		// is written back as ${sdkLocation} after it. If the location is unavailable, the stack
		// trace is printed and the string is returned with whatever replacements were already made.
		s = s.replace("$TOOLKIT_DIR$", "${sdkLocation}");

		try {
			s = s.replace("${sdkLocation}", provider.getSdkLocation().getAbsolutePath());
			s = OSUtils.adjustCase(s).getAbsolutePath();
			s = s.replace(provider.getSdkLocation().getAbsolutePath(), "${sdkLocation}");

		} catch (MissingComponentException e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * Only the last path element is corrected, and only when it names a regular file in an
	 * existing parent directory. A path that already exists is returned as is, so no directory
	 * scan is done. A corrected result is absolute.
	 */
	public static File adjustCase(File file) {
		if (file.exists()) return file;

		// We're only applying the patch if we're on Linux...
		if (getHostOS() != OS.Linux) return file;

		// Get the parent dir containing the file we are interested in
		File dir = file.getParentFile();
		if (dir == null) return file;

		// We need the parent to be a directory we can enumerate entries from
		if (!dir.isDirectory()) return file;

		// Patch the case of the filename by finding it among its siblings
		for (File direntry : dir.listFiles()) {
			if (direntry.isFile()) {
				if (direntry.getPath().equalsIgnoreCase(file.getPath())) {
					File old = file;
					file = new File(dir, direntry.getName()).getAbsoluteFile();
					logger.debug(String.format("Patching case { %s => %s }", old.getName(), file.getName()));
					return file;
				}
			}
		}
		return file;
	}

	/**
	 * The suffix test ignores case, and the cut uses sfx's length: ("APP.EXE", ".exe") gives
	 * "APP".
	 */
	public static String stripSuffix(String name, String sfx) {
		if (name.toLowerCase().endsWith(sfx.toLowerCase())) {
			return name.substring(0, name.length() - sfx.length());
		}
		return name;
	}

	public static File findExe(String path) {
		return findExe(new File(path));
	}

	public static File findExe(File path) {
		return findExe(path.getParentFile(), path.getName());
	}

	/**
	 * Matching ignores case and ".exe" on both sides, so "Tool" finds "tool.exe". The result is
	 * the first match in listFiles order, or null when path cannot be listed or nothing matches.
	 */
	public static File findExe(File path, String name) {
		name = stripSuffix(name, ".exe");
		File[] files = path.listFiles();
		if (files == null) return null;
		for (File file : files) {
			String filename = stripSuffix(file.getName(), ".exe");
			if (filename.equalsIgnoreCase(name)) {
				return file;
			}
		}
		return null;
	}

	/**
	 * Base names are compared ignoring case, so spec "foo.dll" matches "libfoo.so.1". path must be
	 * a listable directory.
	 */
	public static File findLib(File path, String libSpec) {
		String libName = OSUtils.getLibName(new File(libSpec));
		for (File file : path.listFiles()) {
			String s = OSUtils.getLibName(file);
			if (s != null && s.equalsIgnoreCase(libName)) return file;
		}
		return null;
	}

	/**
	 * The lib/.so form is tried first, then the .dll form. "libz.so.1.2" gives "z" and "zlib.dll"
	 * gives "zlib". Any other name is returned whole, so the result is never null.
	 */
	public static String getLibName(File f) {
		Pattern[] patterns = new Pattern[]{
				Pattern.compile("^lib(.*)\\.so.*$", Pattern.CASE_INSENSITIVE),
				Pattern.compile("^(.*)\\.dll.*$", Pattern.CASE_INSENSITIVE)
		};
		for (Pattern p : patterns) {
			Matcher m = p.matcher(f.getName());
			if (m.matches()) return m.group(1);
		}
		return f.getName();
	}

	/**
	 * Each dot-separated part is right-aligned in a six-character field so that plain string order
	 * follows numeric order. "1.10" becomes "     1    10", which sorts after "     1     9". A
	 * version that is a prefix of another sorts first, so "1.2" is less than "1.2.0".
	 */
	private static String normalizeVersion(String v) {
		StringBuilder builder = new StringBuilder();
		for (String s : v.split("\\.")) {
			builder.append(String.format("%6s", s));
		}
		return builder.toString();
	}

	/**
	 * Compare two version strings split into dot separated integers.
	 * @return < 0 if the first string is less than the second string. 0 if equal,
	 *         and > 0 if greater.
	 */
	public static int compareVersions(String v1, String v2) {
		return normalizeVersion(v1).compareTo(normalizeVersion(v2));
	}

	/**
	 * Returns the contents of the file as a string.
	 * @param file The file to read.
	 * @throws IOException
	 */
	public static String readFile(File file) throws IOException {
        // Reads with the platform default charset. Lines are rejoined with the platform line
        // separator, so the result always ends with one, even if the file did not.
        BufferedReader reader = new BufferedReader( new FileReader (file));
        String line  = null;

        StringWriter sw;
        BufferedWriter writer = new BufferedWriter(sw = new StringWriter());

        while( ( line = reader.readLine() ) != null ) {
        	writer.write(line);
        	writer.newLine();
        }
        writer.close();
        reader.close();

        return sw.getBuffer().toString();
	}

	/**
	 * Set the value used for isDebugging()
	 * @param enabled - True to enable debugging, false to disable it.
	 */
	public static void setDebugging(boolean enabled) {
		// "true" is stored only to make the property present, which is all isDebugging tests.
		if (enabled) {
			System.setProperty(DEBUG_MODE_OS_PROPERTY_NAME, "true");
		} else {
			System.clearProperty(DEBUG_MODE_OS_PROPERTY_NAME);
		}
		logger.info("OSUtils.isDebugging() will now be " + enabled);
	}

	/**
	 * Non-alphanumeric characters are dropped and mark the next kept character for upper case. The
	 * first kept character is lowered and the rest keep their case, so "Foo bar-baz" gives
	 * "fooBarBaz".
	 */
	public static String toCamelCase(String s) {
		StringBuilder b = new StringBuilder();
		boolean capitalizeNext = false;
		boolean first = true;
		for (Character c : s.toCharArray()) {
			if (!Character.isLetterOrDigit(c)) {
				capitalizeNext = true;
			} else if (first) {
				b.append(Character.toLowerCase(c));
				first = false;
			} else if (capitalizeNext) {
				b.append(Character.toUpperCase(c));
				capitalizeNext = false;
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}

	/**
	 * Unconditionally check that the file exists. If it does
	 * already, this method returns immediately. Otherwise, create it as an
	 * empty file, along with any missing parent directories.
	 * @throws IOException If for any reason the file can't be created.
	 */
	public static void ensureExists(File file) throws IOException {
		// Any existing path returns early, including a directory.
		if (file.exists()) return;
		File parentFile = file.getParentFile();
		if (parentFile != null) {
			parentFile.mkdirs();
		}
		file.createNewFile();
	}

	/**
	 * Find out if the CDT UI bundle is active
	 * @return true if the CDT UI bundle is missing or not active
	 */
	public static boolean isHeadlessBuild() {
		// A bundle that is absent, or present but not ACTIVE, counts as headless.
		Bundle b = Platform.getBundle("org.eclipse.cdt.ui");
		if (b != null && b.getState() == Bundle.ACTIVE) {
			return false;
		}
		return true;
	}
}
