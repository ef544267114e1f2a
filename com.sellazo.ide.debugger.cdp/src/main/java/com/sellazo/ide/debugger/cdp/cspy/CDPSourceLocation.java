/*
 * Wraps a CDP.SourceLocation message as a file, line and column, and resolves it to target
 * addresses on demand. Each filename stored here is first passed through WineUtils.winePath, on
 * construction, in setFile and after each getLocations reply. getLocations replaces the stored
 * message with the kernel's answer, so later getters read the reply's fields. Equality compares
 * file, line and column.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.common.WineUtils;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.ICSpySourceLocation;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.util.List;

import org.apache.log4j.Logger;

public class CDPSourceLocation implements ICSpySourceLocation {
	private static Logger logger = Logger.getLogger(CDPSourceLocation.class);

	private CDP.SourceLocation sloc;
	private final CDPKernel kernel;

	/**
	 * Protobuf messages are immutable, so a copy is built with only the filename rewritten.
	 */
	private CDP.SourceLocation fixupSourceLocation(CDP.SourceLocation sloc) {
		return CDP.SourceLocation.newBuilder(sloc)
				.setFilename(WineUtils.winePath(sloc.getFilename())).build();
	}

	public CDPSourceLocation(CDPKernel kernel, CDP.SourceLocation sloc) {
		this.sloc = fixupSourceLocation(sloc);
		this.kernel = kernel;
	}

	@Override
	public int getColumn() {
		return sloc.getColumn();
	}

	@Override
	public String getFile() {
		return sloc.getFilename();
	}

	@Override
	public void setFile(String filename) {
		// Rebuilds the message from the current one with the new name, keeping line and column.
		this.sloc = CDP.SourceLocation.newBuilder().mergeFrom(sloc)
				.setFilename(WineUtils.winePath(filename)).build();
	}

	@Override
	public int getLine() {
		return sloc.getLine();
	}

	@Override
	public ICSpyLocation[] getLocations() {
		try {
			// The stored message is sent as the request, and the reply then becomes the stored
			// message.
			sloc = kernel.send(CDP.DebugCommand.newBuilder()
					.setMessageType(CDP.DebugCommand.MessageType.GET_LOCATIONS)
					.setGetLocations(sloc)).getGetLocations();

			// Make sure filename has correct path
			this.sloc = this.fixupSourceLocation(sloc);
		} catch (CSpyException e) {
			logger.error("getLocations failed", e);

			// On kernel failure this returns null, not an empty array, and leaves the stored
			// message unchanged.
			return null;
		}

		List<CDP.Location> list = sloc.getLocationsList();

		ICSpyLocation[] array = new ICSpyLocation[list.size()];
		int i = 0;
		for (CDP.Location loc : list) {
			// Each reply location becomes a CDPLocation, whose constructor throws
			// IllegalArgumentException for an unknown zone id.
			array[i++] = new CDPLocation(kernel, loc);
		}

		return array;
	}

	@Override
	public String toString() {
		return String.format("%s:%d:%d", getFile(), getLine(), getColumn());
	}

	/**
	 * The hash covers only line, file and column, the same fields that equals compares, so other
	 * fields such as the locations list filled in by getLocations do not affect it.
	 */
	@Override
	public int hashCode() {
		return (getFile().hashCode() * 31 + getLine()) * 31 + getColumn();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CDPSourceLocation)) {
			return false;
		}

		CDPSourceLocation other = (CDPSourceLocation) obj;
		if (getLine() != other.getLine()) {
			return false;
		}

		if (!getFile().equals(other.getFile())) {
			return false;
		}

		if (getColumn() != other.getColumn()) {
			return false;
		}

		return true;
	}

}
