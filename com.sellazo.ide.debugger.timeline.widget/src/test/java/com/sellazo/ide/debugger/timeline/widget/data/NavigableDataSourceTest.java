/*
 * Exercises VoidDataSource through a subclass that puts Start events at given cycles and reports
 * 500 total cycles. A section is a view of the source's map, so later puts show up in it.
 * Navigation moves off the given cycle, and the map keeps 3,000,000 events, dropping the oldest.
 */
package com.sellazo.ide.debugger.timeline.widget.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource.TimelineStripeTimeRange;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent.EventType;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineEvent;

/** A stripe reads its visible section and navigates through a source's cycle-keyed map. */
public class NavigableDataSourceTest {

	static class Source extends VoidDataSource {
		/**
		 * Keys each event by its own cycle, so put(10, 20, 30) fills keys 10, 20 and 30; it
		 * returns this for chaining.
		 */
		Source put(long... cycles) {
			for (long c : cycles) {
				data.put(c, new TimelineEvent<Void>(EventType.Start, c, true, 0, true, null, true));
			}
			return this;
		}

		@Override
		public Long getTotalCycles() {
			return 500L;
		}
	}

	@Test
	public void sectionHoldsEventsFromStartUpToEndAndFollowsNewData() {
		Source source = new Source().put(10, 20, 30);
		// The range includes 10 and excludes 30, giving keys 10 and 20; the later put of 25 falls
		// inside the view and 40 outside, so the size becomes 3.
		StripeData<Void> section = source.getData(new TimelineStripeTimeRange(10, 30));
		assertEquals("[10, 20]", section.getData().keySet().toString());
		source.put(25, 40);
		assertEquals(3, section.getSize());
	}

	@Test
	public void navigationMovesOffTheCurrentEvent() {
		Source source = new Source();
		// An empty source has nowhere to navigate and gives null.
		assertNull(source.navigate(TimelineNavigationCommands.First, 0L));
		source.put(10, 20, 30);
		// Next from 20 skips 20 itself and finds 30; Next from the last event, 30, gives null.
		assertEquals(Long.valueOf(30), source.navigate(TimelineNavigationCommands.Next, 20L));
		assertEquals(Long.valueOf(10), source.navigate(TimelineNavigationCommands.Previous, 20L));
		assertNull(source.navigate(TimelineNavigationCommands.Next, 30L));
		assertEquals(Long.valueOf(10), source.navigate(TimelineNavigationCommands.First, 25L));
		assertEquals(Long.valueOf(30), source.navigate(TimelineNavigationCommands.Last, 0L));
		// End answers getTotalCycles, here 500, rather than the last event's cycle.
		assertEquals(Long.valueOf(500), source.navigate(TimelineNavigationCommands.End, 0L));
	}

	@Test
	public void fullMapDropsTheOldestEvents() {
		Source source = new Source();
		TimelineEvent<Void> event = new TimelineEvent<>(EventType.Log, 0, true, 0, true, null, true);
		// Putting 3,000,002 events into a map capped at 3,000,000 drops keys 0 and 1, leaving 2 as
		// the first key.
		for (long c = 0; c < 3_000_002; c++) {
			source.data.put(c, event);
		}
		assertEquals(3_000_000, source.data.size());
		assertEquals(Long.valueOf(2), source.data.firstKey());
	}
}
