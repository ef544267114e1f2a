package com.sellazo.standin.cspyserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand.MessageType;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetServices;
import com.sellazo.ide.debugger.cdp.proto.CDP.NotifyEvent;
import com.sellazo.ide.debugger.cdp.proto.CDP.Service;

/**
 * The server plugins a session loads by file, &lt;installation&gt;/plugins/&lt;name&gt;/lib&lt;name&gt;.so
 * (or &lt;name&gt;.dll): the plugins this server has, each providing one service (service type id,
 * provider id). Loading one whose service is new adds it to the session's services, which are
 * sent to the IDE again.
 */
class Plugins {

	/** Plugin name to the service it provides. */
	static final Map<String, String[]> KNOWN = new LinkedHashMap<>();
	static {
		KNOWN.put("LibSupportService", Session.SERVICES[0]);
		KNOWN.put("ServiceHelloWorldPlugin", new String[] { "com.sellazo.cspy.services.helloWorld", "ServiceHelloWorldPlugin" });
		KNOWN.put("ServiceCodeCoveragePlugin", new String[] { "com.sellazo.cspy.services.codeCoverage", "com.sellazo.provider.codecoverage" });
	}

	private final CSpyServer server;
	private final KernelLog log;
	/** The session's services: the server's own, then those of the loaded plugins. */
	final List<String[]> services = new ArrayList<>(List.of(Session.SERVICES));
	/** The services last sent to the IDE, with those of the list windows and the driver; null until they are sent. */
	GetServices.Builder listed;

	Plugins(CSpyServer server, KernelLog log) {
		this.server = server;
		this.log = log;
	}

	/** @return the name of the plugin that a plugin file stands for: its file name without "lib" and extension */
	static String name(String file) {
		String name = new File(file).getName();
		if (name.startsWith("lib") && name.endsWith(".so")) {
			return name.substring(3, name.length() - 3);
		}
		return name.endsWith(".dll") ? name.substring(0, name.length() - 4) : name;
	}

	/** The plugin files the session opens with: the service of each that this server has joins the session's services. */
	void open(List<String> files) {
		for (String file : files) {
			String[] service = KNOWN.get(name(file));
			if (service == null) {
				log.line(KernelLog.ERROR, "Cannot load plugin " + file + ": no such plugin");
			} else if (services.stream().noneMatch(known -> Arrays.equals(known, service))) {
				services.add(service);
				log.line(KernelLog.INFO, "Loaded plugin " + name(file));
			}
		}
	}

	/**
	 * Answers LOAD_PLUGIN: fails for a plugin this server does not have; else replies, and sends
	 * the services and the services-changed notification when the plugin's service is new and the
	 * services have been sent.
	 *
	 * @param loaded the names of the loaded plugin files, which a loaded one joins
	 */
	boolean load(DebugCommand command, DebugCommand.Builder reply, List<String> loaded) throws IOException {
		String file = command.getLoadPlugin().getName();
		String[] service = KNOWN.get(name(file));
		if (service == null) {
			log.line(KernelLog.ERROR, "Cannot load plugin " + file + ": no such plugin");
			server.send(reply.setFailed(true).setFailureReason("No such plugin: " + name(file)).setKernelResultCode(-1).build());
			return true;
		}
		loaded.add(file);
		log.line(KernelLog.INFO, "Loaded plugin " + name(file));
		server.send(reply.build());
		for (String[] known : services) {
			if (known[0].equals(service[0]) && known[1].equals(service[1])) {
				return true;
			}
		}
		services.add(service);
		if (listed == null) {
			return true;
		}
		listed.addServices(Service.newBuilder().setServiceTypeId(service[0]).setProviderId(service[1]));
		server.send(DebugCommand.newBuilder().setMessageType(MessageType.GET_SERVICES).setGetServices(listed).build());
		server.send(DebugCommand.newBuilder().setMessageType(MessageType.NOTIFY_EVENT)
				.setNotifyEvent(NotifyEvent.newBuilder().setNumber(Session.SERVICES_CHANGED)).build());
		return true;
	}
}
