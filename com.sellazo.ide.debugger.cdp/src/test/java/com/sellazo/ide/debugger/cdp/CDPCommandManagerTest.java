/*
 * Puts a CDPCommandManager on one end of a socket stream pair and a raw CDPCommandStream on the
 * other, so the test reads requests and writes replies. Synchronous sends run on one pool thread
 * and are observed through Futures. Commands coming from the server end reach a listener that
 * queues them for the test. The tests cover reply matching by id, failed replies, asynchronous
 * sends, decoded extension fields, failing a server command, and end of stream.
 */
package com.sellazo.ide.debugger.cdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;
import org.junit.runner.RunWith;

import com.google.protobuf.ByteString;
import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand.MessageType;
import com.sellazo.ide.debugger.cdp.services.libsupport.CDPLibSupportService;
import com.sellazo.ide.debugger.cdp.services.libsupport.LibSupport;
import com.sellazo.ide.debugger.cdp.transport.TransportLayerFactory;
import com.sellazo.ide.debugger.cdp.transport.TransportLayerPair;

/**
 * The command manager on the IDE side of a socket pair, as the kernel joins it; the test plays the
 * debug server on the other side. Commands of the client are sent from a pool thread, since a
 * synchronous send waits for the reply that the test writes.
 */
@RunWith(PlatformTestRunner.class)
public class CDPCommandManagerTest {

	/**
	 * Bounds each test, since a missing reply or an empty queue would otherwise block forever.
	 */
	@Rule
	public Timeout guard = Timeout.seconds(60);

	/**
	 * A single thread, so sends run one after another in the order they were submitted.
	 */
	private final ExecutorService client = Executors.newSingleThreadExecutor();
	/**
	 * Server commands the manager passed to the listener, in arrival order. take() blocks until
	 * one arrives.
	 */
	private final BlockingQueue<CDP.DebugCommand> heard = new LinkedBlockingQueue<>();
	private CDPCommandManager manager;
	private CDPCommandStream server;

	@Before
	public void connect() throws Exception {
		TransportLayerPair pair = TransportLayerFactory.createSocketStreamPair();
		manager = new CDPCommandManager(new CDPCommandStream(pair.sender));
		server = new CDPCommandStream(pair.receiver);
		manager.addCommandListener(new IDebugCommandListener() {
			@Override
			public void handleDebugCommand(CDP.DebugCommand cmd) {
				heard.add(cmd);
			}

			// Exceptions reported to the listener are ignored. The tests see failures through the
			// Futures and the queue instead.
			@Override
			public void handleDebugCommandException(Exception e) {
			}
		});
	}

	@After
	public void close() {
		// Closes both ends, and shutdownNow interrupts the pool thread, so a send still waiting
		// for its reply is released.
		manager.close();
		server.close();
		client.shutdownNow();
	}

	/**
	 * manager.send blocks until its reply arrives, so it runs on the pool thread while the test
	 * answers from the server end.
	 */
	private Future<CDP.DebugCommand> send(MessageType type) {
		return client.submit(() -> manager.send(CDP.DebugCommand.newBuilder().setMessageType(type)));
	}

	/**
	 * A REPLY whose replyTo is the request's id, which lets the manager pair it with the waiting
	 * send.
	 */
	private static CDP.DebugCommand.Builder replyTo(CDP.DebugCommand request) {
		return CDP.DebugCommand.newBuilder().setMessageType(MessageType.REPLY).setReplyTo(request.getId());
	}

	@Test
	public void requestGetsItsReplyAndAFailedReplyThrowsItsResultCode() throws Exception {
		Future<CDP.DebugCommand> version = send(MessageType.GET_VERSION_INFO);
		CDP.DebugCommand request = server.readDebugCommand();
		assertEquals(MessageType.GET_VERSION_INFO, request.getMessageType());
		// On a fresh manager the first request gets id 2 and the next gets 3.
		assertEquals(2, request.getId());
		server.writeDebugCommand(replyTo(request)
				.setGetVersionInfo(CDP.VersionInfo.newBuilder().setVersion("7.0.0").setCdpVersion(5)).build());
		assertEquals("7.0.0", version.get().getGetVersionInfo().getVersion());

		Future<CDP.DebugCommand> load = send(MessageType.LOAD_MODULE);
		request = server.readDebugCommand();
		assertEquals(3, request.getId());
		server.writeDebugCommand(replyTo(request).setFailed(true).setFailureReason("no such file")
				.setKernelResultCode(-2).build());
		// The failed reply comes out of Future.get as an ExecutionException. Its cause is a
		// DebugCommandFailedException carrying the failure reason as its message and the kernel
		// result code.
		DebugCommandFailedException failure = (DebugCommandFailedException) assertThrows(ExecutionException.class,
				load::get).getCause();
		assertEquals("no such file", failure.getMessage());
		assertEquals(-2, failure.getKernelResultCode());
	}

	@Test
	public void asynchronousCommandGoesWithoutId() throws Exception {
		manager.sendAsync(CDP.DebugCommand.newBuilder().setMessageType(MessageType.EXECUTE_REQUEST)
				.setExecuteRequest(CDP.ExecuteRequest.newBuilder().setExecuteRequestType(CDP.ExecuteRequestType.STEP))
				.build());
		CDP.DebugCommand cmd = server.readDebugCommand();
		assertEquals(CDP.ExecuteRequestType.STEP, cmd.getExecuteRequest().getExecuteRequestType());
		// The command reaches the server without an id field.
		assertFalse(cmd.hasId());
	}

	/** The extension fields come decoded through the providers contributed to com.sellazo.cdp.extension. */
	@Test
	public void serverCommandsReachTheListenerWithTheirExtensions() throws Exception {
		String service = CDPLibSupportService.LIBSUPPORT_SERVICE_TYPE_ID;
		server.writeDebugCommand(CDP.DebugCommand.newBuilder().setMessageType(MessageType.NOTIFY_EVENT)
				.setNotifyEvent(CDP.NotifyEvent.newBuilder().setNumber(10)).build());
		// Id 7 lets the failure answer below point back to this command. The sender and receiver
		// are both the libsupport service id.
		server.writeDebugCommand(CDP.DebugCommand.newBuilder().setId(7).setSenderId(service).setReceiverId(service)
				.setExtension(LibSupport.libsupportExt, LibSupport.LibSupportMessage.newBuilder()
						.setMessageType(LibSupport.MessageType.TERMINAL_OUTPUT)
						.setTerminalOutput(LibSupport.TerminalOutput.newBuilder().setData(ByteString.copyFromUtf8("hi")))
						.build())
				.build());

		// The listener gets commands in write order: the event first, then the extension command
		// with its TERMINAL_OUTPUT data already decoded.
		assertEquals(10, heard.take().getNotifyEvent().getNumber());
		CDP.DebugCommand output = heard.take();
		assertEquals("hi", output.getExtension(LibSupport.libsupportExt).getTerminalOutput().getData().toStringUtf8());

		// fail answers the server command: the reply carries replyTo 7, the failed flag, and the
		// service id as receiver.
		manager.fail(output, "busy");
		CDP.DebugCommand answer = server.readDebugCommand();
		assertEquals(7, answer.getReplyTo());
		assertTrue(answer.getFailed());
		assertEquals(service, answer.getReceiverId());
	}

	@Test
	public void endOfStreamFailsThePendingSendAndReachesTheListener() throws Exception {
		Future<CDP.DebugCommand> pending = send(MessageType.CLOSE_SESSION);
		// Reading the request first makes sure the send is pending before the server end closes.
		server.readDebugCommand();
		server.close();

		// Closing the server end makes the pending send fail with EOSDebugCommandFailedException,
		// sends the listener an END_OF_STREAM command, and leaves the manager closed.
		Throwable failure = assertThrows(ExecutionException.class, pending::get).getCause();
		assertTrue(failure instanceof EOSDebugCommandFailedException);
		assertEquals(MessageType.END_OF_STREAM, heard.take().getMessageType());
		assertTrue(manager.isClosed());
	}
}
