/*
 * Queries the debugger once, in the constructor, for all named locations and their groupings, and
 * indexes the reply by name, by protocol index and by group. A first pass builds the location maps
 * and attaches each parent.child entry to its parent. A second pass resolves group entries through
 * the index map built in the first pass. If the query fails, every collection stays empty and the
 * getters return empty arrays or nulls.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.cdp.ProtobufUtils;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.ICSpyNamedLocation;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class NamedLocationManager {

	// model classes

	static class Grouping {
		String name;
		List<NamedLocation> namedLocations = new ArrayList<>();
		List<String> names = new ArrayList<>();

		public Grouping(String name) {
			this.name = name;
		}

		public void addNamedLocation(NamedLocation loc) {
			namedLocations.add(loc);
			names.add(loc.getName());
		}

		public List<String> getNames() {
			return names;
		}

		@Override
		public String toString() {
			return String.format("Grouping[%s]", name);
		}
	}

	private static final Logger logger = Logger
			.getLogger(NamedLocationManager.class);

	private final Map<String, Grouping> groupingMap = new HashMap<>();
	/**
	 * Keeps group names in first-seen order, which the HashMap alone would not preserve.
	 */
	private final List<String> groupingNames = new ArrayList<>();
	private final Map<Integer, NamedLocation> namedLocationIndexMap = new HashMap<Integer, NamedLocation>();
	private final Map<String, NamedLocation> namedLocationMap = new HashMap<String, NamedLocation>();
	/**
	 * Holds every name in reply order, duplicates included, while namedLocationMap keeps only the
	 * last location for a repeated name.
	 */
	private final List<String> namedLocationNames = new ArrayList<String>();

	public NamedLocationManager(CDPKernel kernel) {

		initNamedLocations(kernel);

	}

	public String[] getGroupNames(CDPKernel kernel) {

		return groupingNames.toArray(new String[groupingNames.size()]);

	}

	public ICSpyNamedLocation getLocationByName(CDPKernel kernel, String name) {
		return namedLocationMap.get(name);
	}

	public String[] getLocationNames(CDPKernel kernel) {
		return namedLocationNames.toArray(new String[namedLocationNames.size()]);
	}

	public String[] getLocationNamesInGroup(CDPKernel kernel, String name) {
		// For an unknown group name, get returns null and this line throws NullPointerException.
		List<String> names = groupingMap.get(name).getNames();
		return names.toArray(new String[names.size()]);
	}

	public void initNamedLocations(CDPKernel kernel) {

		logger.debug("Initializing list of \"named locations\"");

		CDP.DebugCommand reply = null;

		// A failed request is only logged, which leaves all maps and lists empty.
		try {
			reply = kernel.send(CDP.DebugCommand.newBuilder()
					.setMessageType(CDP.DebugCommand.MessageType.QUERY_NAMED_LOCATIONS)
					.setQueryNamedLocations(
							CDP.QueryNamedLocations.newBuilder().setIndex(-1)
									.build()).build());
		} catch (CSpyException e) {
			logger.error("Failed get list of named locations.");
			return;
		}

		for (CDP.NamedLocationInfo info : reply.getQueryNamedLocations()
				.getNamedLocationList()) {

			NamedLocation namedLocation = new NamedLocation(kernel, info);
			String name = info.getName();

			namedLocationMap.put(name, namedLocation);
			namedLocationIndexMap.put(info.getIndex(), namedLocation);
			namedLocationNames.add(name);

			// Only the text before the first dot names the parent, so "A.B.C" attaches to "A". The
			// parent must appear earlier in the reply; otherwise only an error is logged.
			if (name.contains(".")) {
				int i = name.indexOf(".");
				String regname = name.substring(0, i);

				NamedLocation parent = namedLocationMap.get(regname);
				if (parent != null) {
					parent.addBitfield(namedLocation);
				} else {
					LogUtils.logError("com.sellazo.ide.debugger.cdp",
							"Parent location not found for " + name);
				}
			}
		}

		logger.debug("Initializing list of \"groupings\"");
		for (CDP.RegisterGrouping grouping : reply.getQueryNamedLocations()
				.getGroupingList()) {

			// Each grouping entry adds one location, and an index not seen in the first pass is
			// logged and skipped.
			NamedLocation namedLocation = namedLocationIndexMap.get(grouping
					.getIndex());
			if (namedLocation == null) {
				logger.error("Invalid register index in register grouping: "
						+ ProtobufUtils.shortCommand(grouping));
				continue;
			}
			
			String name = grouping.getGroupName();
			Grouping grp = groupingMap.get(name);
			// A group is created on its first entry, which also fixes its position in
			// groupingNames.
			if (grp == null) {
				groupingNames.add(name);
				groupingMap.put(name, grp = new Grouping(name));
			}

			grp.addNamedLocation(namedLocation);
		}

		// Iterates the HashMap, so groups are logged in no particular order.
		for (String groupName : groupingMap.keySet())
		{
			logger.debug("Register group: " + groupName);
		}

	}

}
