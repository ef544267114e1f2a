package com.sellazo.ide.debugger.listwindow.service;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.CDPCommandStream;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.transport.stream.StreamTransportLayer;
import com.sellazo.ide.debugger.kernel.CSpySession;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.listwindow.Activator;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.*;
import com.sellazo.ide.debugger.listwindow.service.commands.TreeListWindowServiceCommands;

/**
 * The list windows of the debug-server stand-in, read through the IDE's list-window services:
 * locals and their editing, a watched expression, the disassembly with the PC's row; a tree's
 * items expanded, collapsed and checked; a window's state kept from one session to the next; an
 * event log from the run and a command of its context menu; a window shown during a run frozen.
 */
@RunWith(PlatformTestRunner.class)
public class StandInListWindowsTest {

	private static final String PREFIX = "com.sellazo.cspy.listwindow.";
	/**
	 * UI jobs from every service shown; only until runs them, on the test thread.
	 */
	private final BlockingQueue<Runnable> ui = new LinkedBlockingQueue<>();
	private Process server;
	private CSpySession session;
	private CDPKernel kernel;

	@Test(timeout = 120000)
	public void localsWatchAndDisassemblyShowTheSimulatedTarget() throws Exception {
		start();
		TreeListWindowService locals = tree("Locals");
		TreeListWindowServiceCommands commands = (TreeListWindowServiceCommands) locals.getCommands();
		kernel.step(); // into main
		kernel.step(); // int a = 20;
		// Two steps reach main and then run int a = 20;, so a reads 20 while b is still 0.
		assertEquals("a=20 b=0", until(() -> values(locals, commands, "a=20 b=0")));
		assertEquals("Locals", commands.getListSpec().getDisplayName());
		assertEquals("Value", commands.getColumnInfo().get(1).getTitle());

		Index b = commands.getTopItems().get(1);
		// Column 1 takes an expression: b becomes a + 2 = 20 + 2 = 22.
		commands.setValue(b, 1, "a + 2");
		assertEquals("a=20 b=22", until(() -> values(locals, commands, "a=20 b=22")));

		TreeListWindowService watch = tree("WATCH_1");
		TreeListWindowServiceCommands watches = (TreeListWindowServiceCommands) watch.getCommands();
		until(() -> watches.getTopItems().size() == 1 ? true : null); // the row that adds one
		// Writing column 0 of the empty row adds a watch; with a = 20 and b = 22 it reads 20 × 22
		// = 440.
		watches.setValue(watches.getTopItems().get(0), 0, "a * b");
		assertEquals("a * b=440", until(() -> values(watch, watches, "a * b=440")));

		FlatListWindowService disassembly = (FlatListWindowService) session.getService(PREFIX + "Disassembly.service", null);
		disassembly.setThreadPolicy(ui::add);
		disassembly.getCommands().show(true);
		until(() -> disassembly.getNumberOfRows() == 7 ? true : null); // 2 labels, 5 instructions
		// The range 0 to 6 covers the seven rows counted above; row 5 is the PC's row, marked "=>"
		// in column 0.
		disassembly.setVisibleRows(0, 6);
		String pcRow = until(() -> {
			ItemData row = disassembly.getItemData(5);
			return row == null ? null : row.getCells(0).getValue() + " " + row.getCells(2).getValue();
		});
		assertEquals("=> BL      twice", pcRow);
		// The PC row's instruction cell has background 0xFFFF99 once its red, green and blue are
		// packed by rgb.
		assertEquals(0xFFFF99, rgb(disassembly.getItemData(5).getCells(2).getFormat().getBgColor()));
	}

	@Test(timeout = 120000)
	public void itemsExpandAndCollapseAndCheckmarksToggleTheTarget() throws Exception {
		start();
		TreeListWindowService watch = tree("WATCH_1");
		TreeListWindowServiceCommands watches = (TreeListWindowServiceCommands) watch.getCommands();
		// The sequence number while the watch holds only its empty row, to show that adding CPSR
		// brings a newer update.
		long seq = until(() -> watches.getTopItems().size() == 1 ? watch.getCurrentSeqNr() : null);
		watches.setValue(watches.getTopItems().get(0), 0, "CPSR");
		Index cpsr = until(() -> watches.getTopItems().size() == 2 ? watches.getTopItems().get(0) : null);
		assertTrue(cpsr.getExpandable() && !cpsr.getExpanded() && watch.getCurrentSeqNr() > seq);
		// Expanding returns the child items; the second, once fetched, is named CPSR.Z.
		List<Index> fields = watches.expand(cpsr);
		assertEquals("CPSR.Z", until(() -> cell(watch, fields.get(1), 0)));
		watches.setValue(fields.get(1), 1, "1");
		// Setting CPSR.Z to 1 shows in the parent's value cell as 0x40000000 after the next
		// update.
		until(() -> "0x40000000".equals(cell(watch, watches.getTopItems().get(0), 1)) ? true : null);
		Index expanded = watches.getTopItems().get(0);
		assertTrue(expanded.getExpanded()); // kept across the update
		watches.collapse(expanded);
		// A step brings a new update; the collapsed state must survive it just as the expanded
		// state did.
		kernel.step();
		until(() -> watches.getTopItems().get(0).getExpanded() ? null : true);

		// A breakpoint on the entry of twice shows as one checked row in the PHYSBPWIN window.
		kernel.setBreakpointOnUle("twice", ICSpyBreakpoint.AccessType.FetchInstruction);
		TreeListWindowService usage = tree("PHYSBPWIN");
		TreeListWindowServiceCommands breakpoints = (TreeListWindowServiceCommands) usage.getCommands();
		Index breakpoint = until(() -> breakpoints.getTopItems().size() == 1 ? breakpoints.getTopItems().get(0) : null);
		assertTrue(until(() -> usage.getItemData(breakpoint)).getChecked());
		// Toggling unchecks the row, and column 2 then reads Disabled.
		breakpoints.toggleCheckmark(breakpoint);
		until(() -> {
			ItemData data = usage.getItemData(breakpoints.getTopItems().get(0));
			return data != null && !data.getChecked() && data.getCells(2).getValue().equals("Disabled") ? true : null;
		});
	}

	@Test(timeout = 120000)
	public void theStateSentAtTheEndOfASessionIsSentBackInTheNext() throws Exception {
		File state = new File(Activator.getDefault().getStateLocation().toFile(), PREFIX + "StaticWatch.service.state.protobuf");
		// Deleted first so the first session starts without a saved state.
		state.delete();
		start();
		TreeListWindowService live = tree("StaticWatch");
		TreeListWindowServiceCommands lives = (TreeListWindowServiceCommands) live.getCommands();
		until(() -> lives.getTopItems().size() == 1 ? true : null);
		lives.setValue(lives.getTopItems().get(0), 0, "a + 1");
		until(() -> lives.getTopItems().size() == 2 ? true : null);
		// Closing the session writes the window's state to the file; the wait ends once the file
		// is no longer empty.
		session.close();
		until(() -> state.length() > 0 ? true : null);
		stop();

		// A fresh server process and session; the first top item reads "a + 1" again from the
		// saved state.
		start();
		TreeListWindowService next = tree("StaticWatch");
		TreeListWindowServiceCommands nexts = (TreeListWindowServiceCommands) next.getCommands();
		assertEquals("a + 1", until(() -> nexts.getTopItems().size() == 2 ? cell(next, nexts.getTopItems().get(0), 0) : null));
		state.delete();
	}

	@Test(timeout = 120000)
	public void staticsListTheFileScopeVariablesAndTakeTheirValues() throws Exception {
		start("/globals.c");
		TreeListWindowService statics = tree("Statics");
		TreeListWindowServiceCommands commands = (TreeListWindowServiceCommands) statics.getCommands();
		assertEquals("count=5 total=0", until(() -> values(statics, commands, "count=5 total=0")));
		Index count = commands.getTopItems().get(0);
		assertEquals("0x4000 int", cell(statics, count, 2) + " " + cell(statics, count, 3));
		commands.setValue(count, 1, "abc"); // refused: count keeps 5
		// After the refused edit, count * 2 gives 5 × 2 = 10.
		commands.setValue(count, 1, "count * 2");
		assertEquals("count=10 total=0", until(() -> values(statics, commands, "count=10 total=0")));
		for (int i = 0; i < 3; i++) { // into main, while, count = count + 1
			kernel.step();
		}
		assertEquals("count=11 total=0", until(() -> values(statics, commands, "count=11 total=0")));
	}

	@Test(timeout = 120000)
	public void liveWatchShowsNewValuesWhileTheTargetRuns() throws Exception {
		start("/globals.c");
		TreeListWindowService live = tree("StaticWatch");
		TreeListWindowServiceCommands lives = (TreeListWindowServiceCommands) live.getCommands();
		until(() -> lives.getTopItems().size() == 1 ? true : null);
		lives.setValue(lives.getTopItems().get(0), 0, "count");
		until(() -> values(live, lives, "count=5"));
		kernel.go();
		// Waits for the first value other than 5 and keeps it; the next line waits for yet another
		// value, so the cell changes more than once during the run.
		String seen = until(() -> "5".equals(cell(live, lives.getTopItems().get(0), 1)) ? null : cell(live, lives.getTopItems().get(0), 1));
		until(() -> seen.equals(cell(live, lives.getTopItems().get(0), 1)) ? null : true);
		assertTrue(kernel.targetIsRunning());

		// another window, shown while the target runs, is frozen
		TreeListWindowService statics = (TreeListWindowService) session.getService(PREFIX + "Statics.service", null);
		List<Integer> notes = new CopyOnWriteArrayList<>();
		// Collects the type of each notification so the poll can look for kFreeze.
		statics.addListener(note -> notes.add(note.getType()));
		statics.setThreadPolicy(ui::add);
		statics.getCommands().show(true);
		until(() -> notes.contains(ListWindowService.kFreeze) ? true : null);
	}

	private static String cell(TreeListWindowService service, Index index, int column) {
		// Null while the item's data has not arrived, which keeps until polling.
		ItemData data = service.getItemData(index);
		return data == null ? null : data.getCells(column).getValue();
	}

	@Test(timeout = 120000)
	public void eventLogRowsComeFromTheRunAndTheServersMenuClearsThem() throws Exception {
		start();
		for (int i = 0; i < 4; i++) { // into main, a = 20, into twice, r = v * 2
			kernel.step();
		}
		FlatListWindowService log = (FlatListWindowService) session.getService(PREFIX + "DRIVER_EVENT_LOG.service", null);
		log.setThreadPolicy(ui::add);
		log.getCommands().show(true);
		until(() -> log.getNumberOfRows() == 1 ? true : null);
		// Four steps leave one logged event; the range 0 to 0 gets row 0 fetched.
		log.setVisibleRows(0, 0);
		assertEquals("0x00000100 Call twice", until(() -> {
			ItemData row = log.getItemData(0);
			return row == null ? null : row.getCells(1).getValue() + " " + row.getCells(2).getValue();
		}));
		// The first context menu item clears the log; its text serves as the assertion message.
		MenuItem clear = log.getCommands().getContextMenu().get(0);
		assertTrue(clear.getText(), clear.getEnabled());
		log.getCommands().handleContextMenuCommand(clear.getCommand());
		until(() -> log.getNumberOfRows() == 0 ? true : null); // a new update, acknowledged
		// After clearing, the same menu item is disabled.
		assertFalse(log.getCommands().getContextMenu().get(0).getEnabled());
	}

	private static int rgb(Color color) {
		// Packs red, green and blue into one int, e.g. 0xFF, 0xFF and 0x99 give 0xFFFF99.
		return color.getR() << 16 | color.getG() << 8 | color.getB();
	}

	private TreeListWindowService tree(String name) throws Exception {
		// Gets the window's service, routes its UI work to ui and shows the window.
		TreeListWindowService service = (TreeListWindowService) session.getService(PREFIX + name + ".service", null);
		service.setThreadPolicy(ui::add);
		service.getCommands().show(true);
		return service;
	}

	/** @return "name=value ..." of the top items once they read as expected, else null */
	private static String values(TreeListWindowService service, TreeListWindowServiceCommands commands, String expected) {
		StringBuilder text = new StringBuilder();
		for (Index index : commands.getTopItems()) {
			ItemData data = service.getItemData(index);
			if (data == null) {
				return null;
			}
			// Rows with an empty value, such as a watch's empty row, are left out.
			if (!data.getCells(1).getValue().isEmpty()) {
				text.append(text.length() == 0 ? "" : " ").append(data.getCells(0).getValue() + "=" + data.getCells(1).getValue());
			}
		}
		// Null on any mismatch, so until keeps polling rather than failing at once.
		return text.toString().equals(expected) ? expected : null;
	}

	/** Runs the list windows' UI work until the value is there. */
	private <T> T until(Callable<T> value) throws Exception {
		// At most 300 rounds, each waiting up to 100 ms for a UI job, so about 30 seconds plus the
		// time the jobs take.
		for (int i = 0; i < 300; i++) {
			T v = value.call();
			if (v != null) {
				return v;
			}
			Runnable work = ui.poll(100, TimeUnit.MILLISECONDS);
			if (work != null) {
				work.run();
			}
		}
		throw new AssertionError("no value");
	}

	private void start() throws Exception {
		start("/windows.c");
	}

	private void start(String source) throws Exception {
		File lib = new File("../stubs/installation/lib").getCanonicalFile();
		try (ServerSocket listener = new ServerSocket(0)) {
			server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
					new File(lib, "cspyserver.jar") + File.pathSeparator + new File(lib, "protobuf-java.jar"),
					"com.sellazo.standin.cspyserver.CSpyServer", "localhost", String.valueOf(listener.getLocalPort()))
					.redirectErrorStream(true).redirectOutput(new File("target/standin-listwindows.log")).start();
			Socket socket = listener.accept();
			kernel = new CDPKernel(new CDPCommandStream(
					new StreamTransportLayer(socket.getInputStream(), socket.getOutputStream(), null, "stand-in")));
		}
		File dir = new File("target");
		IDebuggerSdkProvider sdk = (IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDebuggerSdkProvider.class }, (p, m, a) -> m.getReturnType() == File.class ? dir : m.getReturnType() == boolean.class ? true : null);
		session = new CSpySession(sdk, new CSpyConfiguration("Simulator", "chip", "sim", List.of(), List.of()), kernel, dir, "p", null);
		session.open();
		// The Locals service appearing shows the session has the server's services.
		until(() -> session.getService(PREFIX + "Locals.service", null));
		File program = new File("target" + source);
		// Copies the source resource to target, e.g. /windows.c to target/windows.c, replacing any
		// earlier copy, then loads it as the module.
		Files.copy(getClass().getResourceAsStream(source), program.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		session.loadModule(program);
	}

	@After
	public void stop() throws Exception {
		// Also called in the middle of the state test, before the second start.
		if (server != null) {
			server.destroy();
			server.waitFor(10, TimeUnit.SECONDS);
		}
	}
}
