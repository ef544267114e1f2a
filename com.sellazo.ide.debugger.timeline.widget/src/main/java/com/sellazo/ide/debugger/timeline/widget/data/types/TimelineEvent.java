/*
 * Holds one timeline event: its set of event types, its time in cycles, the PC, a typed value and
 * one accuracy flag for each of time, PC and value. Both constructors store the arguments as
 * given, and every getter returns its field unchanged. The single-type constructor only wraps its
 * type in a set and passes everything on to the multi-type one.
 */
package com.sellazo.ide.debugger.timeline.widget.data.types;

import java.util.EnumSet;

/**
 * Basic implementation of {@link ITimelineEvent}.
 * 
 * @param <T>
 *            value class
 * 
 * 
 */
public class TimelineEvent<T> implements ITimelineEvent<T> {

	final EnumSet<EventType> types;
	final T value;
	final long timePos;
	final long pc;
	final boolean isValueAccurate;
	final boolean isTimeAccurate;
	final boolean isPcAccurate;
	
	/**
	 * Creates an event with multiple types (e.g. both overflow and read)
	 */
	public TimelineEvent(EnumSet<EventType> types, long timePos, boolean isTimeAccurate, long pc, boolean isPcAccurate, T value, boolean isValueAccurate) {
		// The set is stored as passed and not copied, so getEventType hands back this same
		// instance, and any later change to it by the caller is seen through this event.
		this.types = types;
		this.timePos = timePos;
		this.value = value;
		this.pc = pc;
		this.isPcAccurate = isPcAccurate;
		this.isTimeAccurate = isTimeAccurate;
		this.isValueAccurate = isValueAccurate;
	}

	/**
	 * Constructor.
	 * 
	 * @param type
	 * @param timePos
	 * @param value
	 */
	public TimelineEvent(EventType type, long timePos, boolean isTimeAccurate, long pc, boolean isPcAccurate, T value, boolean isValueAccurate) {
		// EnumSet.of makes a one-element set, so single-type and multi-type events are both tested
		// with contains on getEventType.
		this(EnumSet.of(type), timePos, isTimeAccurate, pc, isPcAccurate, value, isValueAccurate);
	}
	
	@Override
	public EnumSet<EventType> getEventType() {
		return types;
	}
	
	@Override
	public long getTimePosition() {
		return timePos;
	}

	@Override
	public T getValue() {
		return value;
	}
	
	@Override
	public long getPc() {
		return pc;
	}
	
	@Override
	public boolean isValueAccurate() {
		return isValueAccurate;
	}
	
	@Override
	public boolean isTimeAccurate() {
		return isTimeAccurate;
	}
	
	@Override
	public boolean isPcAccurate() {
		return isPcAccurate;
	}

	@Override
	public String toString() {
		return String.format("TimelineEvent [types=%s, value=%s, timePos=%s, pc=%s, isValueAccurate=%s, isTimeAccurate=%s, isPcAccurate=%s]",
				types, value, timePos, pc, isValueAccurate, isTimeAccurate, isPcAccurate);
	}

}
