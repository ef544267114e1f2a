package com.sellazo.standin.cspyserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;

import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;

/**
 * Stand-in for the debug server (CSpyServer), a native program that commands a target device.
 * It connects to the IDE at the host and port on its command line and answers the debug
 * protocol's commands from a small simulated target ({@link Session}). Each frame is a 4-byte
 * big-endian length followed by a serialized DebugCommand.
 * <p>
 * Usage: CSpyServer &lt;host&gt; &lt;port&gt; [-logfile &lt;file&gt;]. It exits 0 when the session
 * is closed or the IDE closes the connection.
 */
public class CSpyServer {

	private final DataInputStream in;
	private final DataOutputStream out;
	private final PrintStream log;

	CSpyServer(Socket socket, PrintStream log) throws IOException {
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
		this.log = log;
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 2) {
			System.err.println("usage: CSpyServer <host> <port> [-logfile <file>]");
			System.exit(2);
		}
		PrintStream log = args.length > 3 && args[2].equals("-logfile")
				? new PrintStream(new FileOutputStream(args[3], true), true) : System.err;
		System.out.println("Debug server " + Session.VERSION + " (stand-in), connecting to " + args[0] + ":" + args[1]);
		try (Socket socket = new Socket(args[0], Integer.parseInt(args[1]))) {
			new CSpyServer(socket, log).run();
		}
		System.exit(0);
	}

	private void run() throws IOException {
		Session session = new Session(this);
		DebugCommand command;
		while ((command = read()) != null) {
			log("<- " + command.getMessageType() + (command.hasReceiverId() ? " to " + command.getReceiverId() : ""));
			try {
				if (!session.handle(command)) {
					break;
				}
			} catch (IOException | RuntimeException e) {
				log("failed: " + e);
				if (command.hasId()) {
					send(DebugCommand.newBuilder().setMessageType(DebugCommand.MessageType.REPLY).setReplyTo(command.getId())
							.setFailed(true).setFailureReason(String.valueOf(e.getMessage())).setKernelResultCode(-1).build());
				}
			}
		}
	}

	private DebugCommand read() throws IOException {
		int length;
		try {
			length = in.readInt();
		} catch (EOFException e) {
			return null;
		}
		byte[] data = new byte[length];
		in.readFully(data);
		return DebugCommand.parseFrom(data);
	}

	synchronized void send(DebugCommand command) throws IOException {
		byte[] data = command.toByteArray();
		out.writeInt(data.length);
		out.write(data);
		out.flush();
	}

	void log(String line) {
		log.println(line);
	}
}
