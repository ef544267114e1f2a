/*
 * Declares the callbacks a TimelineStripe2 listener receives: display and selection range changes,
 * autoscroll requests, and visibility, enablement and data changes. Each call passes the stripe,
 * so one listener can serve several stripes.
 */
package com.sellazo.ide.debugger.timeline.widget;

interface ITimelineStripeListener2 {

	void displayRangeChanged(TimelineStripe2<?> timelineStripe, Range newRange);

	void selectionRangeChanged(TimelineStripe2<?> timelineStripe, Range range);

	void autoscrollStateChangeRequested(TimelineStripe2<?> timelineStripe, boolean autoscrollEnabled);

	void autoscrollRangeChangeRequested(TimelineStripe2<?> timelineStripe, Range range);

	void visibilityChanged(TimelineStripe2<?> timelineStripe, boolean visible);

	void enablementChanged(TimelineStripe2<?> timelineStripe, boolean isEnabled);

	void dataChanged(TimelineStripe2<?> timelineStripe);
}
