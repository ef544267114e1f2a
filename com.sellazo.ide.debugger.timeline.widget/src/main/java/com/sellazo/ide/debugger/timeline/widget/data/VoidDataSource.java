/*
 * Serves events with no payload (Void), inheriting the size-limited sorted storage, range queries
 * and navigation from AbstractNavigableDataSource. Every metadata query answers with a fixed
 * value, so stripes built on it have no title, group, type or value range.
 */
package com.sellazo.ide.debugger.timeline.widget.data;

import com.sellazo.ide.debugger.timeline.widget.Range;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineStripeSetup;

public class VoidDataSource extends AbstractNavigableDataSource<Void> {
    @Override
    public Class<? extends Void> getDataType() {
        return Void.class;
    }

    /**
     * Since navigate() returns this for End whenever data is present, End always jumps to cycle 0
     * here; with no data it returns null before reaching this.
     */
    @Override
    public Long getTotalCycles() {
        return 0L;
    }

    /**
     * Enablement is not stored, so isEnabled() stays true and no ENABLEMENT_CHANGED event is
     * fired.
     */
    @Override
    public void enable(boolean enabled) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public ITimelineStripeSetup getStripeSetup() {
        // A new anonymous setup is created on every call, with the empty string as its title.
        return new ITimelineStripeSetup() {
            @Override
            public String getTitle() {
                return "";
            }
        };
    }

    @Override
    public String getStripeType() {
        return "";
    }

    @Override
    public Range getFactoryRange() {
        return null;
    }

    /**
     * Null follows the interface's meaning of no known range, as for the factory range.
     */
    @Override
    public Range getDataRange() {
        return null;
    }

    @Override
    public boolean isLogScalingSupported() {
        return false;
    }

    @Override
    public ITimelineEvent<Void> getMaxEvent() {
        return null;
    }

    @Override
    public ITimelineEvent<Void> getMinEvent() {
        return null;
    }



}
