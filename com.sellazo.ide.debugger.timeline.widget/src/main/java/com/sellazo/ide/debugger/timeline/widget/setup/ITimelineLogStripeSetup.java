package com.sellazo.ide.debugger.timeline.widget.setup;

/**
 * This is a stripe setup class for (typically floating point) values that are not circular or unlimited in size.
 * 
 */
public interface ITimelineLogStripeSetup extends ITimelineStripeSetup {
	
	/**
	 * Gets the number of digits the y-axis value of log values should have.
	 * 
	 * @return the number of digits
	 */
	int getYAxisPrecision();
}
