/*
 * Stand-in for CDT's 32-bit address (org.eclipse.cdt.utils.Addr32): an unsigned 32-bit value that
 * wraps around on overflow.
 */
package org.eclipse.cdt.utils;

import java.io.Serializable;
import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;

public class Addr32 implements IAddress, Serializable {

	private static final long serialVersionUID = 1L;
	private static final long MASK = 0xFFFFFFFFL;

	private final long address;

	public Addr32(long address) {
		this.address = address & MASK;
	}

	@Override
	public IAddress add(long offset) {
		return new Addr32(address + offset);
	}

	@Override
	public IAddress add(BigInteger offset) {
		return add(offset.longValue());
	}

	@Override
	public int getSize() {
		return 4;
	}

	@Override
	public String toHexAddressString() {
		return String.format("0x%08x", address); //$NON-NLS-1$
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Addr32 && ((Addr32) obj).address == address;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(address);
	}

	@Override
	public String toString() {
		return toHexAddressString();
	}
}
