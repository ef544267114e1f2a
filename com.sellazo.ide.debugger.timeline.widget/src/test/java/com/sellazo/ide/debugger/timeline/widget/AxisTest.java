/*
 * Checks how TimelineStripeAxis widens zero-width ranges and adjusts them for log scaling, that
 * the time axis rejects log scaling with an AssertionError, and that a time zoom preset converts
 * to cycles through the clock rate.
 */
package com.sellazo.ide.debugger.timeline.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Value ranges of a stripe's y axis and the cycle length of the time zoom presets. */
public class AxisTest {

	private static String range(TimelineStripeAxis axis) {
		return axis.getRange().lower + ".." + axis.getRange().upper;
	}

	@Test
	public void degenerateRangesAreWidenedAndLogScalingNeedsPositiveValues() {
		TimelineStripeAxis axis = new TimelineStripeAxis(null, false);
		assertEquals("0.0..1.0", range(axis));
		axis.setRange(new Range(5, 5));
		// A zero-width range at 5 widens to 5.0..5.5; with precision 0, a range at 3.2 becomes
		// 3.0..5.0 instead.
		assertEquals("5.0..5.5", range(axis));
		axis.setPrecision(0);
		axis.setRange(new Range(3.2, 3.2));
		assertEquals("3.0..5.0", range(axis));
		axis.setRange(new Range(-2, 8));
		axis.enableLogScaling(true);
		// Log scaling cannot show -2, so the range becomes 0.1..1.0, and setting null afterwards
		// keeps that range.
		assertEquals("0.1..1.0", range(axis));
		axis.setRange(null);
		assertEquals("0.1..1.0", range(axis));
	}

	@Test(expected = AssertionError.class)
	public void timeAxisHasNoLogScale() {
		new TimelineStripeTimeAxis(null).enableLogScaling(true);
	}

	@Test
	public void timePresetsScaleWithTheClock() {
		TimelineStripeTimeAxis.TimeRangeInfo oneMicrosecond = TimelineStripeTimeAxis.getPredefinedSecondsZoomLevels()[6];
		assertEquals("1 us", oneMicrosecond.label);
		// Preset index 6 is one microsecond; at 48e6 cycles per second it spans 48 cycles.
		assertEquals(48.0, oneMicrosecond.getRangeInCycles(48e6), 1e-9);
	}
}
