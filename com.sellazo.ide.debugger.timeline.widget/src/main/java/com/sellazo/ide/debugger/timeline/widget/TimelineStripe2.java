/*
 * An abstract SWT canvas that draws one horizontal stripe of a timeline: a detail pane on the left
 * holding a title, a colour gradient and the Y axis, and a chart area to its right whose series
 * drawing and hit testing subclasses supply. Data-source events arrive through handleEvent, which
 * widens the known X extent, may auto-range the Y axis, and then either refetches the visible
 * window through updateData (optionally compressed) or asks listeners to autoscroll. A redraw only
 * flags the two off-screen image buffers as dirty; paintControl rebuilds them lazily and then
 * copies them onto the canvas. Mouse and key input go through an inner listener that drives
 * selection, wheel zoom, hover help and source lookup, and range, selection, visibility,
 * enablement and data changes are forwarded to the registered stripe listeners. Subclasses must
 * call initialize() at the end of their constructor.
 */
package com.sellazo.ide.debugger.timeline.widget;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.kernel.ui.CSpySessionUtils;
import com.sellazo.ide.debugger.timeline.utils.TextUtils;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource;
import com.sellazo.ide.debugger.timeline.widget.data.StripeData;
import com.sellazo.ide.debugger.timeline.widget.data.TimelineNavigationCommands;
import com.sellazo.ide.debugger.timeline.widget.data.compressor.TimelineSeriesCompressor2;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineStripeSetup;

import java.text.MessageFormat;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public abstract class TimelineStripe2<T> extends Canvas implements ITimelineStripeDataSource.ITimelineDataSourceListener, PaintListener {

    private static final Logger logger = Logger.getLogger(TimelineStripe2.class);

    private static final boolean SHOW_HOVER_POSITION = false;

    /**
     * Read from the workbench display when the class is first loaded, so the workbench must
     * already exist at that point; used for the detail-pane title.
     */
    static final Font DEFAULT_FONT = PlatformUI.getWorkbench().getDisplay().getSystemFont();

    /**
     * Pixel inset used for the title's left edge and for placing the Y axis in from the detail
     * pane's right edge.
     */
    public static final int MARGIN = 5;

    public static final Color TOOLTIP_BACKGROUND_COLOR = PlatformUI.getWorkbench().getDisplay()
            .getSystemColor(SWT.COLOR_YELLOW);
    public static final Color TOOLTIP_FOREGROUND_COLOR = PlatformUI.getWorkbench().getDisplay()
            .getSystemColor(SWT.COLOR_BLACK);
    /**
     * Shell alpha for the hover-help window on SWT's 0–255 scale, so the tooltip is mostly opaque.
     */
    public static final int TOOLTIP_ALPHA = 210;

    /**
     * Used to limit zoom speed using the Mouse Wheel
     */
    private static final int WHEEL_AMOUNT_LIMIT = 4;

    /** Default color of the stripe */
    protected static final int DEFAULT_STRIPE_COLOR = SWT.COLOR_CYAN;

    /** When set, context menu for logarithmic scaling is shown */
    private static final boolean SHOW_LOG_SCALING_CONTEXT_MENU = false;

    /**
     * The one source for this stripe, fixed at construction; this stripe stays registered as its
     * listener until disposeStripe removes it.
     */
    private final ITimelineStripeDataSource<T> dataSource;
    /**
     * Copy-on-write so the notify loops iterate over a snapshot and are not disturbed if a
     * listener adds or removes listeners during a callback.
     */
    private final List<ITimelineStripeListener2> listeners = new CopyOnWriteArrayList<ITimelineStripeListener2>();
    /**
     * When true, data arriving past the visible range makes processAvailableDataRange ask
     * listeners for an autoscroll; wheel zoom and navigate switch it off with notification.
     */
    private boolean isAutoScrollOn = false;

    /**
     * Recreated by rebuildContextMenu whenever the time-unit display or the clock rate changes;
     * zoom and key handling dereference it, so it must exist before either runs, which initialize
     * ensures.
     */
    private TimelineStripeContextMenuHandler2 contextMenuHandler;

    /**
     * Owns a separate tool shell for the tooltip; its pending position is consumed during
     * drawChart.
     */
    private final TimelineStripe2<T>.StripeHoverHelp hoverHelp;

    /**
     * Holds the highlighted X range in cycles; always non-null, although its current range may be
     * null.
     */
    private final TimelineStripe2<T>.StripeSelection selection = new StripeSelection();

    private final TimelineStripeTimeAxis xAxis;
    private final TimelineStripeAxis yAxis;

    /**
     * Replaced by setupEventListeners, which registers the new instance; this initial instance is
     * never registered.
     */
    private TimelineStripe2<T>.StripeEventListener stripeListener = new StripeEventListener();

    /**
     * Off-screen image sized to the chart area; reallocated in paintControl only while
     * drawingBufferNeedsRefresh is set.
     */
    private Image chartDrawingBuffer = null;
    private Image detailPaneDrawingBuffer = null;
    /**
     * Set by redraw and update and cleared by paintControl after rebuilding, so ordinary expose
     * events just copy the old buffers without redrawing series.
     */
    private boolean drawingBufferNeedsRefresh = false;

    /**
     * Pixel width of the left pane; subtracting it converts canvas x to chart x, e.g. a click at
     * x=150 with the default 100 maps to chart x 50.
     */
    private int detailPaneWidth = 100;

    /**
     * Auto lets incoming data widen the Y range; Factory and Custom keep whatever range the range
     * dialog applied.
     */
    private TimelineStripeRangeType yAxisRangeType;
    private final Color overflowColor;
    private Color fontColor;
    private Color stripeBackgroundColor;

    /**
     * Largest cyclesEnd reported by the data source; it only grows in processAvailableDataRange,
     * and the chart is shaded gray to the right of it.
     */
    private double xAxisEnd = 0;

    /**
     * The event window currently drawn, possibly compressed; replaced as a whole by setSeriesData.
     */
    private StripeData<T> data;
    /**
     * Optional; when null, or when compress returns null, the uncompressed data is kept.
     */
    private TimelineSeriesCompressor2<T> compressor;
    private final Timeline2 timeline;
    private MenuItem enabledMenuItem;
    private final ITimelineStripeSetup stripeSetup;

    /**
     * Base colour for the detail-pane gradient; getStripeColor falls back to the system cyan if
     * this colour has since been disposed.
     */
    private Color stripeColor = PlatformUI.getWorkbench().getDisplay().getSystemColor(DEFAULT_STRIPE_COLOR);

    public ITimelineStripeDataSource<T> getDataSource() {
        return this.dataSource;
    }

    /**
     * Creates a stripe control.
     * <p>
     * NOTE: Subclasses must call {@link TimelineStripe2#initialize()} at the end of the subclass constructor
     * </p>
     */
    public TimelineStripe2(Composite parent, ITimelineStripeDataSource<T> source, Timeline2 timeline, double cyclesPerSecond) {
        // NO_BACKGROUND stops SWT from clearing the canvas before each paint; paintControl covers
        // the area with the two buffered images instead.
        super(parent, SWT.NO_BACKGROUND);
        this.timeline = timeline;
        this.data = new StripeData<T>();
        // The hover shell is a child of the parent's shell and is created now, hidden until a
        // hover event.
        this.hoverHelp = new StripeHoverHelp(parent.getShell());
        this.dataSource = source;
        this.overflowColor = parent.getDisplay().getSystemColor(SWT.COLOR_DARK_RED);
        this.fontColor = parent.getDisplay().getSystemColor(SWT.COLOR_BLACK);
        this.stripeBackgroundColor = parent.getDisplay().getSystemColor(SWT.COLOR_WHITE);
        this.yAxisRangeType = TimelineStripeRangeType.Auto;

        // A missing setup is rejected before the stripe registers as a listener, because
        // getStripeName reads its title on every paint and menu build.
        final ITimelineStripeSetup setup = source.getStripeSetup();
        if (setup == null) {
            throw new IllegalArgumentException("Data source " + source
                    + " must return a valid ITimelineStripeSetup in getStripeSetup()");
        }

        this.stripeSetup = setup;

        // From this point on, data-source events can reach handleEvent, possibly before the
        // subclass constructor and initialize have finished.
        source.addListener(this);

        this.xAxis = new TimelineStripeTimeAxis(this);
        this.yAxis = new TimelineStripeAxis(this, false);

        // The X axis needs the clock rate to convert cycles to seconds for labels and printTime.
        getXAxis().setCyclesPerSecond(cyclesPerSecond);

    }

    /**
     * Must run exactly once after subclass construction: it registers input listeners, the paint
     * listener and a focus-loss repaint, hides the X axis, and creates the context menu handler
     * that zoom and key handling rely on.
     */
    public void initialize() {
        setupEventListeners();

        // The class implements PaintListener itself, but this anonymous wrapper is what gets
        // registered; it delegates to the final paintControl.
        this.addPaintListener(new PaintListener() {
            @Override
            public void paintControl(PaintEvent e) {
                TimelineStripe2.this.paintControl(e);
            }
        });

        // Losing focus changes the detail-pane gradient (drawDetailPaneGradient checks
        // isFocusControl), so the buffers must be redrawn.
        this.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                redraw();
            }

            @Override
            public void focusGained(FocusEvent e) {
            }
        });

        // Hidden by default, so showTimeOffsets only repaints once some caller has made the X axis
        // visible.
        getXAxis().setVisible(false);

        rebuildContextMenu(getXAxis().isShowingSeconds());
    }

    /**
     * One StripeEventListener instance receives all ten event types registered here and dispatches
     * on event.type; subclasses may override to register different handlers.
     */
    protected void setupEventListeners() {
        this.stripeListener = new StripeEventListener();
        this.addListener(SWT.Resize, this.stripeListener);
        this.addListener(SWT.MouseDown, this.stripeListener);
        this.addListener(SWT.MouseUp, this.stripeListener);
        this.addListener(SWT.MouseDoubleClick, this.stripeListener);
        this.addListener(SWT.MouseMove, this.stripeListener);
        this.addListener(SWT.MouseWheel, this.stripeListener);
        this.addListener(SWT.KeyDown, this.stripeListener);
        this.addListener(SWT.MouseHover, this.stripeListener);
        this.addListener(SWT.MouseExit, this.stripeListener);
        // Dispose is routed to disposeStripe so that the data-source listener, both image buffers
        // and the hover shell are released along with the canvas.
        this.addListener(SWT.Dispose, this.stripeListener);
    }

    public boolean isAutoScrollOn() {
        return this.isAutoScrollOn;
    }

    public TimelineStripeTimeAxis getXAxis() {
        return this.xAxis;
    }

    public TimelineStripeAxis getYAxis() {
        return this.yAxis;
    }

    public void addStripeListener(ITimelineStripeListener2 listener) {
        this.listeners.add(listener);
    }

    /**
     * Removes the given stripe listener.
     * 
     * @return true if the listener was removed, or false if the listener was not listening to this stripe
     */
    public boolean removeStripeListener(ITimelineStripeListener2 listener) {
        return this.listeners.remove(listener);
    }

    /**
     * Only sets the flag; with notify the listeners get autoscrollStateChangeRequested so they can
     * bring their own state in line.
     */
    public void enableAutoScroll(boolean enabled, boolean notify) {
        this.isAutoScrollOn = enabled;
        if (notify) {
            notifyAutoscrollStateChange(enabled);
        }
    }

    /**
     * Normalizes the given Range in place, so the caller's object is mutated; it then sets the X
     * axis, refetches data for that window and repaints. Passing notify false applies the range
     * without sending displayRangeChanged.
     */
    public void setXRange(Range range, boolean notify) {
        // A disposed stripe ignores range changes entirely, including normalization and
        // notification.
        if (isDisposed()) {
            return;
        }

        if (logger.isTraceEnabled() && isVisible()) {
            logger.trace("setXRange(" + range + ", " + notify + "): " + getStripeName());
        }

        // Force new range to start from 0 if not set
        if (Double.isNaN(range.lower)) {
            range.lower = 0;
        }
        if (Double.isNaN(range.upper)) {
            // A missing upper bound becomes the lower bound plus the first predefined zoom level's
            // width.
            range.upper = range.lower + TimelineStripeTimeAxis.getPredefinedCyclesZoomLevels().get(0);
        }

        // A negative start is shifted right while keeping the width, e.g. [-200, 800] becomes [0,
        // 1000].
        if (range.lower < 0) {
            range.upper += (-range.lower);
            range.lower = 0;
        }

        this.xAxis.setRange(range);
        // Runs after the axis range is set because setSeriesData hands the X axis to the
        // compressor, which must see the new mapping.
        updateData(range);

        redraw();

        if (!notify) {
            return;
        }

        notifyDisplayRangeChanged(range);
    }

    /**
     * Sets the selected range which is highlighted in the X axis
     */
    public void setSelectedRange(Range newRange) {
        this.selection.setSelection(newRange, false);
    }

    /**
     * Converts a canvas x into chart x by subtracting the detail-pane width; the selection then
     * maps chart x to a rounded cycle count.
     */
    public void setSelectionStartAtDisplayCoordinate(int displayCoordinate) {
        displayCoordinate -= getDetailPaneSize().x;
        getSelection().setSelectionStart(displayCoordinate);
    }

    public void setSelectionEndAtDisplayCoordinate(int displayCoordinate) {
        displayCoordinate -= getDetailPaneSize().x;
        getSelection().setSelectionEnd(displayCoordinate);
    }

    /**
     * Sets the time unit displayed on the "Time" axis
     */
    public void setXAxisTickCycles(double tickCycles) {
        // Aligns the range start down to a tick multiple and fits as many whole ticks as the chart
        // width allows; e.g. lower 1050 with tick 100 starts at 1000, and with 8 ticks fitting the
        // range becomes [1000, 1800].
        double lower = getXRange().lower;
        lower -= (lower % tickCycles);

        int numTicks = getChartSize().x / TimelineStripeTimeAxis.PIXELS_PER_TICK;

        // The tick size is stored on the timeline before the range is applied and broadcast.
        getTimeline().setTickSize(tickCycles);

        setXRange(new Range(lower, lower + tickCycles * numTicks), true);
    }

    protected void notifyDisplayRangeChanged(Range newRange) {
        for (ITimelineStripeListener2 l : this.listeners) {
            // Each listener gets its own Range copy, so a listener that mutates it (as setXRange
            // does) cannot change what the next listener sees.
            Range r = new Range(newRange.lower, newRange.upper);
            l.displayRangeChanged(this, r);
        }
    }

    /**
     * Notifies all listeners that the currently selected range has changed.
     */
    protected void notifySelectedRangeChanged(Range newRange) {
        for (ITimelineStripeListener2 l : this.listeners) {
            Range r = new Range(newRange.lower, newRange.upper);
            l.selectionRangeChanged(this, r);
        }
    }

    protected void notifyAutoscrollStateChange(boolean newState) {
        for (ITimelineStripeListener2 l : this.listeners) {
            l.autoscrollStateChangeRequested(this, newState);
        }
    }

    protected void notifyAutoscrollRangeChange(Range newRange) {
        for (ITimelineStripeListener2 l : this.listeners) {
            Range r = new Range(newRange.lower, newRange.upper);
            l.autoscrollRangeChangeRequested(this, r);
        }
    }

    protected void notifyVisibilityChanged(boolean isVisible) {
        for (ITimelineStripeListener2 l : this.listeners) {
            l.visibilityChanged(this, isVisible);
        }
    }

    protected void notifyEnablementChanged(boolean isEnabled) {
        for (ITimelineStripeListener2 l : this.listeners) {
            l.enablementChanged(this, isEnabled);
        }
    }

    protected void notifyDataChanged() {
        for (ITimelineStripeListener2 l : this.listeners) {
            l.dataChanged(this);
        }
    }

    public void setXRange(double lower, double max, boolean notify) {
        setXRange(new Range(lower, max), notify);
    }

    public Range getXRange() {
        return this.xAxis.getRange();
    }

    public void setYRange(double min, double max) {
        this.yAxis.setRange(new Range(min, max));
        redraw();
    }

    public Range getYRange() {
        return this.yAxis.getRange();
    }

    /**
     * Returns the same Range object after setXRange has normalized it; e.g. center 100 with width
     * 400 gives [-100, 300], which comes back as [0, 400].
     */
    public Range centerOn(double center, double width, boolean notify) {
        Range range = new Range(center - width * 0.5, center + width * 0.5);
        setXRange(range, notify);
        return range;
    }

    /**
     * Passes the selection's own Range object to setXRange, which may normalize it in place; with
     * no selection nothing happens.
     */
    public void zoomToSelection() {
        Range selectedRange = this.selection.getSelection();

        if (selectedRange == null) {
            return;
        }

        setXRange(selectedRange, true);
    }

    /**
     * Anchors the zoom at the selection start when a selection exists, otherwise at the middle of
     * the visible range.
     */
    public void zoom(int amount) {

        Range xRange = getXRange();
        Range selectedRange = this.selection.getSelection();

        double center;
        if (selectedRange != null) {
            center = selectedRange.lower;
        } else {
            center = (xRange.lower + xRange.upper) * 0.5;
        }

        zoom(amount, center);
    }

    /**
     * Wheel counts are clamped to ±4 so a fast scroll cannot jump many zoom steps at once, and
     * auto-scroll is turned off (with notification) so incoming data cannot move the view away
     * from the zoom point.
     */
    protected void handleMouseWheelZoom(int stripeX, int amount) {
        if (amount > WHEEL_AMOUNT_LIMIT) {
            amount = WHEEL_AMOUNT_LIMIT;
        }

        if (amount < -WHEEL_AMOUNT_LIMIT) {
            amount = -WHEEL_AMOUNT_LIMIT;
        }

        double coordinate = this.xAxis.getDataCoordinate(stripeX);

        if (isAutoScrollOn()) {
            enableAutoScroll(false, true);
        }

        zoom(amount, coordinate);
    }

    /**
     * Each unit of amount narrows (positive) or widens (negative) the range by 10% of its width,
     * split so the center keeps its relative position. Example: [0, 1000], amount 2, center 250
     * gives zoomFactor 200 and leftScale 0.25, hence [50, 850]; 250 still sits at 25% of the new
     * width.
     */
    public void zoom(int amount, double center) {

        // The hover position refers to the old pixel mapping, so the tooltip is hidden before the
        // range changes.
        this.hoverHelp.hide();

        Range oldRange = getXRange();

        double newMin = oldRange.lower;
        double newMax = oldRange.upper;

        double oldWidth = oldRange.upper - oldRange.lower;

        double zoomFactor = (oldWidth * 0.1) * amount;

        double leftScale = (center - oldRange.lower) / oldWidth;
        double rightScale = 1.0 - leftScale;

        newMin += zoomFactor * leftScale;
        newMax -= zoomFactor * rightScale;

        Range newRange = new Range(newMin, newMax);

        setXRange(newRange, true);

        // Any fixed zoom preset ticked in the context menu no longer matches the new range, so
        // those selections are cleared.
        this.contextMenuHandler.clearFixedZoomSelections();
    }

    /**
     * Returns early once the workbench display is disposed; DATA_AVAILABLE is processed fully
     * before listeners get dataChanged, and any event type not listed raises an AssertionError.
     */
    @Override
    public void handleEvent(final ITimelineStripeDataSource.TimelineStripeDataSourceEvent e) {
        if (PlatformUI.getWorkbench().getDisplay().isDisposed()) {
            return;
        }

        switch (e.type) {
            case DATA_AVAILABLE:
                ITimelineStripeDataSource.TimelineStripeTimeRange newDataRange = ((ITimelineStripeDataSource.TimelineStripeDataAvailableEvent) e).range;
                processAvailableDataRange(newDataRange);
                notifyDataChanged();
                break;
            case CPU_CLOCK_CHANGED:
                long cpuClock = ((ITimelineStripeDataSource.TimelineStripeCpuClockChangedEvent) e).newClockValue;
                // The new clock rate goes to the timeline rather than directly to this stripe's
                // axis.
                getTimeline().setCyclesPerSecond(cpuClock);
                break;
            case SOURCE_DISPOSED:
                break;
            case ENABLEMENT_CHANGED:
                final boolean enabled = ((ITimelineStripeDataSource.TimelineStripeEnablementChangedEvent) e).enabled;
                // Menu items may only be touched on the UI thread; the event can come from another
                // thread. The listeners (the group header) repaint with the new state.
                PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        updateEnabledInContextMenu(enabled);
                        notifyEnablementChanged(enabled);
                    }
                });
                break;
            default:
                throw new AssertionError("Unsupported Timeline data source event: " + e.type);
        }
    }

    /**
     * Classifies the new data against the visible range: entirely before it (older), entirely
     * after it (newer), or overlapping it (partial). Older data only affects Y range, extent and
     * visibility; newer data with auto-scroll off only triggers a repaint if the Y range grew;
     * overlapping data is refetched; otherwise listeners are asked to scroll. Example: visible
     * [1000, 2000], new data [2100, 2500] counts as newer.
     */
    private void processAvailableDataRange(final ITimelineStripeDataSource.TimelineStripeTimeRange newDataRange) {

        // The Y auto-range is updated first so its result can decide whether newer-than-visible
        // data still needs a repaint.
        boolean yAxisRangeChanged = updateAutoRange();

        // The known end only ever moves forward; data arriving out of order cannot pull the gray
        // end-of-series marker back.
        if (newDataRange.cyclesEnd > getXAxisEnd()) {
            setXAxisEnd(newDataRange.cyclesEnd);
        }

        final Range visibleRange = getXRange();
        boolean isOlder = newDataRange.cyclesEnd < visibleRange.lower;
        boolean isNewer = newDataRange.cyclesStart > visibleRange.upper;
        final boolean isPartial = !isOlder && !isNewer;

        final boolean shouldBecomeVisible = !getDataSource().isEmpty();

        // Synchronous so the stripe is visible before the overlap branch calls updateData, which
        // does nothing for invisible stripes; the timeline is re-laid out because a stripe
        // appearing changes the heights of all stripes.
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                if (isDisposed()) {
                    return;
                }

                if (!isVisible() && shouldBecomeVisible) {
                    if (logger.isTraceEnabled()) {
                        logger.trace("Stripe becoming visible: " + TimelineStripe2.this);
                    }

                    setVisible(true);

                    // Adjust the heights of the stripes to fill the available client area
                    TimelineStripe2.this.timeline.layout();
                }
            }
        });

        // Data wholly before the visible window cannot change what is drawn.
        if (isOlder) {
            // Older than visible, ignore
            return;
        }

        if (!this.isAutoScrollOn && isNewer) {
            // Newer than visible but autoscroll is off
            if (yAxisRangeChanged) {
                // Y axis range has changed, update
                PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        if (logger.isTraceEnabled()) {
                            logger.trace("Stripe updating after Y axis range change: " + TimelineStripe2.this);
                        }
                        redraw();
                    }
                });
            } else {
                return;
            }
        } else if (isPartial && (!this.isAutoScrollOn || newDataRange.cyclesEnd < visibleRange.upper)) {
            // New data overlaps the visible range and either autoscroll is off or the new data does not go beyond
            // the visible range, just update
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                @Override
                public void run() {
                    if (isDisposed()) {
                        return;
                    }

                    if (logger.isTraceEnabled()) {
                        logger.trace("Stripe is updating data as part of visible range has changed: " + TimelineStripe2.this);
                    }
                    // Uses the visible range captured before switching threads, then repaints with
                    // the refetched window.
                    updateData(visibleRange);
                    redraw();
                }
            });

            return;
        } else {
            // Autoscroll is on AND the received data is beyond the visible range -> auto scroll
            double cyclesWidth = visibleRange.upper - visibleRange.lower;
            // Keeps the current width and aligns the right edge with the newest data; e.g. visible
            // width 1000 and data ending at 2500 request [1500, 2500].
            double newRangeStart = newDataRange.cyclesEnd - cyclesWidth;
            final Range newRange = new Range(newRangeStart, newDataRange.cyclesEnd);

            PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                @Override
                public void run() {
                    if (logger.isTraceEnabled()) {
                        logger.trace("Stripe is requesting autoscroll to" + newRange + ": " + TimelineStripe2.this);
                    }
                    // The stripe does not change its own range here; it only asks listeners
                    // through autoscrollRangeChangeRequested.
                    notifyAutoscrollRangeChange(newRange);
                }
            });
        }
    }

    /**
     * Fetches the events for a window from the data source and stores them through setSeriesData,
     * skipping invisible stripes. The window is rounded outward and then stretched to the
     * neighbouring events that navigate reports. Example: [1000.4, 1999.6] becomes [1000, 2000];
     * if Next from 2000 returns 2300 the upper bound becomes 2301, and if Previous from 1000
     * returns 800 the lower bound becomes 800.
     */
    private void updateData(Range visibleRange) {

        // If we are not visible, don't update data
        if (!isVisible()) {
            if (logger.isTraceEnabled()) {
                logger.trace("Stripe is not updating data (not visible): " + this);
            }
            return;
        }

        if (logger.isTraceEnabled()) {
            logger.trace("Stripe is updating data: " + this);
        }

        // The timing is only reported when trace logging is enabled.
        long profStart = System.nanoTime();

        long cyclesLower = (long) Math.floor(visibleRange.lower);
        long cyclesUpper = (long) Math.ceil(visibleRange.upper);

        Long cyclesEventAfter = this.dataSource.navigate(TimelineNavigationCommands.Next, cyclesUpper);
        if (cyclesEventAfter != null) {
            cyclesUpper = cyclesEventAfter + 1;
        }

        Long cyclesEventBefore = this.dataSource.navigate(TimelineNavigationCommands.Previous, cyclesLower);
        if (cyclesEventBefore != null) {
            cyclesLower = cyclesEventBefore;
        }

        StripeData<T> data = this.dataSource.getData(new ITimelineStripeDataSource.TimelineStripeTimeRange(cyclesLower,
                cyclesUpper));
        setSeriesData(data);

        long elapsedNs = (System.nanoTime() - profStart);
        if (logger.isTraceEnabled()) {
            logger.trace("updateData for stripe " + getStripeName() + " took " + (elapsedNs / 1e6) + " ms");
        }
    }

    /**
     * Returns the minimum / maximum values of the current data set.
     */
    private Range getSeriesDataRange() {
        return getDataSource().getDataRange();
    }

    /**
     * When a compressor is set it receives the raw data plus the X axis, and its non-null result
     * replaces the raw data; a null result falls through to storing the uncompressed data.
     */
    public void setSeriesData(StripeData<T> data) {
        // If a data compressor is available, short-circuit here
        final TimelineSeriesCompressor2<T> compressor = getDataCompressor();
        if (compressor != null) {
            StripeData<T> compressedData = compressor.compress(data, getXAxis());

            if (compressedData != null) {
                if (logger.isTraceEnabled()) {
                    logger.trace("Updated compressed data: " + compressedData.getSize() + "/" + data.getSize());
                }
                this.data = compressedData;
                return;
            }
        }

        if (logger.isTraceEnabled()) {
            logger.trace("Updated data: " + data.getSize());
        }

        this.data = data;
    }

    /**
     * Only the Auto range type changes anything. The Y range only ever grows, and the method
     * returns true only when the data range reaches outside the current Y range. A zero-width
     * range is padded by ±1 (e.g. [5, 5] becomes [4, 6]), and with log scaling a non-positive
     * start becomes 0.1 with the original width, e.g. [-2, 8] becomes [0.1, 10.1]. The Range
     * object from the data source is mutated and installed directly.
     */
    private boolean updateAutoRange() {
        switch (this.yAxisRangeType) {
            case Auto:
                final Range newRange = getSeriesDataRange();
                if (newRange == null) {
                    return false;
                }

                Range currentRange = getYRange();

                boolean changed = newRange.lower < currentRange.lower || newRange.upper > currentRange.upper;

                if (changed) {
                    double width = newRange.getWidth();
                    if (width == 0) {
                        newRange.upper += 1;
                        newRange.lower -= 1;
                    }

                    if (getYAxis().isLogScalingEnabled() && newRange.lower <= 0) {
                        newRange.lower = 0.1;
                        newRange.upper = newRange.lower + width;
                    }

                    getYAxis().setRange(newRange);
                }
                return changed;
            case Factory:
                return false;
            case Custom:
                return false;
            default:
                throw new AssertionError("Unsupported range type: " + this.yAxisRangeType);
        }
    }

    public StripeData<T> getSeriesData() {
        return this.data;
    }

    /**
     * Appends this stripe's entries to a shared menu and keeps the Enable check item in a field so
     * a later ENABLEMENT_CHANGED event can update its check mark.
     */
    public void getContextMenuEntries(Menu menu) {
        // Stripe name
        MenuItem stripeNameMenuItem = new MenuItem(menu, SWT.PUSH);
        stripeNameMenuItem.setText(getStripeName());
        stripeNameMenuItem.setEnabled(false);

        // Enable check
        this.enabledMenuItem = new MenuItem(menu, SWT.CHECK);
        this.enabledMenuItem.setText("Enable");
        boolean enabled = isStripeEnabled();
        this.enabledMenuItem.setSelection(enabled);
        this.enabledMenuItem.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                enableStripe(TimelineStripe2.this.enabledMenuItem.getSelection());
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // Clear data
        MenuItem clearMenuItem = new MenuItem(menu, SWT.PUSH);
        clearMenuItem.setText("Clear");
        clearMenuItem.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Clearing resets the Y range to whatever range the now-cleared source reports,
                // then refetches the visible window.
                getDataSource().clearData();
                getYAxis().setRange(getSeriesDataRange());
                updateData(getXRange());
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // Viewing range
        if (supportsViewingRange()) {
            MenuItem viewingRangeMenuItem = new MenuItem(menu, SWT.PUSH);
            viewingRangeMenuItem.setText("Viewing Range...");
            viewingRangeMenuItem.addSelectionListener(new SelectionListener() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // The dialog is pre-filled from the current state; if it is cancelled the
                    // unchanged settings are applied again.
                    TimelineStripeRangeDialog.TimelineStripeRangeDialogData rangeSettings = readRangeSettings();

                    TimelineStripeRangeDialog dialog = new TimelineStripeRangeDialog(getShell(), rangeSettings);
                    if (dialog.open() == Window.OK) {
                        rangeSettings = dialog.getData();
                    }

                    applyRangeSettings(rangeSettings);

                    redraw();
                }

                @Override
                public void widgetDefaultSelected(SelectionEvent e) {
                }
            });
        }
    }

    private boolean supportsLogScaling() {
        return getDataSource().isLogScalingSupported();
    }

    /**
     * Only stripes whose data source provides a factory range get the Viewing Range entry.
     */
    private boolean supportsViewingRange() {
        if (getDataSource().getFactoryRange() != null) {
            return true;
        }
        // No other stripes support range yet
        return false;
    }

    private TimelineStripeRangeDialog.TimelineStripeRangeDialogData readRangeSettings() {
        TimelineStripeRangeDialog.TimelineStripeRangeDialogData result = new TimelineStripeRangeDialog.TimelineStripeRangeDialogData();

        result.stripeName = getStripeName();
        result.rangeType = this.yAxisRangeType;
        result.factoryRange = getDataSource().getFactoryRange();
        TimelineStripeAxis yaxis = getYAxis();
        result.userRange = yaxis.getRange();
        result.supportsLogScale = supportsLogScaling();
        result.useLogScale = yaxis.isLogScalingEnabled();
        result.valuePrecision = yaxis.getPrecision();

        return result;
    }

    /**
     * Auto leaves the current Y range in place for the next data to widen; Factory and Custom
     * install their stored range. Log scaling is turned on only when the source supports it and
     * the user asked for it.
     */
    private void applyRangeSettings(TimelineStripeRangeDialog.TimelineStripeRangeDialogData yAxisSettings) {
        switch (yAxisSettings.rangeType) {
            case Auto:
                break;
            case Factory:
                getYAxis().setRange(yAxisSettings.factoryRange);
                break;
            case Custom:
                getYAxis().setRange(yAxisSettings.userRange);
                break;

            default:
                throw new AssertionError("Unsupported range type: " + yAxisSettings.rangeType);
        }

        this.yAxisRangeType = yAxisSettings.rangeType;
        getYAxis().enableLogScaling(yAxisSettings.supportsLogScale && yAxisSettings.useLogScale);
    }

    /**
     * The source is switched first so the repaint and the listeners' enablementChanged both see
     * the new state.
     */
    public void enableStripe(boolean enabled) {
        this.dataSource.enable(enabled);
        redraw();
        notifyEnablementChanged(enabled);
    }

    public boolean isStripeEnabled() {
        return this.dataSource.isEnabled();
    }

    private void updateEnabledInContextMenu(final boolean isEnabled) {
        this.enabledMenuItem.setSelection(isEnabled);
    }

    /**
     * Final so subclasses cannot bypass buffer handling. When flagged, each region whose size is
     * non-zero gets a freshly allocated image, the old one disposed, drawn through a temporary GC;
     * both buffers are then copied with the detail pane at x=0 and the chart at x=detailPaneWidth.
     */
    public final void paintControl(PaintEvent e) {
        if (isDisposed()) {
            return;
        }
        final Point chartSize = getChartSize();
        final Point detailPaneSize = getDetailPaneSize();

        // Note: this is responsible for knowing if a redraw is necessary, not the subclasses
        if (this.drawingBufferNeedsRefresh) {
            if (chartSize.x != 0 && chartSize.y != 0) {
                disposeImage(this.chartDrawingBuffer);
                this.chartDrawingBuffer = new Image(Display.getCurrent(), chartSize.x, chartSize.y);
                GC gc = new GC(this.chartDrawingBuffer);

                drawChart(gc);
                gc.dispose();
            }

            if (detailPaneSize.x != 0 && detailPaneSize.y != 0) {
                disposeImage(this.detailPaneDrawingBuffer);
                this.detailPaneDrawingBuffer = new Image(Display.getCurrent(), detailPaneSize.x, detailPaneSize.y);
                GC detailPaneGc = new GC(this.detailPaneDrawingBuffer);

                drawDetailPane(detailPaneGc);
                detailPaneGc.dispose();
            }

            // Cleared even if a region was skipped for having zero size, so that region keeps its
            // old buffer until the next redraw.
            this.drawingBufferNeedsRefresh = false;
        }

        if (this.detailPaneDrawingBuffer != null && !this.detailPaneDrawingBuffer.isDisposed() && detailPaneSize.x != 0
                && detailPaneSize.y != 0) {
            // A region with zero size is not copied, even if an older buffer still exists.
            e.gc.drawImage(this.detailPaneDrawingBuffer, 0, 0);
        }

        if (this.chartDrawingBuffer != null && !this.chartDrawingBuffer.isDisposed() && chartSize.x != 0 && chartSize.y != 0) {
            e.gc.drawImage(this.chartDrawingBuffer, this.detailPaneWidth, 0);
        }
    }

    /**
     * The flag is set even on a disposed widget; only the SWT repaint request is skipped.
     */
    @Override
    public void redraw() {
        this.drawingBufferNeedsRefresh = true;
        if (isDisposed()) {
            return;
        }
        super.redraw();
    }

    /**
     * Flags the buffers first so the paints that super.update processes right away rebuild them.
     */
    @Override
    public void update() {
        this.drawingBufferNeedsRefresh = true;
        super.update();
    }

    /**
     * Canvas width minus the detail pane, clamped at zero; e.g. an 80-pixel canvas with a
     * 100-pixel pane gives a chart width of 0, which makes paintControl skip the chart buffer.
     */
    public Point getChartSize() {
        Point canvasSize = getSize();

        // Update graph size
        int width = canvasSize.x - this.detailPaneWidth;
        if (width < 0) {
            width = 0;
        }

        return new Point(width, canvasSize.y);
    }

    public Point getDetailPaneSize() {
        Point canvasSize = getSize();

        return new Point(this.detailPaneWidth, canvasSize.y);
    }

    /**
     * Draws the stripe. Called each time a part of the stripe is invalidated.
     */
    protected void drawChart(GC gc) {
        // Layers are painted in order, each over the previous one: background, grid, subclass
        // series, the end-of-series shading, the hover highlight, then the selection.
        final Point chartSize = getChartSize();

        gc.setBackground(getStripeBackgroundColor());
        gc.fillRectangle(0, 0, chartSize.x, chartSize.y);
        drawGrid(gc, chartSize.x, chartSize.y);

        drawSeries(gc, chartSize.x, chartSize.y);

        drawEndOfSeries(gc);

        // Hover help runs inside chart drawing so the subclass highlight lands in the buffer on
        // top of the series.
        this.hoverHelp.draw(gc, chartSize.y);
        this.selection.drawSelection(gc, chartSize.x);
    }

    /**
     * Dotted horizontal grid lines at the Y axis ticks; nothing is drawn while the Y axis is
     * hidden.
     */
    protected void drawGrid(GC gc, int width, int height) {
        if (!getYAxis().isVisible()) {
            return;
        }

        int oldLineStyle = gc.getLineStyle();
        gc.setLineStyle(SWT.LINE_DOT);
        gc.setForeground(getGridColor());
        List<TimelineStripeAxis.TimelineStripeAxisTick> tickOffsets = getYAxis().getAxisTicks(0, height);
        for (TimelineStripeAxis.TimelineStripeAxisTick t : tickOffsets) {
            int y = t.screenCoordinate;
            // Don't draw the axis edges
            if (y != 0 && y != height) {
                gc.drawLine(0, y, width, y);
            }
        }
        // The line style is restored, but the foreground colour is left as the grid colour.
        gc.setLineStyle(oldLineStyle);

    }

    public Color getGridColor() {
        return Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
    }

    /**
     * Called when drawing of the series must be updated, usually due to a change in the contents of the series data
     * buffer
     * 
     * @param gc
     * @param width
     * @param height
     */
    protected abstract void drawSeries(GC gc, int width, int height);

    /**
     * Substitutes 800×200 for each unspecified hint and otherwise returns the hints unchanged.
     */
    @Override
    public Point computeSize(int wHint, int hHint, boolean changed) {
        // Defaults
        if (wHint == SWT.DEFAULT)
            wHint = 800;
        if (hHint == SWT.DEFAULT)
            hHint = 200;

        return new Point(wHint, hHint);
    }

    protected void drawEndOfSeries(GC gc) {
        // Shades from the pixel of the last known data to the right edge at alpha 128; an end
        // before the view clamps to x=0, so the whole chart is shaded.
        int x = getXAxis().getPixelCoordinate(getXAxisEnd());

        if (x < 0) {
            x = 0;
        }

        Point plotAreaSize = getChartSize();
        gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
        gc.setAlpha(128);
        gc.fillRectangle(x, 0, plotAreaSize.x - x, plotAreaSize.y);
    }

    /**
     * The Y axis is drawn last, its right edge MARGIN pixels inside the detail pane, over the
     * gradient and title.
     */
    protected void drawDetailPane(GC gc) {
        if (isDisposed() || gc.isDisposed()) {
            return;
        }

        final Point detailPaneSize = getDetailPaneSize();

        drawDetailPaneGradient(gc, detailPaneSize, true);
        drawDetailPaneTitle(gc, detailPaneSize);

        getYAxis().drawAxis(gc, detailPaneSize.x - MARGIN, 0, detailPaneSize.y);
    }

    /**
     * Gradient fade factors depend on state: disabled 0.7–1.0, enabled but unfocused 1.0–1.3,
     * focused 1.2–1.5. The two faded colours are disposed right after the fill.
     */
    protected void drawDetailPaneGradient(GC gc, Point detailPaneSize, boolean useVerticalGradient) {
        double startFade;
        double endFade;
        if (!isStripeEnabled()) {
            startFade = 0.7;
            endFade = 1;
        } else {
            if (!isFocusControl()) {
                startFade = 1;
                endFade = 1.3;
            } else {
                startFade = 1.2;
                endFade = 1.5;
            }
        }

        Color gradientStart = TextUtils.fadeColor(getStripeColor(), startFade);
        Color gradientEnd = TextUtils.fadeColor(getStripeColor(), endFade);

        gc.setForeground(gradientStart);
        gc.setBackground(gradientEnd);

        gc.fillGradientRectangle(0, 0, detailPaneSize.x, detailPaneSize.y, useVerticalGradient);

        gradientStart.dispose();
        gradientEnd.dispose();
    }

    protected void drawDetailPaneTitle(GC gc, Point detailPaneSize) {
        gc.setForeground(getFontColor());
        gc.setBackground(getStripeBackgroundColor());

        String title = getStripeName();

        // The title is vertically centered; e.g. a 40-pixel pane with text 14 high is drawn at
        // y=13.
        if (title.length() > 0) {
            gc.setFont(DEFAULT_FONT);
            int textHeight = gc.textExtent(title).y;
            gc.drawText(title, MARGIN, (detailPaneSize.y - textHeight) / 2, true);
        }
    }

    /**
     * Called when drawing hover help must be updated
     */
    protected abstract List<ITimelineEvent<T>> highlightEventAtChartCoordinate(GC gc, int x, int y);

    /**
     * Return the event at the given count position, or null if not found
     */
    protected ITimelineEvent<T> getEventForCycleCount(long cyclesX) {
        // Exact-key lookup in the loaded map, so it returns null unless an event sits exactly on
        // that cycle count.
        return getSeriesData().getData().get(cyclesX);
    }

    /**
     * Uses only the first event's toString; returning null tells the hover help to hide its shell.
     */
    protected String getHoverHelpText(List<ITimelineEvent<T>> events) {
        if (events == null || events.isEmpty()) {
            return null;
        }
        ITimelineEvent<T> event = events.get(0);
        return event.toString();
    }

    public Color getStripeBackgroundColor() {
        return this.stripeBackgroundColor;
    }

    public void setStripeBackgroundColor(Color color) {
        this.stripeBackgroundColor = color;
    }

    /**
     * Returns the position for the given navigation command, the position of the next event, or null if not found
     */
    public Long getNextEventOffset(TimelineNavigationCommands command) {
        // Starts from the selection start, or cycle 0 with no selection, truncated toward zero to
        // a long.
        Range sel = this.selection.getSelection();
        double currPosition;
        if (sel == null) {
            currPosition = 0;
        } else {
            currPosition = sel.lower;
        }
        return this.dataSource.navigate(command, (long) currPosition);
    }

    /**
     * Selects the next event relative the current selection.
     * 
     * @param command
     * @return The X position of the next event within stripe coordinates, or null if not found
     */
    public Long navigate(TimelineNavigationCommands command) {
        // Moves to the next event in the command's direction. The view is recentered only when the
        // event lies outside it, e.g. view [0, 1000] and an event at 1500 give [1000, 2000].
        // Auto-scroll is switched off, and the selection becomes a zero-width range at the event
        // with listeners notified.
        Long nextEventX = getNextEventOffset(command);
        if (nextEventX == null) {
            return null;
        }

        Range xRange = getXRange();
        double visibleWidth = xRange.upper - xRange.lower;

        enableAutoScroll(false, true);

        if (nextEventX < xRange.lower || nextEventX > xRange.upper) {
            // Navigating to event OUTSIDE the current visible range
            centerOn(nextEventX, visibleWidth, true);
        }

        this.selection.setSelection(new Range(nextEventX, nextEventX), true);

        return nextEventX;
    }

    protected TimelineSeriesCompressor2<T> getDataCompressor() {
        return this.compressor;
    }

    protected void setDataCompressor(TimelineSeriesCompressor2<T> compressor) {
        this.compressor = compressor;
    }

    /**
     * Negative ends are rejected with an IllegalArgumentException.
     */
    public void setXAxisEnd(double x) {
        if (x < 0) {
            throw new IllegalArgumentException();
        }
        this.xAxisEnd = x;
    }

    public double getXAxisEnd() {
        return this.xAxisEnd;
    }

    public void setDetailPaneWidth(int detailPaneWidth) {
        this.detailPaneWidth = detailPaneWidth;
    }

    /**
     * Runs from the SWT Dispose event, after which this stripe receives no further data-source
     * events.
     */
    public void disposeStripe() {
        this.dataSource.removeListener(this);
        disposeImage(this.detailPaneDrawingBuffer);
        disposeImage(this.chartDrawingBuffer);
        this.hoverHelp.disposeHoverHelp();
    }

    /**
     * Tolerates null and already-disposed images, so buffers never allocated are fine.
     */
    private static void disposeImage(Image img) {
        if (img != null && !img.isDisposed()) {
            img.dispose();
        }
    }

    public String getStripeName() {
        return this.stripeSetup.getTitle();
    }

    public Timeline2 getTimeline() {
        return this.timeline;
    }

    /**
     * The menu handler is recreated because it is constructed for either seconds or cycles.
     */
    public void showTimeOffsets(boolean showSeconds) {
        getXAxis().showTimeOffsets(showSeconds);
        rebuildContextMenu(showSeconds);
        if (getXAxis().isVisible()) {
            redraw();
        }
    }

    public boolean isShowingTimeOffsets() {
        return getXAxis().isShowingSeconds();
    }

    /**
     * The previous handler is disposed before a new one is created for the given display mode.
     */
    private void rebuildContextMenu(boolean showingSeconds) {
        // Create the context menu handler
        if (this.contextMenuHandler != null) {
            this.contextMenuHandler.dispose();
        }

        this.contextMenuHandler = new TimelineStripeContextMenuHandler2(this, showingSeconds);
    }

    /**
     * Changing the clock rate recreates the menu handler, since it is built against the axis
     * state.
     */
    public void setCyclesPerSecond(double cyclesPerSecond) {
        getXAxis().setCyclesPerSecond(cyclesPerSecond);
        rebuildContextMenu(getXAxis().isShowingSeconds());
    }

    /**
     * Returns the preferred height of this stripe. If the stripe has no preferred height, -1 is returned.
     * 
     * @return
     */
    public int getPreferredHeight() {
        // The base class has no preference; subclasses may override.
        return -1;
    }

    @Override
    public boolean isVisible() {
        return super.isVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        // Every call notifies the listeners, even if visibility did not actually change.
        super.setVisible(visible);
        notifyVisibilityChanged(visible);
    }

    /**
     * Looks up an event at exactly the given cycle and asks the debugger session to show its
     * source; nothing happens without a session, without an exact event match, or when the event
     * has no valid PC.
     */
    public void showSource(long cycles) {
        ITimelineEvent<T> event = getEventForCycleCount(cycles);
        ICSpySession session = getTimeline().getCSpySession();
        if (session != null && event != null) {
            long pc = event.getPc();
            // PC_INVALID means the event has no PC
            if (pc == ITimelineEvent.PC_INVALID) {
                return;
            }
            CSpySessionUtils.showSourceForPc(session, pc);
        }
    }

    /**
     * Tracks the last mouse position to drop repeated move events, and whether the left button is
     * down so that moves extend the selection while dragging.
     */
    public class StripeEventListener implements Listener {

        int mouseX = 0;
        int mouseY = 0;
        protected boolean leftMouseButtonPressed = false;

        @Override
        public void handleEvent(Event event) {
            switch (event.type) {
                case SWT.Resize:
                    handleResize(event);
                    break;
                case SWT.MouseDown:
                    handleMouseDown(event);
                    break;
                case SWT.MouseUp:
                    handleMouseUp(event);
                    break;
                case SWT.MouseDoubleClick:
                    handleMouseDoubleClick(event);
                    break;
                case SWT.MouseMove:
                    handleMouseMove(event);
                    break;
                case SWT.MouseWheel:
                    handleMouseWheel(event);
                    break;
                case SWT.KeyDown:
                    handleKeyDown(event);
                    break;
                case SWT.MouseHover:
                    handleMouseHover(event);
                    break;
                case SWT.MouseExit:
                    handleMouseExit(event);
                    break;
                case SWT.Dispose:
                    disposeStripe();
                    break;
            }
        }

        public void handleResize(Event event) {
            redraw();
        }

        /**
         * Any button press hides the tooltip, but only the left button starts a new zero-width
         * selection.
         */
        public void handleMouseDown(Event event) {
            TimelineStripe2.this.hoverHelp.hide();
            if (event.button != 1) {
                return;
            }
            setSelectionStartAtDisplayCoordinate(event.x);
            this.leftMouseButtonPressed = true;
        }

        public void handleMouseUp(Event event) {
            if (event.button != 1) {
                return;
            }
            // Releasing the left button fixes the selection end at the release point and ends the
            // drag.
            setSelectionEndAtDisplayCoordinate(event.x);
            this.leftMouseButtonPressed = false;
        }

        public void handleMouseDoubleClick(Event event) {
            TimelineStripe2.this.hoverHelp.hide();
            if (event.button != 1) {
                return;
            }

            if (logger.isTraceEnabled()) {
                logger.trace("Double click: " + event);
            }

            // The canvas x is shifted into chart space before mapping, and the cast truncates the
            // cycle toward zero.
            long cycles = (long) TimelineStripe2.this.xAxis.getDataCoordinate(event.x - TimelineStripe2.this.detailPaneWidth);
            showSource(cycles);
        }

        public void handleMouseMove(final Event event) {
            // The tooltip is hidden on every move event, including repeats at the same position.
            TimelineStripe2.this.hoverHelp.hide();

            if (event.x == this.mouseX && event.y == this.mouseY) {
                return;
            }

            this.mouseX = event.x;
            this.mouseY = event.y;

            if (this.leftMouseButtonPressed) {
                setSelectionEndAtDisplayCoordinate(event.x);
            }
        }

        public void handleMouseWheel(Event event) {
            // Only zoom while the Ctrl key is held
            if ((event.stateMask & SWT.CTRL) == 0) {
                return;
            }

            // The sign of event.count gives the direction; a positive count narrows the range
            // (zooms in) around the cycle under the cursor.
            int stripeX = event.x - TimelineStripe2.this.detailPaneWidth;

            int amount = event.count;

            logger.trace("Mouse wheel: " + stripeX + ", " + event.y + ", " + amount);

            handleMouseWheelZoom(stripeX, amount);
        }

        public void handleKeyDown(Event event) {
            // Key presses are handled by the context menu handler, which must already exist.
            TimelineStripe2.this.contextMenuHandler.handleKeyEvent(event);
        }

        public void handleMouseHover(Event event) {
            TimelineStripe2.this.hoverHelp.showAt(event.x, event.y);
        }

        public void handleMouseExit(Event event) {
            // Keep the hover help when the cursor has moved onto it
            final Control cursorControl = Display.getCurrent().getCursorControl();
            // Leaving the canvas onto the tooltip shell keeps the tooltip; leaving anywhere else
            // hides it.
            if (cursorControl == TimelineStripe2.this.hoverHelp.shell) {
                return;
            }

            TimelineStripe2.this.hoverHelp.hide();
        }

    }

    /**
     * Auto follows the data's range, Factory uses the source's factory range, and Custom uses a
     * user-entered range.
     */
    public enum TimelineStripeRangeType {
        Auto,
        Factory,
        Custom
    }

    /**
     * Class to handle the hover help for a timeline stripe
     */
    private class StripeHoverHelp {
        /**
         * Canvas coordinates of the last hover, including the detail pane; draw subtracts the pane
         * width before asking the subclass.
         */
        private int x = 0;
        private int y = 0;
        /**
         * Set by showAt and cleared by hide; draw only asks for a highlight while it is set.
         */
        private boolean visible = false;
        private final Shell shell;
        private final Label label;

        private StripeHoverHelp(Shell parent) {
            // ON_TOP with TOOL gives a small floating window above the workbench for the text.
            this.shell = new Shell(parent, SWT.ON_TOP | SWT.TOOL);
            this.shell.setAlpha(TOOLTIP_ALPHA);

            this.shell.setLayout(new FillLayout());
            this.label = new Label(this.shell, SWT.NONE);
            this.label.setBackground(TOOLTIP_BACKGROUND_COLOR);
            this.label.setForeground(TOOLTIP_FOREGROUND_COLOR);
        }

        /**
         * Called while the chart buffer is being drawn. It asks the subclass to highlight the
         * events under the hover point, and no text hides the shell.
         */
        public void draw(GC gc, int height) {
            if (!this.visible) {
                return;
            }

            List<ITimelineEvent<T>> events = TimelineStripe2.this.highlightEventAtChartCoordinate(gc, this.x - TimelineStripe2.this.detailPaneWidth,
                    this.y);
            String toolTipText = TimelineStripe2.this.getHoverHelpText(events);
            if (toolTipText == null) {
                this.shell.setVisible(false);
                return;
            }

            setTooltipText(toolTipText);
            this.shell.setVisible(true);
        }

        /**
         * Only records the position and requests a repaint; the tooltip actually appears when
         * drawChart calls draw.
         */
        public void showAt(int x, int y) {
            if (this.shell.isDisposed()) {
                return;
            }

            this.x = x;
            this.y = y;

            this.visible = true;
            TimelineStripe2.this.redraw();
        }

        /**
         * Places the tooltip 10 pixels right of and 1 pixel above the hover point in display
         * coordinates, clamped inside the display using a 1×1 size, before pack resizes it.
         * Example: a display 1920 wide and a point at (1915, 0) give x 1925 clamped to 1919 and y
         * -1 clamped to 0. Empty text changes nothing.
         */
        private void setTooltipText(final String toolTipText) {
            if (toolTipText.length() == 0) {
                return;
            }
            Point displayCoords = TimelineStripe2.this.toDisplay(this.x, this.y);
            Rectangle bounds = new Rectangle(displayCoords.x, displayCoords.y, 1, 1);
            Rectangle displayBounds = this.shell.getDisplay().getBounds();
            bounds.x += 10;
            bounds.y -= bounds.height;
            bounds.x = Math.max(Math.min(bounds.x, displayBounds.width - bounds.width), 0);
            bounds.y = Math.max(Math.min(bounds.y, displayBounds.height - bounds.height), 0);
            this.shell.setBounds(bounds);
            this.label.setText(toolTipText);
            this.shell.pack();
        }

        /**
         * The repaint removes the hover highlight from the chart buffer; the shell is only touched
         * while it is still alive.
         */
        public void hide() {
            this.visible = false;
            TimelineStripe2.this.redraw();
            if (!this.shell.isDisposed()) {
                this.shell.setVisible(false);
            }
        }

        public void disposeHoverHelp() {
            this.shell.dispose();
        }
    }

    /**
     * Start and end are cycle counts rounded to whole numbers. The current range is null while a
     * press has started but no end has been set, and getSelection reports null then.
     */
    private class StripeSelection {
        private double selectionStart = 0;
        private double selectionEnd = 0;
        private Range currentRange = null;

        public void setSelectionStart(int x) {
            this.currentRange = null;
            // Both ends start at the same rounded cycle, giving a zero-width range until the end
            // is moved.
            this.selectionStart = this.selectionEnd = Math.round(TimelineStripe2.this.xAxis.getDataCoordinate(x));

            TimelineStripe2.this.redraw();
            // Listeners see the zero-width range even though the stored current range stays null
            // until an end is set.
            notifySelectedRangeChanged(new Range(this.selectionStart, this.selectionEnd));
        }

        public void setSelectionEnd(int x) {
            this.selectionEnd = Math.round(TimelineStripe2.this.xAxis.getDataCoordinate(x));
            // The end may lie before the start when the user drags leftward; drawSelection swaps
            // them for painting.
            this.currentRange = new Range(this.selectionStart, this.selectionEnd);

            logger.trace(this);

            TimelineStripe2.this.redraw();
            notifySelectedRangeChanged(this.currentRange);
        }

        /**
         * Stores the given Range object itself, so a later mutation by the caller changes the
         * selection.
         */
        public void setSelection(Range range, boolean notify) {
            this.selectionStart = range.lower;
            this.selectionEnd = range.upper;
            this.currentRange = range;

            if (notify) {
                notifySelectedRangeChanged(this.currentRange);
            }

            TimelineStripe2.this.redraw();
        }

        public Range getSelection() {
            return this.currentRange;
        }

        public void drawSelection(GC gc, int height) {
            Range sel = TimelineStripe2.this.selection.getSelection();
            if (sel == null) {
                return;
            }

            // Determine start and end coordinates
            int xStart = TimelineStripe2.this.xAxis.getPixelCoordinate(sel.lower);
            int xEnd = TimelineStripe2.this.xAxis.getPixelCoordinate(sel.upper);

            // A leftward drag gives xEnd < xStart; the swap keeps the fill width positive.
            if (xEnd < xStart) {
                int tmp = xStart;
                xStart = xEnd;
                xEnd = tmp;
            }

            gc.setLineStyle(SWT.LINE_DOT);

            gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
            gc.drawLine(xStart, 0, xStart, height);
            gc.drawLine(xEnd, 0, xEnd, height);

            gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
            // Alpha 50 gives a faint dark band between the two red dotted lines.
            gc.setAlpha(50);
            gc.fillRectangle(xStart, 0, xEnd - xStart, height);
        }

        @Override
        public String toString() {
            return String.format("StripeSelection [selectionStart=%s, selectionEnd=%s]", this.selectionStart, this.selectionEnd);
        }
    }

    public Color getOverflowColor() {
        return this.overflowColor;
    }

    private TimelineStripe2<T>.StripeSelection getSelection() {
        return this.selection;
    }

    public Range getSelectedRange() {
        // The field is always set at construction, so this returns whatever the selection holds,
        // possibly null.
        if (this.selection == null) {
            return null;
        }

        return this.selection.getSelection();
    }

    public Color getFontColor() {
        return this.fontColor;
    }

    public void setFontColor(Color fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * A disposed colour is silently replaced by the system default, so callers always get a usable
     * colour.
     */
    public Color getStripeColor() {
        if (this.stripeColor.isDisposed()) {
            this.stripeColor = Display.getCurrent().getSystemColor(DEFAULT_STRIPE_COLOR);
        }
        return this.stripeColor;
    }

    /**
     * A disposed colour is rejected with an SWT invalid-argument error, and null resets to the
     * default cyan.
     */
    public void setStripeColor(Color color) {
        if (color != null && color.isDisposed()) {
            SWT.error(SWT.ERROR_INVALID_ARGUMENT);
        }

        if (color == null) {
            this.stripeColor = Display.getCurrent().getSystemColor(DEFAULT_STRIPE_COLOR);
        } else {
            this.stripeColor = color;
        }
    }

    protected void contextMenuShown() {
        // Do nothing
    }

    /**
     * Returns the effective setting, which is false whenever the data source does not support log
     * scaling.
     */
    public boolean enableLogScaling(boolean enabled) {
        enabled = enabled && getDataSource().isLogScalingSupported();
        getYAxis().enableLogScaling(enabled);
        return enabled;
    }

    /**
     * Formats a cycle count as hours, minutes, seconds and microseconds plus the raw count.
     * Example: 3725.0000125 s gives usDouble 3725000012.5 and rounded us 3725000013, hence 1 h, 2
     * m, 5 s and a remainder of 12.5 µs taken from the unrounded value: "1h 2m 5s 12.500µs (N
     * cycles)". Zero hour, minute or second parts are left out.
     */
    protected String printTime(long cyclesPos) {
        double usDouble = getXAxis().cyclesToSeconds(cyclesPos) * 1e6;

        // Seconds, minutes, hours
        long us = Math.round(usDouble);
        long hours = TimeUnit.MICROSECONDS.toHours(us);
        long min = TimeUnit.MICROSECONDS.toMinutes(us) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MICROSECONDS.toSeconds(us) - TimeUnit.MINUTES.toSeconds(min)
                - TimeUnit.HOURS.toSeconds(hours);
        double usRemaining = usDouble - TimeUnit.SECONDS.toMicros(seconds) - TimeUnit.MINUTES.toMicros(min)
                - TimeUnit.HOURS.toMicros(hours);

        StringBuilder secondsPos = new StringBuilder();
        secondsPos.append(String.format("%.3f", usRemaining)).append("\u00B5s");
        if (seconds > 0) {
            secondsPos.insert(0, "s ");
            secondsPos.insert(0, seconds);
        }

        if (min > 0) {
            secondsPos.insert(0, "m ");
            secondsPos.insert(0, min);
        }
        if (hours > 0) {
            secondsPos.insert(0, "h ");
            secondsPos.insert(0, hours);
        }

        return MessageFormat.format("{0} ({1} cycles)", secondsPos.toString(), cyclesPos);
    }

    /**
     * Searches the currently loaded (possibly compressed) data for the nearest event with any of
     * the requested types: backward over keys below cycles and forward over keys at or above it.
     * If both sides match, the nearer one wins and ties go to the later event; e.g. from 100 with
     * matches at 90 and 110, the one at 110 is returned. Null means neither side matched.
     */
    public ITimelineEvent<T> searchForClosestEventOfType(long cycles, List<ITimelineEvent.EventType> typesToLookFor) {
        final StripeData<T> seriesData = getSeriesData();

        // Look backward
        ITimelineEvent<T> eventBefore = null;
        {
            SortedMap<Long, ITimelineEvent<T>> eventsBefore = seriesData.getData().headMap(cycles);
            while (!eventsBefore.isEmpty()) {
                // Walks backward one key at a time by narrowing the head map to keys below the one
                // just checked.
                Long lastKey = eventsBefore.lastKey();
                eventBefore = eventsBefore.get(lastKey);
                if (hasType(typesToLookFor, eventBefore)) {
                    break;
                }
                eventBefore = null;

                // Search before that
                eventsBefore = eventsBefore.headMap(lastKey);
            }
        }

        // Look forward
        ITimelineEvent<T> eventAfter = null;
        {
            SortedMap<Long, ITimelineEvent<T>> eventsAfter = seriesData.getData().tailMap(cycles);
            while (!eventsAfter.isEmpty()) {
                // The next tail map starts at firstKey + 1, so the key just checked is excluded
                // and the walk moves forward.
                Long firstKey = eventsAfter.firstKey();
                eventAfter = eventsAfter.get(firstKey);
                if (hasType(typesToLookFor, eventAfter)) {
                    break;
                }
                eventAfter = null;

                // Search after that
                eventsAfter = eventsAfter.tailMap(firstKey + 1);
            }
        }

        if (eventBefore != null && eventAfter == null) {
            return eventBefore;
        }
        if (eventBefore == null && eventAfter != null) {
            return eventAfter;
        }
        if (eventBefore != null && eventAfter != null) {
            long dBefore = cycles - eventBefore.getTimePosition();
            long dAfter = eventAfter.getTimePosition() - cycles;

            if (dBefore < dAfter) {
                return eventBefore;
            }

            return eventAfter;
        }

        return null;
    }

    /**
     * Matches when the event carries at least one of the requested types.
     */
    private boolean hasType(List<ITimelineEvent.EventType> typesToLookFor, ITimelineEvent<T> event) {
        Set<ITimelineEvent.EventType> types = event.getEventType();
        for (ITimelineEvent.EventType t : typesToLookFor) {
            if (types.contains(t)) {
                return true;
            }
        }

        return false;
    }

}
