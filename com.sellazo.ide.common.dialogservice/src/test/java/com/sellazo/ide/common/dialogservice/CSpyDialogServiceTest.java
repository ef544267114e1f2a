/*
 * Drives the dialog service with one MESSAGE_BOX command and checks the reply it sends back. A
 * kernel subclass keeps each reply in a list instead of sending it. Each test picks the kernel's
 * interactive flag and protocol version, calls a service handler directly, and reads RESULT from
 * the single reply. A non-interactive kernel answers 1 and returns the command's own tree plus
 * RESULT. Protocol 4 answers 0, and a message type other than INVOKE_DIALOG answers 1.
 */
package com.sellazo.ide.common.dialogservice;

import static org.junit.Assert.assertEquals;

import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.Test;

/** The reply of the dialog service to a dialog command, for the cases that need no workbench. */
public class CSpyDialogServiceTest {

	/** A kernel that records the service replies instead of sending them to a server. */
	static class RecordingKernel extends CDPKernel {
		/**
		 * Every reply the service sent, in send order. result() expects exactly one.
		 */
		final List<CDP.DebugCommand> replies = new ArrayList<CDP.DebugCommand>();
		final boolean interactive;
		final int cdpVersion;

		RecordingKernel(boolean interactive, int cdpVersion) {
			this.interactive = interactive;
			this.cdpVersion = cdpVersion;
		}

		@Override
		public boolean getInteractiveMode() {
			return interactive;
		}

		@Override
		public CDP.VersionInfo getVersionInfo() {
			// buildPartial skips the check for required fields, so only the CDP version has to be
			// set.
			return CDP.VersionInfo.newBuilder().setCdpVersion(cdpVersion).buildPartial();
		}

		@Override
		public ICSpySession getSession() {
			// A proxy session whose handler returns null for every call.
			return (ICSpySession) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { ICSpySession.class }, (proxy, method, args) -> null);
		}

		@Override
		public void sendServiceReply(CDP.DebugCommand c, String serverSideId, String clientSideId) {
			// The reply must carry the command's receiver id as serverSideId and its sender id as
			// clientSideId, as command() sets them.
			assertEquals("dialog.service", serverSideId);
			assertEquals("server", clientSideId);
			replies.add(c);
		}
	}

	/**
	 * Runs once before any test, so every kernel built below sees these properties.
	 */
	@BeforeClass
	public static void noPreferences() {
		// The kernel reads these instead of the platform preferences.
		System.setProperty("cdp.launchMode", "SPAWN");
		System.setProperty("cdp.interactive", "true");
	}

	/**
	 * Builds a command from "server" to "dialog.service" whose tree asks for a message box. The
	 * tests vary only the message type.
	 */
	private static CDP.DebugCommand command(CDP.DebugCommand.MessageType type) {
		return CDP.DebugCommand.newBuilder().setMessageType(type).setReceiverId("dialog.service")
				.setSenderId("server").setPropertyTree(PropertyTreeUtils.root(
						PropertyTreeUtils.node("DIALOG_ID", "MESSAGE_BOX"),
						PropertyTreeUtils.node("MESSAGE", "Hello")))
				.build();
	}

	/**
	 * Fails unless exactly one reply was sent, then returns that reply's RESULT value as text.
	 */
	private static String result(RecordingKernel kernel) {
		assertEquals(1, kernel.replies.size());
		return PropertyTreeUtils.getValue(kernel.replies.get(0).getPropertyTree(), "RESULT");
	}

	@Test
	public void nonInteractiveKernelAnswersCancelWithTheCommandsTree() {
		RecordingKernel kernel = new RecordingKernel(false, 5);
		CDP.DebugCommand cmd = command(CDP.DebugCommand.MessageType.INVOKE_DIALOG);
		// The reply is checked as soon as this call returns, so the non-interactive answer is sent
		// before the call ends.
		new CSpyDialogService(null, kernel).handleServiceCommand(kernel, cmd);

		// The expected tree is the command's tree with RESULT 1 added as the last child, so the
		// service must keep every node of the command, in order.
		CDP.PropertyTree expected = cmd.getPropertyTree().toBuilder()
				.addChildren(PropertyTreeUtils.node("RESULT", 1)).build();
		assertEquals(expected, kernel.replies.get(0).getPropertyTree());
		assertEquals(CDP.DebugCommand.MessageType.INVOKE_DIALOG, kernel.replies.get(0).getMessageType());
	}

	@Test
	public void protocolBelowVersion5AnswersOk() throws Exception {
		RecordingKernel kernel = new RecordingKernel(true, 4);
		CSpyDialogService service = new CSpyDialogService(null, kernel);
		// The one-time warning needs the workbench: count it as shown already.
		Field shown = CSpyDialogService.class.getDeclaredField("protocolWarningDisplayed");
		// The field is private. setAccessible lets the test set the AtomicBoolean so that
		// handleServiceCommandUI skips the warning.
		shown.setAccessible(true);
		((AtomicBoolean) shown.get(service)).set(true);

		service.handleServiceCommandUI(kernel, command(CDP.DebugCommand.MessageType.INVOKE_DIALOG));
		// Protocol 4 gives RESULT 0, while the other cases here give 1.
		assertEquals("0", result(kernel));
	}

	@Test
	public void messageOtherThanInvokeDialogAnswersCancel() {
		RecordingKernel kernel = new RecordingKernel(true, 5);
		// GET_SERVICES is not a dialog request, yet the service still sends one reply, with RESULT
		// 1.
		new CSpyDialogService(null, kernel).handleServiceCommandUI(kernel,
				command(CDP.DebugCommand.MessageType.GET_SERVICES));
		assertEquals("1", result(kernel));
	}
}
