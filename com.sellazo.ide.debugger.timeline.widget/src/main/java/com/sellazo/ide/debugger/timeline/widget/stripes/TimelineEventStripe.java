/*
 * Draws logged events as thin vertical markers with their value printed at mid-height, or, when
 * the "Line Graph" menu item is checked, hands drawing and hit-testing to the inherited data-log
 * rendering. The constructor sets colors, hides the y-axis and installs a peak-preserving
 * compressor built on the x-axis. drawBar and highlightEventAtChartCoordinate both branch on the
 * drawAsDataLog flag, which only the menu listener changes before it triggers a redraw.
 */
package com.sellazo.ide.debugger.timeline.widget.stripes;

import com.sellazo.ide.debugger.timeline.utils.TextUtils;
import com.sellazo.ide.debugger.timeline.widget.Timeline2;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource;
import com.sellazo.ide.debugger.timeline.widget.data.compressor.TimelinePeakPreservingSeriesCompressor;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent.EventType;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * Stripe that can visualize events as a series of vertical lines.
 * The events have had a measured time for when they occurred, but no duration
 */
public class TimelineEventStripe extends TimelineDataLogStripe {
    /**
     * Length in pixels of the tick drawn at the top edge and of the one drawn at the bottom edge
     * of each marker.
     */
    private static final int EVENT_RECTANGLE_HEIGHT = 10;
    /**
     * A label is drawn only when the bar is wider than this many pixels.
     */
    private static final int MIN_BAR_WIDTH_FOR_LABEL = 5;
    private final Color foregroundColor;
    private final Color backgroundColor;
    /**
     * False by default, so the stripe starts in marker mode with the y-axis hidden.
     */
    private boolean drawAsDataLog = false;

    public TimelineEventStripe(Composite parent, ITimelineStripeDataSource<Double> source, Timeline2 timeline2, double cyclesPerSecond) {
        super(parent, source, timeline2, cyclesPerSecond);
        setStripeColor(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_MAGENTA));
        getYAxis().setVisible(false);
        foregroundColor = new Color(parent.getDisplay(), 140, 95, 102);
        setStripeColor(foregroundColor);
        backgroundColor = new Color(parent.getDisplay(), 254, 247, 255);
        setBarBackgroundColor(backgroundColor);
        setFontColor(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
        setDataCompressor(new TimelinePeakPreservingSeriesCompressor(getXAxis()));
    }

    @Override
    public void disposeStripe() {
        // Only the two colors created in the constructor are disposed here, since system colors
        // belong to the display.
        super.disposeStripe();
        foregroundColor.dispose();
        backgroundColor.dispose();
    }

    @Override
    protected void drawBar(GC gc, SeriesBar bar) {
        if (drawAsDataLog) {
            super.drawBar(gc, bar);
            return;
        }
        Rectangle r = bar.rectangle;
        // Only the first event of a bar sets its type and label, so bar.events must not be empty
        // or next() throws.
        ITimelineEvent<Double> firstEvent = bar.events.iterator().next();
        int oldAlpha = gc.getAlpha();
        // Draws markers fully opaque whatever alpha the caller set; the old alpha is restored at
        // the end of the method.
        gc.setAlpha(255);
        Double value = firstEvent.getValue();
        String barLabel = getYAxis().printValue(value);
        int width = r.width;
        if (firstEvent.getEventType().contains(EventType.Overflow)) {
            gc.setForeground(getOverflowColor());
            // An overflow is outlined with its own bar from getOverflowBar, then the foreground
            // goes back to the stripe color for the log marker.
            SeriesBar overflowBar = getOverflowBar(firstEvent);
            drawRectangle(gc, overflowBar.rectangle);
            gc.setForeground(getStripeColor());
        }
        if (firstEvent.getEventType().contains(EventType.Log)) {
            gc.setForeground(getStripeColor());
            gc.drawRectangle(r.x, 0, 1, EVENT_RECTANGLE_HEIGHT);
            // The negative height makes this tick rise from the bottom edge, mirroring the one
            // hanging from the top.
            gc.drawRectangle(r.x, getChartSize().y, 1, -EVENT_RECTANGLE_HEIGHT);
            // Draw the text centered at the x-coordinate of the log time
            if (width > MIN_BAR_WIDTH_FOR_LABEL) {
                Point extent = TextUtils.getExtentInGC(getFont(), barLabel);
                int yCenter = getChartSize().y / 2;
                // For a 30x12 label at r.x 100 in a 40-pixel chart, textX is 85 and textY is 14,
                // and the background spans x 80 to 120.
                int textX = r.x - (extent.x / 2);
                int textY = yCenter - (extent.y / 2);

                // Paint the text background
                gc.setBackground(getStripeColor());
                gc.fillRectangle(new Rectangle(textX - 5, textY, extent.x + 10, extent.y + 1));
                gc.setForeground(getFontColor());
                gc.drawText(barLabel, textX, textY);
                gc.setForeground(getStripeColor());
            }
        }
        gc.setAlpha(oldAlpha);
    }

    @Override
    public void getContextMenuEntries(Menu menu) {
        super.getContextMenuEntries(menu);
        MenuItem lineGraphMenuItem = new MenuItem(menu, SWT.CHECK);
        lineGraphMenuItem.setText("Line Graph");
        // The check mark starts from the current mode, because a new item is created each time the
        // menu is built.
        lineGraphMenuItem.setSelection(drawAsDataLog);
        lineGraphMenuItem.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // The checkbox state is read on every selection, so the mode always follows the
                // menu item. The item is rebuilt each time the menu is populated, and its check
                // mark starts from the current mode.
                drawAsDataLog = lineGraphMenuItem.getSelection();
                // The y-axis is shown only in line-graph mode, since markers have no vertical
                // scale.
                getYAxis().setVisible(drawAsDataLog);
                redraw();
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }

        });
    }

    @Override
    protected List<ITimelineEvent<Double>> highlightEventAtChartCoordinate(GC gc, int x, int y) {
        if (drawAsDataLog) {
            return super.highlightEventAtChartCoordinate(gc, x, y);
        }
        SeriesBar seriesBar = getBarForChartCoordinate(x);
        if (seriesBar == null) {
            // Null tells the caller that no event lies under the cursor.
            return null;
        }
        // The highlight is a one-pixel, full-height column at the marker's x, whatever the bar's
        // width.
        Rectangle bar = new Rectangle(seriesBar.rectangle.x, 0, 1, getChartSize().y);
        gc.setAlpha(HIGHLIGHT_ALPHA);
        gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
        gc.fillRectangle(bar);
        return seriesBar.events;
    }

}
