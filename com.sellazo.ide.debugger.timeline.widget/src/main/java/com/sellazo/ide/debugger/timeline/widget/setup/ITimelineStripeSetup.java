package com.sellazo.ide.debugger.timeline.widget.setup;

/**
 * This is a setup interface class of a timeline stripe widget. The subclass of this class can define a specified
 * parameters for stripe which produces the correct look and feel of the stripe data.
 * 
 * 
 */
public interface ITimelineStripeSetup {
	
	/**
	 * Get the title of the stripe to be displayed in the Timeline viewer.
	 * @return the title
	 */
	String getTitle();
}
