package com.sellazo.ide.debugger.timeline.widget;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.timeline.utils.TextUtils;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource;
import com.sellazo.ide.debugger.timeline.widget.data.TimelineNavigationCommands;
import com.sellazo.ide.debugger.timeline.widget.data.VoidDataSource;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.stripes.TimelineDataLogStripe;
import com.sellazo.ide.debugger.timeline.widget.stripes.TimelineEventStripe;
import com.sellazo.ide.debugger.timeline.widget.stripes.TimelineInterruptStripe;
import com.sellazo.ide.debugger.timeline.widget.stripes.TimelinePowerLogStripe;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

public class Timeline2 extends Composite implements ITimelineStripeListener2 {
	/**
	 * Enum to classify stripe groups<br>
	 * <b>Disabled:</b> User disabled this stripe<br>
	 * <b>No Data:</b> User did not disable but stripe has no data to show<br>
	 * <b>Enabled:</b> User did not disable stripe and is not hidden because
	 * there's no data to show<br>
	 */
  private enum StripeGroupState {Disabled, NoData, Enabled};

  private enum TimelineUIUpdateType {
    DisplayedRange,
    Selection
  };

  private static final Logger logger = Logger.getLogger(Timeline2.class);

  /** Minimum height for each stripe in pixels. */
  private static final int MIN_STRIPE_HEIGHT = 80;

  private static final long REDRAW_LAG = 0;

  /** Set to true to hide stripes that have no data and reappear as soon as their arrays are filled with data*/
  static final boolean HIDE_EMPTY_STRIPES = true;

  private static final String TIMELINE_DEFAULT_GROUP_ID = "com.sellazo.timeline.defaultGroup";

  private final Deque<TimelineStripe2<?>> stripes = new LinkedList<>();
  private final NavigableMap<String, List<TimelineStripe2<?>>> stripeGroupsMap = new TreeMap<>();

  /** Scrolled composite enclosing all stripes apart from the X Axis stripe. */
  private final ScrolledComposite scrolledComposite;
  private final Composite stripesComposite;
  private final Composite xAxisComposite;

  private Range displayedRange;

  /** X axis stripe shown below the scrolled stripes. */
  private final TimelineXAxisStripe2 xAxisStripe;
  private final Slider xAxisSlider;
  private ICSpySession cspySession;

  private final IViewPart viewPart;

  public Timeline2(Composite parent, IViewPart hostingView) {
    super(parent, 0);

    /* Every update type starts with an empty job reference */
    for (TimelineUIUpdateType type : TimelineUIUpdateType.values()) {
      pendingUIJobsMap.put(type, new WeakReference<>(null));
    }

    this.viewPart = hostingView;
    setLayout(null);

    /* Scrolled area holding all stripes apart from the X axis */
    scrolledComposite = new ScrolledComposite(this, SWT.V_SCROLL);
    scrolledComposite.setLayout(null);
    stripesComposite = new Composite(scrolledComposite, 0);
    stripesComposite.setLayout(null);
    scrolledComposite.setContent(stripesComposite);
    scrolledComposite.getVerticalBar().setIncrement(MIN_STRIPE_HEIGHT);

    xAxisComposite = new Composite(this, 0);
    xAxisComposite.setLayout(null);

    xAxisStripe = new TimelineXAxisStripe2(xAxisComposite, this, getCyclesPerSecond());
    xAxisStripe.initialize();
    stripes.add(xAxisStripe);
    xAxisStripe.addStripeListener(this);

    xAxisSlider = new Slider(this, SWT.HORIZONTAL);
    xAxisSlider.setMinimum(0);
    xAxisSlider.setMaximum(1);
    xAxisSlider.addListener(SWT.Selection, new Listener() {

      @Override
      public void handleEvent(Event event) {
        xAxisSliderDragged(event);
      }
    });

    showTimeOffsets(true);

    setDisplayRange(0, getCyclesPerSecond() * 10);
    addListener(SWT.Resize, new Listener() {

      @Override
      public void handleEvent(Event event) {
        layoutStripes();
      }
    });

    addDisposeListener(new DisposeListener() {

      @Override
      public void widgetDisposed(DisposeEvent e) {
        onDispose();
      }
    });
  }

  /**
   * Dragging the slider is a manual scroll, so autoscroll is switched off on every stripe before
   * the new range is computed.
   */
  private void xAxisSliderDragged(Event event) {
    /* Find longest stripe, this avoids problems with different stripes covering
     * different ranges on their respective sources. */
    double xAxisEnd = 0;
    for (TimelineStripe2<?> s: stripes) {
      s.enableAutoScroll(false, false);
      double xe = s.getXAxisEnd();
      if (xe > xAxisEnd) {
        xAxisEnd = xe;
      }
    }

    /* Recalculate slider thumb position to the precision of ints. */
    double timePos = (double) xAxisSlider.getSelection() * xAxisEnd / xAxisSlider.getMaximum();

    // The width is captured now, so the scheduled job keeps the current zoom level and only shifts
    // the window.
    double displayedRangeWidth = getDisplayRange().getWidth();
    scheduleUIUpdate(TimelineUIUpdateType.DisplayedRange,
        new UIJobWithPriority(getDisplay(), "Refreshing stripe", UIJobWithPriority.PRIORITY_USER_INITIATED) {
          @Override
          public IStatus runInUIThread(IProgressMonitor monitor) {
            if (logger.isTraceEnabled()) {
              logger.trace("Updating timeline stripe ranges after autoscroll request" + this);
            }

            setDisplayRange(timePos, timePos + displayedRangeWidth);
            return Status.OK_STATUS;
          }
        });

  }

  @Override
  public void displayRangeChanged(TimelineStripe2<?> stripe, final Range newRange) {
    scheduleUIUpdate(TimelineUIUpdateType.DisplayedRange,
        new UIJobWithPriority(getDisplay(), "Refreshing stripe", UIJobWithPriority.PRIORITY_USER_INITIATED) {
          @Override
          public IStatus runInUIThread(IProgressMonitor monitor) {
            logger.trace("Updating timeline stripe ranges " + this);

            updateDisplayRanges(newRange);
            return Status.OK_STATUS;
          }
        });
  }

  @Override
  public void selectionRangeChanged(final TimelineStripe2<?> stripe, final Range newRange) {
    scheduleUIUpdate(TimelineUIUpdateType.Selection,
        new UIJobWithPriority(getDisplay(), "Refreshing stripe", UIJobWithPriority.PRIORITY_NORMAL) {

          @Override
          public IStatus runInUIThread(IProgressMonitor monitor) {
            if (Timeline2.logger.isTraceEnabled()) {
              Timeline2.logger.trace("Updating timeline stripe selections " + this);
            }

            updateSelectedRanges(stripe, newRange);
            return Status.OK_STATUS;
          }
        });
  }

  @Override
  public void autoscrollStateChangeRequested(TimelineStripe2<?> stripe, boolean newState) {
    enableAutoScroll(newState);
  }

  @Override
  public void autoscrollRangeChangeRequested(TimelineStripe2<?> stripe, final Range newRange) {
    /* Ignore autoscroll requests that try to scroll to an earlier time than the currently
     * displayed range. */
    if (newRange.upper < displayedRange.upper) {
      if (logger.isTraceEnabled()) {
        logger.trace("Ignoring autoscroll request to " + newRange + ", current range is newer: "
            + displayedRange);
      }
      return;
    }

    /* Do not allow invisible stripes to request scrolling. */
    if (!stripe.isVisible()) {
      if (logger.isTraceEnabled()) {
        logger.trace("Ignoring autoscroll request from invisible stripe: "
            + stripe);
      }

      return;
    }

    scheduleUIUpdate(TimelineUIUpdateType.DisplayedRange,
        new UIJobWithPriority(getDisplay(), "Refreshing stripe", UIJobWithPriority.PRIORITY_NORMAL) {
          @Override
          public IStatus runInUIThread(IProgressMonitor monitor) {
            if (Timeline2.logger.isTraceEnabled()) {
              Timeline2.logger.trace("Updating timeline stripe ranges after autoscroll request" + this);
            }

            updateDisplayRanges(newRange);
            return Status.OK_STATUS;
          }
        });

  }

  /**
   * The x axis stripe is updated first and then skipped in the loop, so its end does not count
   * toward the slider scale.
   */
  private void updateDisplayRanges(Range newRange) {
    long profStart = System.nanoTime();

    xAxisStripe.setXRange(newRange, false);

    double xAxisEnd = 0;
    for (TimelineStripe2<?> s : stripes) {
      if (s == xAxisStripe) {
        continue;
      }

      s.setXRange(newRange, false);

      if (s.getXAxisEnd() > xAxisEnd) {
        xAxisEnd = s.getXAxisEnd();
      }
    }

    displayedRange = newRange;
    // Slider position is the range start scaled to the slider maximum, e.g. lower 2e6 of end 8e6
    // with maximum 1000 gives 250. If no stripe reports a positive end the divisor is 0 and the
    // double result is cast to int.
    int sliderPos = (int) (displayedRange.lower * xAxisSlider.getMaximum() / xAxisEnd);
    xAxisSlider.setSelection(sliderPos);

    if (logger.isTraceEnabled()) {
      long elapsedNs = System.nanoTime() - profStart;
      logger.trace("updateDisplayRanges took " + elapsedNs / 1e6 + " ms");
    }
  }

  /**
   * The stripe that raised the change already holds the new selection and is not set again, which
   * would echo the event back.
   */
  private void updateSelectedRanges(TimelineStripe2<?> stripe, Range newRange) {
    long profStart = System.nanoTime();

    Iterator<TimelineStripe2<?>> it = stripes.descendingIterator();
    while (it.hasNext()) {
      TimelineStripe2<?> s = it.next();
      if (s.equals(stripe)) {
        continue;
      }

      s.setSelectedRange(newRange);
    }

    if (logger.isTraceEnabled()) {
      long elapsedNs = System.nanoTime() - profStart;
      logger.trace("updateSelectedRanges took " + elapsedNs / 1e6 + " ms");
    }
  }

  private void enableAutoScroll(boolean enabled) {
    if (logger.isTraceEnabled()) {
      logger.trace("Auto Scroll is now " + enabled);
    }

    for (TimelineStripe2<?> s : stripes) {
      s.enableAutoScroll(enabled, false);
    }
  }

  /**
   * Sets the range showed in the timeline to values <code>cyclesStart</code> to
   * <code>cyclesEnd</code>.<br>
   * <b>Note: The difference between <code>cyclesEnd</code> and
   * <code>cyclesStart</code> must be positive!</b>
   */
  public void setDisplayRange(double cyclesStart, double cyclesEnd) {
    if (cyclesEnd > cyclesStart) {
      displayedRange = new Range(cyclesStart, cyclesEnd);
    } else {
      throw new IllegalArgumentException("Invalid timeline range");
    }

    updateDisplayRanges(displayedRange);
  }

  /**
   * Returns range being displayed.
   * @return A copy of the current range.
   */
  public Range getDisplayRange() {
    return new Range(displayedRange);
  }

  /**
   * Adds a new stripe to the timeline
   * @param <T> type of source being loaded into new stripe
   */
  public <T> void addStripe(ITimelineStripeDataSource<T> dataSource) {
    String groupId = dataSource.getGroupName();
    if (groupId == null || groupId.isEmpty()) {
      groupId = TIMELINE_DEFAULT_GROUP_ID;
    }

    addStripe(dataSource, groupId);
  }

  /**
   * Adds source to group called groupId
   * @param <T> type of source being loaded into new stripe
   * @param dataSource new source
   * @param stripeGroupId name of the group where the new source belongs to
   */
  private <T> void addStripe(ITimelineStripeDataSource<T> dataSource, String stripeGroupId) {
    TimelineStripe2<?> stripe = createStripeForDataSource(dataSource);
    if (stripe == null) {
      return;
    }
    
    stripe.setVisible(false);
    
    stripe.setCyclesPerSecond(getCyclesPerSecond());
    stripes.addFirst(stripe);
    addStripeToGroup(stripe, stripeGroupId);
    
    stripe.setXRange(displayedRange, false);
    stripe.addStripeListener(this);
  }

  /**
   * Without an explicit type, numeric data types get a data log stripe and all others an interrupt
   * stripe, even though the log message says event log.
   */
  private <T> TimelineStripe2<?> createStripeForDataSource(ITimelineStripeDataSource<T> dataSource) {
    TimelineStripe2<?> result;
    String typeId = dataSource.getStripeType();

    if (typeId == null || typeId.isEmpty()) {
      if (isAssignableToDouble(dataSource.getDataType())) {
        logger.info("Defaulting to data log stripe for data source: " + dataSource);
        result = new TimelineDataLogStripe(stripesComposite, (ITimelineStripeDataSource) dataSource, this,
            getCyclesPerSecond());
      } else {
        logger.info("Defaulting to event log stripe for data source: " + dataSource);
        result = new TimelineInterruptStripe(stripesComposite, (ITimelineStripeDataSource) dataSource, this,
            getCyclesPerSecond());
      }
    } else if ("com.sellazo.timeline.stripeTypes.dataLogStripe".equals(typeId)) {
      result = new TimelineDataLogStripe(stripesComposite, (ITimelineStripeDataSource) dataSource, this,
          getCyclesPerSecond());
    } else if ("com.sellazo.timeline.stripeTypes.powerLogStripe".equals(typeId)) {
      result = new TimelinePowerLogStripe(stripesComposite, (ITimelineStripeDataSource) dataSource, this,
          getCyclesPerSecond());
    } else if ("com.sellazo.timeline.stripeTypes.interruptLogStripe".equals(typeId)) {
      result = new TimelineInterruptStripe(stripesComposite, (ITimelineStripeDataSource) dataSource, this,
          getCyclesPerSecond());
    } else if ("com.sellazo.timeline.stripeTypes.eventLogStripe".equals(typeId)) {
      result = new TimelineEventStripe(stripesComposite, (ITimelineStripeDataSource) dataSource, this,
          getCyclesPerSecond());
    } else {
      LogUtils.logError(
          "com.sellazo.ide.debugger.timeline.widget",
          MessageFormat.format("Cannot create timeline stripe for data source ''{0}''."
              + " Unknown stripe type: ''{1}''", dataSource, typeId));
      result = null;
    }

    if (result != null) {
      result.initialize();
    }
    return result;
  }
  
  /**
   * Header stripe of a stripe group; its graphic shows the group name and state.
   * @see StripeGroupState for more information on states.
   */

  private class GroupHeaderStripe extends TimelineStripe2<Void> 
      implements ITimelineStripeListener2 {
    /** Name of the group this stripe header represents */
    private final String groupName;
    /** Current group stripe state depending on the actual stripe states of this group */
    private StripeGroupState state;
    /** "Enable" check item created by {@link GroupHeaderStripe#getContextMenuEntries(Menu)}. */
    private MenuItem enabledMenuItemInHeader;

    public GroupHeaderStripe(Composite parent, String groupName) {
      super(parent, new VoidDataSource(), Timeline2.this, Timeline2.this.getCyclesPerSecond());
      this.groupName = groupName;
      state = StripeGroupState.Disabled;
      getYAxis().setVisible(false);
    }

    @Override
    protected void drawSeries(GC gc, int chartWidth, int chartHeight) {
      // Both this and the next override are needed so we do not draw events on the
      // header title.
    }

    @Override
    protected List<ITimelineEvent<Void>> highlightEventAtChartCoordinate(GC gc, int cx, int cy) {
      return null;
    }

    @Override
    public Point getChartSize() {
      /* The header has no chart area */
      return new Point(0, 0);
    }

    @Override
    public Point getDetailPaneSize() {
      return getSize();
    }

    @Override
    public int getPreferredHeight() {
      return (getFont().getFontData()[0].getHeight() + 15);
    }

    @Override
    public String getStripeName() {
      String name = (groupName == null) ? "" : groupName;
      String stateString;

      switch (state) {
      case Disabled:
        stateString = "Disabled";
        break;

      case NoData:
        stateString = "No data";
        break;
        
      case Enabled:
        stateString = "Enabled";
        break;

      default:
        throw new AssertionError("Unsupported state: " + state);
      }

      return name + " (" + stateString + ")";
    }

    @Override
    protected ITimelineEvent<Void> getEventForCycleCount(long cyclesX) {
      return super.getEventForCycleCount(cyclesX);
    }

    @Override
    protected String getHoverHelpText(List<ITimelineEvent<Void>> events) {
      return null;
    }

    /**
     * Throws if the group has vanished from the map, which would break the header-first invariant.
     * The returned view excludes the header and is backed by the live list.
     */
    private List<TimelineStripe2<?>> getGroupStripes() {
      List<TimelineStripe2<?>> result = stripeGroupsMap.get(groupName);
      if (result == null || result.isEmpty()) {
        throw new AssertionError("Stripe group " + groupName + " is invalid: "
            + stripeGroupsMap.get(groupName));
      }

      /* Discard header stripe. */
      result = result.subList(1, result.size());
      return result;
    }

    private TimelineStripe2<?> getFirstStripe() {
      List<TimelineStripe2<?>> groupStripes = getGroupStripes();
      if (groupStripes.isEmpty()) {
        return null;
      }
      return groupStripes.get(0);
    }
    
    private TimelineStripe2<?> getFirstVisibleStripe() {
      List<TimelineStripe2<?>> groupStripes = getGroupStripes();
      if (groupStripes.isEmpty()) {
        return null;
      }
      for (TimelineStripe2<?> s: groupStripes) {
        if (s.isVisible()) {
          return s;
        }
      }
      
      return null;
    }

    @Override
    public Range getSelectedRange() {
      List<TimelineStripe2<?>> groupStripes = getGroupStripes();
      if (groupStripes.isEmpty()) {
        return null;
      }

      TimelineStripe2<?> firstTrace = groupStripes.get(0);
      return firstTrace.getSelectedRange();
    }

    @Override
    public void zoom(int amount, double center) {
      TimelineStripe2<?> stripe = getFirstVisibleStripe();
      if (stripe == null) {
        return;
      }
      stripe.zoom(amount, center);
    }

    @Override
    protected void handleMouseWheelZoom(int stripeX, int amount) {
      TimelineStripe2<?> stripe = getFirstVisibleStripe();
      if (stripe == null) {
        return;
      }
      stripe.handleMouseWheelZoom(stripeX, amount);
    }

    /**
     * Picks the member whose next event lies closest to the first member's selection start (0
     * without a selection) and lets only that stripe navigate. It always returns null.
     */
    @Override
    public Long navigate(TimelineNavigationCommands cmd) {
      /* This method operates on all stripes contained within the current group stripe. */
      TimelineStripe2<?> targetStripe = null;
      long currentDistance = Long.MAX_VALUE;
      
      List<TimelineStripe2<?>> stripes = getGroupStripes();
      if (stripes.isEmpty()) {
        return null;
      }

      TimelineStripe2<?> firstStripe = stripes.get(0);
      Range selection = firstStripe.getSelectedRange();
      long ofs;
      if (selection == null) {
        ofs = 0;
      } else {
        ofs = Math.round(selection.lower);
      }

      for (TimelineStripe2<?> stripe: stripes) {
        Long stripeNavigationResult = stripe.getNextEventOffset(cmd);
        if (stripeNavigationResult == null) {
          continue;
        }

        // Distance is taken as an absolute value, so events before and after the offset compete
        // equally.
        long resultOffset = Math.abs(stripeNavigationResult - ofs);
        if (Math.abs(resultOffset) < currentDistance) {
          currentDistance = resultOffset;
          targetStripe = stripe;
        }
      }
      
      if (targetStripe != null) {
        targetStripe.navigate(cmd);
      }
      return null;
    }

    @Override
    public void enableStripe(boolean enabled) {
      for (TimelineStripe2<?> s: getGroupStripes()) {
        s.enableStripe(enabled);
      }
    }

    @Override
    public boolean isStripeEnabled() {
      TimelineStripe2<?> firstStripe = getFirstStripe();
      if (firstStripe == null) {
        return false;
      }
      
      return firstStripe.isStripeEnabled();
    }

    @Override
    public boolean isAutoScrollOn() {
      TimelineStripe2<?> firstStripe = getFirstStripe();
      if (firstStripe == null) {
        return false;
      }

      return firstStripe.isAutoScrollOn();
    }

    @Override
    public void enableAutoScroll(boolean enabled, boolean notify) {
      TimelineStripe2<?> firstStripe = getFirstStripe();
      if (firstStripe == null) {
        return;
      }

      firstStripe.enableAutoScroll(enabled, notify);
    }

    @Override
    public boolean isShowingTimeOffsets() {
      TimelineStripe2<?> firstStripe = getFirstStripe();
      if (firstStripe == null) {
        return true;
      }

      return firstStripe.isShowingTimeOffsets();
    }
    
    @Override
    protected void drawDetailPane(GC gc) {
      if (isDisposed() || gc.isDisposed()) {
        return;
      }

      Point detailPaneSize = getDetailPaneSize();

      drawDetailPaneGradient(gc, detailPaneSize, false);
      updateState();
      drawDetailPaneTitle(gc, detailPaneSize);
    }

    /**
     * This method updates the state of the stripe depending on the state of the group.
     * @see StripeGroupState for more information.
     */
    private void updateState() {
      if (isStripeEnabled() == false) {
        state = StripeGroupState.Disabled;
        return;
      }

      /* If the group is enabled, check whether any stripe of the group is visible.
       * Without a visible stripe the group has no data to show. */
      for (TimelineStripe2<?> stripe: getGroupStripes()) {
        if (stripe.isVisible()) {
          /* One stripe is visible means the group header is not hidden */
          state = StripeGroupState.Enabled;
          return;
        }
      }

      state = StripeGroupState.NoData;
    }

    @Override
    public Color getStripeBackgroundColor() {
      TimelineStripe2<?> firstStripe = getFirstStripe();
      if (firstStripe == null) {
        return super.getStripeBackgroundColor();
      }

      return firstStripe.getStripeBackgroundColor();
    }

    @Override
    public Color getStripeColor() {
      TimelineStripe2<?> firstStripe = getFirstStripe();
      if (firstStripe == null) {
        return super.getStripeColor();
      }

      return firstStripe.getStripeColor();
    }

    @Override
    public Color getFontColor() {
      TimelineStripe2<?> firstStripe = getFirstStripe();
      if (firstStripe == null) {
        return super.getFontColor();
      }

      return firstStripe.getFontColor();
    }

    @Override
    public void setSelectionStartAtDisplayCoordinate(int x) {
      TimelineStripe2<?> firstStripe = getFirstVisibleStripe();
      if (firstStripe == null) {
        return;
      }
      firstStripe.setSelectionStartAtDisplayCoordinate(x);
    }

    @Override
    public void setSelectionEndAtDisplayCoordinate(int x) {
      TimelineStripe2<?> firstStripe = getFirstVisibleStripe();
      if (firstStripe == null) {
        return;
      }
      firstStripe.setSelectionEndAtDisplayCoordinate(x);

    }

    /**
     * Adds the name of the group and a check item that enables this group
     * ("all" the stripes) to the context menu.
     * @param menu, where the items are added to
     */
    @Override
    public void getContextMenuEntries(Menu menu) {
      /** Group stripe name */
      MenuItem menuItem = new MenuItem(menu, SWT.PUSH);
      menuItem.setText(this.getStripeName());
      menuItem.setEnabled(false);

      /** Enable and disable all stripes stripe */
      enabledMenuItemInHeader = new MenuItem(menu, SWT.CHECK);
      enabledMenuItemInHeader.setText("Enable");
      boolean enabled = isStripeEnabled();
      enabledMenuItemInHeader.setSelection(enabled);
      enabledMenuItemInHeader.addSelectionListener(new SelectionListener() {
        @Override
        public void widgetSelected(SelectionEvent e) {
          GroupHeaderStripe.this.enableStripe(enabledMenuItemInHeader.getSelection());
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
          // Do nothing...
        }
      });
    }

    /**
     * Before the menu entries are displayed, this method updates the enabled menu item
     * (the 'checkbox') with the actual state of the stripes in the group.
     */
    @Override
    protected void contextMenuShown() {
      enabledMenuItemInHeader.setSelection(isStripeEnabled());
      super.contextMenuShown();
    }

    @Override
    public void displayRangeChanged(TimelineStripe2<?> stripe, Range newRange) {
      // Do nothing...
    }

    @Override
    public void selectionRangeChanged(TimelineStripe2<?> stripe, Range newRange) {
      // Do nothing...
    }

    @Override
    public void autoscrollStateChangeRequested(TimelineStripe2<?> stripe, boolean newState) {
      // Do nothing...
    }

    @Override
    public void autoscrollRangeChangeRequested(TimelineStripe2<?> stripe, Range newRange) {
      // Do nothing...
    }

    /**
     * Visibility and enablement changes of members alter the header title, so it repaints.
     */
    @Override
    public void visibilityChanged(TimelineStripe2<?> stripe, boolean isVisible) {
      redraw();
    }

    @Override
    public void enablementChanged(TimelineStripe2<?> stripe, boolean isEnabled) {
      redraw();
    }

    @Override
    public void dataChanged(TimelineStripe2<?> stripe) {
      // Do nothing...
    }
  }

  private final List<Color> colorsToDispose = new ArrayList<>();

  /**
   * Creates the group and its header on first use. The header is registered as listener on each
   * member so it redraws when their state changes.
   */
  private void addStripeToGroup(TimelineStripe2<?> stripe, final String groupName) {
    List<TimelineStripe2<?>> group = stripeGroupsMap.get(groupName);
    GroupHeaderStripe groupHeaderStripe;

    if (group == null) {
      /* No stripe in this group yet, add a header stripe */
      group = new ArrayList<>();
      stripeGroupsMap.put(groupName, group);

      groupHeaderStripe = new GroupHeaderStripe(stripesComposite, groupName);
      group.add(groupHeaderStripe);
      stripes.add(groupHeaderStripe);
      groupHeaderStripe.initialize();
      groupHeaderStripe.showTimeOffsets(isShowingTimeOffsets());
      groupHeaderStripe.setXRange(getDisplayRange(), false);
      groupHeaderStripe.addStripeListener(this);
    } else {
      groupHeaderStripe = (GroupHeaderStripe) group.get(0);
    }

    // The header counts as the first entry, so even sizes fade the 2nd, 4th, ... member stripes.
    // Faded colors are created here and disposed with the timeline.
    if (group.size() % 2 == 0) {
      /* Fade the background of every other stripe */
      Color backgroundColor = TextUtils.fadeColor(stripe.getStripeBackgroundColor(), 0.96);
      stripe.setStripeBackgroundColor(backgroundColor);
      colorsToDispose.add(backgroundColor);
    }

    stripe.showTimeOffsets(isShowingTimeOffsets());
    stripe.addStripeListener(groupHeaderStripe);
    group.add(stripe);
    groupHeaderStripe.redraw();
  }
  
  /**
   * Character counts as numeric, so char data also defaults to a data log stripe. Boolean does
   * not.
   */
  private boolean isAssignableToDouble(Class<?> dataType) {
    if (dataType.equals(Double.class) || dataType.equals(Float.class)
        || dataType.equals(Long.class) || dataType.equals(Integer.class)
        || dataType.equals(Short.class) || dataType.equals(Character.class)
        || dataType.equals(Byte.class)) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void layout(boolean changed) {
    layoutStripes();
    super.layout(changed);
  }

  @Override
  public void layout(boolean changed, boolean all) {
    layoutStripes();
    super.layout(changed, all);
  }

  /**
   * Returns early while hidden, so sizes are recomputed on the next resize or layout. The 20
   * pixels below the x axis are the slider row.
   */
  private void layoutStripes() {
    if (!isVisible()) {
      return;
    }

    Rectangle timelineBounds = getClientArea();

    /* Configure axis and scrollbar areas */
    int xAxisCompositeHeight = xAxisStripe.getPreferredHeight();

    Rectangle scrolledCompositeBounds = new Rectangle(0, 0,
        timelineBounds.width,
        timelineBounds.height - xAxisCompositeHeight - 20);

    Rectangle xAxisCompositeBounds = new Rectangle(
        0, scrolledCompositeBounds.height,
        timelineBounds.width, xAxisCompositeHeight);

    scrolledComposite.setBounds(scrolledCompositeBounds);
    xAxisComposite.setBounds(xAxisCompositeBounds);

    xAxisStripe.setBounds(0, 0, xAxisCompositeBounds.width, xAxisCompositeBounds.height);

    xAxisSlider.setBounds(0, scrolledCompositeBounds.height + xAxisCompositeBounds.height,
        timelineBounds.width, 20);

    if (stripes.isEmpty()) {
      return;
    }

    /* Stripes with a preferred height occupy the vertical space they need.
     * Remaining space is distributed evenly to stripes that expose no preferred
     * height. If the stripes do not fit, vertical scrolling is enabled. */
    List<TimelineStripe2<?>> stripesWithDefaultHeight = new ArrayList<>();
    int reservedHeight = 0;
    for (TimelineStripe2<?> stripe : stripes) {
      if (stripe.isDisposed()) {
        continue;
      }
      if (!stripe.isVisible()) {
        continue;
      }
      if (stripe.equals(xAxisStripe)) {
        continue;
      }

      int preferredHeight = stripe.getPreferredHeight();
      // -1 marks a stripe that takes a share of the leftover height instead of a fixed one.
      if (preferredHeight == -1) {
        stripesWithDefaultHeight.add(stripe);
      } else {
        reservedHeight += preferredHeight;
      }
    }

    /* Distribute remaining height to stripes without a fixed height */
    int availableStripeHeight = scrolledComposite.getSize().y;

    int defaultHeight;
    if (stripesWithDefaultHeight.size() == 0) {
      /* No stripes with default height, no height to distribute.
       * This prevents a division by 0 inside this if else */
      defaultHeight = 0;
    } else {
      /* If there are any stripes with default height, distribute the remaining height
       * evenly amongst all stripes with variable height */
      defaultHeight = (availableStripeHeight - reservedHeight)
          / stripesWithDefaultHeight.size();
    }

    /* Enforce a reasonable minimum height for stripes with no explicit height. */
    if (defaultHeight < MIN_STRIPE_HEIGHT) {
      defaultHeight = MIN_STRIPE_HEIGHT;
    }

    /* Calculate minimum height to fit all stripes. If the timeline is currently
     * smaller than the minimum height, this will trigger vertical scrolling. */
    int timelineMinHeight = reservedHeight +
        (stripesWithDefaultHeight.size() * defaultHeight);
    // When the content is taller than the viewport, the minimum height makes the scrolled
    // composite show its vertical bar.
    scrolledComposite.setMinHeight(timelineMinHeight);
    scrolledComposite.setExpandVertical(true);

    if (availableStripeHeight < timelineMinHeight) {
      availableStripeHeight = timelineMinHeight;
    }

    stripesComposite.setSize(timelineBounds.width, availableStripeHeight);
    scrolledComposite.layout();

    /* Stack the visible stripes group by group */
    Rectangle stripeBounds = new Rectangle(0, 0,
        timelineBounds.width - 0, defaultHeight);

    // Placement runs in group order from the sorted map, not in deque order; hidden stripes take
    // no space.
    for (List<TimelineStripe2<?>> group: stripeGroupsMap.values()) {
      for (TimelineStripe2<?> s: group) {
        if (!s.isVisible()) {
          continue;
        }

        int preferredHeight = s.getPreferredHeight();
        if (preferredHeight == -1) {
          preferredHeight = defaultHeight;
        }

        stripeBounds.height = preferredHeight;
        s.setBounds(stripeBounds);
        stripeBounds.y += stripeBounds.height;
      }
    }
  }

  /**
   * Member and header stripes are disposed first; the x axis stripe is kept out of
   * removeAllStripes and released separately afterward.
   */
  private void onDispose() {
    removeAllStripes();

    xAxisStripe.removeStripeListener(this);
    xAxisStripe.dispose();
    stripes.clear();

    stripeGroupsMap.clear();

    for (Color c: colorsToDispose) {
      c.dispose();
    }

    super.dispose();
  }

  /**
   * Picks the visible non-header stripe with the greatest top within the viewport. A stripe whose
   * top equals the scroll origin is never chosen. Falls back to the scrolled composite.
   */
  @Override
  public boolean setFocus() {
    /* Requests focus for the lowest non-header stripe whose top lies within the visible area. */
    Point origin = scrolledComposite.getOrigin();
    int visibleYLimit = origin.y + scrolledComposite.getSize().y;
    int lowest_y = origin.y;
    TimelineStripe2<?> focusStripe = null;

    for (TimelineStripe2<?> stripe: stripes) {

      if (stripe instanceof GroupHeaderStripe) {
        continue;
      }
      
      Point location = stripe.getLocation();

      if ((location.y <= visibleYLimit) && (location.y > lowest_y)) {
        focusStripe = stripe;
        lowest_y = location.y;
      }
    }

    if (focusStripe != null) {
      return focusStripe.setFocus();
    }

    if (logger.isTraceEnabled()) {
      logger.trace("Timeline is setting focus on stripe " + focusStripe);
    }
    return scrolledComposite.setFocus();
  }

  private final Map<TimelineUIUpdateType, WeakReference<UIJobWithPriority>> pendingUIJobsMap =
      new HashMap<>();
  private double cyclesPerSecond = 1e6;

  private abstract class UIJobWithPriority extends UIJob {
    public static final int PRIORITY_NORMAL = 0;
    public static final int PRIORITY_USER_INITIATED = 10;

    public final int priority;

    public UIJobWithPriority(Display jobDisplay, String name, int priority) {
      super(jobDisplay, name);
      this.priority = priority;
    }

    @Override
    public String toString() {
      return String.format("UIJobWithPriority [priority=%s, toString()=%s]", priority, super.toString());
    }
  }

  /**
   * Keeps at most one live job per update type: a newer request cancels the queued or running one
   * unless that one has a higher priority, in which case the new request is dropped. A
   * user-initiated range change (priority 10) therefore survives later autoscroll requests
   * (priority 0) until it has run.
   */
  private void scheduleUIUpdate(TimelineUIUpdateType updateType, UIJobWithPriority newJob) {
    newJob.setSystem(true);
    // Listener callbacks may arrive from any thread; the lock keeps the check-cancel-replace
    // sequence atomic per map.
    synchronized (pendingUIJobsMap) {
      WeakReference<UIJobWithPriority> jobReference = pendingUIJobsMap.get(updateType);
      // The map only holds weak references, so a job that has finished and been collected reads
      // back as null here and is treated like no pending job.
      UIJobWithPriority oldJob = jobReference.get();

      if (oldJob != null) {
        // UIJob.NONE means the job is neither waiting nor running, so there is nothing to cancel
        // or protect.
        if (oldJob.getState() != UIJob.NONE) {
          if (oldJob.priority > newJob.priority) {
            if (logger.isTraceEnabled()) {
              logger.trace("Discarding new job " + newJob + " as existing job has higher priority: " + oldJob);
            }
            return;
          }
          if (logger.isTraceEnabled()) {
            logger.trace("Canceling pending / running UI job of type " + updateType + ": " + oldJob);
          }
          oldJob.cancel();
        } else {
          if (logger.isTraceEnabled()) {
            logger.trace("Job has already executed: " + updateType + ": " + oldJob);
          }
        }
      } else {
        if (logger.isTraceEnabled()) {
          logger.trace("No pending job scheduled for update type: " + updateType);
        }
      }

      if (logger.isTraceEnabled()) {
        logger.trace("Scheduling UI job " + newJob);
      }
      // The reference is replaced before scheduling, so the next call compares against this job
      // even if it has not started yet.
      pendingUIJobsMap.put(updateType, new WeakReference<>(newJob));
      newJob.schedule(0);
    }
  }

  @Override
  public void redraw() {
    super.redraw();
  }

  @Override
  public void redraw(int x, int y, int width, int height, boolean all) {
    super.redraw(x, y, width, height, all);
  }

  /**
   * This method returns if the current time axis is drawn on the stripes.
   * @return TRUE if the current time axis is drawn on the stripes
   */
  public boolean isShowingTimeOffsets() {
    return xAxisStripe.isShowingTimeOffsets();
  }

  /**
   * Toggles if the current time axis is drawn on the stripes.
   * It only has a visual effect.
   * @param showTime true to draw the time offsets on all stripes
   */
  public void showTimeOffsets(boolean showTime) {
    for (TimelineStripe2<?> stripe: stripes) {
      stripe.showTimeOffsets(showTime);
    }
  }

  public void setTickSize(double tickCycles) {
    for (TimelineStripe2<?> stripe: stripes) {
      stripe.getXAxis().setTickSize(tickCycles);
    }
  }

  /**
   * Changing the rate resets the view to ten seconds of cycles starting at the current start, the
   * same span as the initial range.
   */
  public void setCyclesPerSecond(double cyclesPerSecond) {
    if (this.cyclesPerSecond == cyclesPerSecond) {
      return;
    }
    this.cyclesPerSecond = cyclesPerSecond;

    for (TimelineStripe2<?> stripe: stripes) {
      stripe.setCyclesPerSecond(cyclesPerSecond);
    }

    double start = displayedRange.lower;
    setDisplayRange(start, start + cyclesPerSecond * 10);
  }

  public double getCyclesPerSecond() {
    return cyclesPerSecond;
  }

  /**
   * Iterates a copy because removeStripe changes the deque and group map.
   */
  public void removeAllStripes() {
    Deque<TimelineStripe2<?>> copy = new LinkedList<>(stripes);
    for (Iterator<TimelineStripe2<?>> it = copy.iterator(); it.hasNext(); ) {
      TimelineStripe2<?> s = it.next();

      /* Do not dispose the timeline x axis stripe. */
      if (s.equals(xAxisStripe)) {
        continue;
      }

      removeStripe(s);
      it.remove();
    }
    layout();
  }

  /**
   * Disposes the stripe and removes it from its group. When only the header remains, the header
   * and its group entry are removed too.
   */
  private void removeStripe(TimelineStripe2<?> stripe) {
    stripe.removeStripeListener(this);
    stripe.dispose();
    stripes.remove(stripe);

    for (Map.Entry<String, List<TimelineStripe2<?>>> entry: stripeGroupsMap.entrySet()) {
      String groupId = entry.getKey();
      List<TimelineStripe2<?>> group = entry.getValue();

      if (!group.remove(stripe)) {
        continue;
      }

      // A group without its header at index 0 breaks the group invariant; processing stops without
      // touching the header.
      if (group.isEmpty() || !(group.get(0) instanceof GroupHeaderStripe)) {
        logger.error("Unexpected stripe group state: " + entry);
        return;
      }

      TimelineStripe2<?> groupHeaderStripe = group.get(0);
      groupHeaderStripe.redraw();
      if (group.size() == 1) {
        /* Removed last trace in group, dispose header stripe. */
        stripeGroupsMap.remove(groupId);
        stripes.remove(groupHeaderStripe);
        groupHeaderStripe.dispose();
      }
      
      break;
    }
  }

  /**
   * Every stripe whose data source equals the given one is removed, not just the first match.
   */
  public void removeStripe(ITimelineStripeDataSource<?> dataSource) {
    Deque<TimelineStripe2<?>> copy = new LinkedList<>(stripes);
    for (Iterator<TimelineStripe2<?>> it = copy.iterator(); it.hasNext(); ) {
      TimelineStripe2<?> stripe = it.next();
      if (!stripe.getDataSource().equals(dataSource)) {
        continue;
      }
      it.remove();
      removeStripe(stripe);
    }
  }

  /**
   * Must run on the display thread. Clears all stripes and rewinds the view to cycle 0 while
   * keeping its width.
   */
  public void setCSpySession(ICSpySession newSession) {
    if (Display.getCurrent() == null) {
      throw new AssertionError("Timeline2.setCSpySession() is being called in a non-display thread");
    }
    
    removeAllStripes();

    Range range = getDisplayRange();
    double width = range.upper - range.lower;
    setDisplayRange(0, width);

    cspySession = newSession;
  }

  public ICSpySession getCSpySession() {
    return cspySession;
  }

  public IViewPart getViewPart() {
    return viewPart;
  }
  
  @Override
  public void visibilityChanged(TimelineStripe2<?> stripe, boolean isVisible) {
    // Do nothing...
  }

  @Override
  public void enablementChanged(TimelineStripe2<?> stripe, boolean isEnabled) {
    // Do nothing...
  }

  /**
   * Runs synchronously on the UI thread because the slider may only be touched there; this call
   * blocks the notifying thread until it is done.
   */
  @Override
  public void dataChanged(TimelineStripe2<?> stripe) {
    /* Grow the slider maximum to cover the stripe's data */
    PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
      @Override
      public void run() {
        int currentMaximum = xAxisSlider.getMaximum();
        long xAxisEnd = (long) stripe.getXAxisEnd();

        /* Slider.setMaximum() accepts an int. */
        if (xAxisEnd > Integer.MAX_VALUE) {
          xAxisEnd = Integer.MAX_VALUE;
        }

        int newSliderMax = (int) xAxisEnd;
        // The maximum only grows; it never shrinks when a stripe reports less data.
        if (newSliderMax > currentMaximum) {
          xAxisSlider.setMaximum(newSliderMax);
        }
      }
    });
  }
}
