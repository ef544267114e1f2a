package com.sellazo.ide.debugger.kernel;

/**
 * The interface that an object which represents a location in source code must
 * satisfy.
 *
 */
public interface ICSpySourceLocation {

	/**
	 * Declared again so implementers are required to give a readable form.
	 */
	@Override
	String toString();

	/**
	 * Return the locations which this location stands for.
	 *
	 * @return The locations which this code locations corresponds to.
	 */
	ICSpyLocation[] getLocations();

	/**
	 * Implementations that override equals should also override hashCode.
	 */
	@Override
	boolean equals(Object other);

	int getLine();

	int getColumn();

	String getFile();

	void setFile(String file);
}
