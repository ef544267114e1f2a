package com.sellazo.ide.debugger.timeline.widget.data;

import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Data source backed by a cycle-keyed sorted map, so range queries and next or previous navigation
 * are map lookups.
 */
public abstract class AbstractNavigableDataSource<T> extends AbstractDataSource<T> {

    /**
     * The implementation of the data map. It is a {@link SortedMap} for fast access to ranges.
     *
     * Classes extending this class need to make sure that all access to this data map is synchronized on the data
     * object itself.
     */
    protected final SizeLimitedMap data = new SizeLimitedMap();

    /**
     * Returns the data for the given time range. The result is a {@link StripeData} object containing the data in
     * the specified time range.
     *
     * @param range
     *            the time range to get data within.
     * @return a {@link StripeData} object containing the {@link ITimelineEvent}s in the given time range.
     */
    @Override
    public StripeData<T> getData(TimelineStripeTimeRange range) {
        // Subclasses fill the map while readers query it, so the view is taken under the same lock
        // writers must hold.
        synchronized (data) {
            // The end cycle is exclusive, so an event exactly at cyclesEnd is left out; the result
            // is a live view of the map, not a copy.
            SortedMap<Long, ITimelineEvent<T>> subMap = data.subMap(Long.valueOf(range.cyclesStart), Long.valueOf(range.cyclesEnd));
            return new StripeData<T>(subMap);
        }
    }


    @Override
    public abstract Long getTotalCycles();

    @Override
    public Long navigate(TimelineNavigationCommands command, Long cyclesPosition) {
        // An empty map returns null here before any navigation, and firstKey or lastKey would
        // throw on an empty map.
        if (data.isEmpty()) {
            return null;
        }
        synchronized (data) {
            switch (command) {
                case Next:
                    // Strictly greater and strictly less than the position, so navigating from an
                    // event's own cycle moves off it; null at either end.
                    return data.higherKey(cyclesPosition);
                case Previous:
                    return data.lowerKey(cyclesPosition);
                case First:
                    return data.firstKey();
                case Last:
                    return data.lastKey();
                // End ignores the stored events and reports the provider's total cycle count.
                case End: {
                    return getTotalCycles();
                }
                default:
                    break;
            }
            return null;
        }
    }


    @Override
    public void dispose() {
        // Disposal only drops the stored events; listeners stay registered.
        clearData();
    }

    @Override
    public void clearData() {
        synchronized (data) {
            data.clear();
        }
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }


    /**
     * This class implements a {@link SortedMap} that discards its first elements upon a size overflow.
     */
    public final class SizeLimitedMap extends TreeMap<Long, ITimelineEvent<T>> {
        /**
         * Sorted map that keeps at most MAX_SIZE entries by dropping the lowest cycle keys, so the
         * oldest events go first.
         */
        private static final long serialVersionUID = 4387249799219511949L;
        private static final int MAX_SIZE = 3_000_000;


        @Override
        public ITimelineEvent<T> put(Long key, ITimelineEvent<T> value) {
            // Replacing an existing key does not grow the map, so trimming then removes nothing.
            ITimelineEvent<T> result = super.put(key, value);
            trimMap();
            return result;
        }


        @Override
        public void putAll(Map<? extends Long, ? extends ITimelineEvent<T>> map) {
            super.putAll(map);
            trimMap();
        }

        private void trimMap() {
            // Example: after putAll leaves 3,000,005 entries, the five lowest cycle keys are
            // removed.
            int numElemsToDiscard = this.size() - MAX_SIZE;
            if (numElemsToDiscard < 0) {
                return;
            }
            else {
                while (numElemsToDiscard-- > 0) {
                    // Removals go through remove, not put, so trimming never recurses.
                    this.remove(this.firstEntry().getKey());
                }
            }
        }
    }

}
