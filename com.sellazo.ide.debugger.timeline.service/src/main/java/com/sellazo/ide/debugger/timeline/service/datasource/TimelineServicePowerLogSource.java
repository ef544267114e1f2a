/*
 * Turns power-log tuples from a timeline channel into timeline events and supplies the setup for a
 * power stripe. The constructor reads the conversion factors, the sample length and the raw value
 * limits from format-descriptor attributes once. processRawValue then applies the same scaling to
 * each sample and to the limits, so both end up in one unit. parseTuple uses the flag byte to sort
 * each entry into an overflow event or a log event and stores it in data keyed by cycle count.
 * Only samples flagged valid widen the data range. The anonymous stripe setup reads the title and
 * measure time back from this instance.
 */
package com.sellazo.ide.debugger.timeline.service.datasource;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineService;
import com.sellazo.ide.debugger.timeline.widget.Range;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineLogEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineOverflowEvent;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelinePowerStripeSetup;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineStripeSetup;

import java.util.List;

public class TimelineServicePowerLogSource extends AbstractTimelineDoubleDataSource {
	private static final String GROUP_NAME_POWER = "Power Log";

	private static final int kMaxPowerPoints = 10;

	/**
	 * Flag byte layout: bit 0 marks an exact timestamp, bit 1 a valid PC, bit 2 an idle CPU, bit 3
	 * a valid value and bit 7 an overflow record. Each mask isolates one bit so it can be compared
	 * with its named value.
	 */
	private static final int kDbuPowerFlagCorrectTimeMask 	= 0x01;
	private static final int kDbuPowerFlagApproxTime		= 0x00;
	@SuppressWarnings("unused")
	private static final int kDbuPowerFlagCorrectTime		= 0x01;
	private static final int kDbuPowerFlagValidPcMask 		= 0x02;
	@SuppressWarnings("unused")
	private static final int kDbuPowerFlagInvalidPc 		= 0x00;
	private static final int kDbuPowerFlagValidPc 			= 0x02;
	@SuppressWarnings("unused")
	private static final int kDbuPowerFlagCpuMask 			= 0x04;
	@SuppressWarnings("unused")
	private static final int kDbuPowerFlagCpuExecuting 		= 0x00;
	@SuppressWarnings("unused")
	private static final int kDbuPowerFlagCpuIdle 			= 0x04;
	private static final int kDbuPowerFlagValidValueMask	= 0x08;
	@SuppressWarnings("unused")
	private static final int kDbuPowerFlagInvalidValue		= 0x00;
	private static final int kDbuPowerFlagValidValue		= 0x08;
	private static final int kDbuPowerFlagOverflowMask		= 0x80;
	private static final int kDbuPowerFlagNormalLog		= 0x00;
	private static final int kDbuPowerFlagOverflowLog		= 0x80;

	/**
	 * parseTuple reads the fields by position in this order: index 0 timestamp, 1 pc, 2 value, 3
	 * flag.
	 */
	private static final String LOG_FORMAT = "(uint64_t timeStamp;uint32_t pc;uint32_t value;uint8_t flag;uint8_t id;)";

	private final ITimelineStripeSetup setup;
	private final String unitString = getFormatDescriptorAttribute("showUnit");

	private final double rawToNano;
	private final double factor;
	private final double nanoToUnit;
	private final long measureTime;
	protected final Range factoryRange;

	public TimelineServicePowerLogSource(DbuTimelineService service, String channelId, String formatDescriptor) {
		super(service, channelId, formatDescriptor, LOG_FORMAT);

		// A missing conversion factor counts as 1. A malformed one is fatal: the error is logged and
		// rethrown as an AssertionError, because every value would otherwise be scaled wrongly.
		try {
			String rawToNanoString = getFormatDescriptorAttributes().getOrDefault("rawToNano", "1");
			rawToNano = Double.parseDouble(rawToNanoString);
			String factorString = getFormatDescriptorAttributes().getOrDefault("factor", "1");
			factor = Double.parseDouble(factorString);
			String nanoToUnitString = getFormatDescriptorAttributes().getOrDefault("nanoToUnit", "1");
			nanoToUnit = Double.parseDouble(nanoToUnitString);
		} catch (NumberFormatException e) {
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Failed to initialize power conversion factors", e);
			throw new AssertionError(e);
		}

		long mTime;
		// Long.parseLong also throws NumberFormatException for a null string, so a missing
		// measureTime attribute gets the same 1000 fallback as a malformed one.
		String mtString = getFormatDescriptorAttribute("measureTime");
		try {
			mTime = Long.parseLong(mtString);
		} catch (NumberFormatException e) {
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Power sample length will default to 1000 cycles. Invalid power sample length value: " + mtString, e);
			mTime = 1000L;
		}
		measureTime = mTime;

		Range factoryRange;
		try {
			// Double.parseDouble throws NullPointerException on null, which is why a missing limit
			// is caught together with a malformed one; in either case factoryRange ends up null.
			// The limits go through processRawValue, so with rawToNano 2, factor 4 and nanoToUnit
			// 1000, a rawMaxValue of 4000 becomes 2.0.
			double rawMaxValue = Double.parseDouble(getFormatDescriptorAttribute("rawMaxValue"));
			double rawMinValue = Double.parseDouble(getFormatDescriptorAttribute("rawMinValue"));
			factoryRange = new Range(processRawValue(rawMinValue), processRawValue(rawMaxValue));
		} catch (NumberFormatException | NullPointerException e) {
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Cannot determine factory range for data source " + this, e);
			factoryRange = null;
		}
		this.factoryRange = factoryRange;

		// Title and measure time are read from this instance on each call; the Y axis always shows
		// two decimals.
		setup = new ITimelinePowerStripeSetup() {

			public String getTitle() {
				return TimelineServicePowerLogSource.this.getTitle();
			}

			public int getYAxisPrecision() {
				return 2;
			}

			public long getPowerMeasureTime() {
				return TimelineServicePowerLogSource.this.measureTime;
			}
		};

	}

	private String getTitle() {
		return getFormatDescriptorAttribute("title") + "(" +  unitString + ")";
	}

	@Override
	public Class<? extends Double> getDataType() {
		return Double.class;
	}


	@Override
	public void parseTuple(List<String> tuple) {
		try {
			long cycles = Long.parseLong(tuple.get(0));
			long pc = Long.parseLong(tuple.get(1));
			double logValue = Double.parseDouble(tuple.get(2));
			int flag = Integer.parseInt(tuple.get(3));

			// Example: flag 0x81 has bit 7 set, so it becomes an overflow event with an exact
			// time. Flag 0x0B leaves bit 7 clear and yields a normal event with exact time, valid
			// PC and valid value.
			if (kDbuPowerFlagOverflowLog == (kDbuPowerFlagOverflowMask & flag)) {
				// Overflow
				boolean isTimeValid = (flag & kDbuPowerFlagCorrectTimeMask) == kDbuPowerFlagCorrectTime;
				// Overflow events keep the raw logValue; only normal samples are scaled.
				data.put(cycles, new TimelineOverflowEvent(cycles, isTimeValid, logValue));
			} else {
				// Normal
				boolean isTimeValid = (flag & kDbuPowerFlagCorrectTimeMask) == kDbuPowerFlagCorrectTime;
				boolean isPcValid = kDbuPowerFlagValidPc == (flag & kDbuPowerFlagValidPcMask);
				boolean isValueValid = kDbuPowerFlagValidValue == (flag & kDbuPowerFlagValidValueMask);
				double value = processRawValue(logValue);
				TimelineLogEvent event = new TimelineLogEvent(cycles, isTimeValid, pc, isPcValid, value, isValueValid);
				data.put(cycles, event);
				// Samples flagged invalid are still stored but never widen the data range.
				if (isValueValid) {
					updateDataRange(event);
				}
			}
		} catch (NumberFormatException e) {
			// Any unparsable number drops the whole entry; the error is logged and the method
			// returns normally, so later tuples are still parsed.
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Cannot parse data log entry:" + tuple);
		}
	}

	/**
	 * Scales a raw reading as rawValue * rawToNano / factor / nanoToUnit. For example, raw 1000
	 * with rawToNano 2, factor 4 and nanoToUnit 1000 gives 1000*2=2000, then /4=500, then
	 * /1000=0.5.
	 */
	private double processRawValue(double rawValue) {
		// raw_to_nanojoule * rawRead / factor / nano_to_target;
		double value = rawValue * rawToNano;
		value /= factor;
		value /= nanoToUnit;
		return value;
	}

	public String getGroupName() {
		return GROUP_NAME_POWER;
	}

	public ITimelineStripeSetup getStripeSetup() {
		return setup;
	}


	public final String getStripeType() {
		return "com.sellazo.timeline.stripeTypes.powerLogStripe";
	}


	public Range getFactoryRange() {
		return factoryRange;
	}


	@Override
	public boolean isLogScalingSupported() {
		return true;
	}


}
