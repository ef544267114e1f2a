/*
 * Tests GenericRPCService over a kernel joined to a daemon thread by an in-memory queue transport
 * pair, with the thread playing the debug server. The thread puts each RPC command it reads into
 * `received` and answers it with the next builder from `answers`, so a test queues its answer
 * before calling the service. Other commands that carry an id get a version-info reply. After each
 * call, a test takes the sent command from `received` to check what went over the wire.
 */
package com.sellazo.ide.debugger.rpc.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.protobuf.ExtensionRegistry;
import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.CDPCommandStream;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cdp.services.CDPServiceDescription;
import com.sellazo.ide.debugger.cdp.transport.ICDPTransportLayer;
import com.sellazo.ide.debugger.cdp.transport.TransportLayerFactory;
import com.sellazo.ide.debugger.cdp.transport.TransportLayerPair;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCFactory;

/** The RPC transport of a started kernel; the test plays the debug server. */
@RunWith(PlatformTestRunner.class)
public class GenericRPCServiceTest {

	/**
	 * Used as the service type; the tests expect it as both receiver and sender id of every sent
	 * command.
	 */
	private static final String TYPE = "test.rpc.service";
	/**
	 * RPC commands the server read, in arrival order.
	 */
	private final BlockingQueue<CDP.DebugCommand> received = new LinkedBlockingQueue<>();
	/**
	 * Replies for RPC commands, used one per request in order; the server blocks on take until a
	 * test puts one.
	 */
	private final BlockingQueue<CDP.DebugCommand.Builder> answers = new LinkedBlockingQueue<>();
	private GenericRPCService service;

	@Before
	public void startKernel() throws Exception {
		// The sender side goes to the kernel and the receiver side to the server thread.
		TransportLayerPair pair = TransportLayerFactory.createQueueStreamPair();
		Thread server = new Thread(() -> serve(pair.receiver));
		// A daemon, so a server thread blocked in readMessage or answers.take does not keep the
		// JVM alive after the tests.
		server.setDaemon(true);
		server.start();
		CDPKernel kernel = new CDPKernel(new CDPCommandStream(pair.sender));
		// The server thread is already running, so the start-up requests sent here get the
		// version-info reply from serve.
		kernel.start(null);
		service = (GenericRPCService) new GenericRPCServiceFactory()
				.createService(new CDPServiceDescription(null, TYPE), kernel);
	}

	/** Answers kernel start-up requests, and RPC requests with the queued answers. */
	private void serve(ICDPTransportLayer port) {
		// Without the registered extensions, protobuf parsing keeps rpcInvokeExt as an unknown
		// field, and hasExtension would be false for every RPC.
		ExtensionRegistry registry = ExtensionRegistry.newInstance();
		CSpyRPC.registerAllExtensions(registry);
		try {
			for (byte[] msg; (msg = port.readMessage()) != null;) {
				CDP.DebugCommand cmd = CDP.DebugCommand.parseFrom(msg, registry);
				boolean rpc = cmd.hasExtension(CSpyRPC.rpcInvokeExt);
				if (rpc) {
					// Stored before the reply is written, so once the service call returns,
					// received.take finds the command without waiting.
					received.put(cmd);
				}
				// Only commands with an id expect a reply; replyTo is set to that id so the kernel
				// can match it to its request.
				if (cmd.hasId()) {
					CDP.DebugCommand.Builder answer = rpc ? answers.take() : CDP.DebugCommand.newBuilder()
							.setGetVersionInfo(CDP.VersionInfo.newBuilder().setVersion("7.0.0").setCdpVersion(5));
					port.writeMessage(answer.setReplyTo(cmd.getId()).build().toByteArray());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static Value.Builder v() {
		return Value.newBuilder();
	}

	/**
	 * The RPC payload sits in the RPCInvokeMethod nested inside the rpcInvokeExt extension.
	 */
	private static RPCInvokeMethod call(CDP.DebugCommand cmd) {
		return cmd.getExtension(CSpyRPC.rpcInvokeExt).getRpcExtension();
	}

	@Test
	public void invokeSendsCallAndUnpacksReturnValue() throws Exception {
		// 1L << 40 is 1099511627776, beyond int range, so it must travel as int64; setting two
		// fields makes equality check both.
		Value self = v().setInt64Value(1L << 40).setBoolValue(true).build();
		Value method = v().setIntValue(7).setStringValue("kRead_7").build();
		// The arguments cover int, double, string and a nested list that holds self again.
		List<Value> args = List.of(v().setIntValue(-3).build(), v().setDoubleValue(2.5).build(),
				v().setStringValue("text").build(), v().addValues(self).addValues(v().setBoolValue(false)).build());
		Value result = v().addValues(v().setInt64Value(Long.MIN_VALUE)).addValues(v().setDoubleValue(-0.5))
				.addValues(v().setStringValue("ok")).build();
		answers.put(CDP.DebugCommand.newBuilder().setExtension(CSpyRPC.rpcInvokeExt, CSpyRPC.InvokeMethod.newBuilder()
				.setRpcExtension(RPCInvokeMethod.newBuilder().setReturnValue(result)).build()));

		assertEquals(result, service.invoke(self, method, args).getReturnValue());

		CDP.DebugCommand sent = received.take();
		assertEquals(TYPE, sent.getReceiverId());
		assertEquals(TYPE, sent.getSenderId());
		// Wire layout: method id, then args[0] is self, then the four arguments; subList(1, 5)
		// takes indices 1 to 4.
		assertEquals(method, call(sent).getMethodId());
		assertEquals(self, call(sent).getArgs(0));
		assertEquals(args, call(sent).getArgsList().subList(1, 5));
	}

	@Test
	public void failedReplyRaisesRPCException() throws Exception {
		// A failed reply with a reason, taken by the server for the next RPC.
		answers.put(CDP.DebugCommand.newBuilder().setFailed(true).setFailureReason("no method"));

		RPCException e = assertThrows(RPCException.class,
				() -> service.invokeStatic(v().setIntValue(99).build(), List.of()));

		// The failure reason comes back as the message of the exception's cause.
		assertEquals("no method", e.getCause().getMessage());
		// A static call sends no receiver object, so with no arguments the args list is empty.
		assertEquals(0, call(received.take()).getArgsCount());
	}

	@Test
	public void replyToNotificationCarriesItsId() throws Exception {
		RPCNotification notification = RuntimeRPCFactory.eINSTANCE.createRPCNotification();
		notification.setBlocking(true);
		notification.setId(42);
		Value data = v().setIntValue(1).build();

		// The reply goes out as an RPC command whose replyTo is the notification id 42, with data
		// as its only argument and "true" as a string return value.
		service.reply(notification, data, "true");

		CDP.DebugCommand sent = received.take();
		assertEquals(42, sent.getReplyTo());
		assertEquals(List.of(data), call(sent).getArgsList());
		assertEquals("true", call(sent).getReturnValue().getStringValue());
	}
}
