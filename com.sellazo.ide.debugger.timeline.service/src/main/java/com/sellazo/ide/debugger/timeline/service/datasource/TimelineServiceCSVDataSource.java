package com.sellazo.ide.debugger.timeline.service.datasource;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * This implementation of data sources transfers data from the debugger backend in a serialized form
 * similar to CSV records, a series of tuples of the form:
 * <pre>
 * {field,field,...}
 * </pre>
 */
public abstract class TimelineServiceCSVDataSource<T> extends AbstractTimelineServiceDataSource<T> {

	Logger logger = Logger.getLogger(TimelineServiceCSVDataSource.class);
	
	public TimelineServiceCSVDataSource(DbuTimelineService service, String channelId, String formatDescriptor, String expectedFormat) {
		super(service, channelId, formatDescriptor);

		final String logFormat = getFormatDescriptorAttribute("logEntryFormat");
		// A missing logEntryFormat attribute makes logFormat null, which counts as a mismatch. A
		// mismatch is only logged; construction still goes on.
		if (logFormat == null || !logFormat.equals(expectedFormat)) {
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Incompatible data source log format for " + this + ": '" + logFormat + "'. Expected: '" + expectedFormat + "'");
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Attributes: " + getFormatDescriptorAttributes());
		}

	}

	/** Matches a single element of a {...} tuple */
	private final Pattern dataSourceListElementPattern = Pattern.compile("([^\\{\\}\\,])+");

	/**
	 * Splits the data into the fields of each {...} tuple and hands one tuple at a time to
	 * parseTuple. A field counts as the last of its tuple when '}' follows it directly, so
	 * "{1,2}{3,4}" yields [1,2] and [3,4].
	 */
	public void parseData(String timelineData) {
		Matcher m = dataSourceListElementPattern.matcher(timelineData);

		List<String> tuple = new ArrayList<String>();
		int tupleCount = 0;

		while (m.find()) {
			tuple.add(m.group());

			// The pattern never matches a brace, so well-formed data always has a closing '}'
			// after the last field. A trailing field with nothing after it makes charAt throw.
			if (timelineData.charAt(m.end()) == '}') {
				// End of string describing currently processed data sample
				parseTuple(tuple);
				tupleCount++;
				// The same list is reused for the next tuple, so parseTuple must not keep a
				// reference to it.
				tuple.clear();
			}

		}
		if (logger.isTraceEnabled()) {
			logger.trace(this.getClass() + " parsed " + tupleCount + " log entries");
		}
	}

	/**
	 * Interprets parameters parsed by parseData()
	 * and stores result in the data Map.
	 * @param tuple Tuple that contains parsed content of single log entry from inferior
	 */

	public abstract void parseTuple(List<String> tuple);

	@Override
	public boolean isLogScalingSupported() {
		return false;
	}
}
