package com.sellazo.ide.debugger.timeline.widget.data;

import com.sellazo.ide.common.observable.Observable;

/**
 * Base class for timeline stripe data sources, combining listener handling with the
 * {@link ITimelineStripeDataSource} interface.
 */
public abstract class AbstractDataSource<T> extends Observable<ITimelineStripeDataSource.ITimelineDataSourceListener, ITimelineStripeDataSource.TimelineStripeDataSourceEvent> implements ITimelineStripeDataSource<T> {
    /**
     * Subclasses supply the events; listener registration and notification come from the
     * observable base, which satisfies the interface's add and remove methods.
     */
    @Override
    public abstract StripeData<T> getData(TimelineStripeTimeRange range);
}
