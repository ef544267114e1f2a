package com.sellazo.standin.cspyserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand.MessageType;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetServices;
import com.sellazo.ide.debugger.cdp.proto.CDP.NotifyEvent;
import com.sellazo.ide.debugger.cdp.proto.CDP.OpenSession;
import com.sellazo.ide.debugger.cdp.proto.CDP.QueryNamedLocations;
import com.sellazo.ide.debugger.cdp.proto.CDP.RegisterType;
import com.sellazo.ide.debugger.cdp.proto.CDP.Service;
import com.sellazo.ide.debugger.cdp.proto.CDP.Type;
import com.sellazo.ide.debugger.cdp.proto.CDP.VersionInfo;
import com.sellazo.ide.debugger.cdp.proto.CDP.Zone;

/**
 * One debug session of the stand-in server: the session's state and the answer to each command.
 */
class Session {

	/** Within the range of server versions the IDE accepts. */
	static final String VERSION = "7.0.0";
	/** Protocol version; 5 and later show the server's dialogs. */
	static final int CDP_VERSION = 5;
	/** Notification numbers (CSpyNotification). */
	static final int POST_CONFIG = 10;
	/** The type names that values and symbols of the simulated target use. */
	static final String[] INTEGER_TYPES = { "int", "unsigned int", "char" };
	/** The client-side services this server talks to: service type id and provider id. */
	static final String[][] SERVICES = {
			{ "com.sellazo.debugger.libsupport.service", "LibSupportService" },
			{ "com.sellazo.debugger.dialog.service", "DialogService" } };

	static final Zone MEMORY = Zone.newBuilder().setId(0).setName("Memory").setMin(0).setMax(0xFFFFFFFFL)
			.setIsRegular(true).setIsVisible(true).setIsBigEndian(false).setBitsPerUnit(8).setBytesPerUnit(1).build();

	private final CSpyServer server;
	private final Map<String, String> variables = new LinkedHashMap<>();
	private final List<String> plugins = new ArrayList<>();
	private OpenSession openSession;

	Session(CSpyServer server) {
		this.server = server;
	}

	/**
	 * Answers one command from the IDE.
	 *
	 * @return false when the session has been closed
	 */
	boolean handle(DebugCommand command) throws IOException {
		DebugCommand.Builder reply = reply(command);
		switch (command.getMessageType()) {
		case GET_VERSION_INFO:
			reply.setGetVersionInfo(VersionInfo.newBuilder().setVersion(VERSION).setCdpVersion(CDP_VERSION));
			break;
		case ADD_VARIABLE_MAPPING:
			variables.put(command.getAddVariableMapping().getVariable(), command.getAddVariableMapping().getValue());
			break;
		case OPEN_SESSION:
			openSession = command.getOpenSession();
			plugins.addAll(openSession.getPluginsList());
			server.log("session: processor " + openSession.getProcessor() + ", driver " + openSession.getDriver());
			server.send(reply.build());
			push(DebugCommand.newBuilder().setMessageType(MessageType.NOTIFY_EVENT)
					.setNotifyEvent(NotifyEvent.newBuilder().setNumber(POST_CONFIG)));
			return true;
		case GET_ZONES:
			reply.addGetZones(MEMORY);
			server.send(reply.build());
			// the types and services the session uses, once the client knows the zones
			for (String name : INTEGER_TYPES) {
				push(DebugCommand.newBuilder().setMessageType(MessageType.REGISTER_TYPE).setRegisterType(RegisterType
						.newBuilder().setType(Type.newBuilder().setDescription(name).setValid(true).setIntegerType(true))));
			}
			GetServices.Builder services = GetServices.newBuilder();
			for (String[] service : SERVICES) {
				services.addServices(Service.newBuilder().setServiceTypeId(service[0]).setProviderId(service[1]));
			}
			push(DebugCommand.newBuilder().setMessageType(MessageType.GET_SERVICES).setGetServices(services));
			return true;
		case LOAD_PLUGIN:
			plugins.add(command.getLoadPlugin().getName());
			break;
		case QUERY_NAMED_LOCATIONS:
			reply.setQueryNamedLocations(QueryNamedLocations.newBuilder().setIndex(command.getQueryNamedLocations().getIndex()));
			break;
		case CLOSE_SESSION:
			server.send(reply.build());
			return false;
		default:
			if (!command.hasId()) {
				return true;
			}
			reply.setFailed(true).setFailureReason("Not supported: " + command.getMessageType()).setKernelResultCode(-1);
		}
		if (command.hasId()) {
			server.send(reply.build());
		}
		return true;
	}

	private static DebugCommand.Builder reply(DebugCommand command) {
		return DebugCommand.newBuilder().setMessageType(MessageType.REPLY).setReplyTo(command.getId()).setKernelResultCode(0);
	}

	/** Sends a command of the server's own to the IDE. */
	private void push(DebugCommand.Builder command) throws IOException {
		server.send(command.build());
	}
}
