/*
 * Reduces Void-typed timeline events for display by merging each pixel bucket, built by
 * AbstractPerPixelCompressor.compress, into a single TimelineEvent. The merged event takes its
 * time position and pc data from the bucket's first event, and its event types from the union of
 * those seen in the bucket. The result holds at most one event per non-empty bucket, keyed by time
 * position.
 */
package com.sellazo.ide.debugger.timeline.widget.data.compressor;

import com.sellazo.ide.debugger.timeline.widget.TimelineStripeAxis;
import com.sellazo.ide.debugger.timeline.widget.data.StripeData;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineEvent;

import java.util.EnumSet;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Implement an event compressor for all stripes of {@link ITimelineEvent}. All events within one pixel are
 * merged into a single generic timeline event carrying the union of their event types.
 *
 */
public class TimelineEventMergeSeriesCompressor extends AbstractPerPixelCompressor<Void> {
    /**
     * The axis goes to the base class, which uses it to turn each bucket's start cycle into a
     * pixel key.
     */
    public TimelineEventMergeSeriesCompressor(TimelineStripeAxis axis) {
        super(axis);
    }

    /**
     * Buckets are visited in ascending pixel order; an empty bucket, for a cycle span holding no
     * events, adds nothing.
     */
    @Override
    public StripeData<Void> compressForDisplay(SortedMap<Integer, SortedMap<Long, ITimelineEvent<Void>>> pixelsToElemsMap) {
        TreeMap<Long, ITimelineEvent<Void>> compressedData = new TreeMap<Long, ITimelineEvent<Void>>();

        for (SortedMap<Long, ITimelineEvent<Void>> elemsInPixel : pixelsToElemsMap.values()) {
            if (elemsInPixel.isEmpty()) {
                continue;
            }
            // The bucket is a sorted map view, so this is its lowest time position; its key, pc
            // and pc accuracy anchor the merged event.
            Map.Entry<Long, ITimelineEvent<Void>> firstElement = elemsInPixel.entrySet().iterator().next();

            EnumSet<ITimelineEvent.EventType> seenTypes = EnumSet.noneOf(ITimelineEvent.EventType.class);
            for (ITimelineEvent<Void> e : elemsInPixel.values()) {
                seenTypes.addAll(e.getEventType());
                // Scanning stops once Start, End and Overflow are all present, so the remaining
                // events in the bucket are not inspected.
                if (seenTypes.containsAll(EnumSet.of(ITimelineEvent.EventType.Start, ITimelineEvent.EventType.End,
                        ITimelineEvent.EventType.Overflow))) {
                    break;
                }
            }

            // merge all those events into one
            TimelineEvent<Void> mergedEvent = new TimelineEvent<>(seenTypes, firstElement.getKey(),
                    true, firstElement.getValue().getPc(), firstElement.getValue().isPcAccurate(),
                    null, false);

            // Each merged event is stored under its own time position, which is the first key of
            // its bucket.
            compressedData.put(mergedEvent.getTimePosition(), mergedEvent);
        }

        return new StripeData<Void>(compressedData);
    }
}
