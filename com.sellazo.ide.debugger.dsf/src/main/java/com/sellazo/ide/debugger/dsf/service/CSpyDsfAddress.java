/*
 * Wraps a C-SPY location as a 32-bit CDT address, keeping the location so that address arithmetic
 * stays tied to C-SPY locations.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.kernel.ICSpyLocation;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.utils.Addr32;

public class CSpyDsfAddress extends Addr32 implements IAddress {
	private static final long serialVersionUID = 3872652474665672152L;

	ICSpyLocation location;

	public CSpyDsfAddress(ICSpyLocation loc) {
		super(loc.getAddress());

		location = loc;
	}

	public ICSpyLocation getLocation() {
		return location;
	}

	/**
	 * Adds the offset to a copy of the location and wraps the result in a new address; the
	 * BigInteger offset is narrowed with longValue.
	 */
	@Override
	public IAddress add(BigInteger offset) {
		ICSpyLocation newLoc = location.copy();
		newLoc = newLoc.add(offset.longValue());
		return new CSpyDsfAddress(newLoc);
	}

	@Override
	public IAddress add(long offset) {
		ICSpyLocation newLoc = location.copy();
		newLoc = newLoc.add(offset);
		return new CSpyDsfAddress(newLoc);
	}
}
