/*
 * Tests DbgDriverService against a server thread on an in-memory transport pair. For the NanoSec
 * method the thread answers with int64 cycles*250, and for any other method with double
 * cycles/4.0. For 1000 cycles that gives 250.0 µs and 250000 ns. Afterwards, a callback RPC from
 * the server must appear as the service's notification.
 */
package com.sellazo.ide.debugger.driver;

import static com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.rpcInvokeExt;
import static org.junit.Assert.assertEquals;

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
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.kernel.CSpySession;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;

/** A session's driver service; the test plays a debug server whose driver runs at 4 MHz. */
@RunWith(PlatformTestRunner.class)
public class DbgDriverServiceTest {

	/**
	 * A builder with no field set serves as an empty argument.
	 */
	private static CSpyRPC.Value.Builder v() {
		return CSpyRPC.Value.newBuilder();
	}

	private static DebugCommand.Builder rpc(CSpyRPC.RPCInvokeMethod.Builder m) {
		return DebugCommand.newBuilder().setExtension(rpcInvokeExt, CSpyRPC.InvokeMethod.newBuilder().setRpcExtension(m).build());
	}

	@Test(timeout = 60000)
	public void callsAndCallbacksPass() throws Exception {
		String id = "com.sellazo.ide.debugger.driver.service";
		TransportLayerPair pair = TransportLayerFactory.createQueueStreamPair();
		CDPCommandStream server = new CDPCommandStream(pair.receiver);
		new Thread(() -> {
			try {
				// Every command read gets a reply, including non-RPC ones such as
				// GET_VERSION_INFO, and every reply carries version info.
				for (DebugCommand c; (c = server.readDebugCommand()) != null;) {
					CSpyRPC.RPCInvokeMethod call = c.getExtension(rpcInvokeExt).getRpcExtension();
					// A call without arguments counts as 0 cycles.
					long cycles = call.getArgsCount() == 0 ? 0 : call.getArgs(0).getInt64Value();
					// The method is chosen by its name suffix: NanoSec returns int64, and the
					// others return double.
					server.writeDebugCommand(rpc(CSpyRPC.RPCInvokeMethod.newBuilder().setReturnValue(call.getMethodId()
							.getStringValue().endsWith("NanoSec_0") ? v().setInt64Value(cycles * 250) : v().setDoubleValue(cycles / 4.0)))
							.setReplyTo(c.getId()).setGetVersionInfo(VersionInfo.newBuilder().setVersion("7.0.0").setCdpVersion(5)).build());
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}).start();
		File dir = new File("target");
		CDPKernel kernel = new CDPKernel(new CDPCommandStream(pair.sender));
		CSpySession session = new CSpySession((IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDebuggerSdkProvider.class }, (p, m, a) -> m.getReturnType() == File.class ? dir : null),
				new CSpyConfiguration("Simulator", "chip", "sim", List.of(), List.of()), kernel, dir, "p", null);
		session.open();
		server.writeDebugCommand(DebugCommand.newBuilder().setMessageType(DebugCommand.MessageType.GET_SERVICES).setGetServices(
				GetServices.newBuilder().addServices(Service.newBuilder().setServiceTypeId(id).setProviderId(id))).build());
		DebugCommand.Builder sync = DebugCommand.newBuilder().setMessageType(DebugCommand.MessageType.GET_VERSION_INFO);
		kernel.send(sync); // answered after the services are read
		DbgDriverService service = DbgDriverServiceFactory.eINSTANCE.createDbgDriverService();
		service.connect(session);

		// 1000 / 4.0 = 250.0, and the delta of 0 demands an exact match.
		assertEquals(250.0, service.dbuCyclesToMicroSec(1000), 0);
		// 1000 * 250 = 250000.
		assertEquals(250000L, service.dbuCyclesToNanoSec(1000));

		// Callback with id 9: "send", an empty type, the message "note", blocking true and empty
		// data.
		server.writeDebugCommand(rpc(CSpyRPC.RPCInvokeMethod.newBuilder().addArgs(v().setStringValue("send")).addArgs(v())
				.addArgs(v().setStringValue("note")).addArgs(v().setBoolValue(true)).addArgs(v())).setId(9).setReceiverId(id).build());
		kernel.send(sync); // answered after the callback is read
		assertEquals("note", service.getNotification().getMessage());
	}
}
