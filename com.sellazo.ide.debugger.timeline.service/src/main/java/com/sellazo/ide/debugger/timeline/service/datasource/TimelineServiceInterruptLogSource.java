/*
 * Turns interrupt-log channel tuples from the timeline service into value-less interrupt events
 * for an interrupt-log stripe. The parent CSV data source receives the field layout and supplies
 * the tuples to parseTuple. parseTuple decodes the flag byte into enter, leave or overflow events
 * and keeps each under its cycle count, merging events that share a timestamp. Because these
 * events have no Y value, the range and min/max queries all return null.
 */
package com.sellazo.ide.debugger.timeline.service.datasource;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineService;
import com.sellazo.ide.debugger.timeline.widget.Range;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineStripeSetup;

import java.util.List;

/**
 * Data source for interrupt data, based on service data.
 * 
 */
public class TimelineServiceInterruptLogSource extends TimelineServiceCSVDataSource<Void> {
	
	private static final String GROUP_NAME_INTERRUPTS = "Interrupt Log";

	// Be sure to insert settings in this order when processing data!
	private static final String LOG_FORMAT = "(uint64_t timeStamp;uint32_t address;uint16_t id;uint8_t flag;uint8_t level;)";
	
	/**
	 * Interrupt log flag bits.
	 */
	private final int kDbuIntFlagStatusMask       = 0x7;
	private final int kDbuIntFlagStatusTrig       = 0x0;
	private final int kDbuIntFlagStatusForce      = 0x1;
	private final int kDbuIntFlagStatusExpire     = 0x2;
	private final int kDbuIntFlagStatusEnter      = 0x3;
	private final int kDbuIntFlagStatusLeave      = 0x4;
	private final int kDbuIntFlagStatusReject     = 0x5;
	private final int kDbuIntFlagStatusNone       = 0x6;
	private final int kDbuIntFlagCorrectTimeMask  =   0x8;
	private final int kDbuIntFlagApproxTime       =   0x0;
	private final int kDbuIntFlagCorrectTime      =   0x8;
	private final int kDbuIntFlagAddrMask         =  0x10;
	private final int kDbuIntFlagAddrNone         =  0x0;
	private final int kDbuIntFlagAddrOk           =  0x10;
	private final int kDbuIntFlagOverflowMask     = 0x80;
	private final int kDbuIntFlagNormalLog        = 0x0;
	private final int kDbuIntFlagOverflowLog      = 0x80;

	/**
	 * Carries a null value, which matches the Void data type of this source.
	 */
	private static class DbuInterruptLog extends TimelineEvent<Void> {

		public DbuInterruptLog(long timestamp, boolean isTimeAccurate, long pc, 
				boolean isPcAccurate, ITimelineEvent.EventType type) {
			super(type, timestamp, isTimeAccurate, pc, isPcAccurate, null, true);
		}
		
	}
	
	private final ITimelineStripeSetup setup = new ITimelineStripeSetup() {
		@Override
		public String getTitle() {
			return getFormatDescriptorAttribute("desc");
		}
	};

	public TimelineServiceInterruptLogSource(DbuTimelineService service, String channelId, 
			String formatDescriptor) {
		super(service, channelId, formatDescriptor, LOG_FORMAT);
	}
	
	@Override
	public Class<Void> getDataType() {
		return Void.class;
	}


	@Override
	public void parseTuple(final List<String> tuple) {
		// Reads index 0 timeStamp, index 1 address (kept as the pc) and index 3 flag. The id and
		// level fields are not read.
		try {
			// Assemble key tuple as in formatDescriptor specification:
			long cycles = Long.parseLong(tuple.get(0));
			long pc = Long.parseLong(tuple.get(1));
			int flag = Integer.parseInt(tuple.get(3));
			// The status is the low three bits of the flag. Flag 0x1B gives 0x1B & 0x7 = 3, an
			// enter, and 0x1B & 0x8 = 0x8 marks the time as correct. Flag 0x14 gives status 4, a
			// leave, with approximate time.
			boolean enter = kDbuIntFlagStatusEnter == (kDbuIntFlagStatusMask & flag);
			boolean leave = kDbuIntFlagStatusLeave == (kDbuIntFlagStatusMask & flag);
			boolean overflow = kDbuIntFlagOverflowLog == (kDbuIntFlagOverflowMask & flag);
			boolean isApproxTime = (flag & kDbuIntFlagCorrectTimeMask) == kDbuIntFlagApproxTime;

			// Overflow is checked first, so flag 0x83 becomes Overflow rather than Start. Statuses
			// other than enter and leave, such as trigger or reject, produce no entry.
			ITimelineEvent.EventType type;
			if (overflow) { 
				type = ITimelineEvent.EventType.Overflow;
			} else 	if (enter){
					type = ITimelineEvent.EventType.Start;
			} else if (leave){ 
				type = ITimelineEvent.EventType.End;
			} else {
				return;
			}
			// See if the interrupt already has an entry for this timestamp
			ITimelineEvent<Void> existingValue = data.get(cycles);
			
			// A later tuple with the same cycle count only adds its type to the existing event's
			// type collection, so the pc and accuracy flags come from the first tuple.
			if (existingValue == null){
				// First entry for this timestamp, create a new interrupt log entry
				data.put(cycles, new DbuInterruptLog(cycles, ! isApproxTime, pc,
						(flag & kDbuIntFlagAddrMask) == kDbuIntFlagAddrOk, type));
			} else {
				existingValue.getEventType().add(type);
			}
		} catch (final NumberFormatException e) {
			// Malformed numbers drop the tuple with a logged error instead of propagating an
			// exception.
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Cannot parse data log entry:" +tuple);
		}
	}
	

	@Override
	public String getGroupName() {
		return GROUP_NAME_INTERRUPTS;
	}


	@Override
	public ITimelineStripeSetup getStripeSetup() {
		return setup;
	}

	@Override
	public final String getStripeType() {
		return "com.sellazo.timeline.stripeTypes.interruptLogStripe";
	}

	/**
	 * Interrupt stripes don't have a Y range.
	 */
	@Override
	public Range getFactoryRange() {
		return null;
	}
	
	/**
	 * The data range and the min and max events are null as well, since no Y values exist.
	 */
	@Override
	public Range getDataRange() {
		return null;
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
