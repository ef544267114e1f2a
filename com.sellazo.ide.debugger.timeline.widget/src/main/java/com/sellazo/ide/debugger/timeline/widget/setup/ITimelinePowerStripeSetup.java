package com.sellazo.ide.debugger.timeline.widget.setup;

/**
 * This is a stripe setup class for timeline stripes which are handling values which are related to power consumption.
 * 
 *
 */
public interface ITimelinePowerStripeSetup extends ITimelineLogStripeSetup {
	
	/**
	 * Returns the time over which the values of data series of the stripe are sampled.
	 * The result is returned in number of cycles corresponding to CPU's clk frequency.
	 * 
	 * @return the measure time in cycles
	 */
	long getPowerMeasureTime();
}
