package com.sellazo.ide.debugger.timeline.widget.data.compressor;

import com.sellazo.ide.debugger.timeline.widget.TimelineStripeAxis;
import com.sellazo.ide.debugger.timeline.widget.data.StripeData;

/**
 * Zoom-dependent reduction of a stripe section before drawing.
 */
public abstract class  TimelineSeriesCompressor2<T> {

    /**
     * Compresses a section of a timeline series for display. The current zoom settings are indicated by the axis.
     *
     * @param seriesData
     *            the data series section to compress, a view into the data object
     *
     * @param xAxis
     *            the x axis of the stripe
     * @return the desired data object, or {@code null} if no compression can be
     *         applied to the given section.
     */
    public abstract StripeData<T> compress(StripeData<T> seriesData, TimelineStripeAxis xAxis);
};
