package com.sellazo.ide.debugger.timeline.widget.data.types;

/**
 * An event with type {@link EventType#Overflow}.
 * 
 * 
 */
public class TimelineOverflowEvent<T> extends TimelineEvent<T> {

	/**
	 * Constructor.
	 * 
	 * @param timePos
	 *            asm-cycles
	 * @param value
	 *            value
	 * @param isTimeAccurate
	 */
	public TimelineOverflowEvent(long timePos, boolean isTimeAccurate, T value) {
		// Overflow events carry no PC, so the PC is PC_INVALID and both it and the value are
		// marked inaccurate.
		super(EventType.Overflow, timePos, isTimeAccurate, PC_INVALID, false, value, false);
	}

}
