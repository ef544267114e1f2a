package com.sellazo.ide.debugger.timeline.widget.data;

import com.sellazo.ide.common.observable.IListener;
import com.sellazo.ide.debugger.timeline.widget.Range;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineStripeSetup;

/**
 * A timeline stripe data source provides access to {@link ITimelineEvent timeline events} of a certain {@link Class
 * type} that apply to one particular timeline stripe. It also provides minimum and maximum values for those data types.
 *
 */
public interface ITimelineStripeDataSource<T> {

    /**
     * Adds an {@link ITimelineDataSourceListener event listener} to global events from this data source.
     *
     * @param listener
     *            the listener to add.
     */
    void addListener(ITimelineDataSourceListener listener);

    /**
     * Removes an {@link ITimelineDataSourceListener event listener} from this provider.
     *
     * @param listener
     *            the listener to remove.
     */
    void removeListener(ITimelineDataSourceListener listener);

    /**
     * Obtains the {@link ITimelineEvent timeline events} for this data source within the provided time range.
     *
     * @param range
     *            the time range from which to get events.
     * @return the timeline data for the given time range.
     */
    StripeData<T> getData(TimelineStripeTimeRange range);

    /**
     * Obtains the {@link Class type} of timeline event data provided by this data source.
     *
     * @return the type of data that this data source provides data for.
     */
    Class<? extends T> getDataType();

    /**
     * Obtains the position of the requested type ("first", "previous", ...) starting at "timePosition".
     *
     * @param type
     *            the target type
     * @param timePosition
     *            the current time position
     * @return the target time position, or {@code null} if there is none.
     */
    Long navigate(TimelineNavigationCommands type, Long timePosition);

    /**
     * Returns the total number of cycles for this provider.
     *
     * @return the total clock cycles.
     */
    Long getTotalCycles();

    /**
     * Disposes the data source.
     */
    void dispose();

    /**
     * Sets the enabled state of the data source.
     *
     * @param enabled
     *            the new enable state.
     */
    void enable(boolean enabled);

    /**
     * Checks whether the data source is currently enabled.
     *
     * @return {@code true} if the data source is enabled, {@code false} otherwise.
     */
    boolean isEnabled();

    /**
     * Returns the group name of the data source. This group name refers to the group describing the set of
     * setups in which this data source occurs.
     *
     * @return the name of the group of data sources that this data source belongs to.
     */
    String getGroupName();

    /**
     * Returns the setup of the stripe of this data source.
     *
     * @return the setup with which the view settings should be initialized.
     */
    ITimelineStripeSetup getStripeSetup();

    /**
     * Gets the (factory) type of the stripe this data source is used for.
     * @return the type of the stripe this data source is used for.
     */
    String getStripeType();

    /**
     * Completely clears all data from this data source, if applicable.
     */
    void clearData();

    /**
     * Returns whether this data source is empty or not.
     *
     * @return {@code true} if this data source is empty, {@code false} otherwise.
     */
    boolean isEmpty();

    /**
     * Returns the range defined in the factory (setup), or {@code null} if no range have been defined.
     *
     * @return the factory range of this stripe, or {@code null} if the range has not been defined in the stripe setup.
     * @see #getDataRange()
     */
    Range getFactoryRange();

    /**
     * Returns the effective data range, for example that of a set of contained events.
     *
     * @return the range of the data in this data source, or {@code null} if no events with known value are present.
     * @see #getFactoryRange()
     */
    Range getDataRange();

    /**
     * Returns {@code true} if the data source supports logarithmic scaling, {@code false} otherwise.
     *
     * @return {@code true} if logarithmic scaling is supported, {@code false} otherwise.
     */
    boolean isLogScalingSupported();


    ITimelineEvent<T> getMaxEvent();

    ITimelineEvent<T> getMinEvent();

    /**
     * Cycle interval whose start is never greater than its end; swapped arguments are reordered.
     */
    public class TimelineStripeTimeRange {
        public final long cyclesStart;
        public final long cyclesEnd;

        public TimelineStripeTimeRange(long cyclesStart, long cyclesEnd) {
            if(cyclesStart > cyclesEnd) {
                long tmp = cyclesStart;
                cyclesStart = cyclesEnd;
                cyclesEnd = tmp;
            }
            this.cyclesStart = cyclesStart;
            this.cyclesEnd = cyclesEnd;
        }

        /**
         * Double positions are truncated toward zero, so 10.9 becomes cycle 10.
         */
        public TimelineStripeTimeRange(double cyclesStart, double cyclesEnd) {
            this((long)cyclesStart, (long)cyclesEnd);
        }

        /**
         * Width in cycles; may overflow for extreme bounds such as Long.MIN_VALUE to
         * Long.MAX_VALUE.
         */
        public long getRange() {
            return cyclesEnd - cyclesStart;
        }

        @Override
        public String toString() {
            return String.format("TimelineStripeTimeRange [cyclesStart=%s, cyclesEnd=%s, getRange()=%s]",
                    cyclesStart, cyclesEnd, getRange());
        }
    }

    /**
     * A single source data changed event, categorized by its {@link EventType}.
     */
    public class TimelineStripeDataSourceEvent {
        public final EventType type;
        public TimelineStripeDataSourceEvent(EventType eventType) {
            type = eventType;
        }

        public enum EventType {
            DATA_AVAILABLE,
            CPU_CLOCK_CHANGED,
            SOURCE_DISPOSED,
            ENABLEMENT_CHANGED
        }
    }

    /**
     * Event signalling that new data is available for the given time range.
     */
    public class TimelineStripeDataAvailableEvent extends TimelineStripeDataSourceEvent {
        public final TimelineStripeTimeRange range;
        public TimelineStripeDataAvailableEvent(TimelineStripeTimeRange range) {
            super(EventType.DATA_AVAILABLE);
            this.range = range;
        }
    }

    public class TimelineStripeCpuClockChangedEvent extends TimelineStripeDataSourceEvent {
        public final long newClockValue;
        public TimelineStripeCpuClockChangedEvent(long newClockValue) {
            super(EventType.CPU_CLOCK_CHANGED);
            this.newClockValue = newClockValue;
        }
    }

    public class TimelineStripeEnablementChangedEvent extends TimelineStripeDataSourceEvent {
        public final boolean enabled;
        public TimelineStripeEnablementChangedEvent(boolean newEnablement) {
            super(EventType.ENABLEMENT_CHANGED);
            this.enabled = newEnablement;
        }
    }


    /**
     * Receives every event kind; use the type field to tell which subclass arrived.
     */
    public interface ITimelineDataSourceListener extends IListener<TimelineStripeDataSourceEvent> {
        void handleEvent(TimelineStripeDataSourceEvent event);
    }
}
