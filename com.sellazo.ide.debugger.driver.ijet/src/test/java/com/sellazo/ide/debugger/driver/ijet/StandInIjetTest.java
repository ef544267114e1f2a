/*
 * Drives IjetDriverService for the armjet driver with a Cortex-M3 against the debug server found
 * under ../stubs/installation. The session opens before each test and closes after it. The test
 * waits for the connection event, checks the support queries, and loads a small C program, which
 * brings up the probe dialog notification; it answers with the second probe. It then sets an
 * option and reads it back, opens the ETM dialog, asks its status port for the clock text, and
 * reopens the dialog to see the new port width kept.
 */
package com.sellazo.ide.debugger.driver.ijet;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.*;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.junit.*;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.kernel.CSpySession;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.rpc.runtime.RuntimeServiceAvailabilityAdapter;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;

/** The armjet driver of the debug-server stand-in: its service connects, asks for the probe, keeps its options and opens its dialogs. */
@RunWith(PlatformTestRunner.class)
public class StandInIjetTest {

	private CSpySession session;
	/**
	 * Holds both the "connected" marker and RPCNotifications, in arrival order, hence Object.
	 */
	private final BlockingQueue<Object> notes = new LinkedBlockingQueue<>();

	@Before
	public void open() throws Exception {
		// The relative path is resolved against the working directory into an absolute one.
		File installation = new File("../stubs/installation").getCanonicalFile();
		// Methods returning File give the installation, boolean methods give true, and all others
		// give null.
		var sdk = (IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IDebuggerSdkProvider.class },
				(p, m, a) -> m.getReturnType() == File.class ? installation : m.getReturnType() == boolean.class ? true : null);
		session = new CSpySession(sdk, new CSpyConfiguration("Debug probe", "Cortex-M3", "armjet", List.of(), List.of()), new CDPKernel(),
				new File("target"), "p", null);
		session.open();
	}

	@After
	public void close() throws Exception {
		session.close();
	}

	@Test(timeout = 60000)
	public void driverConnectsAsksForTheProbeAndOpensItsDialogs() throws Exception {
		IjetDriverService service = IjetDriverServiceFactory.eINSTANCE.createIjetDriverService();
		// The connection event is queued before any notification, so the first take() below gets
		// it.
		service.eAdapters().add(new RuntimeServiceAvailabilityAdapter() {
			@Override
			public void serviceConnected() { notes.add("connected"); } // the driver's context
		});
		service.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification n) {
				// Any change whose new value is an RPCNotification is queued, whatever its
				// feature.
				if (n.getNewValue() instanceof RPCNotification note) notes.add(note);
			}
		});
		// The driver is called only after "connected" has been taken.
		service.connect(session);
		assertEquals("connected", notes.take());
		assertTrue(service.tdJetSupportsSWO()); // the SWO and ETM contexts of a Cortex-M3
		assertTrue(service.tdJetSupportsETM());

		// Loading this program is what makes the driver send the probe select notification.
		File program = File.createTempFile("probe", ".c");
		Files.writeString(program.toPath(), "int main(void)\n{\n    return 0;\n}\n");
		session.loadModule(program);
		RPCNotification note = (RPCNotification) notes.take();
		assertEquals("com.sellazo.ide.debugger.driver.ijet.ui.openProbeSelectDialog", note.getMessage());
		TdProbeSelectDlgData probes = (TdProbeSelectDlgData) note.getData();
		assertEquals(2, probes.getAllProbesFound().size());
		// The second probe's name becomes the current selection before the reply sends it back.
		probes.setCurrProbeSelected(probes.getAllProbesFound().get(1).getName());
		note.reply(true);

		service.tdJetDisableInterruptsWhenSteppingSetChecked(false);
		assertFalse(service.tdJetDisableInterruptsWhenSteppingChecked());

		service.tdJetInvokeETMTraceSetupDlg();
		note = (RPCNotification) notes.take();
		TdJetETMTraceSetupDlgData etm = (TdJetETMTraceSetupDlgData) note.getData();
		assertEquals(List.of(1, 2, 4), etm.getSupportedWidths().stream().map(w -> w.getBits()).toList());
		// shutdownOutput() marks the end of the request, so readAllBytes() returns once the server
		// has answered and closed.
		try (Socket status = new Socket("localhost", etm.getEtmStatusPort())) { // what the dialog shows as trace clock
			status.getOutputStream().write("4 1\n".getBytes());
			status.shutdownOutput();
			assertEquals("0.500 MHz (2 Mbit/s)", new String(status.getInputStream().readAllBytes()));
		}
		// The width set here is expected back when the dialog opens again.
		etm.setPortWidth(2);
		note.reply(true);
		service.tdJetInvokeETMTraceSetupDlg();
		assertEquals(2, ((TdJetETMTraceSetupDlgData) ((RPCNotification) notes.take()).getData()).getPortWidth());
	}
}
