/*
 * Holds a mutable interval of doubles whose two constructors put the smaller value in lower and
 * the larger in upper.
 */
package com.sellazo.ide.debugger.timeline.widget;

public class Range {

	public double lower;
	public double upper;

	/**
	 * Swaps bounds given in reverse order, so (5, 2) yields lower 2 and upper 5, and equal bounds
	 * stay as given.
	 */
	public Range(double lower, double upper) {
		this.lower = upper > lower ? lower : upper;
		this.upper = upper > lower ? upper : lower;
	}

	public Range(Range other) {
		this.lower = other.upper > other.lower ? other.lower : other.upper;
		this.upper = other.upper > other.lower ? other.upper : other.lower;
	}

	@Override
	public String toString() {
		return "lower=" + lower + ", upper=" + upper;
	}

	public double getWidth() {
		return (upper - lower);
	}

	public Range copy() {
		return new Range(lower, upper);
	}

}
