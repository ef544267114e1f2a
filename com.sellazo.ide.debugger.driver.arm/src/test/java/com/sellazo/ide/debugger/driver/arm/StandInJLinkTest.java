/*
 * Each test opens a real session on the armjlink driver and closes it afterwards. Dialog requests
 * reach the test thread through a blocking queue that an EMF adapter fills, so each take() waits
 * for the driver's next request. Reopening a dialog after replying shows which edits the driver
 * kept.
 */
package com.sellazo.ide.debugger.driver.arm;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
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
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.*;

/** The armjlink driver of the debug-server stand-in: a user command opens a dialog, whose OK or Cancel goes back. */
@RunWith(PlatformTestRunner.class)
public class StandInJLinkTest {

	private CSpySession session;
	private final BlockingQueue<RPCNotification> notes = new LinkedBlockingQueue<>();

	@Before
	public void open() throws Exception {
		File installation = new File("../stubs/installation").getCanonicalFile();
		// Answers every SDK query with the installation folder when the method returns File, true
		// when it returns boolean, and null otherwise.
		var sdk = (IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IDebuggerSdkProvider.class },
				(p, m, a) -> m.getReturnType() == File.class ? installation : m.getReturnType() == boolean.class ? true : null);
		session = new CSpySession(sdk, new CSpyConfiguration("Debug probe", "Cortex-M3", "armjlink", List.of(), List.of()), new CDPKernel(),
				new File("target"), "p", null);
		session.open();
	}

	@After
	public void close() throws Exception {
		session.close();
	}

	@Test(timeout = 60000)
	public void dialogsOpenWithTheDriversDataAndOkKeepsTheChanges() throws Exception {
		ArmDriverService service = ArmDriverServiceFactory.eINSTANCE.createArmDriverService();
		service.connect(session);
		// The adapter forwards only notifications whose new value is an RPCNotification, so other
		// model changes never enter the queue.
		service.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification n) {
				if (n.getNewValue() instanceof RPCNotification note) notes.add(note);
			}
		});
		assertTrue(service.createTdUserCmdOpenDlgEtmTraceSettings().isEnabled()); // the ETM and SWO contexts
		assertTrue(service.createTdUserCmdSwoTraceWinSettings().isEnabled());

		service.createTdUserCmdSwoConfig().execute();
		// Blocks until the driver asks for the dialog; the 60-second test timeout ends the run if
		// it never does.
		RPCNotification note = notes.take();
		assertEquals("com.sellazo.ide.debugger.driver.arm.ui.openSwoConfigDialog", note.getMessage());
		DlgDataSwoConfig swo = (DlgDataSwoConfig) note.getData();
		assertEquals(1_000_000, swo.getCpuClock()); // the simulated target's clock
		swo.setItmLogFile("changed.log");
		// reply(true) is OK, so the edited log file name goes back to the driver.
		note.reply(true);

		service.createTdUserCmdOpenDlgVectorCatch().execute();
		note = notes.take();
		assertEquals("com.sellazo.ide.debugger.driver.arm.ui.openVectorCatchCortexMDialog", note.getMessage());
		((DlgDataVectorCatch) note.getData()).setFlags(0x11);
		// The 0x11 flags set above must not reach the driver.
		note.reply(false); // Cancel

		// Reopening both dialogs reads the driver's current values: the log file name accepted
		// with OK stays, and the cancelled flags are still 0.
		service.createTdUserCmdSwoConfig().execute();
		assertEquals("changed.log", ((DlgDataSwoConfig) notes.take().getData()).getItmLogFile());
		service.createTdUserCmdOpenDlgVectorCatch().execute();
		assertEquals(0, ((DlgDataVectorCatch) notes.take().getData()).getFlags());

		File saved = new File("target/etm-trace.txt"); // the trace save dialog's file, written by the driver on OK
		// Deleted first so that a file left by an earlier run cannot satisfy the wait below.
		saved.delete();
		service.createTdUserCmdEtmTraceSave().execute();
		note = notes.take();
		((DlgDataTraceSave) note.getData()).setFileName(saved.getAbsolutePath());
		note.reply(true);
		// Polls until the driver writes the file after OK; only the test timeout bounds this loop.
		while (!saved.exists()) {
			Thread.sleep(50);
		}
	}
}
