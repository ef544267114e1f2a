package com.sellazo.ide.debugger.kernel;

/**
 * A range in source code, from a start location to an end location.
 *
 */
public interface ICSpySourceRange {

	/**
	 * Start of the range; getEndLocation returns its end.
	 */
	ICSpySourceLocation getStartLocation();

	ICSpySourceLocation getEndLocation();

	/**
	 * The source text that lies between the two locations.
	 */
	String getText();
}
