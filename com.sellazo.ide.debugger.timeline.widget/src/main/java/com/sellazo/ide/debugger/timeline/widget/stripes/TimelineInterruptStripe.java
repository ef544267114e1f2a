package com.sellazo.ide.debugger.timeline.widget.stripes;

import com.sellazo.ide.debugger.timeline.widget.Timeline2;
import com.sellazo.ide.debugger.timeline.widget.TimelineStripeAxis;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource;
import com.sellazo.ide.debugger.timeline.widget.data.StripeData;
import com.sellazo.ide.debugger.timeline.widget.data.compressor.TimelineEventMergeSeriesCompressor;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent.EventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

/**
 * Draws interrupts as bars spanning from a Start event to the matching End event, joined by a
 * center line between bars.
 */
public class TimelineInterruptStripe extends TimelineBarStripe<Void> {
    private static final Logger logger = Logger.getLogger(TimelineInterruptStripe.class);
    private static final int ALPHA = 208;
    private static final int MIN_BAR_WIDTH_FOR_LABEL = 20;
    /**
     * The initial value of 100 would give zero-height bars; the constructor sets it to 20.
     */
    protected int padding = 100;
    private final Color foregroundColor;
    private final Color backgroundColor;

    public TimelineInterruptStripe(Composite parent, ITimelineStripeDataSource<Void> source, Timeline2 timeline2, double cyclesPerSecond) {
        super(parent, source, timeline2, cyclesPerSecond);
        // Let the bar be wide by default
        setBarPadding(20);
        foregroundColor = new Color(parent.getDisplay(), 156, 206, 153);
        setStripeColor(foregroundColor);
        backgroundColor = new Color(parent.getDisplay(), 237, 255, 239);
        setBarBackgroundColor(backgroundColor);
        // We don't need the y-axis since the data request only contains a time,
        // but no value.
        getYAxis().setVisible(false);
        setDataCompressor(new TimelineEventMergeSeriesCompressor(getXAxis()));
    }

    @Override
    public void disposeStripe() {
        super.disposeStripe();
        foregroundColor.dispose();
        backgroundColor.dispose();
    }

    @Override
    public void drawSeries(GC gc, final int chartWidth, final int chartHeight) {
        final int yCenter = chartHeight / 2;
        int oldAlpha = gc.getAlpha();
        gc.setAlpha(ALPHA);
        // getFrameColor returns a new Color that this method owns; it is disposed in the finally
        // block even if drawing throws.
        Color frameColor = getFrameColor(getStripeColor());
        Color oldForeground = gc.getForeground();
        try {
            List<SeriesBar> bars = getEventBars(getXAxis());
            gc.setForeground(frameColor);
            if (bars.isEmpty()) {
                // Draw a center line
                gc.drawLine(0, yCenter, chartWidth, yCenter);
            } else {
                // The center line runs from the left edge to the first bar; each later segment is
                // drawn after its bar.
                gc.drawLine(0, yCenter, bars.get(0).rectangle.x, yCenter);
            }
            for (int i = 0; i < bars.size(); i++) {
                SeriesBar currentBar = bars.get(i);
                Rectangle r = currentBar.rectangle;
                // Draw background
                gc.setBackground(getBarBackgroundColor());
                gc.setAlpha(getBarBackgroundColorAlpha());
                Rectangle backgroundRect = new Rectangle(r.x, 0, r.width, chartHeight);
                fillRectangle(gc, backgroundRect);
                gc.setAlpha(ALPHA);
                gc.setBackground(getStripeColor());
                Iterator<ITimelineEvent<Void>> it = currentBar.events.iterator();
                // A bar always carries at least its start event; an overflow bar carries only the
                // overflow event.
                ITimelineEvent<Void> startEvent = it.next();
                if (startEvent.getEventType().contains(EventType.Overflow)) {
                    gc.setForeground(getOverflowColor());
                    drawRectangle(gc, r);
                    gc.setForeground(frameColor);
                } else {
                    gc.setForeground(frameColor);
                    fillRectangle(gc, r);
                    drawRectangle(gc, r);
                }

                // Do not assume we have an end event.
                ITimelineEvent<Void> endEvent = null;
                if (it.hasNext()) {
                    endEvent = it.next();
                }

                // A duration label needs an end event and a bar wider than 20 pixels. The label is
                // the raw cycle difference, not a formatted time.
                if (endEvent != null && r.width > MIN_BAR_WIDTH_FOR_LABEL) {
                    long duration = endEvent.getTimePosition() - startEvent.getTimePosition();
                    String barLabel = Long.toString(duration);
                    drawTextForRectangle(gc, r, barLabel);
                }

                // Draw the lines between the current event and the next
                if (i != bars.size() - 1) {
                    SeriesBar nextBar = bars.get(i + 1);
                    Rectangle next = nextBar.rectangle;
                    gc.drawLine(r.x + r.width, yCenter, next.x, yCenter);
                } else {
                    gc.drawLine(r.x + r.width, yCenter, chartWidth, yCenter);
                }
            }
            // Foreground and alpha are restored only on normal completion, not when an exception
            // escapes.
            gc.setForeground(oldForeground);
            gc.setAlpha(oldAlpha);
        } finally {
            frameColor.dispose();
        }
    }

    /**
     * Walks the events in time order and pairs each Start with the next End or Overflow. Two
     * Starts in a row close the first bar at the second Start, and that bar carries only the start
     * event. An End with no open Start becomes a zero-width bar holding that event twice. An
     * Overflow also closes any open bar and adds its own overflow bar.
     */
    public List<SeriesBar> getEventBars(TimelineStripeAxis xAxis) {
        Point eventYBounds = getEventBarYCoords();
        List<SeriesBar> result = new ArrayList<SeriesBar>();
        StripeData<Void> seriesData = getSeriesData();
        Set<Entry<Long, ITimelineEvent<Void>>> events = seriesData.getData().entrySet();
        int startX = 0;
        ITimelineEvent<Void> currentStartEvent = null;
        for (Entry<Long, ITimelineEvent<Void>> e : events) {
            ITimelineEvent<Void> event = e.getValue();
            Set<EventType> eventType = event.getEventType();
            if (eventType.contains(EventType.Start)) {
                if (currentStartEvent != null) {
                    int endX = xAxis.getPixelCoordinate(event.getTimePosition());
                    result.add(new SeriesBar(new Rectangle(startX, eventYBounds.x, endX - startX, eventYBounds.y), currentStartEvent));
                }
                startX = xAxis.getPixelCoordinate(event.getTimePosition());
                currentStartEvent = event;
            }
            if (eventType.contains(EventType.End) || eventType.contains(EventType.Overflow)) {
                if (currentStartEvent == null) {
                    // The end event had no matching start event
                    startX = xAxis.getPixelCoordinate(event.getTimePosition());
                    currentStartEvent = event;
                }
                int endX = xAxis.getPixelCoordinate(event.getTimePosition());
                int width = endX - startX;
                // Raw ITimelineEvent array; the list is typed only through the SeriesBar
                // constructor.
                result.add(new SeriesBar(new Rectangle(startX, eventYBounds.x, width, eventYBounds.y), Arrays.asList(new ITimelineEvent[] { currentStartEvent, event })));
                currentStartEvent = null;
            }
            if (eventType.contains(EventType.Overflow)) {
                result.add(getOverflowBar(event));
            }
        }
        return result;
    }

    /**
     * Get the vertical position of the event bar in chart coordinates.
     * 
     * @return pair where point.x is y0 and point.y is height
     */
    private Point getEventBarYCoords() {
        int plotAreaHeight = getSize().y;
        // With a padding of 20 and a 30-pixel stripe, the height is floor(30 * 80 / 100.0) = 24,
        // y0 = 15 - 12 = 3, and the bar covers pixels 3 to 26.
        int height = (int) Math.floor(plotAreaHeight * (100 - getBarPadding()) / 100.0);
        int halfHeight = height / 2;
        int yCenter = plotAreaHeight / 2;
        int barTop = yCenter - halfHeight;
        return new Point(barTop, height);
    }

    @Override
    public SeriesBar getBarForChartCoordinate(int x) {
        TimelineStripeAxis xAxis = getXAxis();
        double timePosition = xAxis.getDataCoordinate(x);
        // The fractional part of the data coordinate is truncated toward zero.
        long cycles = (long) timePosition;

        ITimelineEvent<Void> closestEvent = searchForClosestEventOfType(cycles, Arrays.asList(new EventType[] { EventType.Start, EventType.End, EventType.Overflow }));
        if (closestEvent == null) {
            // We require a start event before and end event after a time
            // position to enable the hover help.
            return null;
        }

        // An event that is both Start and End is treated as a start and searched forward.
        if (closestEvent.getEventType().contains(EventType.End) && !closestEvent.getEventType().contains(EventType.Start)) {
            // headMap excludes the End's own time, so the event found is the one strictly before
            // it.
            NavigableMap<Long, ITimelineEvent<Void>> eventsBefore = new TreeMap<Long, ITimelineEvent<Void>>(getSeriesData().getData().headMap(closestEvent.getTimePosition()));
            if (eventsBefore.isEmpty()) {
                // The user pressed on end event but had no preceding start event.
                return null;
            }
            ITimelineEvent<Void> e = eventsBefore.lastEntry().getValue();
            if (e.getEventType().contains(EventType.Start)) {
                // All is good, we had a path!
                Point yCoords = getEventBarYCoords();
                // Highlight from start to end of the event 
                int startX = xAxis.getPixelCoordinate(e.getTimePosition());
                int endX = xAxis.getPixelCoordinate(closestEvent.getTimePosition());
                return new SeriesBar(new Rectangle(startX, yCoords.x, endX - startX, yCoords.y), Arrays.asList(new ITimelineEvent[] { e, closestEvent }));
            }
            // The end event did not have a preceding start event. Something is
            // wrong in the data stream
            logger.error("Mismatched end event found: " + closestEvent);
            return null;
        }
        if (closestEvent.getEventType().contains(EventType.Overflow)) {
            // Overflow bars left of the visible range are not reported.
            if (closestEvent.getTimePosition() >= getXRange().lower) {
                return getOverflowBar(closestEvent);
            }
            return null;
        }
        // tailMap includes the start event itself, so an event flagged both Start and End pairs
        // with itself.
        NavigableMap<Long, ITimelineEvent<Void>> eventsAfter = new TreeMap<Long, ITimelineEvent<Void>>(getSeriesData().getData().tailMap(closestEvent.getTimePosition()));
        for (ITimelineEvent<Void> e : eventsAfter.values()) {
            if (e.getEventType().contains(EventType.End)) {
                // All is good, we had a path!
                Point yCoords = getEventBarYCoords();
                // Highlight from start to end of the event
                int endX = xAxis.getPixelCoordinate(e.getTimePosition());
                int startX = xAxis.getPixelCoordinate(closestEvent.getTimePosition());
                return new SeriesBar(new Rectangle(startX, yCoords.x, endX - startX, yCoords.y), Arrays.asList(new ITimelineEvent[] { closestEvent, e }));
            }
        }
        return null;
    }

    /**
     * Returns the hover help text to show for a series of events.
     * In case of interruts, it is not possible to say which interrupt that occured at a certain timestamp,
     * only when an interrupt started or ended.
     * So in this case we now when we are in an interrupt service routine, but not which one.
     * Therefore the product shows a message:
     * -times entered
     * -time exited
     * -duration of interrupt
     */
    @Override
    protected String getHoverHelpText(List<ITimelineEvent<Void>> events) {
        if (events == null || events.isEmpty()) {
            return null;
        }

        ITimelineEvent<Void> eventBefore = events.get(0);
        if (eventBefore.getEventType().contains(EventType.Overflow)) {
            return getOverflowHoverHelpText(eventBefore);
        }

        ITimelineEvent<Void> eventAfter;
        // A lone End event, as produced for unmatched ends in getEventBars, reports t1 equal to
        // t2, so the duration is zero.
        if (eventBefore.getEventType().contains(EventType.End)) {
            eventAfter = eventBefore;
        } else if (events.size() == 1) {
            logger.error("Unsupported event in interrupt stripe: " + events);
            return null;
        } else { // We have an start event
            eventAfter = events.get(1);
            if (!eventAfter.getEventType().contains(EventType.End)) {
                logger.error("Invalid event sequence: " + eventBefore + ", " + eventAfter);
                return null;
            }
        }
        long startCycles = eventBefore.getTimePosition();
        long endCycles = eventAfter.getTimePosition();
        long duration = endCycles - startCycles;

        String enterTimeString = "t1: " + printTime(eventBefore.getTimePosition());
        if (!eventBefore.isTimeAccurate()) {
            enterTimeString += " (approximate)";
        }
        String exitTimeString = "t2: " + printTime(eventAfter.getTimePosition());
        if (!eventAfter.isTimeAccurate()) {
            exitTimeString += " (approximate)";
        }

        String durationString = "T (t2 - t1): " + printTime(duration);

        return enterTimeString + "\n" + exitTimeString + "\n\n" + durationString + "\n";
    }

    @Override
    public int getPreferredHeight() {
        return 30;
    }

    public int getBarPadding() {
        return padding;
    }

    /**
     * Percentage of the stripe height that the bar will have unused to padding.
     * 
     * @param padding value in percent. 0 = no padding, 100 = 0 height bar
     */
    public void setBarPadding(int padding) {
        // Values outside 0 to 100 raise an SWT IllegalArgumentException and leave the padding
        // unchanged.
        if (padding < 0 || padding > 100) {
            SWT.error(SWT.ERROR_INVALID_ARGUMENT);
        }
        this.padding = padding;
    }
}
