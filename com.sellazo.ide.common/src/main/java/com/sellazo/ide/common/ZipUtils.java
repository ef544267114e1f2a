package com.sellazo.ide.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.apache.log4j.Logger;

/**
 * Utility methods for downloading a file, verifying its checksum
 * and extracting zip archives.
 */

public class ZipUtils {
	private static Logger logger = Logger.getLogger(ZipUtils.class);
	public static final String DIGEST_ALGORITHM = "SHA-1";
	private static HashMap<File, Object> digestCache = new HashMap<File, Object>();

	/**
	 * Expects an even number of hex digits; an odd trailing digit is dropped, e.g. "abc" gives one
	 * byte, 0xab. Non-hex characters throw NumberFormatException.
	 */
	public static byte [] digestStringToArray(String digest) {
		int len = digest.length() / 2;
		byte [] buf = new byte[len];
		for (int i = 0; i < len; i++) {
			String hexPair = "0x" + digest.substring(i * 2, i * 2 + 2);
			// Integer.decode can give up to 255; the byte cast wraps values above 127 to
			// negatives, matching the signed bytes of a digest.
			int value = Integer.decode(hexPair);
			buf[i] = (byte)value;
		}
		return buf;
	}

	public static String digestArrayToString(byte [] digest) {
		StringBuilder s = new StringBuilder();
		for (byte b : digest) {
			// A negative byte formats as its two low hex digits, e.g. -1 gives "ff".
			s.append(String.format("%02x", b));
		}
		return s.toString();
	}

	/**
	 * Digests are cached per File for the life of the process, so later changes to a file are not
	 * seen. Returns null if the algorithm is unavailable.
	 */
	public static byte[] getFileDigest(File file) throws IOException {
		if (digestCache.containsKey(file)) {
			logger.debug("Using cached checksum for: " + file);
			return (byte []) digestCache.get(file);
		}
		logger.info("Calculating checksum for: " + file);
		FileInputStream fileStream = new FileInputStream(file);
		try {
			DigestInputStream digestStream = new DigestInputStream(fileStream, MessageDigest.getInstance(DIGEST_ALGORITHM));
			// A null destination only reads the stream, which feeds every byte through the digest.
			ZipUtils.drainStream(digestStream, null, false);
			byte [] digest = digestStream.getMessageDigest().digest();
			digestCache.put(file, digest);
			logger.debug("Caching checksum: " + digestArrayToString(digest));
			return digest;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} finally {
			fileStream.close();
		}
		return null;
	}

	public static boolean verifyLocalFile(File file, String checksum) throws IOException {
		if (!file.exists()) {
			logger.debug("Local file does not exist.");
			return false;
		}
		if (checksum != null) {
			byte [] expected = digestStringToArray(checksum);
			byte [] filemd = getFileDigest(file);
			// A checksum string of the wrong length throws an error instead of returning false.
			if (expected.length != filemd.length) {
				throw new InternalError("digests are not of the same length");
			}

			for (int i = 0; i < expected.length; i++) {
				if (expected[i] != filemd[i]) {
					logger.warn("Local file checksum mismatch.");
					logger.warn("Expected: " + digestArrayToString(expected));
					logger.warn("Actual (possibly cached): " + digestArrayToString(filemd));
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Utility method used to drain the contents of an InputStream into an OutputStream.
	 *
	 * @param src the stream to read from
	 * @param dest the stream to write to, or null to only consume the input
	 * @param verbose toggles whether the number of bytes written (and the elapsed time)
	 *				is logged.
	 * @throws IOException
	 */
	public static void drainStream(InputStream src, OutputStream dest, boolean verbose) throws IOException {
	// Buffer used for copying
		long totalBytes = 0;
		// 512 KiB copy buffer.
		byte[] buf = new byte[512 * 1024];
		long start = System.nanoTime();
		while (true) {
			int count = src.read(buf);
			if (count == -1) {
				break;
			}
			totalBytes += count;
			if(dest != null) {
				dest.write(buf, 0, count);
			}
		}
		if (verbose) {
			long end = System.nanoTime();
			// Nanoseconds to seconds. A near-zero elapsed time makes the rate very large or
			// infinite in the log only.
			double totalSecs = (end - start) / 1000000000.0;
			double kB = totalBytes / 1024.0;
			logger.debug(String.format("Wrote %g kB in %g seconds (%g kB/sec) to %s", kB, totalSecs, kB / totalSecs, dest));
		}
	}


	/**
	 * Downloads the file from a url unless the local copy is newer, and
	 * verifies the downloaded data against the checksum if one is given.
	 *
	 * @param url	The URL to a file.
	 * @param dest	The local destination file.
	 * @param checksum	The expected hex digest, or null to skip verification.
	 * @throws IOException
	 */
	public static void downloadURL(URL url, File dest, String checksum) throws IOException {
		URLConnection conn = url.openConnection();
		conn.connect();

		// A local file newer than the server's Last-Modified skips the download. A missing file
		// has time 0, so it always downloads.
		if (dest.lastModified() > conn.getLastModified()) {
			logger.trace("Destination file already exists and is up-to-date: " + dest);
			return;
		}

		// If a checksum is specified during the download return a
		// DigestInputStream which allows checksum verification.
		DigestInputStream din = null;
		InputStream in;
		if (checksum != null) {
			try {
				in = din = new DigestInputStream(conn.getInputStream(), MessageDigest.getInstance(DIGEST_ALGORITHM));
			} catch (NoSuchAlgorithmException e) {
				throw new InternalError("No such digest algorithm: " + DIGEST_ALGORITHM);
			}
		} else {
			in = conn.getInputStream();
		}

		// Ensure the directory containing the destination file exists.
		File parentDir = dest.getParentFile();

		// The destination must have a parent directory, because parentDir is used without a null
		// check.
		if (!parentDir.exists() && !dest.getParentFile().mkdirs()) {
			throw new IOException("Failed to create directory: " + dest.getParentFile());
		}
		FileOutputStream out = new FileOutputStream(dest);
		logger.info("Downloading: " + url);
		drainStream(in, out, true);
		// The digest is checked only after the whole body has been written, so a mismatch
		// removes the downloaded file from disk.
		if (din != null) {
			MessageDigest md = din.getMessageDigest();
			byte [] expected = digestStringToArray(checksum);
			byte [] actual = md.digest();
			if (expected.length != actual.length) {
				throw new InternalError("digests are not of the same length");
			}
			for (int i = 0; i < expected.length; i++) {
				if (expected[i] != actual[i]) {
					out.close();
					if (!dest.delete()) {
						logger.error("Failed to delete " + dest);
					}
					throw new IOException("Checksum mismatch for " + url);
				}
			}
		}
		// Stamping the file with the current time makes it newer than the server copy, so the
		// check above skips the next download.
		out.close();

		// Stamp the file with the current time so that the up-to-date check
		// above skips the download next time.
		if (!dest.setLastModified(new Date().getTime())) {
			logger.error("Failed to set mtime on " + dest);
		}

		logger.debug(String.format("Downloaded %s -> %s", url, dest));
	}


	public static void unzip(File src, File dest) throws ZipException, IOException {
		ZipFile zf = new ZipFile(src);
		int counter = 0;
		try {
			logger.info("Unzipping: " + src);
			for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements();) {
				counter++;
				// Get the entry name. Do NOT assume the zip archive has directory entries.
				ZipEntry entry = (ZipEntry) entries.nextElement();
				File file = new File(dest, entry.getName());
				// Refuse entries that would end up outside the destination directory.
				if (!file.getCanonicalFile().toPath().startsWith(dest.getCanonicalFile().toPath())) {
					throw new IOException("Zip entry outside destination directory: " + entry.getName());
				}
				// Logs progress every 1000 entries.
				if (counter % 1000 == 0) {
					logger.debug("Unzipped " + counter + " files.");
				}
				if (entry.isDirectory()) {
					// Make the directory, assuming we have not seen the entry already. Ignore if this fails.
					file.mkdirs();
				} else {
					// Grab an InputStream from the zip file, and write it out to an OutputStream.
					writeZipEntryToFile(zf, entry, file);
				}
			}

			logger.debug(String.format("Unzipped %s -> %s (%d entries)", src, dest, counter));
		} finally {
			zf.close();
		}
	}

	private static void writeZipEntryToFile(ZipFile zf,
					ZipEntry entry, File file)
			throws IOException {
		File parent = file.getParentFile();
		if (parent != null && !parent.exists() && !parent.mkdirs()) {
			throw new IOException("Failed to create directory: " + parent);
		}

		// Existing files are deleted and recreated instead of being written over in place.
		if (file.exists() && !file.delete()) {
			throw new IOException("Failed to overwrite: " + file);
		}

		if (!file.createNewFile()) {
			throw new IOException("Failed to create file: " + file);
		}

		// Open an output stream to the new file.
		FileOutputStream fos = new FileOutputStream(file);
		try {
			// Get an input stream from the zip file.
			InputStream entryStream = zf.getInputStream(entry);
			drainStream(entryStream, fos, false);
		} finally {
			// Close the OutputStream, and let an Exception, if one
			// occurs, bubble up.
			fos.close();
		}
	}

    /**
     * Downloads the zip file from the url to zipdest. Then unpacks
     * the zip file, creating directories and files as necessary.
     * @throws IOException
     */
    public static void unzip(URL url, File zipdest, File unpackdest, String checksum) throws IOException {
        // The archive is downloaded, and checked if a checksum is given, before it is unpacked.
        downloadURL(url, zipdest, checksum);
        unzip(zipdest, unpackdest);
    }
}
