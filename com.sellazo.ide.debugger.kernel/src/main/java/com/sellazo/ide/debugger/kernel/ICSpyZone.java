package com.sellazo.ide.debugger.kernel;

/**
 * The interface to a zone in the target machine. Something which implements
 * this interface MUST be Comparable.
 *
 *
 */
public interface ICSpyZone extends Comparable<ICSpyZone> {

	/**
	 * A readable name; getId is what identifies the zone.
	 */
	String getName();

	/**
	 * The zone ID, identifying the zone.
	 */
	int getId();

	/**
	 * getMin and getMax bound the addresses that are valid in this zone.
	 */
	long getMin();

	long getMax();

	boolean getIsRegular();

	boolean getIsVisible();

	boolean getIsBigEndian();

	/**
	 * A memory unit (MAU) may be wider than eight bits.
	 */
	int getBitsPerUnit();

	int getBytesPerUnit();
}
