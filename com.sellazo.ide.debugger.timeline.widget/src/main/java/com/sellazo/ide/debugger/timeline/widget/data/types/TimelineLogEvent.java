package com.sellazo.ide.debugger.timeline.widget.data.types;

/**
 * A Double event with type {@link EventType#Log}.
 * 
 * 
 */
public class TimelineLogEvent extends TimelineEvent<Double> {

	/**
	 * Constructor.
	 * 
	 * @param timePos
	 *            asm-cycles
	 * @param pc
	 *            related PC
	 * @param value
	 *            value
	 */
	public TimelineLogEvent(long timePos, boolean isTimeAccurate, long pc, boolean isPcAccurate, double value, boolean isValueAccurate) {
		// Autoboxing turns the double into a Double, so getValue on this event never returns null.
		super(EventType.Log, timePos, isTimeAccurate, pc, isPcAccurate, value, isValueAccurate);
	}

}
