package com.sellazo.ide.debugger.timeline.widget.stripes;

import com.sellazo.ide.debugger.timeline.utils.TextUtils;
import com.sellazo.ide.debugger.timeline.widget.Timeline2;
import com.sellazo.ide.debugger.timeline.widget.TimelineStripe2;
import com.sellazo.ide.debugger.timeline.widget.TimelineStripeAxis;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.SortedMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Base class implementation for stripes that represent data as horizontal rectangles in line with the current zoom
 * settings of the Timeline widget.
 * 
 * @param <T>
 *            the type of data managed by this stripe
 */
public abstract class TimelineBarStripe<T> extends TimelineStripe2<T> {
	
	/**
	 * Alpha level for highlighted events
	 */
	public static final int HIGHLIGHT_ALPHA = 128;

	private static final int BAR_BACKGROUND_COLOR_ALPHA = 40;
	
	/**
	 * The default bar background color constant
	 */
	protected static final int DEFAULT_BAR_BACKGROUND_COLOR = SWT.COLOR_GRAY;
	
	/**
	 * A container of all information about a data series as displayed by this stripe.
	 */
	public class SeriesBar {
		
		/**
		 * The canvas area of the bar (pixel coordinates).
		 */
		final Rectangle rectangle;
		
		/**
		 * The series events represented by this rectangle.
		 */
		final List <ITimelineEvent<T>> events;

		/**
		 * Creates an instance, assigning values to the defining fields.
		 * 
		 * @param rectangle
		 *            the value for {@link SeriesBar#rectangle}
		 * @param firstEventForBar
		 *            the value for {@link SeriesBar#events}
		 */
		public SeriesBar(Rectangle rectangle, ITimelineEvent<T> firstEventForBar) {
			// Arrays.asList gives a fixed-size list of one element; if the event is null, that
			// list holds a single null.
			this(rectangle, Arrays.asList(firstEventForBar));
		}

		/**
		 * Creates an instance, assigning values to {@link SeriesBar#rectangle} and {@link SeriesBar#events}
		 * 
		 * @param rectangle
		 *            the bar area
		 * @param events
		 *            the data series events represented
		 */
		public SeriesBar(Rectangle rectangle, List<ITimelineEvent<T>> events) {
			this.rectangle = rectangle;
			// Wraps the list without copying it, so later changes to the caller's list still show
			// through this view.
			this.events = Collections.unmodifiableList(events); 
			
		}
		
	}
	
	/**
	 * Creates a frame color from a fill color.
	 * 
	 * @param color the fill color
	 * @return a HSB factored color
	 */
	public static Color getFrameColor(Color color) {
		final double BRIGHTNESS_FACTOR = 0.8;
		return TextUtils.fadeColor(color, BRIGHTNESS_FACTOR);
	}

	/**
	 * Constructs the object.
	 * 
	 * @param stripeParent
	 *            the parent composite
	 * @param defaultDataSource
	 *            the default data source
	 * @param timeline
	 *            the timeline
	 * @param cyclesPerSecond
	 *            the cycles per second
	 */
	public TimelineBarStripe(Composite stripeParent, ITimelineStripeDataSource<T> defaultDataSource, Timeline2 timeline,
			double cyclesPerSecond) {
		super(stripeParent, defaultDataSource, timeline, cyclesPerSecond);
	}

	/**
	 * The color used to draw the background of the bars. Do not dispose.
	 */
	private Color barBackgroundColor = PlatformUI.getWorkbench().getDisplay().getSystemColor(DEFAULT_BAR_BACKGROUND_COLOR);

	/*
	 * Getter
	 */
	public Color getBarBackgroundColor() {
		// A color set through the setter may be disposed later; the getter then falls back to the
		// system gray instead of handing out a dead color.
		if (barBackgroundColor.isDisposed()) {
			barBackgroundColor = Display.getCurrent().getSystemColor(DEFAULT_BAR_BACKGROUND_COLOR);
		}
		return this.barBackgroundColor;
	}

	/*
	 * Setter
	 */
	public void setBarBackgroundColor(Color barBackgroundColor) {
		// Ownership stays with the caller; this stripe never disposes the color it is given.
		this.barBackgroundColor = barBackgroundColor;
	}
	
	/**
	 * Gets facts about the data series at the specified x-coordinate.
	 * 
	 * @param x
	 *            the coordinate in the canvas
	 * @return an object with all available information about this bar, or <code>null</code> if nothing is to be drawn
	 *         at the specified coordinate
	 */
	public abstract SeriesBar getBarForChartCoordinate(int x);
	
	@Override
	protected abstract void drawSeries(GC gc, int chartWidth, int chartHeight);
	
	@Override
	protected List<ITimelineEvent<T>> highlightEventAtChartCoordinate(GC gc, int x, int y) {
		
		Rectangle bar;
		// Subclasses return null where there is nothing to draw under x.
		SeriesBar seriesBar = getBarForChartCoordinate(x);
		if (seriesBar != null) {
			bar = seriesBar.rectangle;
			// Increase width so it also catched mouse is on the bar border
			bar.width++;
			bar.height++;
		} else {
			bar = null;
		}

		if (bar != null) {
			// The alpha stays at HIGHLIGHT_ALPHA after this call; callers that need another alpha
			// set it again.
			gc.setAlpha(HIGHLIGHT_ALPHA);
			gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
			gc.fillRectangle(bar);
			return seriesBar.events;
		}
		
		// Nowhere to be found
		return null;
		
	}

	@Override
	protected ITimelineEvent<T> getEventForCycleCount(long cyclesX) {
		// The event at or before cyclesX is the one under the mouse, or null.
		SortedMap<Long, ITimelineEvent<T>> headMap = this.getSeriesData().getData().headMap(cyclesX + 1);
		return headMap.isEmpty() ? null : headMap.get(headMap.lastKey());
	}

	/**
	 * Returns the alpha value for the bar background color.
	 * @return the alpha value
	 */
	public int getBarBackgroundColorAlpha() {
		return BAR_BACKGROUND_COLOR_ALPHA;
	}

	/**
	 * Draws a hollow rectangle
	 * 
	 * @param gc
	 *            the GC
	 * @param r
	 *            the rectangle
	 */
	protected static void drawRectangle(GC gc, Rectangle r) {
		// A rectangle of width 0, such as an overflow marker, is drawn as a vertical line from y
		// to y + height.
		if (r.width == 0) {
			gc.drawLine(r.x, r.y, r.x, r.y + r.height);
		} else {
			gc.drawRectangle(r);
		}
	}

	/**
	 * Fills a rectangle. If width is zero, only a vertical line is drawn
	 * 
	 * @param gc
	 *            the GC
	 * @param r
	 *            the rectangle
	 */
	protected static void fillRectangle(GC gc, Rectangle r) {
		if (r.width == 0) {
			gc.drawLine(r.x, r.y, r.x, r.y + r.height);
		} else {
			gc.fillRectangle(r);
		}
	}

	/**
	 * Gets a bar for an overflow event.
	 * 
	 * @param event an overflow event
	 * @return the bar
	 */
	protected SeriesBar getOverflowBar(ITimelineEvent<T> event) {
		TimelineStripeAxis xAxis = getXAxis();
		
		// A zero-width bar that spans the full stripe height at the event's x pixel, so
		// fillRectangle and drawRectangle draw it as a line.
		return new SeriesBar(new Rectangle(xAxis.getPixelCoordinate(event.getTimePosition()), 0, 0, getSize().y), event);
	}

	/**
	 * Gets overflow hover help text.
	 * 
	 * @param event the event
	 * @return the hover help
	 */
	protected String getOverflowHoverHelpText(ITimelineEvent<?> event) {
		// Example: 1000 cycles at 1e9 cycles per second prints "0.000001000s".
		return   "Overflow:\n"
				+ event.getTimePosition() + " cycles\n" 
				+ String.format("%.9fs", getXAxis().cyclesToSeconds(event.getTimePosition()));
	}

	/**
	 * Draws text for rectangle
	 * 
	 * @param gc
	 *            the GC
	 * @param r
	 *            the rectangle
	 * @param barLabel
	 */
	protected void drawTextForRectangle(GC gc, Rectangle r, String barLabel) {
		Color oldForeground = gc.getForeground();
		
		int width = r.width;
		
		// The text is measured with the stripe font, which is assumed to be the font the GC draws
		// with.
		Point textSize = TextUtils.getExtentInGC(getFont(), barLabel);
		
		Point chartSize = getChartSize();
		
		int x = r.x;
		
		// If the rectangle goes beyond the edge, clip to the edge
		if (x + width > chartSize.x) {
			width = chartSize.x - x;
		}
		// If starts before left edge and
		// ends after left edge
		// then clip
		if (x < 0 && x + width > 0) {
			width += x;
			x = 0;
		}
		
		// Do only draw text if we have room
		if (textSize.x < width) {

			// Centers the text in the visible part of the bar, not in the whole rectangle.
			int labelXByAlignment = x + width / 2 - textSize.x / 2;

			int labelY;

			// If the bar is inverted
			if (r.height < 0) {
				
				// A negative height means the bar grows upward from r.y, so r.y + r.height is its
				// top edge. The label goes 5 px inside that edge.
				labelY = r.y + r.height + 5;
				
			} else {
				labelY = r.y + r.height - 5 - textSize.y;
			}
			
			// Set the main text color
			Color textColor = getFontColor();
			
			// If the bar height is less then text height + 5 pixels margin
			if (Math.abs(r.height) < textSize.y + 5 
					
					// Or if the text is going beyond the bottom of chart
					||  labelY + textSize.y > chartSize.y - 5) {
				
				// Set the small text color
				textColor = getStripeColor();

				if (r.height <= 0) {
					labelY = r.y + r.height - textSize.y - 5;
				} else {
					labelY = r.y + r.height + 5;
				}

			}
			
			// If the bar label is below the canvas
			if (labelY > chartSize.y) {

				labelY = chartSize.y - textSize.y - 5;
				textColor = getFontColor();
			}

			// If the bar label is above the canvas
			if (labelY < 0) {

				labelY = 0;
				textColor = getFontColor();
			}

			gc.setForeground(textColor);
			
			gc.drawString(barLabel, labelXByAlignment, labelY, true);
		}

		// Restore
		gc.setForeground(oldForeground);

	}
}
