package com.sellazo.ide.debugger.timeline.widget;

public final class TimelineStripeTypes {

    /**
     * Stripe type ids are the prefix plus a suffix, such as
     * "com.sellazo.timeline.stripeTypes.dataLogStripe".
     */
    private final static String PREFIX = "com.sellazo.timeline.stripeTypes.";

    public final static String DATA_LOG = PREFIX + "dataLogStripe";

    public final static String POWER_LOG = PREFIX + "powerLogStripe";

    public final static String INTERRUPT_LOG = PREFIX + "interruptLogStripe";

    public final static String EVENT_LOG = PREFIX + "eventLogStripe";

}
