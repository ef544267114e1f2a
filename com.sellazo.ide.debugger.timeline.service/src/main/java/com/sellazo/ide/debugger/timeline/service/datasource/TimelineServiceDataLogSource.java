/*
 * Turns each data-log tuple from the backend into a Double event keyed by its cycle number. A flag
 * field separates overflow entries from ordinary ones and marks whether the time, pc, value and
 * access are valid. Raw values are read as unsigned, or as two's complement of the symbol's byte
 * size when the descriptor marks the symbol signed. Valid values widen the automatic data range,
 * and symbol.factoryMin and symbol.factoryMax give a fixed factory range.
 */
package com.sellazo.ide.debugger.timeline.service.datasource;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineService;
import com.sellazo.ide.debugger.timeline.widget.Range;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineLogEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineOverflowEvent;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineLogStripeSetup;
import com.sellazo.ide.debugger.timeline.widget.setup.ITimelineStripeSetup;

import java.util.List;

/**
 * This data source receives and parses a data log sent by the debugger
 * backend.
 *
 */
public class TimelineServiceDataLogSource extends AbstractTimelineDoubleDataSource {
	private static final String DATA_LOG_GROUP_NAME = "Data Log";

	private static final int kMaxNoOfData = 4;
	private static final int kDataNoMask = 3;
	/**
	 * Bit 0 of the flag is set when the cycle number is exact.
	 */
	private static final int kDbuDataFlagCorrectTimeMask = 1;

	/** The cycle number is approximate */
	private static final int kDbuDataFlagApproxTime = 0;

	/** The backend provides precise cycle numbers */
	private static final int kDbuDataFlagCorrectTime = 1;

	/**
	 * Each mask below selects one flag bit (2, 4, 8, 16). A property holds when the masked flag
	 * equals its valid or write constant.
	 */
	private static final int kDbuDataFlagValidPcMask = 2;
	private static final int kDbuDataFlagInvalidPc = 0;
	private static final int kDbuDataFlagValidPc = 2;

	private static final int kDbuDataFlagValidOffsetMask = 4;
	private static final int kDbuDataFlagInvalidOffset = 0;
	private static final int kDbuDataFlagValidOffset = 4;

	private static final int kDbuDataFlagValidValueMask = 8;
	private static final int kDbuDataFlagInvalidValue = 0;
	private static final int kDbuDataFlagValidValue = 8;

	private static final int kDbuDataFlagAccessMask = 16;
	private static final int kDbuDataFlagAccessRead = 0;
	private static final int kDbuDataFlagAccessWrite = 16;

	/**
	 * The value size takes bits 5 and 6: 32 means byte, 64 means word and 96 means long.
	 */
	private static final int kDbuDataFlagValueSizeMask = (32 + 64);
	private static final int kDbuDataFlagValueByte = 32;
	private static final int kDbuDataFlagValueWord = 64;
	private static final int kDbuDataFlagValueLong = (32 + 64);
	private static final int kDbuDataFlagValueSizeOffset = 5;

	/** Marks an overflow log entry */
	private static final int kDbuDataFlagOverflowMask = 128;

	private static final int kDbuDataFlagNormalLog = 0;
	private static final int kDbuDataFlagOverflowLog = 128;

	/**
	 * These fields are derived from the formatDescriptor attributes
	 * symbol.signedVal and symbol.noOfBytes. They tell whether raw values are
	 * two's complement numbers of the symbol's size (signed unless
	 * symbol.signedVal is 0)
	 */
	private final boolean signedValue;
	private final long signBit;
	private final long signBitmask;

	/**
	 * The expected logEntryFormat. parseTuple reads the fields in this order: timestamp at 0, pc
	 * at 1, value at 2 and flag at 5.
	 */
	private static final String LOG_FORMAT =
			"(uint64_t timeStamp;uint32_t pc;uint32_t value;" +
			"uint16_t addrOffset;uint8_t id;uint8_t flag;)";

	/**
	 * The stripe title comes from the info.desc attribute, and the y axis shows whole numbers.
	 */
	private final ITimelineStripeSetup setup = new ITimelineLogStripeSetup() {

		public String getTitle() {
			return getFormatDescriptorAttribute("info.desc");
		}

		public int getYAxisPrecision() {
			return 0;
		}
	};

	protected final Range factoryRange;
	
	public TimelineServiceDataLogSource(DbuTimelineService service, String channelId, String formatDescriptor) {
		this(service, channelId, formatDescriptor, LOG_FORMAT);
	}

	public TimelineServiceDataLogSource(DbuTimelineService service,
			String channelId, String formatDescriptor, String logFormat) {
		super(service, channelId, formatDescriptor, logFormat);

		signedValue = isSigned();
		signBit = getSignBitValue();
		signBitmask = getSignBitmask();
		
		Range factoryRange = null;
		
		//try to parse factory limits
		try {
			// Both factory limits must parse, or no factory range is set. A missing attribute
			// gives null, which Double.parseDouble rejects with a NullPointerException.
			final double factoryMax = Double.parseDouble(getFormatDescriptorAttribute("symbol.factoryMax"));
			final double factoryMin = Double.parseDouble(getFormatDescriptorAttribute("symbol.factoryMin"));
			factoryRange = new Range(factoryMin, factoryMax);
			
		} catch (NumberFormatException | NullPointerException e) {
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Cannot determine factory range for data source " + this, e);
		} 

		// Stays null when either factory limit is missing or cannot be parsed.
		this.factoryRange = factoryRange;
	}
		
	@Override
	public Class<? extends Double> getDataType() {
		return Double.class;
	}

	/**
	 * Interprets parameters parsed by parseData() and stores
	 * result in the data map
	 * 
	 * @param tuple
	 *            Tuple that contains parsed content of single log entry from
	 *            inferior
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void parseTuple(List<String> tuple) {
		try {

			final long cycles = Long.parseLong(tuple.get(0));
			final long pc = Long.parseLong(tuple.get(1));
			final double value;
			if (!signedValue) {
				value = Double.parseDouble(tuple.get(2));
			} else {
				// Example with a 2-byte symbol: signBit is 0x8000 and signBitmask is 0xFFFF. Raw
				// 65535 has the sign bit set, and NOT followed by the mask leaves 0, so value is
				// -(0+1) = -1.
				long unsigned = Long.parseLong(tuple.get(2));
				final boolean negative = (unsigned & signBit) != 0;
				if (negative) {// "negate" long value
					unsigned = unsigned ^ 0xffffffffffffffffL; // bitwise NOT
					unsigned = unsigned & signBitmask; // keep only specified
														// number of bits
					value = -(unsigned + 1);
				} else {
					value = unsigned;
				}
			}
			// The flag is the sixth field. The address offset and id fields are not read.
			final int flag = Integer.parseInt(tuple.get(5));

			// Overflow entries keep their value but never update the data range.
			if (kDbuDataFlagOverflowLog == (flag & kDbuDataFlagOverflowMask)) {
				data.put(cycles, new TimelineOverflowEvent(cycles, true, value));
			} else {
				final boolean isTimeValid = ((flag & kDbuDataFlagCorrectTimeMask) == kDbuDataFlagCorrectTime);

				final boolean isPcValid = (kDbuDataFlagValidPc == (flag & kDbuDataFlagValidPcMask));
				final boolean isValueValid = (kDbuDataFlagValidValue == (flag & kDbuDataFlagValidValueMask));

				final boolean isReadWriteValid = (kDbuDataFlagValidValue == (flag & kDbuDataFlagValidValueMask));
				final boolean isRead = (kDbuDataFlagAccessRead == (flag & kDbuDataFlagAccessMask));
				
				final TimelineLogEvent event = new TimelineLogEvent(cycles,isTimeValid,  pc,  isPcValid, value, isValueValid);					
				if (isReadWriteValid) {
					event.getEventType().add(isRead ?  ITimelineEvent.EventType.Read : ITimelineEvent.EventType.Write);
				}

				data.put(cycles, event);
				// Only entries with the valid-value bit set feed the minimum and maximum.
				if (isValueValid){//determine data range for automatic treatment
					updateDataRange(event);
				}
			}
		} catch (NumberFormatException e) {
			// A malformed number drops only this tuple, and parseData goes on with the next one.
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Cannot parse data log entry:" + tuple);
		}
	}

	@Override
	public String getGroupName() {
		return DATA_LOG_GROUP_NAME;
	}

	@Override
	public ITimelineStripeSetup getStripeSetup() {
		return setup;
	}

	private boolean isSigned() {
		String v = getFormatDescriptorAttribute("symbol.signedVal");

		// Any value except the exact string 0, including a missing attribute, counts as signed.
		return !"0".equals(v);
	}

	private long getSignBitValue() {
		final Integer noOfBytes = getSymbolByteSize();
		if (noOfBytes == null) {
			// Without symbol.noOfBytes a 4-byte symbol is assumed, so the sign bit is bit 31.
			return 0x80000000L;
		}

		// Example: 1 byte gives 1 << 7 = 0x80.
		return 1L << ((noOfBytes * 8) -1);

	}

	private Integer getSymbolByteSize() {
		String v = getFormatDescriptorAttribute("symbol.noOfBytes");
		if (v == null) {
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service",
					"Cannot retrieve number of bytes for Timeline channel: "
							+ getChannelId());
			return null;
		}
		// Integer.decode also accepts hex such as 0x4. A size above 8 is only logged and is still
		// returned.
		final Integer noOfBytes = Integer.decode(v);
		if (noOfBytes > 8) {
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service",
					"Timeline channel uses more than 8 bytes of data, values will not be represented correctly: "
							+ getChannelId());
		}
		return noOfBytes;

	}

	private long getSignBitmask() {
		final Integer noOfBytes = getSymbolByteSize();
		if (noOfBytes == null) {
			// Falls back to a 4-byte mask, matching the default sign bit.
			return 0xffffffffL;
		}

		// Construct a bitmask that covers noOfBytes bytes
		long bitmask = 0;
		int o = noOfBytes;

		// Adds one 0xFF byte per pass, from the highest byte down. For 3 bytes: 0xFF0000 | 0xFF00
		// | 0xFF = 0xFFFFFF.
		while (o-->0) {
			bitmask |= 0xFFL << (o * 8);
		}

		return bitmask;
	}

	public String getStripeType() {
		return "com.sellazo.timeline.stripeTypes.dataLogStripe";
	}

	/**
	 * Null when the factory limits could not be read. This range is separate from getDataRange,
	 * which follows the observed values.
	 */
	public Range getFactoryRange() {
		return factoryRange;
	}
}
