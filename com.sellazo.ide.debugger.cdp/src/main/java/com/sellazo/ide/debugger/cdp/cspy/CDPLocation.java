/*
 * Represents an address within a memory zone for the CDP kernel, and converts it to the
 * CDP.Location protobuf message. Instances are immutable: add and copy return new objects with the
 * same kernel and zone. Ordering sorts by zone first, then by address, and equality needs both the
 * same address and an equal zone. Memory reads and writes go through a CDPMemoryIO with no
 * context, and getSourceRange asks the kernel.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.ICSpySourceRange;
import com.sellazo.ide.debugger.kernel.ICSpyZone;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

public class CDPLocation implements ICSpyLocation {
	private final long address;
	private final CDPKernel kernel;
	private final ICSpyZone zone;
	private final CDPMemoryIO memio;

	/**
	 * The zone must be non-null; the check runs after the fields are set, but a null zone still
	 * aborts construction with IllegalArgumentException.
	 */
	public CDPLocation(CDPKernel kernel, long address, ICSpyZone zone) {
		this.address = address;
		this.zone = zone;
		this.kernel = kernel;

		memio = new CDPMemoryIO(kernel);

		if (zone == null) {
			throw new IllegalArgumentException("zone cannot be null");
		}
	}

	public CDPLocation(CDPKernel kernel, CDP.Location location) {
		this.address = location.getAddress();
		// The zone is resolved through the kernel by id; an id it does not know gives null, and
		// the constructor then throws, naming the id.
		zone = kernel.getZoneById(location.getZoneId());
		this.kernel = kernel;

		memio = new CDPMemoryIO(kernel);

		if (zone == null) {
			throw new IllegalArgumentException("Invalid zone id: "
					+ location.getZoneId());
		}

	}

	@Override
	public ICSpyLocation add(long offset) {
		// The offset may be negative and the result keeps this zone; for example, 0x100 plus -0x10
		// gives 0xF0.
		return new CDPLocation(kernel, address + offset, zone);
	}

	public CDP.Location getProtobufLocation() {
		return CDP.Location.newBuilder().setAddress(address)
				.setZoneId(zone.getId()).build();
	}

	@Override
	public int compareTo(ICSpyLocation other) {
		// other must be a CDPLocation, or the cast throws ClassCastException; locations in
		// different zones are ordered by the zone's own compareTo before addresses are looked at.
		final CDPLocation o = (CDPLocation) other;
		int cmp = zone.compareTo(o.getZone());
		if (cmp != 0) {
			return cmp;
		}

		return Long.valueOf(this.address).compareTo(o.address);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit address into an int by XOR of its two halves, so 0x1_0000_0002 folds to
		// 1 ^ 2 = 3.
		result = prime * result + (int) (address ^ (address >>> 32));
		result = prime * result + ((zone == null) ? 0 : zone.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CDPLocation other = (CDPLocation) obj;
		if (address != other.address)
			return false;
		if (!zone.equals(other.zone))
			return false;
		return true;
	}

	@Override
	public long distanceTo(ICSpyLocation other) {
		// Uses only the addresses, ignoring zones, and returns the absolute difference, so 0x100
		// to 0xF0 and 0xF0 to 0x100 both give 0x10.
		return Math.abs(other.getAddress() - address);
	}

	@Override
	public long getAddress() {
		return address;
	}

	@Override
	public int getSize() {
		// Reports 8 for every location, regardless of zone.
		return 8;
	}

	@Override
	public ICSpySourceRange getSourceRange() {
		return kernel.getLocationSourceRange(this);
	}

	@Override
	public boolean isMax() {
		// True only when the address equals the zone's maximum exactly.
		if (address == zone.getMax()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isMin() {
		if (address == zone.getMin()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return String.format("CDPLocation[0x%x %s]", getAddress(), getZone());
	}

	@Override
	public ICSpyZone getZone() {
		return zone;
	}

	@Override
	public void readMemory(byte[] buf) throws CSpyException {
		// With a null context the request carries only the location, unlike CDPContext.readMemory.
		memio.readMemory(this, null, buf);
	}

	@Override
	public void readMemory(short[] buf) throws CSpyException {
		memio.readMemory(this, null, buf);
	}

	@Override
	public void readMemory(int[] buf) throws CSpyException {
		memio.readMemory(this, null, buf);
	}

	@Override
	public void readMemory(long[] buf) throws CSpyException {
		memio.readMemory(this, null, buf);
	}

	@Override
	public void writeMemory(byte[] buf) throws CSpyException {
		memio.writeMemory(this, null, buf);
	}

	@Override
	public void writeMemory(short[] buf) throws CSpyException {
		memio.writeMemory(this, null, buf);
	}

	@Override
	public void writeMemory(int[] buf) throws CSpyException {
		memio.writeMemory(this, null, buf);
	}

	@Override
	public void writeMemory(long[] buf) throws CSpyException {
		memio.writeMemory(this, null, buf);
	}

	@Override
	public boolean supportsWordSize(int wordSize) {
		return true;
	}

	@Override
	public ICSpyLocation copy() {
		return new CDPLocation(kernel, address, zone);
	}

}
