/*
 * Drives a flat list window service through a session whose debug server is played in-process over
 * a queue transport pair. The server thread replies to each request with 3 × the last acknowledged
 * update as the row count, and with one row whose cell is "@" plus that number. The service's UI
 * work waits in a queue that the tests run one job at a time, so they decide when each
 * notification reaches the listener.
 */
package com.sellazo.ide.debugger.listwindow.service;

import static com.sellazo.ide.debugger.listwindow.proto.ListWindow.listwindowExt;
import static com.sellazo.ide.debugger.listwindow.proto.ListWindow.MessageType.*;
import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.CDPCommandStream;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.proto.CDP.*;
import com.sellazo.ide.debugger.cdp.transport.*;
import com.sellazo.ide.debugger.kernel.CSpySession;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.*;

/** A session's flat list window kept in step with the debug server that this test plays. */
@RunWith(PlatformTestRunner.class)
public class FlatListWindowServiceTest {

	private static final String ID = "com.sellazo.cspy.listwindow.Disassembly.service";
	private final TransportLayerPair pair = TransportLayerFactory.createQueueStreamPair();
	private final CDPCommandStream server = new CDPCommandStream(pair.receiver);
	/**
	 * Jobs from the service's thread policy; none runs until a test takes it and calls run.
	 */
	private final BlockingQueue<Runnable> ui = new LinkedBlockingQueue<>();
	private final BlockingQueue<Notification> seen = new LinkedBlockingQueue<>();
	private FlatListWindowService service;

	@Test(timeout = 60000)
	public void eachNewSequenceNumberIsAcknowledgedAndResetsRowsAndCacheAndOnlyVisibleRowsAreFetched() throws Exception {
		BlockingQueue<MessageType> inbox = open();
		// Update 1 is acknowledged before the rows are counted, so the server answers 3 × 1 = 3.
		assertEquals(3, update(ListWindowService.kFullUpdate, 1));
		service.setVisibleRows(0, 1);
		assertEquals("@1", row(1));
		assertNull(service.getItemData(2)); // out of view: never asked for
		assertEquals("@1", row(0));
		// Update 2 gives 3 × 2 = 6 rows, and row 1 is fetched again to read "@2" instead of the
		// cached "@1".
		assertEquals(6, update(ListWindowService.kNormalUpdate, 2));
		assertEquals("@2", row(1));
		// The SET_VISIBLE_LINES sent at creation was already taken in open, and the visible range
		// is not sent again after update 2.
		assertEquals(List.of(ACKNOWLEDGE_UPDATE, GET_NUMBER_OF_ROWS, SET_VISIBLE_LINES, GET_ITEM_DATA, GET_ITEM_DATA,
				ACKNOWLEDGE_UPDATE, GET_NUMBER_OF_ROWS, GET_ITEM_DATA), new ArrayList<>(inbox));
	}

	@Test(timeout = 60000)
	public void aNormalUpdateQueuedBehindANewerOneIsSkipped() throws Exception {
		BlockingQueue<MessageType> inbox = open();
		announce(ListWindowService.kNormalUpdate, 1);
		announce(ListWindowService.kNormalUpdate, 2);
		List<Runnable> jobs = List.of(ui.take(), ui.take()); // both arrived before the UI runs them
		// Run in arrival order, the job for update 1 brings no notification and no server message;
		// only update 2 is acknowledged.
		jobs.forEach(Runnable::run);
		assertEquals(2, seen.take().getSeq());
		assertTrue(seen.isEmpty());
		assertEquals(6, service.getNumberOfRows()); // acknowledged as update 2
		assertEquals(List.of(ACKNOWLEDGE_UPDATE, GET_NUMBER_OF_ROWS), new ArrayList<>(inbox));
	}

	/**
	 * Plays the server of a session and announces the service: 3 rows per acknowledged update, cells "@<update>".
	 * @return the message types the server gets after the service is made
	 */
	private BlockingQueue<MessageType> open() throws Exception {
		BlockingQueue<MessageType> inbox = new LinkedBlockingQueue<>();
		new Thread(() -> {
			long acked = 0;
			try {
				for (DebugCommand c; (c = server.readDebugCommand()) != null;) {
					ListWindowCommand lw = c.getExtension(listwindowExt);
					// Updated before the reply is written, so a row count asked for right after an
					// acknowledge already uses the new seq.
					acked = lw.hasAcknowledgeUpdate() ? lw.getAcknowledgeUpdate().getSeq() : acked;
					// Only commands addressed to a service carry a receiver id; their types form
					// the inbox the tests compare.
					if (c.hasReceiverId()) {
						inbox.add(lw.getMessageType());
					}
					// Each command with an id gets a reply holding both a row count and one row,
					// whatever it asked for.
					if (c.hasId()) {
						write(DebugCommand.newBuilder().setReplyTo(c.getId())
								.setGetVersionInfo(VersionInfo.newBuilder().setVersion("7.0.0").setCdpVersion(5))
								.setExtension(listwindowExt, ListWindowCommand.newBuilder()
										.setGetNumberOfRows(GetNumberOfRows.newBuilder().setNumberOfRows(3 * acked))
										.setGetItemData(GetItemData.newBuilder().addItemData(ItemData.newBuilder()
												.addCells(Cell.newBuilder().setValue("@" + acked)))).build()));
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}).start();
		File dir = new File("target");
		IDebuggerSdkProvider sdk = (IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDebuggerSdkProvider.class }, (p, m, a) -> m.getReturnType() == File.class ? dir : null);
		CSpySession session = new CSpySession(sdk, new CSpyConfiguration("Simulator", "chip", "sim", List.of(), List.of()),
				new CDPKernel(new CDPCommandStream(pair.sender)), dir, "p", null);
		session.open();
		// Listing the service type makes the session create the service, which then sends
		// SET_VISIBLE_LINES.
		write(DebugCommand.newBuilder().setMessageType(DebugCommand.MessageType.GET_SERVICES)
				.setGetServices(GetServices.newBuilder().addServices(Service.newBuilder().setServiceTypeId(ID))));
		assertEquals(SET_VISIBLE_LINES, inbox.take()); // the service is made
		service = (FlatListWindowService) session.getService(ID, null);
		service.setThreadPolicy(ui::add);
		service.addListener(seen::add);
		return inbox;
	}

	/**
	 * Announces an update, runs the single UI job it brings, checks the notification type and
	 * returns the row count the service now reports.
	 */
	private long update(int type, long seq) throws Exception {
		announce(type, seq);
		ui.take().run();
		assertEquals(type, seen.take().getType());
		return service.getNumberOfRows();
	}

	private void announce(int type, long seq) throws Exception {
		write(DebugCommand.newBuilder().setReceiverId(ID).setExtension(listwindowExt, ListWindowCommand.newBuilder()
				.setMessageType(NOTIFICATION).setNotification(Notification.newBuilder().setType(type).setSeq(seq)).build()));
	}

	private String row(long row) throws Exception {
		assertNull(service.getItemData(row)); // asked for in the background
		// The reply to the row's request queues one job; running it notifies with the row number
		// as other index and leaves the row cached.
		ui.take().run();
		assertEquals(row, seen.take().getOtherIndex().getData());
		return service.getItemData(row).getCells(0).getValue();
	}

	private void write(DebugCommand.Builder command) throws Exception {
		server.writeDebugCommand(command.build());
	}
}
