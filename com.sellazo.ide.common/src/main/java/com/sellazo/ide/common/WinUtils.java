/*
 * Reads the fixed file version of a Windows file through the system Version library via JNA and
 * splits it into major, minor, bugfix and build numbers. getEWVersionResourceInfo() first asks for
 * the size of the version resource, copies the resource into native memory, queries its root block
 * for a VS_FIXEDFILEINFO structure, and then splits its two 32-bit file-version words into four
 * 16-bit parts. A missing file or any failed native call raises a CoreException with an error
 * status.
 */
package com.sellazo.ide.common;

import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;
import com.sun.jna.win32.W32APIOptions;

import java.io.File;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class WinUtils {

	public static class EWVersionResourceInfo {
		public final int major;
		public final int minor;
		public final int bugfix;
		public final int build;
		public final EWVersionFlavour flavour;
		public final int buildNumber;


		/**
		 * major.minor.bugfix.build
		 */
		public EWVersionResourceInfo(int major, int minor, int bugfix, int build) {
			this.major = major;
			this.minor = minor;
			this.bugfix = bugfix;
			this.build = build;
			// The ten-thousands digit of build selects the flavour. For example, build 30512 gives
			// index 3, so Kickstart, and buildNumber 512. Build 12345 gives index 1, so Unknown.
			int flavourIndex = build / 10000;
			switch (flavourIndex) {
			case 2:
				this.flavour = EWVersionFlavour.Eval;
				break;
			case 3:
				this.flavour = EWVersionFlavour.Kickstart;
				break;
			case 5:
				this.flavour = EWVersionFlavour.Full;
				break;
			default:
				this.flavour = EWVersionFlavour.Unknown;
			}
			this.buildNumber = build % 10000;
		}

		@Override
		public String toString() {
			// Prints the full build value, not buildNumber.
			return major + "." + minor + "." + bugfix + "." + build;
		}
	}

	public enum EWVersionFlavour {
		Eval, Kickstart, Full, Unknown
	}

	/**
	 * Convenience method to call the Windows DLLs to get the version information of EW
	 *
	 * @param path the path to the file to retrieve version info for
	 * @return EWVersionResourceInfo containing the version info
	 * @throws CoreException
	 *             if we failed to get the information for any reason
	 */
	public static EWVersionResourceInfo getEWVersionResourceInfo(String path) throws CoreException {
		File targetFile = new File(path);
		if (!targetFile.exists()) {
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.common", "File does not exist: "
					+ targetFile.getAbsolutePath()));
		}

		// retrieve file version info
		int n = 0;
		int[] rtnData = null;
		// A size of zero means the file has no version resource or the call failed.
		int sz = Version.INSTANCE.GetFileVersionInfoSizeW(path, 0);
		if (0 == sz) {
			// failed to get struct, return error
			throw new CoreException(new Status(IStatus.ERROR,
					"com.sellazo.ide.common",
					"GetFileVersionInfoSizeW() failed to determine version struct length"));
		}

		// read file version info
		byte buffer[] = new byte[sz];
		// Only the length of buffer is used. The resource is copied into native memory of that
		// size so that VerQueryValueW can return a pointer into it.
		Pointer pb = new Memory(buffer.length);
		PointerByReference p = new PointerByReference();
		IntByReference ir = new IntByReference();
		boolean b = Version.INSTANCE.GetFileVersionInfoW(
				path, 0, sz, pb);

		if (!b) {
			// failed to get file version info, return error
			throw new CoreException(new Status(IStatus.ERROR,
					"com.sellazo.ide.common",
					"GetFileVersionInfoW() failed to retrieve version information for " + path));
		}

		// extract the file version info
		int r = Version.INSTANCE.VerQueryValueW(pb,
				"\\",
				p,
				ir);
		// The query path "\\" names the root block, which holds the VS_FIXEDFILEINFO. A zero
		// result means it could not be found.
		if (r == 0) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.sellazo.ide.common",
					"VerQueryValueW() failed to retrieve version information for " + path));
		}

		// p now points inside the block held by pb. read() copies the native fields into the Java
		// fields.
		VS_FIXEDFILEINFO fixedFileInfo = new VS_FIXEDFILEINFO(p.getValue());
		fixedFileInfo.read();
		rtnData = new int[4];
		// Each 32-bit word packs two 16-bit values, high half first. For example, a
		// dwFileVersionMS of 0x00080002 gives major 8 and minor 2.
		rtnData[n++] = fixedFileInfo.dwFileVersionMS >> 16; // major version
		rtnData[n++] = fixedFileInfo.dwFileVersionMS & 0xffff; // minor version
		rtnData[n++] = fixedFileInfo.dwFileVersionLS >> 16; // bugfix version
		rtnData[n++] = fixedFileInfo.dwFileVersionLS & 0xffff; // build number

		return new EWVersionResourceInfo(rtnData[0],
				rtnData[1],
				rtnData[2],
				rtnData[3]);
	}

	/**
	 * JNA maps fields in declaration order, so these thirteen ints must keep the order and types
	 * of the native structure, or every read shifts.
	 */
	public static class VS_FIXEDFILEINFO extends Structure {
		public int dwSignature;
		public int dwStrucVersion;
		public int dwFileVersionMS;
		public int dwFileVersionLS;
		public int dwProductVersionMS;
		public int dwProductVersionLS;
		public int dwFileFlagsMask;
		public int dwFileFlags;
		public int dwFileOS;
		public int dwFileType;
		public int dwFileSubtype;
		public int dwFileDateMS;
		public int dwFileDateLS;

		public VS_FIXEDFILEINFO(Pointer p) {
			super(p);
		}
	}

	/**
	 * The native library is loaded when this interface is first initialized, which happens after
	 * the file-existence check in getEWVersionResourceInfo(). UNICODE_OPTIONS passes Java strings
	 * as wide strings to the W functions.
	 */
	interface Version extends Library {
		Version INSTANCE = Native.loadLibrary(
				"Version", Version.class, W32APIOptions.UNICODE_OPTIONS);

		int GetFileVersionInfoSizeW(
				String lptstrFilename, int dwDummy);

		boolean GetFileVersionInfoW(String lptstrFilename,
			int dwHandle, int dwLen, Pointer lpData);

		int VerQueryValueW(Pointer pBlock,
				String lpSubBlock, PointerByReference lplpBuffer, IntByReference puLen);
	};
}
