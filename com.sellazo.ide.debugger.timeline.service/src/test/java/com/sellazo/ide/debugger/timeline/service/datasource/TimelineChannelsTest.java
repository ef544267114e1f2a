/*
 * Runs a small C program in a debugger session and checks what the four timeline channels
 * recorded. Setup opens a session whose SDK and terminal are dynamic proxies, queues every
 * TargetStoppedEvent, then writes the program to a temporary file and loads it. The test connects
 * the provider, disables the event log, runs to the first stop and has every source read its
 * channel. It then compares the logged values and the CPU clock, and the session is closed after
 * each test.
 */
package com.sellazo.ide.debugger.timeline.service.datasource;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.kernel.CSpySession;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.console.termio.ICSpyTermIOConsole;
import com.sellazo.ide.debugger.kernel.events.TargetStoppedEvent;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineService;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource.TimelineStripeTimeRange;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent;
import com.sellazo.ide.debugger.timeline.widget.data.types.ITimelineEvent.EventType;

/** The timeline channels of a session with the debug-server stand-in: they log what its program ran. */
@RunWith(PlatformTestRunner.class)
public class TimelineChannelsTest {

	/**
	 * Two calls of twice take x through 3, 6 and 12; these are the numbers the dataLog0 assertion
	 * expects.
	 */
	private static final String PROGRAM = "int twice(int v)\n{\n    int r = v * 2;\n    return r;\n}\n\n"
			+ "int main(void)\n{\n    int x = 3;\n    x = twice(x);\n    x = twice(x);\n    return x;\n}\n";
	private CSpySession session;
	private final Map<String, AbstractTimelineServiceDataSource<?>> sources = new HashMap<>();
	/**
	 * A blocking queue lets the test wait, with a timeout, until the run has stopped.
	 */
	private final BlockingQueue<Object> stops = new LinkedBlockingQueue<>();

	@Before
	public void open() throws Exception {
		File installation = new File("../stubs/installation").getCanonicalFile();
		// Any SDK method returning File answers the installation directory, any boolean method
		// answers true, and every other method returns null.
		var sdk = (IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDebuggerSdkProvider.class }, (p, m, a) -> m.getReturnType() == File.class ? installation : m.getReturnType() == boolean.class ? true : null);
		session = new CSpySession(sdk, new CSpyConfiguration("Simulator", "chip", "sim", List.of(), List.of()), new CDPKernel(),
				new File("target"), "p", null);
		// a terminal that needs no workbench
		session.setTermIOConsole((ICSpyTermIOConsole) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {
				ICSpyTermIOConsole.class }, (p, m, a) -> m.getReturnType() == int.class ? -1 : m.getReturnType() == boolean.class ? true : null));
		session.open();
		// Only TargetStoppedEvents are queued; the test takes the first one as the end of the run.
		session.addCSpyEventListener(e -> { if (e instanceof TargetStoppedEvent) stops.add(e); });
		// The program goes into a temporary file because loadModule takes a File.
		File program = File.createTempFile("twice", ".c");
		Files.writeString(program.toPath(), PROGRAM);
		session.loadModule(program);
	}

	@After
	public void close() throws Exception {
		session.close();
	}

	/**
	 * Reads cycles 0 to 1000 of one channel and maps each event to "start", "end" or its value, so
	 * interrupt edges and logged values compare as one list.
	 */
	private List<Object> values(String channel) {
		List<Object> values = new ArrayList<>();
		for (ITimelineEvent<?> e : sources.get(channel).getData(new TimelineStripeTimeRange(0, 1000)).getData().values()) {
			values.add(e.getEventType().contains(EventType.Start) ? "start" : e.getEventType().contains(EventType.End) ? "end" : e.getValue());
		}
		return values;
	}

	@Test(timeout = 60000)
	public void channelsLogWhatTheProgramRanWhileEnabled() throws Exception {
		var provider = new TimelineServiceDataSourceProvider();
		// Each announced source is stored under its channel id, the key every assertion below
		// uses.
		provider.addListener(e -> e.sources.forEach(s -> sources.put(((AbstractTimelineServiceDataSource<?>) s).getChannelId(),
				(AbstractTimelineServiceDataSource<?>) s)));
		// having announced its sources it reads the clock on the UI thread: no workbench here
		assertThrows(IllegalStateException.class, () -> provider.setCSpySession(session));
		assertEquals(Set.of("dataLog0", "eventLog0", "interruptLog0", "powerLog0"), sources.keySet());
		assertTrue(sources.get("eventLog0").isEnabled());

		// Disabling the event log before the run is why it is later expected to be disabled and
		// empty.
		sources.get("eventLog0").enable(false);
		session.run();
		assertNotNull(stops.poll(30, TimeUnit.SECONDS));
		for (AbstractTimelineServiceDataSource<?> source : sources.values()) {
			// Each source fetches its channel's data after the stop; the assertions below read
			// what these calls fetched.
			assertTrue(source.readChannelData());
		}
		assertFalse(sources.get("eventLog0").isEnabled()); // by the server's notification
		assertEquals(List.of(3.0, 6.0, 6.0, 12.0, 12.0), values("dataLog0"));
		assertEquals(List.of("start", "end", "start", "end"), values("interruptLog0"));
		assertEquals(List.of(), values("eventLog0"));
		assertTrue(sources.get("dataLog0").getTotalCycles() > 5);
		// A separate service connected to the same session reads the CPU clock, expected here to
		// be 1,000,000.
		DbuTimelineService service = DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineService();
		service.connect(session);
		assertEquals(1_000_000, service.dbuGetCPUClock());
	}
}
