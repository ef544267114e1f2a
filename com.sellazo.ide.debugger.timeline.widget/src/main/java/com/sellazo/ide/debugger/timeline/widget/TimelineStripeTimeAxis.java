package com.sellazo.ide.debugger.timeline.widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.swt.graphics.GC;

/**
 * Time axis whose tick spacing comes from fixed zoom steps, either in seconds or in raw cycles.
 */
public class TimelineStripeTimeAxis extends TimelineStripeAxis {
    /**
     * The desired number of pixels per tick on the X-axis.
     */
    public final static int PIXELS_PER_TICK = 10;

    /**
     * Every 10th tick gets a long tick and a label.
     */
    private static final int TIME_LABEL_STEP = 10;

    public final static int MIN_NUMBER_OF_TICKS = 40;
    public final static int MAX_NUMBER_OF_TICKS = 100;

    /**
     * For simulation time, we have a list of fixed zoom levels that contains longs that starts at 1. Each subsequent value is 10 times the previous value
     * (i.e. 1, 10, 100, 1000...). The list should be extended if we ever need it to handle more than 10000000000 cycles (10 Gcycles)
     */
    private final static List<Long> fixedTimeRangesCycles = new ArrayList<Long>(
            Arrays.asList(1l, 10l, 100l, 1000l, 10000l, 100000l, 1000000l, 10000000l, 100000000l, 1000000000l, 10000000000l));

    public static class TimeRangeInfo {
        public final String label;
        public final long nsRange;
        public final int significantDigits;

        private TimeRangeInfo(String label, long nsRange, int digitsToRemove) {
            super();
            this.label = label;
            this.nsRange = nsRange;
            // Example: "1 us" removes 4 digits, so labels show 5 decimal places of seconds. From
            // 100 ms upward the value stays at 0, so labels show whole seconds.
            this.significantDigits = 9 - digitsToRemove;
        }

        public double getRangeInCycles(double cyclesPerSecond) {
            // Example: 1000 ns at 48e6 cycles per second is 1000 * 48e6 / 1e9 = 48 cycles.
            return nsRange * cyclesPerSecond / 1000000000.0;
        }
    }

    /**
     * Fixed zoom ranges when we are displaying seconds
     */
    private static final TimeRangeInfo[] fixedTimeRangesSeconds = new TimeRangeInfo[] {

            new TimeRangeInfo("10 ns", 10, 2), new TimeRangeInfo("20 ns", 20, 2), new TimeRangeInfo("50 ns", 50, 2),

            new TimeRangeInfo("100 ns", 100, 3), new TimeRangeInfo("200 ns", 200, 3), new TimeRangeInfo("500 ns", 500, 3),

            new TimeRangeInfo("1 us", 1000, 4), new TimeRangeInfo("2 us", 2000, 4), new TimeRangeInfo("5 us", 5000, 4),

            new TimeRangeInfo("10 us", 10000, 5), new TimeRangeInfo("20 us", 20000, 5), new TimeRangeInfo("50 us", 50000, 5),

            new TimeRangeInfo("100 us", 100000, 6), new TimeRangeInfo("200 us", 200000, 6), new TimeRangeInfo("500 us", 500000, 6),

            new TimeRangeInfo("1 ms", 1000000, 7), new TimeRangeInfo("2 ms", 2000000, 7), new TimeRangeInfo("5 ms", 5000000, 7),

            new TimeRangeInfo("10 ms", 10000000, 8), new TimeRangeInfo("20 ms", 20000000, 8), new TimeRangeInfo("50 ms", 50000000, 8),

            new TimeRangeInfo("100 ms", 100000000, 9), new TimeRangeInfo("200 ms", 200000000, 9), new TimeRangeInfo("500 ms", 500000000, 9),

            new TimeRangeInfo("1 s", 1000000000, 9), new TimeRangeInfo("2 s", 2000000000, 9), new TimeRangeInfo("5 s", 5000000000l, 9),

            new TimeRangeInfo("10 s", 10000000000l, 9), new TimeRangeInfo("20 s", 20000000000l, 9), new TimeRangeInfo("30 s", 30000000000l, 9),

            new TimeRangeInfo("1 m", 60000000000l, 9), new TimeRangeInfo("2 m", 120000000000l, 9), new TimeRangeInfo("5 m", 300000000000l, 9),

            new TimeRangeInfo("10 m", 600000000000l, 9), new TimeRangeInfo("20 m", 1200000000000l, 9), new TimeRangeInfo("30 m", 1800000000000l, 9),

            new TimeRangeInfo("1 h", 3600000000000l, 9), };

    private boolean showingSeconds = true;

    private double cyclesPerSecond = 1.0;

    private double tickSize = 1.0;

    private int significantDigits = 9;

    public TimelineStripeTimeAxis(TimelineStripe2<?> timelineStripe2) {
        super(timelineStripe2, true);
    }

    @Override
    public void drawAxisTicks(GC gc, int axisX, int axisY, int axisLengthInPixels) {

        // Start at a zero-based location, and align the ticks
        // so that you have a tick exactly at zero.

        double dataX = getDataCoordinate(axisX);
        double tickSize = this.tickSize;

        int ticksLeftUntilLabel = 0; // first tick gets a label
        // Don't start from 0 but round so we have a tick on whole ticksize intervals
        dataX = dataX - (dataX % (tickSize * TIME_LABEL_STEP));
        axisX = getPixelCoordinate(dataX);

        // Loop across the x-axis and draw ticks. Only draw a label on the 10th tick.
        double maxRange = getRange().upper;
        for (; dataX < maxRange; dataX += tickSize) {
            int currentX = getPixelCoordinate(dataX);

            if (0 == ticksLeftUntilLabel--) {
                // y-coordinate of the tick's end point
                int tickEndY = 12;
                gc.drawLine(currentX, axisY, currentX, tickEndY);

                // Draw a time label
                String tickLabel;
                if (showingSeconds) {

                    double sOffset = cyclesToSeconds(dataX);
                    // Example: with 5 significant digits and an offset of 0.0000123 s, the label
                    // reads "0.00001s".
                    tickLabel = String.format("%." + significantDigits + "fs", sOffset);
                } else {
                    tickLabel = String.format("%.0f", dataX);
                }

                // Draw the label 2 pixels below tick end point
                gc.drawText(tickLabel, currentX, tickEndY + 2);

                // Reset ticksTillLabel
                ticksLeftUntilLabel = TIME_LABEL_STEP - 1;

            } else {
                int tickEndY = 7;
                gc.drawLine(currentX, axisY, currentX, tickEndY);
            }
        }
    }

    public double cyclesToSeconds(double cyclesOffset) {
        return cyclesOffset / this.cyclesPerSecond;
    }

    public boolean isShowingSeconds() {
        return showingSeconds;
    }

    public void showTimeOffsets(boolean showTime) {
        this.showingSeconds = showTime;
    }

    public double getCyclesPerSecond() {
        return cyclesPerSecond;
    }

    public void setCyclesPerSecond(double cyclesPerSecond) {
        this.cyclesPerSecond = cyclesPerSecond;
    }

    public void setTickSize(double tickSize) {
        if (tickSize <= 0)
            throw new IllegalArgumentException("Tick size cannot be negative or zero: " + tickSize);
        this.tickSize = tickSize;
    }

    /**
     * Returns the list of possible zoom levels for the axis, sorted smallest to largest. I.e., the first value in the list will
     * always be 1, then 10, then 100 and so on.
     */
    public final static List<Long> getPredefinedCyclesZoomLevels() {
        return fixedTimeRangesCycles;
    }

    /**
     * Returns an array of predefined zoom levels in SI-time units. I.e. from 10 ns to 1 hr. This is an array of
     * {@link TimelineStripeTimeAxis.TimeRangeInfo} objects, which contains both predefined ranges and a description of that range in "SI-units".
     *
     * Starts at 10ns and goes to 1 hr.
     */
    public final static TimeRangeInfo[] getPredefinedSecondsZoomLevels() {
        return fixedTimeRangesSeconds;
    }

    @Override
    public void setRange(Range range) {
        super.setRange(range);

        // The range is still stored through super, but tick spacing is worked out only while the
        // axis is visible.
        if (!isVisible()) {
            // Do not set range to anything else, since we are not displayed
            return;
        }

        if (range == null) {
            range = getRange();
        }

        double width = range.getWidth();

        if (isShowingSeconds()) {

            // The first zoom step wider than width/100 is chosen, which gives at most about 100
            // ticks. If none is wider, the previous tick size and digit count stay in place.
            double minTickWidth = width / MAX_NUMBER_OF_TICKS;

            for (TimeRangeInfo zoomLevel : getPredefinedSecondsZoomLevels()) {
                double scaledTickSize = zoomLevel.getRangeInCycles(getCyclesPerSecond());

                // Now find the first value that has a tickwidth that is larger than the minimum tickwidth
                if (scaledTickSize > minTickWidth) {
                    setTickSize(scaledTickSize);
                    setSignificantDigits(zoomLevel.significantDigits);
                    break;
                }
            }
        } else {
            // Choose the correct tickspacing
            long minTickWidth = (long) Math.floor(width / MAX_NUMBER_OF_TICKS);

            // Example: a width of 5000 cycles gives minTickWidth 50 and maxTickWidth 125. The
            // first step above 50 is 100, which is not over 125, so the tick is 100 cycles. For a
            // width of 3000, maxTickWidth is 75, so 100 is halved to 50.
            long maxTickWidth = (long) Math.ceil(width / MIN_NUMBER_OF_TICKS);

            ListIterator<Long> it = getPredefinedCyclesZoomLevels().listIterator();
            while (it.hasNext()) {
                long tickSize = it.next();

                // Now find the first value that has a tickwidth that is larger than the minimum tickwidth
                if (tickSize > minTickWidth) {
                    // Halve the interval until it is no larger than the maximum width
                    if (tickSize > maxTickWidth && tickSize > 1) {
                        do {
                            // Integer halving stops at 1, so the tick size never reaches 0 even
                            // when maxTickWidth is 0.
                            tickSize /= 2l;
                        } while (tickSize > maxTickWidth && tickSize > 1);
                    }
                    setTickSize(tickSize);
                    break;
                }
            }
        }
    }

    public void setSignificantDigits(int significantDigits) {
        this.significantDigits = significantDigits;
    }
}
