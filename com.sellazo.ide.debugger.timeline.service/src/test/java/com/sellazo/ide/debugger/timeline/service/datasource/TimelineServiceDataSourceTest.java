/*
 * Plays the debug server on one end of an in-memory queue transport while a session and the
 * timeline data source provider run on the other, then checks how each channel's format descriptor
 * and data become timeline events. The serve thread replies to every command that has an id and
 * answers RPC calls from the channel table. Setup order matters: GET_SERVICES is written before
 * GET_VERSION_INFO is sent, the provider is then connected, and a data-available notification for
 * channels matching .*Log0 up to cycle 400 comes before each source is checked as enabled and
 * reads its data once.
 */
package com.sellazo.ide.debugger.timeline.service.datasource;

import static com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.rpcInvokeExt;
import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.*;
import org.junit.rules.Timeout;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.CDPCommandStream;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetServices;
import com.sellazo.ide.debugger.cdp.proto.CDP.Service;
import com.sellazo.ide.debugger.cdp.proto.CDP.VersionInfo;
import com.sellazo.ide.debugger.cdp.transport.*;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.*;
import com.sellazo.ide.debugger.kernel.CSpySession;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource.TimelineStripeTimeRange;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent.EventType;

/** The provider's sources for the channels of a session whose debug server this test plays. */
@RunWith(PlatformTestRunner.class)
public class TimelineServiceDataSourceTest {

	/**
	 * One id serves as service type, provider, sender and receiver, so the notification below
	 * reaches the timeline service.
	 */
	private static final String ID = "com.sellazo.ide.debugger.timeline.service";
	/** Id, format descriptor, data, overflows; the power log lacks its optional attributes. */
	private static final String[][] CHANNELS = {
			{ "powerLog0", "{logEntryFormat,(uint64_t timeStamp;uint32_t pc;uint32_t value;uint8_t flag;uint8_t id;)}{title,Power}{showUnit,mA}",
					"{300,0,40,9,0}{310,0,60,8,0}", "" },
			{ "dataLog0", "{logEntryFormat,(uint64_t timeStamp;uint32_t pc;uint32_t value;uint16_t addrOffset;uint8_t id;uint8_t flag;)}"
					+ "{symbol.noOfBytes,2}{symbol.factoryMin,-10}{symbol.factoryMax,10}",
					"{100,4096,65535,0,0,11}{200,0,5,0,0,8}", "150," },
			{ "eventLog0", "{logEntryFormat,(uint64_t timeStamp;uint32_t value;uint32_t pc;uint8_t flag;uint8_t id;)}",
					"{50,7,4096,3,0}", "" },
			{ "interruptLog0", "{logEntryFormat,(uint64_t timeStamp;uint32_t address;uint16_t id;uint8_t flag;uint8_t level;)}{desc,Timer}",
					"{10,8192,1,11,0}{20,8192,1,4,0}", "" } };
	/**
	 * Filled by the provider's listener while setCSpySession runs, keyed by channel id.
	 */
	private final Map<String, AbstractTimelineServiceDataSource<?>> sources = new HashMap<>();
	@Rule
	public Timeout timeout = Timeout.seconds(60);

	/**
	 * s builds a string Value; n builds an int64 Value with its bool also set, used for numbers,
	 * handles and return values alike.
	 */
	private static Value s(String x) { return Value.newBuilder().setStringValue(x).build(); }
	private static Value n(long x) { return Value.newBuilder().setInt64Value(x).setBoolValue(true).build(); }

	/** Connects the provider to a new session and reads every channel up to cycle 400. */
	@Before
	public void readChannels() throws Exception {
		// The pair joins the stream that serve reads with the stream the kernel writes to.
		var pair = TransportLayerFactory.createQueueStreamPair();
		var server = new CDPCommandStream(pair.receiver);
		// The server runs on its own thread until its stream returns null.
		new Thread(() -> serve(server)).start();
		File dir = new File("target");
		var sdk = (IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDebuggerSdkProvider.class }, (p, m, a) -> m.getReturnType() == File.class ? dir : null);
		var kernel = new CDPKernel(new CDPCommandStream(pair.sender));
		var session = new CSpySession(sdk, new CSpyConfiguration("Simulator", "chip", "sim", List.of(), List.of()),
				kernel, dir, "p", null);
		session.open();
		server.writeDebugCommand(DebugCommand.newBuilder().setMessageType(DebugCommand.MessageType.GET_SERVICES).setGetServices(
				GetServices.newBuilder().addServices(Service.newBuilder().setServiceTypeId(ID).setProviderId(ID))).build());
		kernel.send(DebugCommand.newBuilder().setMessageType(DebugCommand.MessageType.GET_VERSION_INFO)); // read after GET_SERVICES
		var provider = new TimelineServiceDataSourceProvider();
		provider.addListener(e -> e.sources.forEach(s -> sources.put(((AbstractTimelineServiceDataSource<?>) s).getChannelId(),
				(AbstractTimelineServiceDataSource<?>) s)));
		// having announced its sources it reads the clock on the UI thread: no workbench here
		assertThrows(IllegalStateException.class, () -> provider.setCSpySession(session));
		// An RPC call with id 5 sends DbuTimelineDataAvailableNotification; its last argument
		// holds the pattern .*Log0 and cycle 400, which makes the channels readable up to that
		// cycle.
		server.writeDebugCommand(DebugCommand.newBuilder().setId(5).setReceiverId(ID).setSenderId(ID).setExtension(rpcInvokeExt,
				InvokeMethod.newBuilder().setRpcExtension(RPCInvokeMethod.newBuilder().addArgs(s("send"))
						.addArgs(s("DbuTimelineDataAvailableNotification")).addArgs(s("")).addArgs(n(0)).addArgs(n(0))
						.addArgs(Value.newBuilder().addValues(s(".*Log0")).addValues(n(400)).addValues(n(0)).addValues(n(0))))
						.build()).build());
		// Every source must be enabled by the notification before it reads its data.
		for (AbstractTimelineServiceDataSource<?> source : sources.values()) {
			assertTrue(source.isEnabled()); // read after the notification
			assertTrue(source.readChannelData());
		}
	}

	/** Answers the channel list, lookups (channel k has handle k + 1), reads; anything else gets true. */
	private static void serve(CDPCommandStream server) {
		try {
			// Serves until readDebugCommand returns null.
			for (DebugCommand c; (c = server.readDebugCommand()) != null;) {
				// Every reply carries version info, so GET_VERSION_INFO and all other commands are
				// answered by the same builder.
				var a = DebugCommand.newBuilder().setReplyTo(c.getId())
						.setGetVersionInfo(VersionInfo.newBuilder().setVersion("7.0.0").setCdpVersion(5));
				if (c.hasExtension(rpcInvokeExt)) {
					var call = c.getExtension(rpcInvokeExt).getRpcExtension();
					String m = call.getMethodId().getStringValue();
					// The reply echoes the call's arguments and returns 1, true as well, unless a
					// case below replaces the return value or an argument.
					var r = RPCInvokeMethod.newBuilder().addAllArgs(call.getArgsList()).setReturnValue(n(1));
					var list = Value.newBuilder();
					// One pass both builds the full channel list, each entry as format descriptor
					// then id, and matches the call against channel k.
					for (int k = 0; k < CHANNELS.length; k++) {
						list.addValues(Value.newBuilder().addValues(s(CHANNELS[k][1])).addValues(s(CHANNELS[k][0])));
						// A lookup by name returns handle k + 1; for example dataLog0, at index 1,
						// gets handle 2.
						if (m.equals("kDbuGetTimelineChannel_0") && call.getArgs(0).getStringValue().equals(CHANNELS[k][0])) {
							r.setReturnValue(n(k + 1));
						} else if (m.startsWith("kDbuTimelineChannel_Read") && call.getArgs(0).getInt64Value() == k + 1) {
							r.setArgs(1, s(CHANNELS[k][m.contains("Overflows") ? 3 : 2]));
						}
					}
					// The channel info call gets the whole list back in its first argument.
					if (m.equals("kDbuGetTimelineChannelInfos_0")) {
						r.setArgs(0, list);
					}
					a.setExtension(rpcInvokeExt, InvokeMethod.newBuilder().setRpcExtension(r).build());
				}
				// Commands without an id get no reply at all.
				if (c.hasId()) {
					server.writeDebugCommand(a.build());
				}
			}
		} catch (Exception e) {
			// Wraps any stream failure in an unchecked exception, which ends the serve thread.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns the event at one cycle in the 0 to 400 section of a channel, or null if there is
	 * none.
	 */
	private ITimelineEvent<?> event(String channel, long cycle) {
		return sources.get(channel).getData(new TimelineStripeTimeRange(0, 400)).getData().get(cycle);
	}

	@Test
	public void eachChannelSourceParsesTheDataOfItsChannel() {
		assertEquals(-1.0, event("dataLog0", 100).getValue()); // 2 signed bytes
		// The overflow string "150," puts an overflow event at cycle 150.
		assertTrue(event("dataLog0", 150).getEventType().contains(EventType.Overflow));
		// The upper bound comes from symbol.factoryMax, 10, in the dataLog0 descriptor.
		assertEquals(10, sources.get("dataLog0").getFactoryRange().upper, 0);
		assertEquals(7.0, event("eventLog0", 50).getValue());
		assertEquals(40.0, event("powerLog0", 300).getValue());
		// The title attribute Power and the showUnit attribute mA combine into the stripe title.
		assertEquals("Power(mA)", sources.get("powerLog0").getStripeSetup().getTitle());
		// The two interrupt entries differ in flag, 11 at cycle 10 and 4 at cycle 20, and give a
		// start and an end.
		assertEquals(Set.of(EventType.Start), event("interruptLog0", 10).getEventType());
		assertEquals(Set.of(EventType.End), event("interruptLog0", 20).getEventType());
	}

	@Test
	public void missingOptionalAttributesLeaveNoRangeAndNoScaling() {
		assertEquals(4, sources.size());
		// Neither descriptor has symbol.factoryMin or factoryMax, so there is no range, and power
		// value 60 comes out as logged, unscaled.
		assertNull(sources.get("powerLog0").getFactoryRange());
		assertNull(sources.get("eventLog0").getFactoryRange());
		assertEquals(60.0, event("powerLog0", 310).getValue());
	}

	@Test
	public void timeIsExactWhenFlagBitOneIsSet() {
		// The lowest flag bit decides: flags 11 and 9 are odd and give exact times, while flag 8
		// does not.
		assertTrue(event("dataLog0", 100).isTimeAccurate());
		assertFalse(event("dataLog0", 200).isTimeAccurate());
		assertTrue(event("powerLog0", 300).isTimeAccurate());
		assertFalse(event("powerLog0", 310).isTimeAccurate());
		assertTrue(event("interruptLog0", 10).isTimeAccurate());
	}
}
