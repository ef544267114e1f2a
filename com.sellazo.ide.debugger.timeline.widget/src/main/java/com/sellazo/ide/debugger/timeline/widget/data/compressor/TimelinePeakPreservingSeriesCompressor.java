/*
 * Reduces Double-valued events for display by keeping, from each pixel bucket, the event with the
 * largest absolute value, so spikes stay visible when zoomed out. Overflow events are never
 * compared by value; the first of them serves only as a fallback pick.
 */
package com.sellazo.ide.debugger.timeline.widget.data.compressor;

import com.sellazo.ide.debugger.timeline.widget.TimelineStripeAxis;
import com.sellazo.ide.debugger.timeline.widget.data.StripeData;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;

import java.util.SortedMap;
import java.util.TreeMap;

public class TimelinePeakPreservingSeriesCompressor extends AbstractPerPixelCompressor<Double> {
    public TimelinePeakPreservingSeriesCompressor(TimelineStripeAxis axis) {
        super(axis);
    }


    @Override
    public StripeData<Double> compressForDisplay(
            SortedMap<Integer, SortedMap<Long, ITimelineEvent<Double>>> pixelsToElemsMap) {
        TreeMap<Long, ITimelineEvent<Double>> compressedData = new TreeMap<Long, ITimelineEvent<Double>>();

        for (SortedMap<Long, ITimelineEvent<Double>> elemsInPixel : pixelsToElemsMap.values()) {
            if (elemsInPixel.isEmpty()) {
                continue;
            }

            // Starting at zero means any valued event with a non-NaN value replaces an Overflow
            // pick, because its absolute value is at least 0.
            double peakValue = 0;
            ITimelineEvent<Double> peakEvent = null;
            for (ITimelineEvent<Double> e : elemsInPixel.values()) {
                // getValue() is never called on Overflow events; in a bucket of only Overflow
                // events, the first one is kept.
                if (e.getEventType().contains(ITimelineEvent.EventType.Overflow)) {
                    if (peakEvent == null) {
                        peakEvent = e;
                    }
                    continue;
                }

                double abs = Math.abs(e.getValue());
                // The >= lets a later event win a tie: values 2.0 then -2.0 keep the -2.0 event,
                // and for Overflow, -3.0, 2.5 the -3.0 event is kept.
                if (abs >= peakValue) {
                    peakValue = abs;
                    peakEvent = e;
                }
            }
            // The peak keeps its own time position rather than the bucket start.
            compressedData.put(peakEvent.getTimePosition(), peakEvent);
        }

        return new StripeData<Double>(compressedData);
    }
};
