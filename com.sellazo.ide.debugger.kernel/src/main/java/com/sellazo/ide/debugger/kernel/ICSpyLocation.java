package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.session.CSpyException;

/**
 * The interface that a location object must implement to be of any use for the
 * IDriver Java interface. Perhaps the most important thing that must be
 * specified for each location object is the *zone* of the location (see
 * ICSpyZone below).
 *
 */
public interface ICSpyLocation extends Comparable<ICSpyLocation> {

	/**
	 * @param offset
	 *            - The amount of MAUs to advance this ICSpyLocation object.
	 * @return An ICSpyLocation object set to <code> offset </code> MAUs from
	 *         this object in the same address space as this object. This may
	 *         produce a result that is to be seen as invalid by the client.
	 */
	ICSpyLocation add(long offset);

	/**
	 * Distance in MAUs; only meaningful when both locations share a zone.
	 */
	long distanceTo(ICSpyLocation other);

	/**
	 * Lets callers step with add() without changing the location they started from.
	 */
	ICSpyLocation copy();

	long getAddress();

	int getSize();

	/**
	 * True at the upper bound of the zone, where add() results may be invalid.
	 */
	boolean isMax();

	/**
	 * True at the lower bound of the zone.
	 */
	boolean isMin();

	/**
	 * Each overload reads dst.length words of that width, beginning at this location.
	 */
	void readMemory(byte[] dst) throws CSpyException;

	void readMemory(short[] dst) throws CSpyException;

	void readMemory(int[] dst) throws CSpyException;

	void readMemory(long[] dst) throws CSpyException;

	/**
	 * Each overload writes src.length words of that width, beginning at this location.
	 */
	void writeMemory(byte[] src) throws CSpyException;

	void writeMemory(short[] src) throws CSpyException;

	void writeMemory(int[] src) throws CSpyException;

	void writeMemory(long[] src) throws CSpyException;

	/**
	 * Check this before using a read or write overload with num-sized words.
	 */
	boolean supportsWordSize(int num);

	ICSpySourceRange getSourceRange();

	/**
	 * The address space (i.e. zone) of this location. Two addresses that do not
	 * have the same zone cannot be meaningfully compared.
	 *
	 * @return The zone of this location.
	 */
	ICSpyZone getZone();

}
