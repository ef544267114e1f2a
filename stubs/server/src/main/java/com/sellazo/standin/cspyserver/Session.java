package com.sellazo.standin.cspyserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import com.sellazo.ide.debugger.cdp.proto.CDP.BreakpointInfo;
import com.sellazo.ide.debugger.cdp.proto.CDP.Context;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand.MessageType;
import com.sellazo.ide.debugger.cdp.proto.CDP.ExecuteRequest;
import com.sellazo.ide.debugger.cdp.proto.CDP.ExecuteRequestType;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetAllUserBreakpoints;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetCallstack;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetContext;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetCycleCounter;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetDefaultZone;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetMacroFiles;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetRecentlyHitBreaks;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetServices;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetSourceLocation;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetSymbols;
import com.sellazo.ide.debugger.cdp.proto.CDP.GetTaskInfo;
import com.sellazo.ide.debugger.cdp.proto.CDP.Location;
import com.sellazo.ide.debugger.cdp.proto.CDP.NotifyEvent;
import com.sellazo.ide.debugger.cdp.proto.CDP.OpenSession;
import com.sellazo.ide.debugger.cdp.proto.CDP.QueryNamedLocations;
import com.sellazo.ide.debugger.cdp.proto.CDP.RegisterType;
import com.sellazo.ide.debugger.cdp.proto.CDP.QueryBreakpoint;
import com.sellazo.ide.debugger.cdp.proto.CDP.Service;
import com.sellazo.ide.debugger.cdp.proto.CDP.SetBreakpointFromDescriptor;
import com.sellazo.ide.debugger.cdp.proto.CDP.SetBreakpointOnUle;
import com.sellazo.ide.debugger.cdp.proto.CDP.SourceLocation;
import com.sellazo.ide.debugger.cdp.proto.CDP.SourceRange;
import com.sellazo.ide.debugger.cdp.proto.CDP.Symbol;
import com.sellazo.ide.debugger.cdp.proto.CDP.SymbolList;
import com.sellazo.ide.debugger.cdp.proto.CDP.TargetIsRunning;
import com.sellazo.ide.debugger.cdp.proto.CDP.Type;
import com.sellazo.ide.debugger.cdp.proto.CDP.VersionInfo;
import com.sellazo.ide.debugger.cdp.proto.CDP.Zone;
import com.sellazo.standin.cspyserver.Program.Statement;
import com.sellazo.standin.cspyserver.Target.Breakpoint;

/**
 * One debug session of the stand-in server: the session's state and the answer to each command.
 */
class Session {

	/** Within the range of server versions the IDE accepts. */
	static final String VERSION = "7.0.0";
	/** Protocol version; 5 and later show the server's dialogs. */
	static final int CDP_VERSION = 5;
	/** Notification numbers (CSpyNotification). */
	static final int TARGET_STOPPED = 0, TARGET_STARTED = 1, RESET = 2, PRE_LOAD_MODULE = 6, POST_LOAD_MODULE = 7,
			USER_BREAK_UPDATE = 9, POST_CONFIG = 10, FORCED_STOP = 17, SERVICES_CHANGED = 29;
	/** The commands that change the target's breakpoints. */
	private static final Pattern BREAKPOINT_CHANGE = Pattern.compile("(SET|DELETE|ENABLE|DISABLE)_BREAKPOINT.*");
	/** The type names that values and symbols of the simulated target use. */
	static final String[] INTEGER_TYPES = { "int", "unsigned int", "unsigned", "char" };
	/** The client-side services this server talks to: service type id and provider id. */
	static final String[][] SERVICES = {
			{ "com.sellazo.debugger.libsupport.service", "LibSupportService" },
			{ "com.sellazo.debugger.dialog.service", "DialogService" },
			{ Timeline.SERVICE, Timeline.SERVICE } };

	static final Zone MEMORY = Zone.newBuilder().setId(0).setName("Memory").setMin(0).setMax(0xFFFFFFFFL)
			.setIsRegular(true).setIsVisible(true).setIsBigEndian(false).setBitsPerUnit(8).setBytesPerUnit(1).build();

	private final CSpyServer server;
	private final Map<String, String> variables = new LinkedHashMap<>();
	private final List<String> plugins = new ArrayList<>();
	private OpenSession openSession;
	private final Target target = new Target();
	private final ExecutorService runner = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, "runner");
		thread.setDaemon(true);
		return thread;
	});
	private volatile boolean running;
	private final Macros macros = new Macros();
	private final KernelLog log;
	private final Terminal terminal;
	private final Plugins pluginServices;
	private final Timeline timeline;
	private final Coverage coverage;
	private final Dialogs dialogs;
	private final ListWindows listWindows;
	private final Drivers drivers;

	Session(CSpyServer server) {
		this.server = server;
		log = new KernelLog(server);
		terminal = target.terminal = new Terminal(server, log, target);
		pluginServices = new Plugins(server, log);
		timeline = new Timeline(server, target.trace);
		coverage = new Coverage(server, target, target.trace, pluginServices.services);
		macros.log = log;
		dialogs = target.dialogs = new Dialogs(server, target);
		listWindows = new ListWindows(server, target, KernelWindows.all(target));
		drivers = new Drivers(server, target, timeline, log);
	}

	/**
	 * Answers one command from the IDE.
	 *
	 * @return false when the session has been closed
	 */
	boolean handle(DebugCommand command) throws IOException {
		if (command.hasReceiverId()) {
			if (command.getReceiverId().equals(Dialogs.SERVICE) || listWindows.serves(command.getReceiverId())) {
				return listWindows.serves(command.getReceiverId()) ? listWindows.handle(command) : dialogs.handle(command);
			}
			if (drivers.serves(command.getReceiverId())) {
				return drivers.handle(command);
			}
			if (command.getReceiverId().equals(Timeline.SERVICE)) {
				return timeline.handle(command);
			}
			return coverage.isLoaded() && command.getReceiverId().equals(Coverage.PROVIDER) ? coverage.handle(command) : terminal.handle(command);
		}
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
			pluginServices.open(openSession.getPluginsList());
			drivers.open(openSession);
			server.log("session: processor " + openSession.getProcessor() + ", driver " + openSession.getDriver());
			server.send(reply.build());
			notify(POST_CONFIG);
			return true;
		case GET_ZONES:
			reply.addGetZones(MEMORY);
			server.send(reply.build());
			// the services the session uses, once the client knows the zones
			GetServices.Builder services = GetServices.newBuilder();
			for (String[] service : pluginServices.services) {
				services.addServices(Service.newBuilder().setServiceTypeId(service[0]).setProviderId(service[1]));
			}
			listWindows.ids().forEach(id -> services.addServices(Service.newBuilder().setServiceTypeId(id).setProviderId("ListWindow")));
			drivers.services().forEach(id -> services.addServices(Service.newBuilder().setServiceTypeId(id).setProviderId(id)));
			pluginServices.listed = services;
			push(DebugCommand.newBuilder().setMessageType(MessageType.GET_SERVICES).setGetServices(services));
			notify(SERVICES_CHANGED);
			return true;
		case LOAD_PLUGIN:
			return pluginServices.load(command, reply, plugins);
		case QUERY_NAMED_LOCATIONS:
			// the types the session uses: the client asks for the named locations after it has flushed its types
			for (String name : INTEGER_TYPES) {
				push(DebugCommand.newBuilder().setMessageType(MessageType.REGISTER_TYPE).setRegisterType(RegisterType
						.newBuilder().setType(Type.newBuilder().setDescription(name).setValid(true).setIntegerType(true))));
			}
			reply.setQueryNamedLocations(target.values.registers.query(command.getQueryNamedLocations()));
			break;
		case LOAD_MODULE:
			notify(PRE_LOAD_MODULE);
			drivers.loading();
			target.load(Program.load(new File(command.getLoadModule().getFilename())));
			server.log("loaded " + target.program.functions.size() + " functions from " + target.program.file);
			log.line(KernelLog.INFO, "Loaded " + target.program.file + ": " + target.program.functions.size() + " functions");
			server.send(reply.build());
			notify(POST_LOAD_MODULE);
			timeline.loaded();
			return true;
		case EXECUTE_REQUEST:
			execute(command.getExecuteRequest());
			return true;
		default:
			synchronized (target) {
				return handleStopped(command, reply);
			}
		}
		server.send(reply.build());
		return true;
	}

	/** Answers a command that reads or changes the state of the target. */
	private boolean handleStopped(DebugCommand command, DebugCommand.Builder reply) throws IOException {
		switch (command.getMessageType()) {
		case TARGET_IS_RUNNING:
			reply.setTargetIsRunning(TargetIsRunning.newBuilder().setIsRunning(running));
			break;
		case GET_CONTEXT:
			reply.setGetContext(GetContext.newBuilder().setContextType(command.getGetContext().getContextType()).setContext(context(1)));
			break;
		case SET_CONTEXT:
			break;
		case GET_CALLSTACK:
			reply.setGetCallstack(callstack(command.getGetCallstack()));
			break;
		case GET_SOURCE_LOCATION:
			Statement at = target.program == null ? null : target.program.at(command.getGetSourceLocation().getLocation().getAddress());
			if (at == null) {
				reply.setFailed(true).setFailureReason("No source at this location").setKernelResultCode(-1);
			} else {
				reply.setGetSourceLocation(GetSourceLocation.newBuilder().setLocation(command.getGetSourceLocation().getLocation())
						.setSourceRange(sourceRange(at)));
			}
			break;
		case GET_PARAMETERS:
		case GET_LOCALS:
			reply.setGetSymbols(GetSymbols.newBuilder(command.getGetSymbols()).setSymbols(symbols(command)));
			break;
		case LOAD_MACRO_FILE:
			reply.setKernelResultCode(macros.load(command.getLoadMacroFile().getFilename()) ? 0 : -1);
			break;
		case UNLOAD_MACRO_FILE:
			reply.setKernelResultCode(macros.unload(command.getUnloadMacroFile().getFilename()) ? 0 : -1);
			break;
		case UNLOAD_ALL_MACRO_FILES:
			macros.files.clear();
			break;
		case GET_MACRO_FILES:
			reply.setGetMacroFiles(GetMacroFiles.newBuilder().addAllFilenames(macros.files.keySet()));
			break;
		case GET_MACROS:
			reply.setGetMacros(macros.descriptions());
			break;
		case GET_DEFAULT_ZONE:
			reply.setGetDefaultZone(GetDefaultZone.newBuilder().setZone(MEMORY));
			break;
		case GET_CYCLE_COUNTER:
			reply.setGetCycleCounter(GetCycleCounter.newBuilder().setCycleCounter(target.cycles));
			break;
		case GET_TASK_INFO:
			reply.setGetTaskInfo(GetTaskInfo.newBuilder());
			break;
		case SET_BREAKPOINT_FROM_DESCRIPTOR:
			String descriptor = command.getSetBreakpointFromDescriptor().getDescriptorString();
			List<String> fields = descriptorFields(descriptor);
			Breakpoint fromDescriptor = target.addBreakpoint(fields.get(0), fields.size() > 2 ? fields.get(2) : null, descriptor);
			if (!refused(fromDescriptor, reply)) {
				reply.setSetBreakpointFromDescriptor(SetBreakpointFromDescriptor.newBuilder().setDescriptorString(descriptor)
						.addBreakpoints(info(fromDescriptor)));
			}
			break;
		case SET_BREAKPOINT_ON_ULE:
			SetBreakpointOnUle onUle = command.getSetBreakpointOnUle();
			Breakpoint atUle = target.addBreakpoint(onUle.getCategoryId(), onUle.getUle(), null);
			if (!refused(atUle, reply)) {
				reply.setSetBreakpointOnUle(SetBreakpointOnUle.newBuilder(onUle).addBreakpoints(info(atUle)));
			}
			break;
		case GET_ALL_USER_BREAKPOINTS:
			reply.setGetAllUserBreakpoints(GetAllUserBreakpoints.newBuilder().addAllBreakpoints(infos(target.breakpoints.values())));
			break;
		case GET_RECENTLY_HIT_BREAKS:
			reply.setGetRecentlyHitBreaks(GetRecentlyHitBreaks.newBuilder().addAllBreakpoints(infos(target.recentlyHit)));
			break;
		case QUERY_BREAKPOINT:
		case DELETE_BREAKPOINT:
		case ENABLE_BREAKPOINT:
		case DISABLE_BREAKPOINT:
			breakpoint(command, reply);
			break;
		case PERSIST:
			break;
		case EVALUATE_EXPRESSION:
			target.values.evaluate(command.getEvaluateExpression(), reply);
			break;
		case ASSIGN_EXPRESSION:
			target.values.assign(command.getAssignExpression(), reply);
			server.send(reply.build());
			if (!reply.getFailed()) {
				notify(Values.MEMORY_CHANGED);
			}
			return true;
		case READ_MEMORY:
			target.values.readMemory(command.getReadMemory(), reply);
			break;
		case WRITE_MEMORY:
			target.values.writeMemory(command.getWriteMemory());
			break;
		case DISASSEMBLE:
			reply.setDisassemble(Disassembly.disassemble(command.getDisassemble(), target.values));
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
		if (BREAKPOINT_CHANGE.matcher(command.getMessageType().name()).matches()) {
			listWindows.notified(Values.MEMORY_CHANGED); // the shown windows show the breakpoint change
			if (!reply.getFailed()) {
				notify(USER_BREAK_UPDATE); // the user breakpoints changed
			}
		}
		return true;
	}

	/**
	 * Runs or steps the target on the runner thread, which reports the start and the stop; a stop
	 * request ends the current run, reported as a forced stop.
	 */
	private void execute(ExecuteRequest request) {
		if (request.getExecuteRequestType() == ExecuteRequestType.STOP) {
			target.stopRequested = running;
			return;
		}
		runner.execute(() -> {
			try {
				running = true;
				notify(TARGET_STARTED);
				Statement until = request.hasUle() && target.program != null ? target.program.resolve(request.getUle()) : null;
				switch (request.getExecuteRequestType()) {
				case GO:
					target.run(until);
					break;
				case STEP:
				case STEP_INSTR:
					if (until != null) {
						target.run(until);
					} else {
						target.step();
					}
					break;
				case STEP_OVER:
				case STEP_OVER_INSTR:
				case NEXT_STATEMENT:
					target.stepOver();
					break;
				case STEP_OUT:
					target.stepOut();
					break;
				case RESET:
					synchronized (target) {
						target.reset();
					}
					notify(RESET);
					break;
				default:
					break;
				}
				running = false;
				boolean forced = target.stopRequested && target.recentlyHit.isEmpty();
				target.stopRequested = false;
				if (!target.recentlyHit.isEmpty()) {
					push(DebugCommand.newBuilder().setMessageType(MessageType.BREAKPOINT_HIT));
				}
				timeline.announce();
				if (target.breakpointsSet) {
					target.breakpointsSet = false;
					notify(USER_BREAK_UPDATE);
				}
				if (forced) {
					notify(FORCED_STOP);
				}
				notify(TARGET_STOPPED);
			} catch (IOException e) {
				server.log("failed: " + e);
			}
		});
	}

	/** @return the context of a frame: handle 1 is the top frame, 2 its caller, and so on */
	private Context context(int handle) {
		Context.Builder context = Context.newBuilder().setHandle(handle).setIsRunning(running);
		int index = target.frames.size() - handle;
		if (index < 0 || index >= target.frames.size()) {
			return context.setExecLocation(Location.newBuilder().setAddress(0).setZoneId(MEMORY.getId())).setFunctionName("").build();
		}
		Statement statement = target.frames.get(index).statement();
		return context.setExecLocation(location(statement)).setFunctionName(statement.function.name)
				.addSourceRange(sourceRange(statement)).build();
	}

	/** @return the parameters or the locals of the function of the frame the request names */
	private SymbolList symbols(DebugCommand command) {
		SymbolList.Builder symbols = SymbolList.newBuilder();
		int index = target.frames.size() - command.getGetSymbols().getContext().getHandle();
		if (index >= 0 && index < target.frames.size()) {
			Program.Function function = target.frames.get(index).function;
			for (Program.Variable variable : command.getMessageType() == MessageType.GET_PARAMETERS ? function.parameters : function.locals) {
				symbols.addSymbol(Symbol.newBuilder().setName(variable.name).setTypeName(variable.type));
			}
		}
		return symbols.build();
	}

	private GetCallstack callstack(GetCallstack request) {
		GetCallstack.Builder callstack = GetCallstack.newBuilder(request);
		int depth = Math.max(1, target.frames.size());
		int last = request.getDepthLimit() > 0 ? Math.min(depth, request.getBase().getHandle() + request.getDepthLimit() - 1) : depth;
		for (int handle = Math.max(1, request.getBase().getHandle()); handle <= last; handle++) {
			callstack.addContext(context(handle));
		}
		return callstack.build();
	}

	private static Location location(Statement statement) {
		return Location.newBuilder().setAddress(statement.address).setZoneId(MEMORY.getId()).build();
	}

	private SourceRange sourceRange(Statement statement) {
		SourceLocation start = SourceLocation.newBuilder().setFilename(target.program.file).setLine(statement.line)
				.setColumn(statement.column).addLocations(location(statement)).build();
		SourceLocation end = SourceLocation.newBuilder(start).setColumn(statement.column + statement.text.length()).build();
		return SourceRange.newBuilder().setStart(start).setEnd(end).setSourceText(statement.text).build();
	}

	private void breakpoint(DebugCommand command, DebugCommand.Builder reply) {
		int id = command.hasQueryBreakpoint() ? command.getQueryBreakpoint().getBreakpoint().getId()
				: command.hasDeleteBreakpoint() ? command.getDeleteBreakpoint().getId()
				: command.hasEnableBreakpoint() ? command.getEnableBreakpoint().getId() : command.getDisableBreakpoint().getId();
		Breakpoint breakpoint = target.breakpoints.get(id);
		if (breakpoint == null) {
			reply.setFailed(true).setFailureReason("No breakpoint " + id).setKernelResultCode(-1);
		} else if (command.hasQueryBreakpoint()) {
			reply.setQueryBreakpoint(QueryBreakpoint.newBuilder().setBreakpoint(info(breakpoint)));
		} else if (command.hasDeleteBreakpoint()) {
			target.breakpoints.remove(id);
		} else {
			breakpoint.enabled = command.hasEnableBreakpoint();
		}
	}

	/** @return whether no breakpoint was set; then the reply fails */
	private static boolean refused(Breakpoint breakpoint, DebugCommand.Builder reply) {
		if (breakpoint == null) {
			reply.setFailed(true).setFailureReason("No code or variable at this location").setKernelResultCode(-1);
		}
		return breakpoint == null;
	}

	private static BreakpointInfo info(Breakpoint breakpoint) {
		BreakpointInfo.Builder info = BreakpointInfo.newBuilder().setId(breakpoint.id).setEnabled(breakpoint.enabled);
		if (breakpoint.categoryId != null) {
			info.setCategoryId(breakpoint.categoryId);
		}
		if (breakpoint.ule != null) {
			info.setUle(breakpoint.ule);
		}
		if (breakpoint.descriptor != null) {
			info.setDescriptorString(breakpoint.descriptor);
		}
		return info.build();
	}

	private static List<BreakpointInfo> infos(Collection<Breakpoint> breakpoints) {
		List<BreakpointInfo> infos = new ArrayList<>();
		for (Breakpoint breakpoint : breakpoints) {
			infos.add(info(breakpoint));
		}
		return infos;
	}

	/**
	 * @return the fields of a breakpoint descriptor: "_" then space-separated numbers and quoted
	 *         strings with %-escapes; the category id, the enabled flag and the location come first
	 */
	static List<String> descriptorFields(String descriptor) {
		List<String> fields = new ArrayList<>();
		int i = 1;
		while (i < descriptor.length()) {
			while (i < descriptor.length() && descriptor.charAt(i) == ' ') {
				i++;
			}
			StringBuilder field = new StringBuilder();
			if (i < descriptor.length() && descriptor.charAt(i) == '"') {
				for (i++; i < descriptor.length() && descriptor.charAt(i) != '"'; i++) {
					char c = descriptor.charAt(i);
					if (c == '%' && i + 1 < descriptor.length()) {
						char e = descriptor.charAt(++i);
						c = e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e;
					}
					field.append(c);
				}
				i++;
			} else {
				for (; i < descriptor.length() && descriptor.charAt(i) != ' '; i++) {
					field.append(descriptor.charAt(i));
				}
			}
			fields.add(field.toString());
		}
		return fields;
	}

	private void notify(int number) throws IOException {
		push(DebugCommand.newBuilder().setMessageType(MessageType.NOTIFY_EVENT).setNotifyEvent(NotifyEvent.newBuilder().setNumber(number)));
		listWindows.notified(number);
	}

	private static DebugCommand.Builder reply(DebugCommand command) {
		return DebugCommand.newBuilder().setMessageType(MessageType.REPLY).setReplyTo(command.getId()).setKernelResultCode(0);
	}

	/** Sends a command of the server's own to the IDE. */
	private void push(DebugCommand.Builder command) throws IOException {
		server.send(command.build());
	}
}
