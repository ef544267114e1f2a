package com.sellazo.ide.debugger.timeline.service.datasource;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineService;
import com.sellazo.ide.debugger.timeline.widget.data.AbstractNavigableDataSource;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.TimelineOverflowEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * This data source implementation is an interface to the native Timeline
 * extension service.<br>
 * This class implements the logic of fetching data from a single channel on the
 * backend side, parsing data and notifying listeners about
 * availability of new data. Parsing of samples is dispatched to the subclasses.
 * 
 */
/**
 * <p>
 * This class stores the following data strings and attributes:
 * </p>
 * 
 * <p>
 * <b>Format descriptor</b> is a string of attributes of the data channel
 * (format is a repetition of {name,value} elements).
 * </p>
 * 
 * <p>
 * <b>Data string</b> comes from the backend and represents a series of log
 * samples in a backend-driven serialized format. This data string is needed by
 * the subclasses only.
 * </p>
 * 
 * <p>
 * <b>Data</b> are the parsed log samples.
 * </p>
 */
public abstract class AbstractTimelineServiceDataSource<T> extends AbstractNavigableDataSource<T> implements ITimelineStripeDataSource<T> {
	private static final boolean PROFILE_SOURCES = false;
	
	private static final Logger logger = Logger.getLogger(AbstractTimelineServiceDataSource.class);
	/**The index (number of cycles) of the last CPU cycle already parsed*/
	private volatile long parsedCycles;
	/**The cycle up to which data is available but not yet parsed*/
	private volatile long pendingCycles;
	private final DbuTimelineService service;
	private final String channelId;
	private Boolean enabled;

	public AbstractTimelineServiceDataSource(DbuTimelineService service,
			String channelId, String formatDescriptor) {
		this.service = service;
		this.channelId = channelId;
		pendingCycles = 0;
		parsedCycles = 0;
		// Null means the state has not been fetched yet; isEnabled asks the backend on first use.
		enabled = null;

		// Must run before the map is wrapped, because parsing fills the mutable map.
		parseFormatDescriptor(formatDescriptor);
		// From here on the attributes are read-only, so getFormatDescriptorAttributes can hand out
		// the map directly.
		formatDescriptorAttributes = Collections.unmodifiableMap(formatDescriptorAttributes);
	}

	/**
	 * Returns the value of attribute identified by attributeName or null if
	 * such attribute does not exist in the formatDescriptor
	 */
	public String getFormatDescriptorAttribute(String attributeName) {
		return formatDescriptorAttributes.get(attributeName);
	}

	/**
	 * @return An unmodifiable map with attributes from the formatDescriptor
	 */
	public Map<String, String> getFormatDescriptorAttributes() {
		return formatDescriptorAttributes;
	}

	public void notifyDataAvailable(long cyclesStart, long cyclesEnd) {
		notifyListeners(new TimelineStripeDataAvailableEvent(new TimelineStripeTimeRange(
				cyclesStart, cyclesEnd)));
	}

	public void notifyCpuClockChange(long cpuClock) {
		notifyListeners(new TimelineStripeCpuClockChangedEvent(cpuClock));
	}

	public void notifyDataSourceDisposed() {
		notifyListeners(new TimelineStripeDataSourceEvent(TimelineStripeDataSourceEvent.EventType.SOURCE_DISPOSED));
	}

	public void notifyEnablementChange(boolean enabled) {
		if (logger.isTraceEnabled()) {
			logger.trace("Updating cached enablement value: (" + enabled + ", " + channelId + ")");
		}

		// A pushed notification replaces the cached value, so later isEnabled calls skip the
		// backend.
		this.enabled = enabled;

		notifyListeners(new TimelineStripeEnablementChangedEvent(enabled));
	}

	public void notifyPendingData(long cyclesStart, long cyclesEnd) {
		if (logger.isTraceEnabled()) {
			final String message = channelId + ": pending: " + cyclesEnd + ", new data length " + (cyclesEnd - cyclesStart);
			logger.trace(message);
		}

		// Only records how far data reaches; readChannelData does the actual fetch later.
		pendingCycles = cyclesEnd;
	}

	/**
	 * Counts parsed cycles only; pending cycles that have not been read yet are excluded.
	 */
	public Long getTotalCycles() {
		return parsedCycles;
	}

	/**
	 * Reads and parses everything between the last parsed cycle and the last pending cycle, then
	 * tells listeners about that range. Returns false only when the channel is missing or the RPC
	 * call fails.
	 */
	public boolean readChannelData() {
		final long firstCycle = parsedCycles;
		final long lastCycle = pendingCycles;

		final StringBuilder timelineStringData = new StringBuilder();
		final StringBuilder timelineOverflowInfo = new StringBuilder();

		try {
			// Nothing new has been reported since the last read; counts as success.
			if (lastCycle <= firstCycle) {
				// No data available in the supplied range
				return true;
			}

			// Null means the service has no channel for this id, which the caller sees as a failed
			// read.
			final DbuTimelineChannel nativeChannel = getNativeChannelObject();
			if (nativeChannel != null) {
				nativeChannel.readData(timelineStringData, firstCycle, lastCycle);
				nativeChannel.readOverflows(timelineOverflowInfo, firstCycle, lastCycle);

				// Advances before parsing, so a parse failure does not cause the same cycle range
				// to be read again.
				parsedCycles = lastCycle;

				// synchronize so that data.put does not interfere with parse/delete
				synchronized (this.data) {
					// Overflows are applied only when log data came back in the same read;
					// otherwise they are skipped for this range.
					if (timelineStringData.length() > 0)  {
						parseData(timelineStringData.toString());
						parseOverflows(timelineOverflowInfo.toString());
					}
				}

				this.notifyListeners(
						new TimelineStripeDataAvailableEvent(
								new TimelineStripeTimeRange(firstCycle, lastCycle)
						)
				);

				return true;
			} else {
				return false;
			}
		} catch (RPCException e) {
			logger.error("An error occurred while reading Timeline data", e);

			return false;
		}
	}

	private void deleteNativeChannel() {
		try {
			final DbuTimelineChannel nativeChannel = getNativeChannelObject();
			// Skips the delete once the RPC service is gone, since the backend channel can no
			// longer be reached.
			if (nativeChannel != null && service.getRpcService() != null) {
				nativeChannel.delete();
			}
		} catch (RPCException e) {
			logger.error("Cannot delete Timeline native channel object", e);
		}
	}

	@Override
	public void dispose() {
		if (logger.isDebugEnabled()) {
			logger.debug("Disposing data source " + this);
		}

		// The native channel is released before listeners are cleaned up by the superclass.
		deleteNativeChannel();
		
        //clean super class
		super.dispose();
	}

	public abstract void parseData(String timelineData);

	private final static Pattern overflowPattern = Pattern.compile("(\\d+),");

	/**
	 * Parses this channel's overflow string and marks the log events at the
	 * listed cycles with overflow. Where no event exists yet, an overflow
	 * event is stored instead.
	 * @param timelineOverflowInfo String with comma-terminated cycle numbers marked with overflow
	 */
	@SuppressWarnings("unchecked")
	public void parseOverflows(String timelineOverflowInfo){
		// Each match is one decimal cycle number followed by a comma; "12,40," marks cycles 12 and
		// 40.
		Matcher m = overflowPattern.matcher(timelineOverflowInfo);

		while (m.find()){
			try{

				final long offset = Long.parseLong(m.group(1));
				ITimelineEvent<T> currentEvent = data.get(offset);
				// The overflow marker takes the cycle's slot; a log event parsed later for that
				// cycle replaces it.
				if (currentEvent == null) {//log not logged yet
					data.put(offset, new TimelineOverflowEvent(offset, true, null));
				}
				else{
					currentEvent.getEventType().add(ITimelineEvent.EventType.Overflow);
				}
			}
			catch (NumberFormatException e) {
				LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Cannot parse overflow log entry:" + m.group(1));
			}
		}
	}

	public String getChannelId() {
		return channelId;
	}

	/**
	 * Attributes parsed from the format descriptor, a string made of
	 * {name,value} elements.
	 */
	private Map<String, String> formatDescriptorAttributes = new HashMap<String, String>();
	
	/** Matches any attribute description of format {key,value} */
	private final static Pattern formatDescriptorElement =
			Pattern.compile("\\{([\\w.]+)\\,([^\\{\\}]+)\\}");

	/**
	 * Later duplicates of a name overwrite earlier ones. Text that is not a {name,value} element
	 * is ignored, so "{info.desc,Temp}{symbol.noOfBytes,2}" gives two entries.
	 */
	private void parseFormatDescriptor(String formatDescriptor) {
		Matcher m = formatDescriptorElement.matcher(formatDescriptor);
		while (m.find()) {
			final String name = m.group(1);
			final String value = m.group(2);

			formatDescriptorAttributes.put(name, value);
		}

		if (logger.isDebugEnabled()) {
			logger.debug(getClass().getSimpleName() + ": new data source attributes: " + formatDescriptorAttributes);
		}
	}

	@Override
	public void enable(boolean enabled) {
		try {
			final DbuTimelineChannel channel = getNativeChannelObject();
			channel.enable(enabled);
		} catch (RPCException e) {
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service",
					"An error occurred while enabling a Timeline data channel", e);
		}
	}

	/**
	 * Caches the backend state on the first call. An RPC failure is cached as false until an
	 * enablement notification arrives.
	 */
	public boolean isEnabled() {
		if (enabled == null) {
			this.enabled = isChannelEnabled();
			if (logger.isTraceEnabled()) {
				logger.trace("Updating initial cached enablement value: (" + enabled + ", " + channelId + ")");
			}
		}
		return this.enabled;
	}
	
	private boolean isChannelEnabled() {
		if (logger.isTraceEnabled()) {
			logger.trace("Fetching channel enablement state from backend");
		}

		try {
			final DbuTimelineChannel channel = getNativeChannelObject();
			return channel.isEnabled();
		} catch (RPCException e) {
			logger.error("An error occurred while checking enablement of a Timeline data channel", e);

			return false;
		}
	}

	private DbuTimelineChannel getNativeChannelObject() throws RPCException {
		return service.dbuGetTimelineChannel(getChannelId());
	}

	public void setCpuClock(long cyclesPerSecond) {
		notifyCpuClockChange(cyclesPerSecond);
	}

	@Override
	public String toString() {
		return String.format("AbstractTimelineServiceDataSource [parsedCycles=%s, pendingCycles=%s, service=%s, channelId=%s, formatDescriptorAttributes=%s]", parsedCycles, pendingCycles,
				service, channelId, formatDescriptorAttributes);
	}
}
