package com.sellazo.standin.cspyserver;

import java.io.IOException;

import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand.MessageType;
import com.sellazo.ide.debugger.cdp.proto.CDP.LogOutput;

/**
 * The debug server's log lines for the session's debug log: LOG_OUTPUT commands with a level,
 * each line also written to the server's own log.
 */
class KernelLog {

	/** Levels of a log line: a message to the user, information, a warning, an error. */
	static final int USER = 0, INFO = 1, WARNING = 2, ERROR = 3;
	private static final String[] NAMES = { "user", "info", "warning", "error" };

	private final CSpyServer server;

	KernelLog(CSpyServer server) {
		this.server = server;
	}

	void line(int level, String text) {
		server.log("log " + NAMES[level] + ": " + text);
		try {
			server.send(DebugCommand.newBuilder().setMessageType(MessageType.LOG_OUTPUT)
					.setLogOutput(LogOutput.newBuilder().setLevel(level).setMessage(text)).build());
		} catch (IOException e) {
			server.log("failed: " + e);
		}
	}
}
