package com.sellazo.ide.debugger.timeline.widget.stripes;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.timeline.widget.Timeline2;
import com.sellazo.ide.debugger.timeline.widget.TimelineStripeAxis;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource;
import com.sellazo.ide.debugger.timeline.widget.data.StripeData;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent.EventType;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelinePowerStripeSetup;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineStripeSetup;

import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

/**
 * Stripe that can visualize power event logs where the value of a log entry
 * is delayed by a constant number of clock cycles. The rectangle height of
 * an entry is defined by the value in the entry. The length of the rectangle is
 * defined constant size corresponding to the delay in the device.
 */
public class TimelinePowerLogStripe extends TimelineDataLogStripe {
    private static final Logger logger = Logger.getLogger(TimelinePowerLogStripe.class);
    private final ITimelinePowerStripeSetup setup;
    private final Color lightOrange;
    private final Color darkOrange;

    public TimelinePowerLogStripe(Composite parent, ITimelineStripeDataSource<Double> source, Timeline2 timeline2, double cyclesPerSecond) {
        super(parent, source, timeline2, cyclesPerSecond);
        ITimelineStripeSetup stripeSetup = source.getStripeSetup();
        // The stripe needs the power measure time from the setup, so construction fails when no
        // ITimelinePowerStripeSetup is provided.
        if (stripeSetup == null || !(stripeSetup instanceof ITimelinePowerStripeSetup)) {
            String msg = "Data source " + source + " is providing invalid setup data: " + stripeSetup;
            IllegalArgumentException e = new IllegalArgumentException(msg);
            LogUtils.logError("com.sellazo.ide.debugger.timeline.widget", "Cannot create Timeline stripe", e);
            throw e;
        }
        setup = (ITimelinePowerStripeSetup) stripeSetup;
        lightOrange = new Color(parent.getDisplay(), new RGB(244, 164, 95));
        setStripeColor(lightOrange);
        darkOrange = new Color(parent.getDisplay(), new RGB(154, 89, 34));
        setBarBackgroundColor(darkOrange);
        setFontColor(parent.getDisplay().getSystemColor(SWT.COLOR_BLACK));
    }

    /**
     * Getting the bars event is slightly odd for this stripe, we need to have
     * two events to get the start time. See {@link TimelineDataLogStripe#getBarForEvent(ITimelineEvent, ITimelineEvent)}
     * The event time is then given by:
     * <code>
     * eventStartTime = eventEndTime - powerMeasureTime
     * @param previousEvent from which we get the beginning of the event
     * @param currentEvent to which we get the end of the event
     * </code>
     */
    @Override
    protected SeriesBar getBarForEvent(ITimelineEvent<Double> previousEvent, ITimelineEvent<Double> currentEvent) {
        if (currentEvent == null) {
            return null;
        }
        TimelineStripeAxis xAxis = getXAxis();
        TimelineStripeAxis yAxis = getYAxis();
        int yZero;
        // Give priority to the log setting, otherwise, default to 0
        if (yAxis.isLogScalingEnabled()) {
            // With log scaling, zero has no position on the axis, so bars rise from the bottom
            // edge instead.
            yZero = getChartSize().y;
        } else {
            yZero = yAxis.getPixelCoordinate(0.0);
        }

        long duration = setup.getPowerMeasureTime();

        boolean isOverflowLog = currentEvent.getEventType().contains(EventType.Overflow);

        // An overflow becomes a zero-width, full-height marker at its own time.
        if (isOverflowLog) {
            int x = xAxis.getPixelCoordinate(currentEvent.getTimePosition());
            int height = getChartSize().y;
            return new SeriesBar(new Rectangle(x, 0, 0, height), currentEvent);
        }

        // The bar covers the measure window before the logged time. For example, a log at cycle
        // 1000 with a measure time of 300 spans cycles 700 to 1000.
        long barStart = currentEvent.getTimePosition() - duration;
        
        // Do not let the bar start before the previous event
        if (previousEvent != null && barStart < previousEvent.getTimePosition()) {
            barStart = previousEvent.getTimePosition();
        }
        

        int x = xAxis.getPixelCoordinate(barStart);
        int width = xAxis.getPixelCoordinate(currentEvent.getTimePosition()) - x;
        Double value;
        if (currentEvent.isValueAccurate()) {
            value = currentEvent.getValue();
        } else {
            // Inaccurate values are drawn at the bottom of the y-range, giving a bar of near-zero
            // height.
            value = yAxis.getRange().lower;
        }
        // In screen coordinates this height is usually negative, so the rectangle extends upward
        // from yZero.
        int height = yAxis.getPixelCoordinate(value) - yZero;
        int y = yZero;
        return new SeriesBar(new Rectangle(x, y, width, height), currentEvent);
    }

    @Override
    public void disposeStripe() {
        // The colors are disposed before the parent's cleanup, which may still refer to them as
        // the stripe and background colors.
        darkOrange.dispose();
        lightOrange.dispose();
        super.disposeStripe();
    }

    @Override
    protected SortedMap<Long, SeriesBar> getBars() {
        StripeData<Double> seriesData = getSeriesData();
        SortedMap<Long, SeriesBar> result = new TreeMap<Long, SeriesBar>();
        if (seriesData == null) {
            return result;
        }
        // Above 50000 events nothing is drawn; an empty map is returned and an error is logged.
        if (seriesData.getSize() > 50000) {
            logger.error("Data series is too large to be drawn: " + seriesData.getSize());
            return result;
        }

        Set<Entry<Long, ITimelineEvent<Double>>> entrySet = seriesData.getData().entrySet();
        if (entrySet.isEmpty()) {
            return result;
        }
        Iterator<Entry<Long, ITimelineEvent<Double>>> it = entrySet.iterator();
        Entry<Long, ITimelineEvent<Double>> currentEntry = null;
        while (it.hasNext()) {
            Entry<Long, ITimelineEvent<Double>> nextEntry = it.next();
            // Each bar is keyed by its event's time and clamped against the previous event,
            // including events that produced no bar.
            SeriesBar barForEvent = getBarForEvent(currentEntry == null ? null : currentEntry.getValue(), nextEntry.getValue());
            if (barForEvent != null) {
                result.put(nextEntry.getKey(), barForEvent);
            }
            currentEntry = nextEntry;
        }
        return result;
    }
    
    /**
     * Adds the measure time to the base hover help message.
     */
    @Override
    protected String getHoverHelpText(List<ITimelineEvent<Double>> events) {
        String baseText = super.getHoverHelpText(events);
        if (baseText == null) {
            return null;
        }
        String measureTime = "Measure time: " + printTime(setup.getPowerMeasureTime());
        return baseText + "\n" + measureTime;
    }
    
    
}
