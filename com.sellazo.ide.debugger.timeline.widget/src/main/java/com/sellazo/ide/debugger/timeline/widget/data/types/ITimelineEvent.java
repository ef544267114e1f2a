package com.sellazo.ide.debugger.timeline.widget.data.types;

import java.util.Set;

/**
 * Common interface for events.
 * 
 * 
 * @param <T>
 *            value class
 * 
 *
 */
public interface ITimelineEvent<T> {
	
	/**
	 * Event type.
	 * 
	 * 
	 */
	enum EventType {

		/**
		 * Start-value event.
		 */
		Start(),

		/**
		 * End-value event.
		 */
		End(),

		/**
		 * Log event.
		 */
		Log(),

		/**
		 * Overflow event.
		 */
		Overflow(),
		/**
		 * Read event.
		 */
		Read(),
		
		/**
		 * Write event
		 */
		Write()
	}
	
	/**
	 * Get event type.
	 * 
	 * @return event type
	 */
	public Set<EventType> getEventType();
	
	/**
	 * Get event time as number of cycles.
	 * 
	 * @return time as asm cycles.
	 */
	public long getTimePosition();
	
	/**
	 * Get event value.
	 * 
	 * @return event value
	 */
	public T getValue();

	/**
	 * Get the current PC value, possibly {@link ITimelineEvent#PC_INVALID}.
	 * @return the PC value
	 */
	public long getPc();

	/**
	 * If true, the value of this event is accurate.
	 * 
	 * @return <code>true</code> if accurate
	 */
	public boolean isValueAccurate();

	/**
	 * If true, the time of this event is accurate.
	 * 
	 * @return <code>true</code> if accurate
	 */
	public boolean isTimeAccurate();

	/**
	 * If true, the PC value of this event is accurate.
	 * @return <code>true</code> if accurate
	 */
	public boolean isPcAccurate();
	
	/**
	 * Invalid address
	 */
	public static final long PC_INVALID = -1;
}
