/*
 * Starts a debug server from cspyserver.jar in a separate JVM that connects back over a local
 * socket, then wraps that socket in a CDPKernel and a CSpySession. It loads a C program copied
 * from the test resources and steps through its seven dialog calls. With interactive mode off, the
 * session's dialog service answers each dialog. The test polls the program's variables until they
 * read the expected answers or the polling runs out. stop() kills the server process after the
 * test.
 */
package com.sellazo.ide.common.dialogservice;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.CDPCommandStream;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.transport.stream.StreamTransportLayer;
import com.sellazo.ide.debugger.kernel.CSpySession;
import com.sellazo.ide.debugger.kernel.ExpressionFormats;
import com.sellazo.ide.debugger.kernel.ICSpyValue;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;

/**
 * The dialogs that a program on the debug-server stand-in asks for, answered by the session's
 * dialog service: without a UI every dialog answers Cancel, which the program's calls return
 * (Cancel 1; the progress bar opens at once, 0, and its close returns the bar's Cancel; a find
 * cancelled finds nothing, -1).
 */
@RunWith(PlatformTestRunner.class)
public class StandInDialogsTest {

	/**
	 * Kept in a field so stop() can end the server even when the test fails partway.
	 */
	private Process server;

	@Test(timeout = 120000)
	public void eachDialogOfTheProgramIsAnsweredCancel() throws Exception {
		System.setProperty("cdp.launchMode", "SPAWN");
		// Interactive mode is off, so dialogs are answered without being shown. stop() clears this
		// property afterwards.
		System.setProperty("cdp.interactive", "false");
		File lib = new File("../stubs/installation/lib").getCanonicalFile();
		CDPKernel kernel;
		// Port 0 picks a free port. The server gets it on its command line and connects back, and
		// the listener closes after that one connection is accepted.
		try (ServerSocket listener = new ServerSocket(0)) {
			// The server's standard output and error are merged into one log file under target.
			server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
					new File(lib, "cspyserver.jar") + File.pathSeparator + new File(lib, "protobuf-java.jar"),
					"com.sellazo.standin.cspyserver.CSpyServer", "localhost", String.valueOf(listener.getLocalPort()))
					.redirectErrorStream(true).redirectOutput(new File("target/standin-dialogs.log")).start();
			// Blocks until the spawned server connects. The 120-second test timeout bounds the
			// wait.
			Socket socket = listener.accept();
			kernel = new CDPKernel(new CDPCommandStream(
					new StreamTransportLayer(socket.getInputStream(), socket.getOutputStream(), null, "stand-in")));
		}
		File dir = new File("target");
		// An SDK provider proxy that returns the target folder from any method returning File,
		// true from any method returning boolean, and null from the rest.
		IDebuggerSdkProvider sdk = (IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDebuggerSdkProvider.class },
				(p, m, a) -> m.getReturnType() == File.class ? dir : m.getReturnType() == boolean.class ? true : null);
		CSpySession session = new CSpySession(sdk, new CSpyConfiguration("Simulator", "chip", "sim", List.of(), List.of()),
				kernel, dir, "p", null);
		session.open();
		File program = new File("target/dialogs.c");
		// Copied from the class path into a real file, since loadModule takes a File.
		Files.copy(getClass().getResourceAsStream("/dialogs.c"), program.toPath(), StandardCopyOption.REPLACE_EXISTING);
		session.loadModule(program);
		for (int i = 0; i < 8; i++) { // into main, then the seven dialogs
			kernel.step();
		}
		String expected = "answer=1 opened=1 bar=0 set=1 closed=1 found=-1 shown=1";
		String values = null;
		// The variables are read again every 100 ms, up to 300 times, until the joined text equals
		// expected. The last reading is the one asserted.
		for (int i = 0; i < 300 && !expected.equals(values); i++) {
			Thread.sleep(100);
			StringBuilder text = new StringBuilder();
			for (String name : new String[] { "answer", "opened", "bar", "set", "closed", "found", "shown" }) {
				ICSpyValue value = kernel.evaluate(name, kernel.getTargetContext(), ExpressionFormats.DEFAULT);
				// A name that evaluates to null prints as "?", so the assertion message shows
				// which variable had no value.
				text.append(text.length() == 0 ? "" : " ").append(name + "=" + (value == null ? "?" : value.getValue()));
			}
			values = text.toString();
		}
		assertEquals(expected, values);
	}

	@After
	public void stop() throws Exception {
		// Only the interactive property is cleared. launchMode stays set in this JVM.
		System.clearProperty("cdp.interactive");
		if (server != null) {
			// Destroys the server, then waits at most 10 seconds for it to exit.
			server.destroy();
			server.waitFor(10, TimeUnit.SECONDS);
		}
	}
}
