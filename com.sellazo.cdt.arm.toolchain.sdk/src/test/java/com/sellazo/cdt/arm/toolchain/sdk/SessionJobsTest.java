/*
 * Runs one debug session per test through the kernel and collects what it sends out through the
 * Terminal, Log and ServerOutput classes, which the kernel gets from their factories. Those
 * classes write into static fields. The tests read the fields after waiting on the exit latch, or
 * straight after the synchronous session calls. Each test first calls open with its own project
 * name, and open stores the session so that the @After method can close it.
 */
package com.sellazo.cdt.arm.toolchain.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.ewpath.EwPathManager;
import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.process.IStdStreamHandler;
import com.sellazo.ide.debugger.kernel.config.CSpyDebuggerFactory;
import com.sellazo.ide.debugger.kernel.console.debuglog.ICSpyDebugLogConsole;
import com.sellazo.ide.debugger.kernel.console.debuglog.ICSpyDebugLogConsoleFactory;
import com.sellazo.ide.debugger.kernel.console.termio.ICSpyTermIOConsole;
import com.sellazo.ide.debugger.kernel.console.termio.ICSpyTermIOConsoleFactory;
import com.sellazo.ide.debugger.kernel.macro.CSpyMacroDescriptor;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.CSpyLogMessage;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

/**
 * A debug session against the debug-server stand-in, with consoles contributed as the IDE's are:
 * the program's terminal output, input and exit reach the terminal console, the server's log
 * lines the debug log, its own output the server console; macro files load, list and unload.
 */
@RunWith(PlatformTestRunner.class)
public class SessionJobsTest {

	/**
	 * These fields are static because each factory hands the kernel a new console object, so every
	 * instance has to write to the place the tests read. Nothing clears them, so they keep their
	 * contents for the whole class run.
	 */
	static final StringBuffer output = new StringBuffer();
	static final BlockingQueue<Integer> input = new LinkedBlockingQueue<>();
	static final CountDownLatch exited = new CountDownLatch(1);
	/**
	 * Written from onTerminate; volatile lets the test thread see the value, and it stays -1 until
	 * the program ends.
	 */
	static volatile int exitCode = -1;
	/**
	 * These are plain ArrayLists, so every add and every read, including the asserts, synchronizes
	 * on the list itself.
	 */
	static final List<String> log = new ArrayList<>(), serverOutput = new ArrayList<>();

	/**
	 * One class serves as both factory and console; getConsole returns a fresh Terminal, and it
	 * still shares the static fields.
	 */
	public static class Terminal implements ICSpyTermIOConsoleFactory, ICSpyTermIOConsole {
		public ICSpyTermIOConsole getConsole(ICSpySession session) { return new Terminal(); }
		public void onOutput(int source, String text) { output.append(text); }
		/**
		 * Never blocks: an empty queue gives -1 instead of waiting for more characters.
		 */
		public int onInput() { Integer c = input.poll(); return c == null ? -1 : c; }
		public void onFlush(int stream) { }
		public void onTerminate(int code) { exitCode = code; exited.countDown(); }
		public void writeOutputToFile(File file) { }
		public void reset() { }
		public boolean isAlive() { return true; }
	}

	public static class Log implements ICSpyDebugLogConsoleFactory, ICSpyDebugLogConsole {
		public ICSpyDebugLogConsole getConsole(ICSpySession session) { return new Log(); }
		/**
		 * Each entry is stored as the category, a colon, then the message's string form, which is
		 * the shape the tests search for, as in Info:Program exited with code 3.
		 */
		public void onLog(CSpyLogMessage message) { synchronized (log) { log.add(message.getCategory() + ":" + message); } }
		public void writeOutputToFile(File file) { }
		public void reset() { }
		public boolean isAlive() { return true; }
	}

	public static class ServerOutput implements IStdStreamHandler {
		/**
		 * The out: and err: prefixes keep the server's stdout and stderr lines apart in one list.
		 */
		public void onStdout(String line) { synchronized (serverOutput) { serverOutput.add("out:" + line); } }
		public void onStderr(String line) { synchronized (serverOutput) { serverOutput.add("err:" + line); } }
	}

	private ICSpySession session;

	/**
	 * Points the ARM provider at the installation folder and creates a project that holds an empty
	 * demo.out. It then saves a launch whose target arm and version 1.0 match what ArmSdkProvider
	 * reports, using the first default debugger configuration, the simulator. Each test must pass
	 * a different name, because creating a project that already exists in the workspace throws.
	 */
	private ICSpySession open(String name) throws Exception {
		ArmSdkProvider provider = new ArmSdkProvider();
		EwPathManager.setEwPath(provider, new File("../stubs/installation").getCanonicalPath());
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		project.getFile("demo.out").create(new ByteArrayInputStream(new byte[0]), true, null);
		ILaunchConfigurationWorkingCopy launch = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.sellazo.cdt.arm.toolchain.sdk.tests.launchType").newInstance(null, name);
		launch.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", name);
		launch.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "demo.out");
		launch.setAttribute("iar.debug.setting.target", "arm");
		launch.setAttribute("iar.debug.setting.targetVersion", "1.0");
		launch.setAttribute("iar.debug.setting.kernelType", "com.sellazo.ide.debugger.cdp.cspy.CDPKernel");
		provider.getDefaultDebuggerConfigurations().get(0).storeInLaunch(launch);
		// The field is set before open, so the @After close still reaches the session if open
		// fails.
		session = CSpyDebuggerFactory.createSession(launch.doSave());
		session.open(new NullProgressMonitor());
		return session;
	}

	@After
	public void close() throws Exception {
		session.close();
	}

	@Test
	public void programOutputInputAndExitReachTheConsolesAndServerLinesTheLogs() throws Exception {
		File program = File.createTempFile("terminal", ".c");
		Files.copy(getClass().getResourceAsStream("/terminal.c"), program.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		"Ada\nZ".chars().forEach(input::add);
		// The input characters are queued before the program runs, so onInput finds them when it
		// is asked. loadModule is given the copied C source file.
		open("terminal").loadModule(program);
		session.run();
		// Waits up to 30 seconds for onTerminate to open the latch; output and exitCode are read
		// only after that.
		assertTrue(exited.await(30, TimeUnit.SECONDS));
		assertEquals("Name? Hello, Ada Z7\nBye\n", output.toString());
		assertEquals(3, exitCode);
		synchronized (log) {
			assertTrue(log.toString(), log.contains("Info:Loaded " + program.getAbsolutePath() + ": 1 functions"));
			assertTrue(log.toString(), log.contains("Info:Program exited with code 3"));
		}
		synchronized (serverOutput) {
			// Only the start of the banner line is matched. The LOAD_MODULE line is expected on
			// stderr.
			assertTrue(serverOutput.toString(), serverOutput.stream().anyMatch(line -> line.startsWith("out:Debug server 7.0.0")));
			assertTrue(serverOutput.toString(), serverOutput.contains("err:<- LOAD_MODULE"));
		}
	}

	@Test
	public void macroFilesLoadListAndUnloadAndAMissingOneFails() throws Exception {
		File folder = Files.createTempDirectory("macros").toFile();
		File setup = new File(folder, "setup.mac"), report = new File(folder, "report.mac");
		// setup.mac declares one variable and two functions; report.mac declares one function with
		// two parameters.
		Files.writeString(setup.toPath(), "__var count;\n\nsetup()\n{\n  count = 0;\n}\n\nexecUserReset()\n{\n}\n");
		Files.writeString(report.toPath(), "report(x, y)\n{\n}\n");
		open("macros");
		session.loadMacroFile(setup.getPath());
		session.loadMacroFile(report.getPath());
		// getMacroFiles lists the files in load order.
		assertEquals(List.of(setup.getPath(), report.getPath()), session.getMacroFiles());
		List<String> macros = new ArrayList<>();
		for (CSpyMacroDescriptor macro : session.getMacros()) {
			macros.add(macro.kind + " " + macro.name + "(" + macro.paramDescription + ") " + new File(macro.filename).getName());
		}
		// Within setup.mac the two functions come before the variable, in file order. The variable
		// has no parameter text, which gives count() here.
		assertEquals("[kUser setup() setup.mac, kUser execUserReset() setup.mac, kVar count() setup.mac, kUser report(x, y) report.mac]",
				macros.toString());

		File missing = new File(folder, "missing.mac");
		// A file that does not exist throws CSpyException, leaves the loaded list unchanged and
		// logs a Warning entry that names the path.
		try {
			session.loadMacroFile(missing.getPath());
			fail("loaded a missing file");
		} catch (CSpyException e) {
			assertEquals(List.of(setup.getPath(), report.getPath()), session.getMacroFiles());
		}
		synchronized (log) {
			assertTrue(log.toString(), log.contains("Warning:Cannot open macro file " + missing.getPath()));
		}
		// Unloading one file keeps the other; unloadAllMacroFiles then empties the list.
		session.unloadMacroFile(setup.getPath());
		assertEquals(List.of(report.getPath()), session.getMacroFiles());
		session.unloadAllMacroFiles();
		assertEquals(List.of(), session.getMacroFiles());
	}
}
