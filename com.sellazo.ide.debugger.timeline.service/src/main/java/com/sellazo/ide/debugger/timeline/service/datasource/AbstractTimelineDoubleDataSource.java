/*
 * Tracks the lowest and highest Double values passed to updateDataRange, with the events that
 * carried them, and publishes them as the automatic data range. clearData resets these bounds
 * together with the parsed data.
 */
package com.sellazo.ide.debugger.timeline.service.datasource;

import com.sellazo.ide.debugger.timeline.service.DbuTimelineService;
import com.sellazo.ide.debugger.timeline.widget.Range;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineLogEvent;

public abstract class AbstractTimelineDoubleDataSource extends
		TimelineServiceCSVDataSource<Double> {

	/**
	 * The two bounds start at opposite extremes, so the first value is both below minValue and
	 * above maxValue and sets both.
	 */
	private double maxValue = -Double.MAX_VALUE;
	private double minValue = Double.MAX_VALUE;
	
	private ITimelineEvent<Double> maxEvent = null;
	private ITimelineEvent<Double> minEvent = null;

	protected Range dataRange;
	
	
	public AbstractTimelineDoubleDataSource(DbuTimelineService service,
			String channelId, String formatDescriptor, String expectedFormat) {
		super(service, channelId, formatDescriptor, expectedFormat);
		resetAutoDataRange();
	}
	
	private void resetAutoDataRange() {
		maxValue = -Double.MAX_VALUE;
		minValue = Double.MAX_VALUE;
		dataRange = null;
	}	
	
	@Override
	public Range getDataRange() {
		return dataRange;
	}
	
	
	/**
	 * dataRange is rebuilt only when a new extreme arrives. On a tie the earlier event is kept.
	 * Example: values 5 then 3 give Range(3, 5).
	 */
	public void updateDataRange(TimelineLogEvent event) {
		boolean changed=false;
		
		Double value = event.getValue();

		if(value < minValue) {
			minEvent = event;
			minValue = value;
			changed=true;
		}
		if(value > maxValue) {
			maxEvent = event;
			maxValue = value;
			changed=true;
		}
		if(changed) {
			dataRange = new Range(minValue, maxValue);
		}
	}
	
	@Override
	public Class<? extends Double> getDataType() {
		return Double.class;
	}
	
	
	@Override
	public void clearData() {
		super.clearData();
		resetAutoDataRange();
	}

	public ITimelineEvent<Double> getMaxEvent() {
		return maxEvent;
	}
	
	public ITimelineEvent<Double> getMinEvent() {
		return minEvent;
	}
}
