/*
 * Opens a session whose kernel talks over an in-memory transport pair to a thread playing the
 * debug server. That thread answers every command with one reply shape: replyTo set to the command
 * id, a string result "<receiver>.<method>", a boolean result taken from the first parameter, and
 * version info. So the same reply serves both the start-up and the RPC calls. The test announces
 * the code coverage service with an unsolicited GET_SERVICES and checks that enable and getXMLData
 * return what the server computed.
 */
package com.sellazo.ide.debugger.service.codecoverage.cdp;

import static com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.rpcInvokeExt;
import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.CDPCommandStream;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.proto.CDP.*;
import com.sellazo.ide.debugger.cdp.transport.*;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.InvokeMethod;
import com.sellazo.ide.debugger.kernel.CSpySession;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.service.codecoverage.ICodeCoverageService;

/** A session's code coverage service calling the provider of the debug server that this test plays. */
@RunWith(PlatformTestRunner.class)
public class CDPCodeCoverageServiceTest {

	@Test(timeout = 60000)
	public void callsReachTheProviderAndItsResultsComeBack() throws Exception {
		TransportLayerPair pair = TransportLayerFactory.createQueueStreamPair();
		CDPCommandStream server = new CDPCommandStream(pair.receiver);
		// With no parameters, or a false first one, the boolean result is false.
		new Thread(() -> { // a call gets back its first flag and "<receiver>.<method>"
			try {
				for (DebugCommand c; (c = server.readDebugCommand()) != null;) {
					InvokeMethod call = c.getExtension(rpcInvokeExt);
					InvokeMethod result = InvokeMethod.newBuilder().setStringResult(c.getReceiverId() + "." + call.getMethodName())
							.setBooleanResult(call.getParameterCount() > 0 && call.getParameter(0).getBooleanValue()).build();
					server.writeDebugCommand(DebugCommand.newBuilder().setReplyTo(c.getId()).setExtension(rpcInvokeExt, result)
							.setGetVersionInfo(VersionInfo.newBuilder().setVersion("7.0.0").setCdpVersion(5)).build());
				}
			} catch (Exception e) {
				// This only ends the server thread; the test then fails by its timeout.
				throw new IllegalStateException(e);
			}
		}).start();
		File dir = new File("target");
		IDebuggerSdkProvider sdk = (IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDebuggerSdkProvider.class }, (p, m, a) -> m.getReturnType() == File.class ? dir : null);
		CDPKernel kernel = new CDPKernel(new CDPCommandStream(pair.sender));
		CSpySession session = new CSpySession(sdk, new CSpyConfiguration("Simulator", "chip", "sim", List.of(), List.of()),
				kernel, dir, "p", null);
		session.open();
		// Unsolicited, announcing one service with the code coverage service id.
		server.writeDebugCommand(DebugCommand.newBuilder().setMessageType(DebugCommand.MessageType.GET_SERVICES).setGetServices(
				GetServices.newBuilder().addServices(Service.newBuilder().setServiceTypeId(ICodeCoverageService.CSPY_SERVICE_ID))).build());
		kernel.send(DebugCommand.newBuilder().setMessageType(DebugCommand.MessageType.GET_VERSION_INFO)); // read after GET_SERVICES
		ICodeCoverageService service = (ICodeCoverageService) session.getService(ICodeCoverageService.CSPY_SERVICE_ID, null);

		// Each flag comes back unchanged because the server echoes the first parameter's boolean.
		assertTrue(service.enable(true));
		assertFalse(service.enable(false));
		// The receiver id followed by the method name, as the server built it.
		assertEquals("com.sellazo.provider.codecoverage.GetXMLData", service.getXMLData());
	}
}
