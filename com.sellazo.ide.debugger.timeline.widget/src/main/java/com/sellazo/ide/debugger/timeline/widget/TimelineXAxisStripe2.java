/*
 * Shows the timeline's time axis as a strip with no data, since its source is a VoidDataSource and
 * drawSeries draws nothing. Dragging with the left button pans and zooms the x range.
 * TimelineAxesListener takes the mouse events: mouse down records the selection start and sets the
 * drag flag, each move turns pointer deltas into a new x range, and mouse up clears the flag.
 * Focus requests go to the parent timeline.
 */
package com.sellazo.ide.debugger.timeline.widget;

import com.sellazo.ide.debugger.timeline.widget.data.VoidDataSource;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.PlatformUI;

public class TimelineXAxisStripe2 extends TimelineStripe2<Void> {
    private static final Logger logger = Logger.getLogger(TimelineXAxisStripe2.class);

    private TimelineAxesListener xAxisStripeEventListener;

    private Cursor handCursor;

    public class TimelineAxesListener extends StripeEventListener implements Listener {

        private static final double DRAG_SPEED_X = 1.0;
        /**
         * Scales vertical drag distance into how much the visible range widens or narrows.
         */
        private static final double DRAG_SPEED_Y = 16.0;

        @Override
        public void handleEvent(Event event) {
            super.handleEvent(event);
        }

        @Override
        public void handleMouseDown(Event event) {

            // Any button passes focus on, but only the left button starts a drag.
            TimelineXAxisStripe2.this.setFocus();

            if (event.button != 1) {
                return;
            }

            TimelineXAxisStripe2.this.setSelectionStartAtDisplayCoordinate(event.x);

            leftMouseButtonPressed = true;
        }

        @Override
        public void handleMouseUp(Event event) {
            if (event.button != 1) {
                return;
            }

            leftMouseButtonPressed = false;

            // A null cursor restores the default after the drag cursor.
            setCursor(null);
        }

        @Override
        public void handleMouseMove(Event event) {

            // mouseX and mouseY hold the last handled position, so an event at the same spot does
            // nothing.
            if (event.x == mouseX && event.y == mouseY) {
                // Nothing happened
                return;
            }

            if (leftMouseButtonPressed == true) {
                setCursor(handCursor);

                // Auto-scroll is switched off once dragging starts, so the range set below is
                // kept.
                if (isAutoScrollOn()) {
                    enableAutoScroll(false, true);
                }

                TimelineStripeTimeAxis xAxis = getXAxis();

                // X
                double ex = xAxis.getDataCoordinate(event.x);
                double mx = xAxis.getDataCoordinate(mouseX);
                // Horizontal drag pans: the range moves by -dX, so a move of 3 data units to the
                // right shifts [0,100] to [-3,97].
                double dX = ex - mx;

                // Y
                double ey = xAxis.getDataCoordinate(event.y);
                double my = xAxis.getDataCoordinate(mouseY);
                double dY = ey - my;

                if (dX != 0 || dY != 0) {
                    Range range = getXRange();

                    // zoomOffset is the change in width, split between the ends by where
                    // zoomCenter lies. For [0,100], zoomCenter 25 and zoomOffset 8: sL 0.25 and sR
                    // 0.75 give [-2,106], and 25 stays a quarter of the way across.
                    double zoomOffset = dY * DRAG_SPEED_Y;

                    // The detail pane width is subtracted so the pointer is measured within the
                    // chart.
                    double zoomCenter = xAxis.getDataCoordinate(mouseX - getDetailPaneSize().x);

                    // Linear scaling
                    double sL = ((zoomCenter - range.lower) / range.getWidth());
                    double sR = 1 - sL;

                    double off = -sL * zoomOffset;
                    double off2 = sR * zoomOffset;

                    double nrangeLower = range.lower - dX * DRAG_SPEED_X + off;
                    double nrangeUpper = range.upper - dX * DRAG_SPEED_X + off2;

                    setXRange(nrangeLower, nrangeUpper, true);
                }
            }

            // The position is stored even without a drag, so the next delta starts from the real
            // pointer position.
            mouseX = event.x;
            mouseY = event.y;

            TimelineXAxisStripe2.this.redraw();
        }
    }

    public TimelineXAxisStripe2(Composite parent, Timeline2 parentTimeline, double cyclesPerSecond) {
        super(parent, new VoidDataSource(), parentTimeline, cyclesPerSecond);
    }

    /**
     * Internal setup of the stripe.
     */
    @Override
    public void initialize() {
        super.initialize();

        // Show the x-axis stripe
        this.setVisible(true);
        // Hide the y-axis
        this.getYAxis().setVisible(false);
        // Show the X-axis
        this.getXAxis().setVisible(true);

        // A system cursor belongs to the display and is not disposed here.
        handCursor = PlatformUI.getWorkbench().getDisplay().getSystemCursor(SWT.CURSOR_SIZEALL);
    }

    @Override
    protected void setupEventListeners() {
        xAxisStripeEventListener = new TimelineAxesListener();

        // One listener instance handles all of these event types.
        this.addListener(SWT.Resize, xAxisStripeEventListener);
        this.addListener(SWT.MouseMove, xAxisStripeEventListener);
        this.addListener(SWT.MouseDown, xAxisStripeEventListener);
        this.addListener(SWT.MouseUp, xAxisStripeEventListener);
        this.addListener(SWT.MouseWheel, xAxisStripeEventListener);
        this.addListener(SWT.KeyDown, xAxisStripeEventListener);
        this.addListener(SWT.Dispose, xAxisStripeEventListener);
    }

    @Override
    public void drawChart(GC gc) {
        Point chartSize = getChartSize();

        gc.setBackground(getStripeBackgroundColor());
        int length = chartSize.x;
        gc.fillRectangle(0, 0, length, chartSize.y);

        // Draws the axis from x 0, 2 pixels down, across the full chart width.
        getXAxis().drawAxis(gc, 0, 2, length);
    }

    @Override
    protected void drawSeries(GC gc, int width, int height) {
    }

    @Override
    public int getPreferredHeight() {
        return 30;
    }

    @Override
    public boolean setFocus() {
        return getTimeline().setFocus();
    }

    @Override
    protected List<ITimelineEvent<Void>> highlightEventAtChartCoordinate(GC gc, int x, int y) {
        // Do nothing for the moment
        return null;
    }

    @Override
    protected void drawDetailPane(GC gc) {
        // Not shown
    }

    @Override
    public void disposeStripe() {
        super.disposeStripe();
    }

    @Override
    public void getContextMenuEntries(Menu menu) {
        // No specific context menu entries
    }
}
