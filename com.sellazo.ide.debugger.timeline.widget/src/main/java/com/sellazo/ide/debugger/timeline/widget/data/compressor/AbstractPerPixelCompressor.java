package com.sellazo.ide.debugger.timeline.widget.data.compressor;

import com.sellazo.ide.debugger.timeline.widget.TimelineStripeAxis;
import com.sellazo.ide.debugger.timeline.widget.data.StripeData;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;

import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Compressor that groups events by the pixel column they fall in, then lets subclasses reduce each
 * column to a few events.
 */
public abstract class AbstractPerPixelCompressor<E> extends TimelineSeriesCompressor2<E> {

    private static final Logger logger = Logger.getLogger(AbstractPerPixelCompressor.class);
    /**
     * Columns are keyed with this axis, while the pixels-per-event test and step size come from
     * the axis passed to compress; callers are expected to pass matching axes.
     */
    private final TimelineStripeAxis axis;


    public AbstractPerPixelCompressor(TimelineStripeAxis axis) {
        this.axis = axis;
    }

    /**
     * Returns null, meaning keep the input unchanged, when data is empty, covers a single cycle,
     * or has fewer than one event per pixel.
     */
    @Override
    public final StripeData<E> compress(StripeData<E> seriesData, TimelineStripeAxis xAxis) {
        SortedMap<Long, ITimelineEvent<E>> dataMap = seriesData.getData();

        if(dataMap.isEmpty()) {
            return null;
        }

        long firstKey = dataMap.firstKey();
        long lastKey = dataMap.lastKey();

        // if the provided data points only represent one clock cycle, we cannot reduce it more
        if (firstKey == lastKey) {
            return null;
        }

        // if all points fall within the same pixel, treat the whole series as lying on one pixel
        int onScreenDistance = xAxis.getPixelCoordinate(lastKey) - xAxis.getPixelCoordinate(firstKey);
        double elemsPerPixel;
        // All events land on one pixel, so the ratio is the full event count instead of dividing
        // by zero.
        if(onScreenDistance == 0) {
            elemsPerPixel = dataMap.size();
        }
        else {
            elemsPerPixel = (double) dataMap.size() / (double) onScreenDistance;
        }

        // if there are less than one elem per pixel, there is nothing to compress
        if (elemsPerPixel < 1) {
            return null;
        }

        // get the number of clock cycles represented by one pixel
        double cyclesPerPixel = xAxis.getDataCoordinate(1) - xAxis.getDataCoordinate(0);
        // When zoomed in below one cycle per pixel, stepping by one cycle avoids empty fractional
        // buckets.
        if (cyclesPerPixel < 1) {
            cyclesPerPixel = 1;
        }
        if (logger.isTraceEnabled()) {
            logger.trace("Elements per pixel: " + elemsPerPixel + ", series size before compression: " + dataMap.size());
        }

        long profStart = System.nanoTime();

        SortedMap<Integer, SortedMap<Long, ITimelineEvent<E>>> pixelsToElemsMap = new TreeMap<Integer, SortedMap<Long,ITimelineEvent<E>>>();

        double currentCycle;
        // Example: keys 0 to 100 with 25 cycles per pixel give buckets [0,25), [25,50), [50,75),
        // [75,100].
        for (currentCycle = firstKey; currentCycle < lastKey; currentCycle += cyclesPerPixel) {
            long endCycle = (long) (currentCycle + cyclesPerPixel);
            if (endCycle > dataMap.lastKey()) {
                endCycle = dataMap.lastKey();
            }
            // The upper bound is exclusive, except for the last bucket, which also takes the event
            // at lastKey.
            SortedMap<Long, ITimelineEvent<E>> elemsInPixel = endCycle >= lastKey
                    ? dataMap.tailMap((long) currentCycle)
                    : dataMap.subMap((long) currentCycle, endCycle);
            // Buckets mapping to the same pixel replace earlier ones, keeping only the last bucket
            // for that pixel.
            pixelsToElemsMap.put(axis.getPixelCoordinate(currentCycle), elemsInPixel);
        }

        StripeData<E> result = compressForDisplay(pixelsToElemsMap);
        long elapsedNs = System.nanoTime() - profStart;

        logger.trace("Series size after compression: " + result.getData().size());
        logger.trace("Compression took " + (elapsedNs / 1_000_000d) + " ms");

        return result;
    }


    /**
     * Receives buckets in pixel order; a bucket can be empty and must be skipped.
     */
    public abstract StripeData<E> compressForDisplay(SortedMap<Integer, SortedMap<Long, ITimelineEvent<E>>> pixelsToElemsMap);
};
