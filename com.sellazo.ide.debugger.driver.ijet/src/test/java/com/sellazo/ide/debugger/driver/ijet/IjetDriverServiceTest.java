/*
 * Tests IjetDriverService against a debug server that a thread plays over an in-memory queue
 * transport pair. connect() opens a session, pushes a GET_SERVICES that lists this driver's
 * service, and connects the service. It also hooks an adapter that queues every notification the
 * service raises. serve() reads each command, queues the RPC invocations in calls, and answers
 * every command that has an id. The tests block on calls or notes until the thread or the service
 * has produced what they check, so a lost message ends in the 60 s timeout.
 */
package com.sellazo.ide.debugger.driver.ijet;

import static com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.rpcInvokeExt;
import static com.sellazo.ide.debugger.driver.ijet.IjetDriverServiceTypeConv.*;
import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.junit.Before;
import org.junit.Test;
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
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.*;

/** The driver service of a session whose debug server this test plays. */
@RunWith(PlatformTestRunner.class)
public class IjetDriverServiceTest {

	/**
	 * Used both as the service type id and as the provider id in GET_SERVICES, and as the receiver
	 * and sender id of the callback that the server sends.
	 */
	private static final String ID = "com.sellazo.ide.debugger.driver.ijet";
	/**
	 * RPC invocations that the server thread has read, in arrival order; take() blocks until the
	 * next one arrives.
	 */
	private final BlockingQueue<DebugCommand> calls = new LinkedBlockingQueue<>();
	/**
	 * Notifications that the service sets on its RUNTIME_SERVICE__NOTIFICATION feature, filled by
	 * the adapter added in connect().
	 */
	private final BlockingQueue<RPCNotification> notes = new LinkedBlockingQueue<>();
	private CDPCommandStream server;
	private IjetDriverService service;

	@Before
	public void connect() throws Exception {
		TransportLayerPair pair = TransportLayerFactory.createQueueStreamPair();
		server = new CDPCommandStream(pair.receiver);
		// The thread starts before the session opens, so that every request the kernel sends from
		// here on has a reader.
		new Thread(this::serve).start();
		File dir = new File("target");
		// Proxy SDK: any method returning File gives the target directory and every other method
		// gives null.
		IDebuggerSdkProvider sdk = (IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDebuggerSdkProvider.class }, (p, m, a) -> m.getReturnType() == File.class ? dir : null);
		CDPKernel kernel = new CDPKernel(new CDPCommandStream(pair.sender));
		CSpySession session = new CSpySession(sdk, new CSpyConfiguration("Simulator", "chip", "sim", List.of(), List.of()),
				kernel, dir, "p", null);
		session.open();
		// Announces one service whose type and provider are ID, so that connect() below can find
		// this driver's service in the session.
		server.writeDebugCommand(DebugCommand.newBuilder().setMessageType(DebugCommand.MessageType.GET_SERVICES).setGetServices(
				GetServices.newBuilder().addServices(Service.newBuilder().setServiceTypeId(ID).setProviderId(ID))).build());
		kernel.send(DebugCommand.newBuilder().setMessageType(DebugCommand.MessageType.GET_VERSION_INFO)); // read after GET_SERVICES
		service = IjetDriverServiceFactory.eINSTANCE.createIjetDriverService();
		// The adapter is added only after connect(), so notifications raised while connecting are
		// not queued.
		service.connect(session);
		service.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification n) {
				// Other feature changes of the service are ignored; only new notifications reach
				// notes.
				if (n.getFeature() == RuntimeRPCPackage.Literals.RUNTIME_SERVICE__NOTIFICATION) {
					notes.add((RPCNotification) n.getNewValue());
				}
			}
		});
	}

	/** Answers every request; a call returns whether it is kTdJetSupportsSWO_0. */
	private void serve() {
		// The loop ends when the stream returns null; an exception ends the thread as an
		// IllegalStateException, and a waiting test then runs into its timeout.
		try {
			for (DebugCommand c; (c = server.readDebugCommand()) != null;) {
				// Only RPC invocations are recorded; plain protocol commands are answered but not
				// queued.
				boolean rpc = c.hasExtension(rpcInvokeExt);
				if (rpc) {
					calls.add(c);
				}
				// Only commands with an id get a reply, addressed by replyTo. Every reply carries
				// version info, which also answers the GET_VERSION_INFO sent in connect().
				if (c.hasId()) {
					DebugCommand.Builder a = DebugCommand.newBuilder().setReplyTo(c.getId())
							.setGetVersionInfo(VersionInfo.newBuilder().setVersion("7.0.0").setCdpVersion(5));
					if (rpc) {
						// The return value is true only for the method named kTdJetSupportsSWO_0;
						// any other call, such as the ETM query, gets false.
						String m = c.getExtension(rpcInvokeExt).getRpcExtension().getMethodId().getStringValue();
						a.setExtension(rpcInvokeExt, InvokeMethod.newBuilder().setRpcExtension(RPCInvokeMethod.newBuilder()
								.setReturnValue(b(m.equals("kTdJetSupportsSWO_0")))).build());
					}
					server.writeDebugCommand(a.build());
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Value i(int x) { return Value.newBuilder().setIntValue(x).build(); }
	private static Value s(String x) { return Value.newBuilder().setStringValue(x).build(); }
	private static Value b(boolean x) { return Value.newBuilder().setBoolValue(x).build(); }
	private static Value l(Value... x) { return Value.newBuilder().addAllValues(List.of(x)).build(); }
	/**
	 * An enum Value carries both the literal's number and its name.
	 */
	private static Value e(TdJetETMPortMode x) { return Value.newBuilder().setIntValue(x.getValue()).setStringValue(x.getName()).build(); }

	private static RPCInvokeMethod call(DebugCommand c) {
		return c.getExtension(rpcInvokeExt).getRpcExtension();
	}

	/**
	 * For each dialog type, a packed Value is unpacked over the type's defaults and set as the
	 * data of a blocking notification with id 100+k. Replying sends an RPC, which the test checks:
	 * it is addressed to 100+k, its only argument equals the original Value, and its return is
	 * "true" or "false". For example, k=1 replies false, so the call to 101 must return "false".
	 */
	@Test(timeout = 60000)
	public void dialogDataRepliesWhatItUnpacked() throws Exception {
		Value status = l(b(true), s("Log"), s("dl"));
		// Positions follow the order in which the unpacker reads the SWO fields; changing one
		// means changing the other.
		Value swo = l(i(4), s("itm.log"), i(-1), i(72), i(2), l(status), l(), i(3), i(1024), s("swo"), i(48),
				l(status, status), i(5), b(true), i(0x80000000), i(64), b(false));
		Value win = l(b(true), b(false), b(true), b(true), b(false), b(true), b(false), b(true));
		// The nested lists are name/port-mode pairs and name/width pairs.
		Value etm = l(b(true), i(99), i(4), b(false), b(true), e(TdJetETMPortMode.KTD_TRACE_PORT_DEMULTIPLEX), b(true),
				b(false), b(true), i(0x20000100), l(l(s("Full"), e(TdJetETMPortMode.KTD_TRACE_PORT_NORM_FULL)),
						l(s("Demux"), e(TdJetETMPortMode.KTD_TRACE_PORT_DEMULTIPLEX))),
				b(true), i(0x200001FF), b(true), l(l(s("4 bits"), i(4)), l(s("8 bits"), i(8))));
		// The current selection comes first, then (info, name) pairs for each probe found.
		Value probe = l(s("001"), l(l(s("first probe"), s("001")), l(s("second probe"), s("002"))));
		IjetDriverServicePackage p = IjetDriverServicePackage.eINSTANCE;
		// The order matches data, so index k pairs each input with its unpacked object.
		List<Value> in = List.of(swo, win, etm, probe);
		List<RuntimeServiceObject> data = List.of(
				unpackValue_TdJetSWOConfigDlgData(service, swo, p, getDefault_TdJetSWOConfigDlgData(service)),
				unpackValue_TdJetSWOTraceWinSetupDlgData(service, win, p, getDefault_TdJetSWOTraceWinSetupDlgData(service)),
				unpackValue_TdJetETMTraceSetupDlgData(service, etm, p, getDefault_TdJetETMTraceSetupDlgData(service)),
				unpackValue_TdProbeSelectDlgData(service, probe, p, getDefault_TdProbeSelectDlgData(service)));
		for (int k = 0; k < data.size(); k++) {
			RPCNotification note = RuntimeRPCFactory.eINSTANCE.createRPCNotification();
			note.setBlocking(true);
			note.setId(100 + k);
			note.setData(data.get(k));

			// k=1 replies false, so both reply outcomes are checked.
			note.reply(k != 1);

			DebugCommand sent = calls.take();
			assertEquals(100 + k, sent.getReplyTo());
			// Equality with the input shows that packing the reply reverses the unpacking for
			// these values.
			assertEquals(List.of(in.get(k)), call(sent).getArgsList());
			assertEquals(String.valueOf(k != 1), call(sent).getReturnValue().getStringValue());
		}
	}

	/**
	 * The server sends an RPC with id 77 whose arguments are "send", the data type name, the
	 * message, the blocking flag, an int64 0 and the packed data. The service must turn it into a
	 * notification.
	 */
	@Test(timeout = 60000)
	public void driverCallbackBecomesNotification() throws Exception {
		Value probe = l(s("002"), l(l(s("one"), s("001")), l(s("two"), s("002"))));
		server.writeDebugCommand(DebugCommand.newBuilder().setId(77).setReceiverId(ID).setSenderId(ID).setExtension(rpcInvokeExt,
				InvokeMethod.newBuilder().setRpcExtension(RPCInvokeMethod.newBuilder().addArgs(s("send"))
						.addArgs(s("TdProbeSelectDlgData")).addArgs(s("open.probes")).addArgs(b(true))
						.addArgs(Value.newBuilder().setInt64Value(0)).addArgs(probe)).build()).build());

		RPCNotification note = notes.take();

		// The notification is also kept as the service's current notification, as the same object.
		assertSame(note, service.getNotification());
		assertEquals("open.probes", note.getMessage());
		assertTrue(note.isBlocking());
		assertEquals(77, note.getId());
		TdProbeSelectDlgData data = (TdProbeSelectDlgData) note.getData();
		// The second pair ("two", "002") gives info "two", so the first element of a pair is the
		// info.
		assertEquals("two", data.getAllProbesFound().get(1).getInfo());
	}

	/**
	 * SWO is true and ETM is false, because serve() returns true only for the SWO method.
	 */
	@Test(timeout = 60000)
	public void supportQueriesAnsweredByDriver() throws Exception {
		assertTrue(service.tdJetSupportsSWO());
		assertFalse(service.tdJetSupportsETM());

		// calls.take() gets the first call, the SWO query; its method id Value holds both the
		// number and the method name.
		assertEquals(i(4).toBuilder().setStringValue("kTdJetSupportsSWO_0").build(), call(calls.take()).getMethodId());
	}
}
