/*
 * Wraps a protocol memory zone and reads every property straight from the message. Equality and
 * hash code delegate to the message, so two wrappers of equal messages are equal, while ordering
 * uses only the zone id.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.ICSpyZone;

public class CDPZone implements ICSpyZone {

	private final CDP.Zone zone;

	public CDPZone(CDP.Zone zone) {
		this.zone = zone;
	}

	@Override
	final public String toString() {
		// Min and max print in hex, and the three flags print as words, for example Regular,
		// Visible and LE.
		return String
				.format("CDPZone[%d %s 0x%x-0x%x %s %s %s %d bits/unit %d bytes/unit]",
						getId(), getName(), getMin(), getMax(),
						getIsRegular() ? "Regular" : "Irregular",
						getIsVisible() ? "Visible" : "Invisible",
						getIsBigEndian() ? "BE" : "LE", getBitsPerUnit(),
						getBytesPerUnit());
	}

	// Java "equals" contract requires a hashCode implementation...
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof CDPZone)) {
			return false;
		}
		CDPZone o = (CDPZone) other;
		return zone.equals(o.zone);
	}

	@Override
	public int hashCode() {
		return zone.hashCode();
	}

	public String getName() {
		return zone.getName();
	}

	@Override
	public int getId() {
		return zone.getId();
	}

	@Override
	public long getMin() {
		return zone.getMin();
	}

	@Override
	public long getMax() {
		return zone.getMax();
	}

	public boolean getIsRegular() {
		return zone.getIsRegular();
	}

	public boolean getIsVisible() {
		return zone.getIsVisible();
	}

	public boolean getIsBigEndian() {
		return zone.getIsBigEndian();
	}

	public int getBitsPerUnit() {
		return zone.getBitsPerUnit();
	}

	public int getBytesPerUnit() {
		return zone.getBytesPerUnit();
	}

	@Override
	public int compareTo(ICSpyZone o) {
		// compare based on id
		return ((Integer) this.getId()).compareTo(o.getId());
	}

}
