/*
 * Tests two series compressors against a fixed axis where ten cycles make one pixel. The
 * peak-preserving compressor is expected to keep the largest-magnitude value in each pixel, and to
 * return null for a series with one event per pixel. The merge compressor is expected to fold the
 * event types of a pixel into that pixel's first event.
 */
package com.sellazo.ide.debugger.timeline.widget.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.EnumSet;
import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.Test;

import com.sellazo.ide.debugger.timeline.widget.TimelineStripeAxis;
import com.sellazo.ide.debugger.timeline.widget.data.compressor.TimelineEventMergeSeriesCompressor;
import com.sellazo.ide.debugger.timeline.widget.data.compressor.TimelinePeakPreservingSeriesCompressor;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent.EventType;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineLogEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineOverflowEvent;

/** Dense sections are cut down to a few events per pixel column before they are drawn. */
public class PerPixelCompressorTest {

	/** 10 pixels wide over cycles 0..100: 10 cycles per pixel. */
	static final TimelineStripeAxis AXIS = new TimelineStripeAxis(null, true) {
		@Override
		public int getPixelCoordinate(double cycles) {
			// Cycles 0..9 map to pixel 0 and 10..19 to pixel 1, so cycle 13 lands in pixel 1 and
			// cycle 99 in pixel 9.
			return (int) (cycles / 10);
		}

		@Override
		public double getDataCoordinate(int pixel) {
			return pixel * 10.0;
		}
	};

	@Test
	public void peakCompressorKeepsTheLargestMagnitudePerPixel() {
		TreeMap<Long, ITimelineEvent<Double>> map = new TreeMap<>();
		for (long c = 0; c < 100; c++) {
			// Every cycle holds 1 except cycle 13 (-50) and cycle 99 (80), giving pixel 1 a
			// negative peak and pixel 9 a positive peak at its last cycle.
			map.put(c, new TimelineLogEvent(c, true, 0, true, c == 13 ? -50 : c == 99 ? 80 : 1, true));
		}
		// Cycle 25 now holds an overflow event with no value, and pixel 2 (cycles 20..29) is
		// expected to start at cycle 29.
		map.put(25L, new TimelineOverflowEvent<Double>(25, true, null));
		SortedMap<Long, ITimelineEvent<Double>> result = new TimelinePeakPreservingSeriesCompressor(AXIS)
				.compress(new StripeData<>(map), AXIS).getData();
		// A magnitude of 50 beats the neighbouring 1s even though it is negative, so the peak is
		// by magnitude, not signed maximum.
		assertEquals(-50.0, result.get(13L).getValue(), 0);
		// the last pixel takes the event at the last cycle too
		assertEquals(80.0, result.get(99L).getValue(), 0);
		assertEquals(Long.valueOf(29), result.subMap(20L, 30L).firstKey());
		map.subMap(1L, 50L).clear();
		map.subMap(51L, 100L).clear();
		// Only cycles 0 and 50 remain, each alone in its pixel, and for such input the compressor
		// is expected to return null.
		assertNull(new TimelinePeakPreservingSeriesCompressor(AXIS).compress(new StripeData<>(map), AXIS));
	}

	@Test
	public void mergeCompressorJoinsTheTypesOfAPixelIntoItsFirstEvent() {
		TreeMap<Long, ITimelineEvent<Void>> map = new TreeMap<>();
		for (long c = 0; c < 100; c += 2) {
			map.put(c, new TimelineEvent<Void>(EventType.Log, c, true, 0, true, null, true));
		}
		// Cycle 20 becomes a Start event and cycle 25 adds an End event, both inside pixel 2 next
		// to the Log events at 22, 24, 26 and 28.
		map.put(20L, new TimelineEvent<Void>(EventType.Start, 20, true, 0x100, true, null, true));
		map.put(25L, new TimelineEvent<Void>(EventType.End, 25, true, 0x200, true, null, true));
		ITimelineEvent<Void> merged = new TimelineEventMergeSeriesCompressor(AXIS)
				.compress(new StripeData<>(map), AXIS).getData().get(20L);
		// The event kept at cycle 20 carries all three types, but its pc stays that of the first
		// event, 0x100.
		assertEquals(EnumSet.of(EventType.Start, EventType.End, EventType.Log), merged.getEventType());
		assertEquals(0x100, merged.getPc());
	}
}
