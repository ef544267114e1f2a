/*
 * Stand-in for CDT's target address type (org.eclipse.cdt.core.IAddress): only the members this
 * project calls or overrides.
 */
package org.eclipse.cdt.core;

import java.math.BigInteger;

public interface IAddress {

	/** @return the address this many bytes further on */
	IAddress add(long offset);

	/** @return the address this many bytes further on */
	IAddress add(BigInteger offset);

	/** @return the size of the address in bytes */
	int getSize();

	/** @return the address as "0x" followed by hexadecimal digits, zero-padded to the size */
	String toHexAddressString();
}
