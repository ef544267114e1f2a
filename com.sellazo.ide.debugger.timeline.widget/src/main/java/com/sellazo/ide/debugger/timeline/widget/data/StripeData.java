package com.sellazo.ide.debugger.timeline.widget.data;

import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The events of one stripe section, keyed by their cycle position. The map is held as given, not
 * copied, so a section taken from a data source stays a view of that source's map.
 */
public class StripeData<T> {

    /**
     * Possibly a live view of a data source map, so its contents can change after construction.
     */
    private final SortedMap<Long, ITimelineEvent<T>> data;

    /**
     * Creates an empty section.
     */
    public StripeData() {
        this(new TreeMap<Long, ITimelineEvent<T>>());
    }

    public StripeData(SortedMap<Long, ITimelineEvent<T>> data) {
        this.data = data;
    }

    /**
     * Returns the held map itself; writes through it reach any source map it views.
     */
    public SortedMap<Long, ITimelineEvent<T>> getData() {
        return this.data;
    }

    /**
     * Returns the number of events in this section.
     */
    public int getSize() {
        return this.data.size();
    }

    @Override
    public String toString() {
        return "StripeData [size=" + getSize() + "]";
    }
}
