/*
 * Maps between data values and pixel positions along one axis of a stripe chart, and draws that
 * axis with its ticks and labels through SWT. A horizontal axis maps linearly from left to right.
 * A vertical axis maps from top to bottom, either linearly or on a base-10 log scale, with the top
 * pixel holding the upper bound. Both mappings read the owning stripe's chart size on every call.
 * setRange replaces null or too-narrow ranges, and getAxisTicks relies on that before
 * drawAxisTicks places the labels.
 */
package com.sellazo.ide.debugger.timeline.widget;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;

public class TimelineStripeAxis {

	public static final double DEFAULT_LOG_RANGE_UPPER = 1;
	public static final double DEFAULT_LOG_RANGE_LOWER = 0.1;
	public static final double DEFAULT_RANGE_UPPER = 1;
	public static final double DEFAULT_RANGE_LOWER = 0;

	private final TimelineStripe2<?> stripe;
	private final boolean isHorizontal;
	/**
	 * The narrowest width setRange keeps; getAxisTicks throws on anything narrower.
	 */
	private final static double MIN_AXIS_RANGE = 1E-8;

	// these margins will be used for ticks and their labels
	protected static final int MARGIN = 2;
	/**
	 * Desired spacing between ticks in pixels, converted to data units in getAxisTicks.
	 */
	private static final int TICK_SPACING = 25;
	public static final int TICK_LENGTH = 5;

	private Range range;
	private boolean visible = true;
	private int decimalPlaces;
	private boolean logScalingEnabled;

	public TimelineStripeAxis(TimelineStripe2<?> stripe, boolean isHorizontal) {
		this.stripe = stripe;
		this.isHorizontal = isHorizontal;
		// Log scaling is still false here, so the axis starts at the linear default of 0 to 1.
		this.setRange(null);
		this.decimalPlaces = 2;
	}

	/**
	 * Calculate data range position for screen space position
	 *
	 * @param pixelCoordinate
	 * @return the data coordinate that the pixel value gives
	 */
	public double getDataCoordinate(int pixelCoordinate) {
		double dataCoordinate;
		if (isHorizontal) {
			int width = this.getStripe().getChartSize().x;
			// A zero-width chart would divide by zero, so the lower bound is returned instead.
			if (width <= 0) {
				return this.range.lower;
			}
			dataCoordinate = ((double) pixelCoordinate / (double) width) * (range.upper - range.lower)
					+ range.lower;
		} else {
			int height = this.getStripe().getChartSize().y;
			if (logScalingEnabled) {
				// Interpolates exponents, so pixel 0 maps to upper and pixel height maps to lower;
				// with range 0.1 to 1 and height 100, pixel 50 gives 10^-0.5, about 0.316.
				dataCoordinate = Math.pow(10, Math.log10(range.upper)
						- ((double) pixelCoordinate / (double) height)
								* (Math.log10(range.upper) - Math.log10(range.lower)));
			} else {
				// Pixel y grows downward, so the distance is measured from the bottom; with range
				// 0 to 10 and height 200, pixel 50 gives 150/200*10 = 7.5.
				dataCoordinate = (((double) (height - pixelCoordinate) / (double) height)
						* (range.upper - range.lower)) + range.lower;
			}
		}
		return dataCoordinate;
	}

	/**
	 * Calculate screen coordinate for data space coordinate
	 *
	 * @param dataCoordinate
	 * @return the pixel position which value exists
	 */
	public int getPixelCoordinate(double dataCoordinate) {
		int pixelCoordinate;
		if (isHorizontal) {
			int width = this.getStripe().getChartSize().x;
			// Casting truncates toward zero; with width 400 and range 0 to 10, value 2.5 maps to
			// pixel 100.
			pixelCoordinate = (int) (width * ((dataCoordinate - range.lower) / (range.upper - range.lower)));
		} else {
			int height = this.getStripe().getChartSize().y;
			if (logScalingEnabled) {
				// Inverse of the log mapping in getDataCoordinate; log10 needs a positive value.
				pixelCoordinate = (int) ((Math.log10(range.upper) - Math.log10(dataCoordinate))
						/ (Math.log10(range.upper) - Math.log10(range.lower)) * height);
			} else {
				pixelCoordinate = (int) (height * ((range.upper - dataCoordinate) / (range.upper - range.lower)));

			}
		}
		return pixelCoordinate;
	}

	public void setRange(Range range) {
		if (range == null) {
			if (logScalingEnabled) {
				range = new Range(DEFAULT_LOG_RANGE_LOWER, DEFAULT_LOG_RANGE_UPPER);
			} else {
				range = new Range(DEFAULT_RANGE_LOWER, DEFAULT_RANGE_UPPER);

			}
		}
		// Too-narrow ranges become half a unit wide from lower; with precision 0 they are widened
		// to whole numbers, so lower 3 gives 3 to 3.5 and then 3 to ceil(4.0) = 4.
		if (range.getWidth() < MIN_AXIS_RANGE) {
			range = new Range(range.lower, range.lower + .5);
			if (this.getPrecision() == 0) {
				range = new Range(Math.floor(range.lower), Math.ceil(range.upper + .5));
			}
		}
		// Keeps the given object itself, so later changes to the caller's Range move this axis
		// too.
		this.range = range;
	}

	public Range getRange() {
		return this.range;
	}

	public Font getFont() {
		return TimelineStripe2.DEFAULT_FONT;
	}

	/**
	 * Draw the axis with ticks and labels
	 *
	 * @param gc
	 * @param x
	 * @param y
	 * @param axisLengthInPixels
	 */
	public void drawAxis(GC gc, int x, int y, int axisLengthInPixels) {
		// if not visible - don't draw
		if (!isVisible()) {
			return;
		}
		// Only the foreground is restored at the end; line style and font stay changed on the GC.
		Color oldForeground = gc.getForeground();
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.setForeground(getAxisColor());
		gc.setFont(this.getStripe().getXAxis().getFont());
		if (isHorizontal) {
			gc.drawLine(x, y, x + axisLengthInPixels, y);
		} else {
			gc.drawLine(x, y, x, y + axisLengthInPixels);
		}
		drawAxisTicks(gc, x, y, axisLengthInPixels);
		gc.setForeground(oldForeground);
	}

	public void drawAxisTicks(GC gc, int startX, int startY, int axisLengthInPixels) {
		if (isHorizontal) {
			List<TimelineStripeAxisTick> ticks = getAxisTicks(startX, axisLengthInPixels);
			for (TimelineStripeAxisTick t : ticks) {
				int tickX = t.screenCoordinate;
				int tickEndY = TICK_LENGTH + MARGIN;
				gc.drawLine(tickX, startY, tickX, startY + tickEndY);
				double dataValue = t.dataCoordinate;
				// Horizontal labels use Double.toString and ignore decimalPlaces.
				String tickLabel = Double.toString(dataValue);
				Point textExtent = gc.textExtent(tickLabel);
				int axisEndX = startX + axisLengthInPixels;
				// A label that would run past the axis end is right-aligned to the end, minus
				// MARGIN.
				if (tickX + textExtent.x > axisEndX) {
					gc.drawText(tickLabel, axisEndX - textExtent.x - MARGIN, startY + tickEndY, true);
				} else {
					gc.drawText(tickLabel, tickX, startY + tickEndY, true);
				}
			}
		} else {
			List<TimelineStripeAxisTick> ticks = getAxisTicks(startY, axisLengthInPixels);
			for (TimelineStripeAxisTick t : ticks) {
				int tickY = t.screenCoordinate;
				int axisEndY = startY + axisLengthInPixels;
				// The bottom tick can land on axisEndY, which is pulled up by one pixel.
				if (tickY >= axisEndY) {
					tickY = axisEndY - 1; //move the last tick just a bit up to avoid out of bound
				}
				gc.drawLine(startX, tickY, startX - TICK_LENGTH, tickY);
				double dataValue = t.dataCoordinate;
				// Make a integer if no decimal places to avoid usage of thousand-separators...
				String tickLabel;
				if (decimalPlaces == 0) {
					// Flooring turns 2.9 into "2" rather than rounding to 3.
					tickLabel = Long.toString((long) Math.floor(dataValue));
				} else {
					tickLabel = String.format("%." + decimalPlaces + "f", dataValue);
				}
				Point textExtent = gc.textExtent(tickLabel);
				int tickEndX = TICK_LENGTH + MARGIN;
				// Centres the label on its tick, then clamps it between MARGIN and the axis end
				// minus the text height.
				int textY = tickY - textExtent.y / 2;
				if (textY < MARGIN) {
					textY = MARGIN;
				}
				if (textY > axisEndY - textExtent.y - MARGIN) {
					textY = axisEndY - textExtent.y - MARGIN;
				}
				// Labels sit left of the axis, with their right edge TICK_LENGTH + MARGIN pixels
				// from it.
				gc.drawText(tickLabel, startX - textExtent.x - tickEndX, textY, true);
			}
		}
	}

	/**
	 *
	 * @param pixelOffset
	 * @param axisLengthInPixels
	 * @return the axis ticks
	 */
	public List<TimelineStripeAxisTick> getAxisTicks(int pixelOffset, int axisLengthInPixels) {
		List<TimelineStripeAxisTick> result = new ArrayList<>();
		if (range.getWidth() < MIN_AXIS_RANGE) {
			throw new AssertionError("Range width not allowed: " + range);
		}

		//find min and max dataCoordinates
		double dataMin = getDataCoordinate(pixelOffset);
		double dataMax = getDataCoordinate(pixelOffset + axisLengthInPixels);

		if (dataMin > dataMax) {
			double tmp = dataMin;
			dataMin = dataMax;
			dataMax = tmp;
		}

		// fix data width and first point
		double tickWidth = Math.abs(getDataCoordinate(1) - getDataCoordinate(0)) * TICK_SPACING;

		if (this.getPrecision() == 0) {
			tickWidth = Math.ceil(tickWidth);
		}

		// This floor keeps ticks at least one data unit apart, even on ranges narrower than one.
		if (tickWidth < 1) {
			tickWidth = 1;
		}
		//add the first, intermediate and last ticks
		result.add(new TimelineStripeAxisTick(getPixelCoordinate(dataMin), dataMin));
		// Stopping one step short of dataMax keeps the last inner tick away from the end tick;
		// range 0 to 20 with step 5 gives ticks 0, 5, 10, 15 and 20.
		for (double dataCoord = dataMin + tickWidth; dataCoord <= dataMax - tickWidth; dataCoord += tickWidth) {
			int screenCoord = getPixelCoordinate(dataCoord);
			result.add(new TimelineStripeAxisTick(screenCoord, dataCoord));
		}
		result.add(new TimelineStripeAxisTick(getPixelCoordinate(dataMax), dataMax));

		return result;
	}

	public Color getAxisColor() {
		// Display.getCurrent returns null off the UI thread, so drawing must run on it.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
	}


	public TimelineStripe2<?> getStripe() {
		return stripe;
	}


	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setPrecision(int decimalPlaces) {
		// Negative precision is clamped to 0, which selects integer labels.
		if (decimalPlaces < 0) {
			decimalPlaces = 0;
		}
		this.decimalPlaces = decimalPlaces;
	}

	public int getPrecision() {
		return this.decimalPlaces;
	}

	/**
	 * Record type for passing values between methods
	 */
	public static class TimelineStripeAxisTick {

		final int screenCoordinate;
		final double dataCoordinate;

		public TimelineStripeAxisTick(int pixelCoordinate, double dataCoordinate) {
			this.screenCoordinate = pixelCoordinate;
			this.dataCoordinate = dataCoordinate;
		}
	}


	public void enableLogScaling(boolean enabled) {
		// Only vertical axes support log scale; asking for it on a horizontal one throws.
		if (enabled && this.isHorizontal) {
			throw new AssertionError("Log scaling is only supported for vertical axis");
		}
		this.logScalingEnabled = enabled;
		// log10 is undefined for a lower bound at or below zero, so the range falls back to 0.1 to
		// 1.
		if (enabled && range.lower <= 0) {
			this.setRange(null);

		}
	}

	public boolean isLogScalingEnabled() {
		return this.logScalingEnabled;
	}

	public String printValue(Double value) {
		// Uses the same precision as vertical labels but has no integer case, so precision 0 gives
		// "%.0f", which rounds.
		return String.format("%." + this.getPrecision() + "f", value);
	}

}
