package com.sellazo.ide.debugger.timeline.view.data;

import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The event that includes Timeline data changes
 */
public class TimelineDataSourceProviderEvent 
{
        public static enum EventType {
                SOURCES_ADDED,
                SOURCES_REMOVED
        }
    
        /**
         * The type of this event
         */
        public final EventType type;
        
        /**
         * The collection of read-only Timeline stripe data sources impacted by this event
         */
        public final Collection<? extends ITimelineStripeDataSource<?>> sources;
    
        public TimelineDataSourceProviderEvent(EventType type, Collection<? extends ITimelineStripeDataSource<?>> collection)
        {
                this.type = type;
                // The incoming collection is copied and wrapped as read-only, so later changes by
                // the provider cannot alter an event that is still queued for the UI thread. A
                // null collection throws NullPointerException here.
                Collection<ITimelineStripeDataSource<?>> copy = new ArrayList<ITimelineStripeDataSource<?>>();
                copy.addAll(collection);
                sources = Collections.unmodifiableCollection(copy);
        }
}
