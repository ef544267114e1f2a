package com.sellazo.standin.cspyserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.google.protobuf.ExtensionRegistry;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.InvokeMethod;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value;
import com.sellazo.standin.cspyserver.Trace.Step;

/**
 * The timeline service of the server (remote method calls by method name on
 * {@value #SERVICE}): the CPU clock, and four log channels that record what the simulated target
 * runs, each entry at the cycle of the executed statement (Target.cycles):
 * <ul>
 * <li>dataLog0: the value of each assignment, with the statement's address as PC;</li>
 * <li>eventLog0: each call of a function, its value the call depth;</li>
 * <li>interruptLog0: the periods the target spends in functions that main calls (start at the
 * first statement of the call, end at the statement main executes next);</li>
 * <li>powerLog0: the current drawn, sampled every {@value #POWER_PERIOD} cycles: 10 mA, and 5 mA
 * more for each call level, averaged over the period.</li>
 * </ul>
 * A channel records only while enabled. Each keeps up to {@value #CAPACITY} entries that have not
 * been read; entries beyond that are lost, and the cycle of the first lost one is an overflow.
 * Read entries are freed. The channels exist once a program is loaded (channel-available
 * notifications); data-available notifications follow the run while it goes and when it stops.
 */
class Timeline {

	static final String SERVICE = "com.sellazo.ide.debugger.timeline.service";
	static final long CPU_CLOCK = 1_000_000;
	static final int CAPACITY = 10_000;
	static final int POWER_PERIOD = 50;
	private static final ExtensionRegistry EXTENSIONS = ExtensionRegistry.newInstance();
	static {
		CSpyRPC.registerAllExtensions(EXTENSIONS);
	}

	/** One log channel: its id (and handle, its index + 1), format descriptor and entries by cycle. */
	static class Channel {
		final long handle;
		final String id;
		final String descriptor;
		boolean enabled = true;
		final TreeMap<Long, String> entries = new TreeMap<>();
		final List<Long> overflows = new ArrayList<>();
		private boolean full;

		Channel(long handle, String id, String descriptor) {
			this.handle = handle;
			this.id = id;
			this.descriptor = descriptor;
		}

		synchronized void log(long cycle, Object... fields) {
			if (!enabled) {
				return;
			}
			if (entries.size() >= CAPACITY) {
				if (!full) {
					overflows.add(cycle);
				}
				full = true;
				return;
			}
			full = false;
			StringBuilder entry = new StringBuilder("{").append(cycle);
			for (Object field : fields) {
				entry.append(',').append(field);
			}
			entries.put(cycle, entry.append('}').toString());
		}

		/** @return the entries of the cycles from start up to end (exclusive), which are freed */
		synchronized String read(long start, long end) {
			StringBuilder data = new StringBuilder();
			for (Iterator<String> i = entries.subMap(start, end).values().iterator(); i.hasNext();) {
				data.append(i.next());
				i.remove();
			}
			return data.toString();
		}

		/** @return the overflows of the cycles from start up to end (exclusive), "c1,c2," */
		synchronized String readOverflows(long start, long end) {
			StringBuilder data = new StringBuilder();
			for (Iterator<Long> i = overflows.iterator(); i.hasNext();) {
				long cycle = i.next();
				if (cycle >= start && cycle < end) {
					data.append(cycle).append(',');
					i.remove();
				}
			}
			return data.toString();
		}
	}

	final Map<String, Channel> channels = new LinkedHashMap<>();
	private final Channel dataLog, eventLog, interruptLog, powerLog;
	private final CSpyServer server;
	private boolean available;
	/** The cycle after the last executed statement, and up to which data has been announced. */
	private volatile long end, announced;
	private int lastDepth = 1;
	private long powerSum, powerSteps;

	Timeline(CSpyServer server, Trace trace) {
		this.server = server;
		dataLog = add("dataLog0", "{logEntryFormat,(uint64_t timeStamp;uint32_t pc;uint32_t value;uint16_t addrOffset;uint8_t id;uint8_t flag;)}"
				+ "{info.desc,Assignments}{symbol.signedVal,1}{symbol.noOfBytes,4}{symbol.factoryMin,-2147483648}{symbol.factoryMax,2147483647}");
		eventLog = add("eventLog0", "{logEntryFormat,(uint64_t timeStamp;uint32_t value;uint32_t pc;uint8_t flag;uint8_t id;)}"
				+ "{info.desc,Calls}{symbol.signedVal,0}{symbol.noOfBytes,4}{symbol.factoryMin,0}{symbol.factoryMax,16}");
		interruptLog = add("interruptLog0", "{logEntryFormat,(uint64_t timeStamp;uint32_t address;uint16_t id;uint8_t flag;uint8_t level;)}"
				+ "{desc,Functions called by main}");
		powerLog = add("powerLog0", "{logEntryFormat,(uint64_t timeStamp;uint32_t pc;uint32_t value;uint8_t flag;uint8_t id;)}"
				+ "{title,Current}{showUnit,mA}{factor,1000}{measureTime," + POWER_PERIOD + "}{rawMinValue,0}{rawMaxValue,50000}");
		trace.addListener(this::executed);
		ScheduledExecutorService announcer = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread thread = new Thread(r, "timeline");
			thread.setDaemon(true);
			return thread;
		});
		announcer.scheduleWithFixedDelay(this::announce, 200, 200, TimeUnit.MILLISECONDS);
	}

	private Channel add(String id, String descriptor) {
		Channel channel = new Channel(channels.size() + 1, id, descriptor);
		channels.put(id, channel);
		return channel;
	}

	/** Logs an executed statement in the channels. */
	private void executed(Step step) {
		long cycle = step.cycle;
		long pc = step.statement.address;
		if (step.variable != null) {
			// exact time, valid PC, valid value, a write
			dataLog.log(cycle, pc, step.value & 0xFFFFFFFFL, 0, 0, 1 | 2 | 8 | 16);
		}
		if (step.depth > lastDepth) {
			// exact time, valid PC
			eventLog.log(cycle, step.depth, pc, 1 | 2, 0);
			if (lastDepth == 1) {
				// enter, exact time, valid address
				interruptLog.log(cycle, pc, 1, 3 | 8 | 0x10, 0);
			}
		} else if (step.depth == 1 && lastDepth > 1) {
			// leave
			interruptLog.log(cycle, pc, 1, 4 | 8 | 0x10, 0);
		}
		lastDepth = step.depth;
		powerSum += 10_000 + 5_000L * (step.depth - 1);
		powerSteps++;
		if (cycle % POWER_PERIOD == 0) {
			// exact time, valid PC, valid value; microamperes
			powerLog.log(cycle, pc, powerSum / powerSteps, 1 | 2 | 8, 0);
			powerSum = powerSteps = 0;
		}
		end = cycle + 1;
	}

	/** Announces the program's channels when the first program is loaded. */
	void loaded() throws IOException {
		if (available) {
			return;
		}
		available = true;
		for (Channel channel : channels.values()) {
			notify("DbuTimelineChannelAvailableNotification", Value.newBuilder().addValues(string(channel.descriptor))
					.addValues(string(channel.id)).build());
		}
	}

	/** Announces the data of the cycles run since the last announcement, if any. */
	synchronized void announce() {
		long until = end;
		if (until <= announced || !available) {
			return;
		}
		try {
			notify("DbuTimelineDataAvailableNotification", Value.newBuilder().addValues(string(".*")).addValues(int64(until))
					.addValues(int64(announced)).addValues(Value.newBuilder().setBoolValue(false)).build());
			announced = until;
		} catch (IOException e) {
			server.log("timeline: " + e);
		}
	}

	/** Answers a call of the service; a reply from the IDE to a notification is ignored. */
	boolean handle(DebugCommand command) throws IOException {
		if (command.hasReplyTo()) {
			return true;
		}
		RPCInvokeMethod call = DebugCommand.parseFrom(command.toByteString(), EXTENSIONS).getExtension(CSpyRPC.rpcInvokeExt)
				.getRpcExtension();
		RPCInvokeMethod.Builder result = RPCInvokeMethod.newBuilder(call);
		String method = call.getMethodId().getStringValue();
		Channel channel = method.startsWith("kDbuTimelineChannel_") ? channel(call.getArgs(0).getInt64Value()) : null;
		DebugCommand.Builder reply = DebugCommand.newBuilder().setReplyTo(command.getId()).setReceiverId(command.getSenderId())
				.setSenderId(SERVICE);
		if (method.startsWith("kDbuTimelineChannel_") && channel == null) {
			reply.setFailed(true).setFailureReason("No timeline channel " + call.getArgs(0).getInt64Value()).setKernelResultCode(-1);
		} else {
			switch (method) {
			case "kDbuGetCPUClock_0":
				result.setReturnValue(int64(CPU_CLOCK));
				break;
			case "kDbuGetTimelineChannelInfos_0":
				Value.Builder infos = Value.newBuilder();
				for (Channel each : available ? channels.values() : List.<Channel>of()) {
					infos.addValues(info(each));
				}
				result.setArgs(0, infos);
				break;
			case "kDbuGetTimelineChannel_0":
				Channel named = available ? channels.get(call.getArgs(0).getStringValue()) : null;
				// the server owns its channels: not allocated for the caller
				result.setReturnValue(Value.newBuilder().setInt64Value(named == null ? 0 : named.handle).setBoolValue(false));
				break;
			case "kDbuTimelineChannel_ReadData_0":
				result.setArgs(1, string(channel.read(call.getArgs(2).getInt64Value(), call.getArgs(3).getInt64Value())));
				break;
			case "kDbuTimelineChannel_ReadOverflows_2":
				result.setArgs(1, string(channel.readOverflows(call.getArgs(2).getInt64Value(), call.getArgs(3).getInt64Value())));
				break;
			case "kDbuTimelineChannel_Enable_1":
				boolean enable = call.getArgs(1).getBoolValue();
				synchronized (channel) {
					channel.enabled = enable;
				}
				notify("DbuTimelineEnablementChangedNotification", Value.newBuilder().addValues(Value.newBuilder().setBoolValue(enable))
						.addValues(string(channel.id)).build());
				break;
			case "kDbuTimelineChannel_IsEnabled_3":
				result.setReturnValue(Value.newBuilder().setBoolValue(channel.enabled));
				break;
			case "kDbuTimelineChannel_GetChannelInfo_4":
				result.setReturnValue(info(channel));
				break;
			case "kDbuTimelineChannel_delete_0":
				break;
			default:
				reply.setFailed(true).setFailureReason("No timeline method " + method).setKernelResultCode(-1);
			}
		}
		if (command.hasId()) {
			server.send(reply.setExtension(CSpyRPC.rpcInvokeExt, InvokeMethod.newBuilder().setRpcExtension(result).build()).build());
		}
		return true;
	}

	private Channel channel(long handle) {
		for (Channel channel : channels.values()) {
			if (channel.handle == handle) {
				return channel;
			}
		}
		return null;
	}

	private static Value info(Channel channel) {
		return Value.newBuilder().addValues(string(channel.descriptor)).addValues(string(channel.id)).build();
	}

	private static Value string(String text) {
		return Value.newBuilder().setStringValue(text).build();
	}

	private static Value int64(long value) {
		return Value.newBuilder().setInt64Value(value).build();
	}

	/** Sends a notification of the service to the IDE: "send", its type, message, blocking, receiver 0, payload. */
	private void notify(String type, Value payload) throws IOException {
		RPCInvokeMethod.Builder send = RPCInvokeMethod.newBuilder().addArgs(string("send")).addArgs(string(type)).addArgs(string(""))
				.addArgs(Value.newBuilder().setBoolValue(false)).addArgs(int64(0)).addArgs(payload);
		server.send(DebugCommand.newBuilder().setReceiverId(SERVICE).setSenderId(SERVICE)
				.setExtension(CSpyRPC.rpcInvokeExt, InvokeMethod.newBuilder().setRpcExtension(send).build()).build());
	}
}
