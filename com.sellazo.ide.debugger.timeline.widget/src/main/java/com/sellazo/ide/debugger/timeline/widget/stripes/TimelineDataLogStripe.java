/*
 * Draws Double log events as vertical bars that rise from a zero baseline to each value, each bar
 * running from its event's time to the next event's time. The constructor requires a log setup
 * from the data source and allocates two colors, which disposeStripe frees. drawSeries builds the
 * bars through getBars and getBarForEvent, shades every other interval, and keeps the shaded keys
 * between redraws so the shading stays on the same intervals. For mouse handling,
 * getBarForChartCoordinate rebuilds the bar under an x pixel, and the highlight and hover text are
 * taken from that bar. Overflow events become zero-width bars of full stripe height.
 */
package com.sellazo.ide.debugger.timeline.widget.stripes;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.timeline.widget.Timeline2;
import com.sellazo.ide.debugger.timeline.widget.TimelineStripeAxis;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource;
import com.sellazo.ide.debugger.timeline.widget.data.StripeData;
import com.sellazo.ide.debugger.timeline.widget.data.compressor.TimelinePeakPreservingSeriesCompressor;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent.EventType;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineLogStripeSetup;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineStripeSetup;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Data logging stripe. Shows logged values as vertical bars.
 * 
 * 
 * 
 */
@SuppressWarnings("PMD.EmptyMethodInAbstractClassShouldBeAbstract")
public class TimelineDataLogStripe extends TimelineBarStripe<Double> {
	private static final Logger logger = Logger.getLogger(TimelineDataLogStripe.class);

	/**
	 * drawBar draws a value label and circle only when a bar is strictly wider than this many
	 * pixels.
	 */
	private static final int MIN_BAR_WIDTH_FOR_LABEL = 50;

	/**
	 * Pixel radius of the dot that marks an event at its bar's value edge, so the dot is 8 pixels
	 * across.
	 */
	private static final int VALUE_CIRCLE_RADIUS = 4;
	
	/**
	 * Holds setup.
	 */
	private final ITimelineLogStripeSetup setup;

	private final Color foregroundColor;

	private final Color backgroundColor;
	
	/**
	 * The "emphasis" (alpha).
	 */
	private static final int ALPHA = 208;

	/**
	 * Creates the stripe.
	 * 
	 *      Throws exception if the data source does not provide an {@link ITimelineLogStripeSetup}
	 */
	public TimelineDataLogStripe(Composite stripeParent, ITimelineStripeDataSource<Double> traceSource, Timeline2 timeline, double cyclesPerSecond) {
		super(stripeParent, traceSource, timeline, cyclesPerSecond);
		
		ITimelineStripeSetup stripeSetup = traceSource.getStripeSetup();
		
		// Any other kind of setup, or none at all, is logged and then thrown as an
		// IllegalArgumentException, so the stripe is never built without a precision source.
		if (stripeSetup != null && stripeSetup instanceof ITimelineLogStripeSetup) {

			setup = (ITimelineLogStripeSetup) stripeSetup;
			
			// The precision is set again on every drawSeries, so a later change in the setup shows
			// up on the next redraw.
			getYAxis().setPrecision(setup.getYAxisPrecision());
			
			// These colors are allocated on the parent's display and owned by this stripe, and
			// disposeStripe releases them.
			foregroundColor = new Color(stripeParent.getDisplay(), 112, 164, 204);
			setStripeColor(foregroundColor);

			backgroundColor = new Color(stripeParent.getDisplay(), 241, 245, 254);
			setBarBackgroundColor(backgroundColor);

			setFontColor(stripeParent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
			
		} else {
			String msg = "Data source " + traceSource + " is providing invalid setup data: " + stripeSetup;
			IllegalArgumentException e = new IllegalArgumentException(msg);

			LogUtils.logError("com.sellazo.ide.debugger.timeline.widget", "Cannot create Timeline stripe", e);
			throw e;
		}
		
		
		// Set default data compressor
		setDataCompressor(new TimelinePeakPreservingSeriesCompressor(getXAxis() ));

	}
	
	
	/**
	 * Disposes the stripe and its colors.
	 */
	@Override
	public void disposeStripe() {
		// The base stripe is disposed first, and then the two colors this constructor created.
		super.disposeStripe();
		
		foregroundColor.dispose();
		backgroundColor.dispose();
	}
	
	
	/**
	 * @return current data series as bars
	 */
	protected SortedMap<Long, SeriesBar> getBars() {
		
		StripeData<Double> seriesData = getSeriesData();

		// Create a sorted map and return it
		SortedMap<Long, SeriesBar> result = new TreeMap<Long, SeriesBar>();

		if (seriesData == null) {
			return result;
		}
		
		// Above 50000 entries nothing is drawn: an error is logged and the empty map makes
		// drawSeries return without drawing.
		if (seriesData.getSize() > 50000) {
			logger.error("Data series is too large to be drawn: " + seriesData.getSize());
		
			return result;
		}
		
		// Rebuild bars
		Set<Entry<Long, ITimelineEvent<Double>>> entrySet = seriesData.getData().entrySet();
		
		if (entrySet.isEmpty()) {
			return result; 
		}
		
		
		// The loop looks one entry ahead so that each event knows where the next one starts. For
		// example, events at 100, 250 and 400 cycles give bars spanning 100–250, 250–400, and 400
		// to the axis end.
		Iterator<Entry<Long, ITimelineEvent<Double>>> it = entrySet.iterator();
		
		Entry<Long, ITimelineEvent<Double>> 
		current = null, 
		
		// Iterator starts with first element
		next = it.next();

		while (next != null) {
			
			current = next;
			
			if (it.hasNext()) {
				next = it.next();
				
			} else {
				next = null;
			}
			
			SeriesBar barForEvent = getBarForEvent(current.getValue(), next == null ? null : next.getValue());
			
			if (barForEvent != null) {
				result.put(current.getKey(), barForEvent);
			}
			
		}
		
		return result;
	}
	
	/**
	 * @param currentEvent
	 *            the event to draw; if null, no bar is returned.
	 * @param nextEvent
	 *            if null, the bar extends to the end of the x-axis
	 * @return bar representing this data input (or null).
	 */
	protected SeriesBar getBarForEvent(ITimelineEvent<Double> currentEvent, ITimelineEvent<Double> nextEvent) {

		
		if (currentEvent == null) {
			return null;
		}
		
		TimelineStripeAxis xAxis = getXAxis();
		TimelineStripeAxis yAxis = getYAxis();
		
		int yZero;
		
		// With log scaling the baseline is the bottom of the chart rather than the pixel for 0.0.
		if (yAxis.isLogScalingEnabled()) {
			yZero = getChartSize().y;
		} else {
			yZero = yAxis.getPixelCoordinate(0.0);
		}

		// Make sure we always draw, even if all data are over the y max value
		if (yZero > getChartSize().y) {
			yZero = getChartSize().y;
		}
		
		// If the bar is below y min value
		if (yZero < 0) {
			yZero = 0;
		}
		
		int x = xAxis.getPixelCoordinate(currentEvent.getTimePosition());
		
		// Overflow events are rendered differently
		boolean isOverflowLog = currentEvent.getEventType().contains(EventType.Overflow);
		
		// Overflow is checked before any width is computed: the overflow bar ignores nextEvent and
		// the value, and is a zero-width line at the event's x.
		if (isOverflowLog) {
			
			 return getOverflowBar(currentEvent);

		} 

		
		int width; 
		if (nextEvent == null) {
			
			// Default bar width is to the right edge of canvas
			int end = xAxis.getPixelCoordinate(getXAxisEnd());
			
			// Make sure it's always visible
			int wx = getChartSize().x;
			// If the axis end lies past the right edge, the bar is capped one pixel beyond the
			// chart width. For example, x=150, a width of 400 and end=900 give end=401 and a width
			// of 251.
			if (end > wx) {
				end = wx + 1;
			}
			
			width = end - x;
			
		} else {
			// Compute the data coordinate
			width = xAxis.getPixelCoordinate(nextEvent.getTimePosition()) - x;
		}
		
		// An event whose value is not accurate is drawn as 0, a zero-height bar on the baseline;
		// drawBar labels it "?".
		double value = currentEvent.isValueAccurate() ? currentEvent.getValue() : 0.0d;
		
		// Height is the signed pixel distance from the baseline to the value; a negative height is
		// what drawTextForRectangle treats as an inverted bar.
		int height = yAxis.getPixelCoordinate(value) - yZero;
		
		
		int y = yZero;
		
		// The list holds the current event and then the next one, which may be null; drawing and
		// highlighting use only the first element.
		return new SeriesBar(new Rectangle(x, y, width, height), Arrays.asList(currentEvent, nextEvent));
		
	}

	
	/**
	 * Time keys of the bars shaded in the last drawSeries call, kept between calls so the
	 * alternating shading can be lined up again.
	 */
	private final List<Long> backgroundKeys = new ArrayList<Long>();

	/**
	 * Override this to draw stripe series data
	 * 
	 * @param gc
	 * @param chartWidth
	 * @param chartHeight
	 */
	@Override
	public void drawSeries(GC gc, int chartWidth, int chartHeight) {
	
		// Refresh the y-axis precision from the setup
		getYAxis().setPrecision(setup.getYAxisPrecision());
		
		SortedMap<Long, SeriesBar> bars = getBars();
		
		if (bars.isEmpty()) {
			return;
		}
		
		
		// useBackground is toggled once for each bar key before the first key that was shaded last
		// time. For example, if keys 300 and 500 were shaded and the bars now start at 100, 200,
		// 300, it toggles twice and ends true, so 100 and 300 are shaded and 200 is not, as
		// before.
		boolean useBackground = true;

		
		// Decide which bar to start with from last displayed
		for (Long l : bars.keySet()) {
			if (backgroundKeys.contains(l)) {
				break;
			} else {
				useBackground = !useBackground;
			}
		}
		

		// The list is cleared only after the parity is decided, then refilled with the keys shaded
		// in this pass.
		backgroundKeys.clear();
		
		
		for (Entry<Long, SeriesBar> e : bars.entrySet()) {
			SeriesBar bar = e.getValue();
			Rectangle r = bar.rectangle;
			
			// Draw every odd interval from background
			if (useBackground) {
				// The band spans the bar's x range over the full chart height at the translucent
				// background alpha, and is drawn before the bar so the bar paints over it.
				gc.setAlpha(getBarBackgroundColorAlpha());
				gc.setBackground(getBarBackgroundColor());
				Rectangle rect = new Rectangle(r.x, 0, r.width, chartHeight);
				fillRectangle(gc, rect);
				
				backgroundKeys.add(e.getKey());
			} 
			useBackground = !useBackground;
			drawBar(gc, bar);
		}
		
	}


	/**
	 * Draws one bar. Override this if you need something special
	 * 
	 * @param gc
	 *            the gc to be used for drawing the bar
	 * @param bar
	 *            the bar to be drawn
	 */
	protected void drawBar(GC gc, SeriesBar bar) {
		final Rectangle r = bar.rectangle;
		
		// Only the bar's own event, the first element, decides the color and the label; the second
		// element may be null.
		ITimelineEvent<Double> event = bar.events.iterator().next();
		
		final Color color;
		
		if (event.getEventType().contains(EventType.Overflow)) {
			color = getOverflowColor();
			
		} else {

			color = getStripeColor();
		}

		int oldAlpha = gc.getAlpha();
		
		gc.setAlpha(ALPHA);
		
		gc.setBackground(color);

		fillRectangle(gc, r);

		gc.setLineStyle(SWT.LINE_SOLID);

		// The frame color is disposed at the end of this method, so a new one is obtained on every
		// call.
		final Color frameColor = TimelineBarStripe.getFrameColor(color);	
		gc.setForeground(frameColor);

		drawRectangle(gc, r);
		
		
		// Draw label

		ITimelineEvent<Double> firstEvent = bar.events.iterator().next();
		
		Double value = firstEvent.getValue();
		
		String barLabel = firstEvent.isValueAccurate() ? getYAxis().printValue(value) : "?";
		
		
		int width = r.width;
		
		// Overflow bars have width 0, so they never pass the width test and never get a label or
		// circle.
		if (firstEvent.getEventType().contains(EventType.Log) && width > MIN_BAR_WIDTH_FOR_LABEL) {
			
			drawTextForRectangle(gc, r, barLabel);
			
			// The circle is drawn fully opaque in the bar's fill color, which is still the GC
			// background at this point.
			gc.setAlpha(255);
			drawCircleForEvent(gc, r, event);
			gc.setAlpha(ALPHA);
		}
		

		// Done
		frameColor.dispose();
		// The caller's alpha is restored, so the translucency set for the bar does not leak into
		// later drawing.
		gc.setAlpha(oldAlpha);
		
	}

	private void drawCircleForEvent(GC gc, final Rectangle r, ITimelineEvent<Double> event) {
		
		final int circleRadius = VALUE_CIRCLE_RADIUS;
		
		int circleX = getXAxis().getPixelCoordinate(event.getTimePosition());
				
		// The oval's origin is offset by the radius, so the dot is centred on the event's x and on
		// the bar's value edge, y + height.
		gc.fillOval(circleX - circleRadius, r.y + r.height - circleRadius, 2 * circleRadius, 2 * circleRadius);
	}
	
	
	@Override
	public SeriesBar getBarForChartCoordinate(int x) {
		
		StripeData<Double> seriesData = getSeriesData();
		
		if (seriesData == null) {
			return null;
		}

		TimelineStripeAxis xAxis = this.getXAxis();
		
		// Compute the data coordinate
		long cyclesX = (long) xAxis.getDataCoordinate(x);
		
		// The pixel is converted to cycles and truncated to a long. For example, with events at
		// 100 and 250, cycles of 200 give current 100 and next 250, while 250 gives current 250
		// and no next event, so the bar runs to the axis end.
		SortedMap<Long, ITimelineEvent<Double>> sortedMap = seriesData.getData();
		
		SortedMap<Long, ITimelineEvent<Double>> entriesBefore = sortedMap.headMap(cyclesX);

		ITimelineEvent<Double> currentEvent;
		
		// Before the first event, currentEvent stays null, and getBarForEvent then returns null,
		// meaning there is no bar.
		if (entriesBefore.isEmpty() ) {
			currentEvent = null;
		} else {
			currentEvent = entriesBefore.get(entriesBefore.lastKey());
		}
		

		SortedMap<Long, ITimelineEvent<Double>> entriesAfter = sortedMap.tailMap(cyclesX);
		
		ITimelineEvent<Double> eventAfter;

		if (entriesAfter.isEmpty() ) {
			eventAfter = null;
		} else {
			eventAfter = entriesAfter.get(entriesAfter.firstKey());
		}

		// If there is an event at x, remember the value at that position, but reset eventAfter.
		if (eventAfter != null && eventAfter.getTimePosition() == cyclesX) {
					
			currentEvent = eventAfter;

			// Taking tailMap from cyclesX + 1 skips the event that sits exactly at cyclesX, which
			// has become the current event.
			SortedMap<Long, ITimelineEvent<Double>> afterEvents = entriesAfter.tailMap(cyclesX + 1);

			if (afterEvents.isEmpty() ) {
				eventAfter = null;
			} else {
				eventAfter = afterEvents.get(afterEvents.firstKey());
			}
		}
		
		return getBarForEvent(currentEvent, eventAfter);
	}

	@Override
	protected String getHoverHelpText(List<ITimelineEvent<Double>> events) {
		
		if (events == null || events.isEmpty()) {
			return null;
		}
		
		ITimelineEvent<Double> event = events.get(0);
		
		if (event.getEventType().contains(EventType.Log)) {

			Double value = event.getValue();
			
			String valueString = event.isValueAccurate() ? getYAxis().printValue(value) : "<unknown>";
			
			long pc = event.getPc();
			// The PC is printed as uppercase hex, so PC_INVALID (-1) prints as 0xFFFFFFFFFFFFFFFF.
			String valueAndPcString = MessageFormat.format("Value is {0} when PC is 0x{1}", valueString, Long.toHexString(pc).toUpperCase());
			
			if (!event.isPcAccurate()) {
				valueAndPcString += " (approximate)";
			}

			String accessTypeString = "";
			
			boolean isRead = event.getEventType().contains(EventType.Read);
			boolean isWrite = event.getEventType().contains(EventType.Write);
			// If both flags are set, the access is reported as Read.
			if (isRead || isWrite) {
				accessTypeString = "Access type: " + (isRead ? "Read" : "Write");
			}
			

			String approximateTimeString = event.isTimeAccurate() ? "" : "~";
			String accessTimeString = "Access time: " + approximateTimeString + printTime(event.getTimePosition());
			

			// If the data source has no max or min event, that line is left empty, but its newline
			// is kept.
			ITimelineEvent<Double> maxEvent = getDataSource().getMaxEvent();
			ITimelineEvent<Double> minEvent = getDataSource().getMinEvent();
			
			String maxString = (maxEvent == null) ? "" : "Current max: " + getYAxis().printValue(maxEvent.getValue()) + " at " + printTime(maxEvent.getTimePosition());
			String minString = (minEvent == null) ? "" : "Current min: " + getYAxis().printValue(minEvent.getValue()) + " at " + printTime(minEvent.getTimePosition());
			
			return valueAndPcString + "\n" + accessTypeString + "\n" + accessTimeString + "\n\n" + maxString + "\n" + minString;
		} else if (event.getEventType().contains(EventType.Overflow)) {
			return getOverflowHoverHelpText(event);	
		}
		
		return event.toString();
	}


	/**
	 * The same as {@link TimelineBarStripe#highlightEventAtChartCoordinate} but baseline is drawn with circle
	 * 
	 * @see com.sellazo.ide.debugger.timeline.widget.stripes.TimelineBarStripe#highlightEventAtChartCoordinate(org.eclipse.swt.graphics.GC, int, int)
	 */
	@Override
	protected List<ITimelineEvent<Double>> highlightEventAtChartCoordinate(GC gc, int x, int y) {
		
		// The base method paints the translucent red rectangle and leaves the GC at the highlight
		// alpha; its result is not used, because the bar is looked up again here for the circle.
		super.highlightEventAtChartCoordinate(gc, x, y);
		
		gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
		
		SeriesBar bar = getBarForChartCoordinate(x);

		if (bar == null) {
			return null;
		} else {
			gc.setAlpha(255);
			// events.get(0) is the bar's own event, so the opaque red dot marks that event's time
			// at the value edge.
			drawCircleForEvent(gc, bar.rectangle, bar.events.get(0));
			gc.setAlpha(ALPHA);
			return bar.events;
		}

	}
	
}
