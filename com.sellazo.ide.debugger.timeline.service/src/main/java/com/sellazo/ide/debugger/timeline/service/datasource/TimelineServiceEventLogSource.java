/*
 * Turns event-log channel tuples from the timeline service into timestamped log events for an
 * event-log stripe. The constructor passes the channel's field layout to the parent data-log
 * source, which supplies the string tuples that parseTuple reads by position. Each parsed event is
 * stored under its cycle count and then widens the data range. The stripe title comes from the
 * channel's format descriptor.
 */
package com.sellazo.ide.debugger.timeline.service.datasource;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineService;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineLogEvent;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineLogStripeSetup;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineStripeSetup;

import java.util.List;

public class TimelineServiceEventLogSource extends TimelineServiceDataLogSource {

	private static final String GROUP_NAME_EVENT_LOG = "Event Log";
	
	// Be sure to insert settings in this order when processing data!
	private static final String LOG_FORMAT = "(uint64_t timeStamp;uint32_t value;uint32_t pc;uint8_t flag;uint8_t id;)";

	//--- DBU attributes:
	private static final int kMaxEventNo                    =   4;
	private static final int kEventNoMask                    =  3;
	private static final int kDbuEventFlagCorrectTimeMask = 0x1;
	private static final int kDbuEventFlagApproxTime      = 0x0;
	private static final int kDbuEventFlagCorrectTime     = 0x1;
	private static final int kDbuEventFlagPcMask    = 0x2;
	private static final int kDbuEventFlagNoPc      = 0x0;
	private static final int kDbuEventFlagPc        = 0x2;
	private static final int kDbuEventFlagSizeMask  = 0xC;
	private static final int kDbuEventFlagSize8     = 0x0;
	private static final int kDbuEventFlagSize16    = 0x4;
	private static final int kDbuEventFlagSize32    = 0x8;
	private static final int kDbuEventFlagOverflowMask = 0x80;
	private static final int kDbuEventFlagNormalLog    = 0x0;
	private static final int kDbuEventFlagOverflowLog  = 0x80;

	
	/**
	 * The title is looked up in the format descriptor's info.desc attribute on every call rather
	 * than cached.
	 */
	private final ITimelineLogStripeSetup setup = new ITimelineLogStripeSetup() {
			@Override
			public String getTitle() {
				return getFormatDescriptorAttribute("info.desc");
			}
			
			@Override
			public int getYAxisPrecision() {
				return 0;
			}
		}; 
		
	public TimelineServiceEventLogSource(DbuTimelineService service, String channelId,
			final String formatDescriptor) {
		super(service, channelId, formatDescriptor, LOG_FORMAT);
	}
	
	@Override
	public Class<? extends Double> getDataType() {
		return Double.class;
	}
	
	@Override
	public void parseTuple(final List<String> tuple) {
		// Fields are read by index in LOG_FORMAT order: 0 timeStamp, 1 value, 2 pc, 3 flag. The id
		// field at index 4 is not read.
		try {
			// Assemble key tuple as in formatDescriptor specification:
			long cycles = Long.parseLong(tuple.get(0));
			long value = Long.parseLong(tuple.get(1));
			long pc = Long.parseLong(tuple.get(2));
			long flag = Long.parseLong(tuple.get(3));
			// Only bit 0x1 of the flag decides time accuracy. Flag 3 gives 3 & 1 = 1, so validTime
			// is true; flag 2 gives 0, so the time is marked approximate.
			boolean validTime = (flag & kDbuEventFlagCorrectTimeMask) > 0;


			// The pc is passed with accuracy true for every event, whatever the other flag bits
			// say.
			final TimelineLogEvent start = 
				new TimelineLogEvent(cycles,
						validTime, pc, true, value, true);

			// Store event
			data.put(cycles,start);							
			updateDataRange(start);
		} catch (final NumberFormatException e) {
			// A non-numeric field drops only this tuple, and the error is logged rather than
			// thrown.
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Cannot parse data log entry:" +tuple);
		}
	}
			

	@Override
	public String getGroupName() {
		return GROUP_NAME_EVENT_LOG;
	}


	@Override
	public ITimelineStripeSetup getStripeSetup() {
		return setup;
	}

	@Override
	public final String getStripeType() {
		return "com.sellazo.timeline.stripeTypes.eventLogStripe";
	}
}
