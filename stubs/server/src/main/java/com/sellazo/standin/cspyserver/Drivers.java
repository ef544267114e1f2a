package com.sellazo.standin.cspyserver;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.protobuf.ExtensionRegistry;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cdp.proto.CDP.OpenSession;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.InvokeMethod;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value;
import com.sellazo.standin.cspyserver.Trace.Step;

/**
 * The driver services of the server (remote method calls by method id name): the cycle
 * conversions of every session ({@value #DBG}), and the services of the session's driver:
 * {@value #ARM} for {@code armjlink}, {@value #IJET} and {@value #LIB} for {@code armjet}.
 * <p>
 * The simulated probe traces the target: while the target supports ETM, each executed statement
 * goes into the ETM buffer (as many as the trace buffer size holds, the oldest dropped); while it
 * supports SWO, the assignments (data log) and every n-th cycle's PC (PC sampling) go into the SWO
 * buffer. The core is ARM7/9 when the processor of the session (or its driver option --cpu) names
 * one, else Cortex-M; ARM7/9 has ETM only, Cortex-M0 SWO only, other Cortex-M both.
 * <p>
 * A user command asks the driver for a dialog: the driver sends a blocking notification (message =
 * the IDE command that opens the dialog, payload = the dialog data from the driver's settings) and
 * takes the data of the reply into its settings when the reply says "true" (OK). Trace saves write
 * the chosen range of a buffer to the chosen file. An armjet session with more than one probe asks
 * which probe to use when the program is loaded.
 */
class Drivers {

	static final String DBG = "com.sellazo.ide.debugger.driver.service", ARM = "com.sellazo.ide.debugger.driver.arm",
			IJET = "com.sellazo.ide.debugger.driver.ijet", LIB = "com.sellazo.ide.debugger.driver.armdriverlib";
	private static final String ARM_UI = "com.sellazo.ide.debugger.driver.arm.ui.", IJET_UI = "com.sellazo.ide.debugger.driver.ijet.ui.",
			LIB_UI = "com.sellazo.ide.debugger.driver.armdriverlib.ui.";
	/** The armjlink driver's user commands: remote objects of the driver, id = index + 1. */
	private static final List<String> COMMANDS = List.of("SwoConfig", "SwoTraceWinSettings", "SwoTraceSave", "EtmTraceSave",
			"OpenDlgEtmTraceSettings", "OpenDlgVectorCatch");
	/** Vector catch bits (Cortex-M: DEMCR, ARM7/9: the vector catch register), by vector name. */
	private static final Map<String, Integer> CTXM_VECTORS = vectors("statErr", 0x80, "nocpErr", 0x20, "intErr", 0x200, "mmErr", 0x10,
			"coreReset", 0x1, "hardErr", 0x400, "chkErr", 0x40, "busErr", 0x100),
			ARM79_VECTORS = vectors("prefetch", 0x8, "undef", 0x2, "reset", 0x1, "irq", 0x40, "data", 0x10, "fiq", 0x80, "swi", 0x4);
	private static final String[] PORT_MODES = { "Normal, full rate", "Normal, half rate", "Multiplexed", "Demultiplexed",
			"Demultiplexed, half rate" };
	private static final ExtensionRegistry EXTENSIONS = ExtensionRegistry.newInstance();
	static {
		CSpyRPC.registerAllExtensions(EXTENSIONS);
	}

	/** Dialog data: named fields in the order of the wire. */
	static class Data {
		final String type;
		final Map<String, Value> fields = new LinkedHashMap<>();

		Data(String type, Object... namesAndValues) {
			this.type = type;
			for (int i = 0; i < namesAndValues.length; i += 2) {
				set((String) namesAndValues[i], namesAndValues[i + 1]);
			}
		}

		Data set(String name, Object value) {
			fields.put(name, value(value));
			return this;
		}

		int i(String name) { return fields.get(name).getIntValue(); }
		boolean b(String name) { return fields.get(name).getBoolValue(); }
		String s(String name) { return fields.get(name).getStringValue(); }

		Value pack() {
			return Value.newBuilder().addAllValues(fields.values()).build();
		}

		/** Takes the fields of the IDE's data, which has them in the same order. */
		void take(Value data) {
			int k = 0;
			for (String name : fields.keySet()) {
				if (k < data.getValuesCount()) {
					fields.put(name, data.getValues(k++));
				}
			}
		}
	}

	private final CSpyServer server;
	private final Target target;
	private final Timeline timeline;
	private final KernelLog log;
	private String driver = "";
	private boolean cortexM = true, swo = true, etm = true;
	private final List<Step> etmBuffer = new ArrayList<>();
	private final List<String> swoBuffer = new ArrayList<>();
	private boolean etmUnsaved, swoUnsaved;
	private int vectorFlags;
	private boolean disableInterruptsWhenStepping = true, bypassMemoryCache;
	private final Map<Long, Consumer<Value>> pending = new HashMap<>();
	private long nextId = 3000000;
	private ServerSocket etmStatus;
	/** The probes attached to the host (serial number, description) and the one in use. */
	private final String[][] probes = { { "000051000001", "Debug probe on USB 1" }, { "000051000002", "Debug probe on USB 2" } };
	private String probe = "";
	private final Data swoConfig, swoWindow, etmSettings, jetSwoConfig, jetSwoWindow, jetEtmSettings;
	private final Data etmSave = traceSave("etm.txt"), swoSave = traceSave("swo.txt");

	Drivers(CSpyServer server, Target target, Timeline timeline, KernelLog log) {
		this.server = server;
		this.target = target;
		this.timeline = timeline;
		this.log = log;
		int clock = (int) Timeline.CPU_CLOCK;
		swoConfig = new Data("DlgDataSwoConfig", "itmLogFile", "itm.log", "pcSamplingRateIndex", 0, "featureClientStatusDataLog", list(),
				"swoClockWantedDefault", clock / 2, "timestampsPrescalerIndex", 0, "timestampsPrescaler", 1, "swoClockMinDiv", 1,
				"itmPortsTermIO", 1, "cpuClock", clock, "swoClockAutoSelectDefault", true, "itmPortsEnabled", 1, "cpuClockDefault", clock,
				"dataLogMode", 0, "featureClientStatusInterruptLog", list(), "itmPortsLogFile", 0, "contextHelpTag", "SwoConfig",
				"isValid", true, "pcSamplingPOSTCNT", 0, "featureClientStatusPcSampling", list(), "swoClockBaseFreq", clock,
				"swoClockWanted", clock / 2, "overrideDefaultClockSettings", false, "swoClockAutoSelect", true, "swoClockMaxDiv", 8192,
				"pcSamplingCYCTAP", 0);
		swoWindow = new Data("DlgDataSwoTraceWinSettings", "eventEXC", false, "pcSampling", true, "timeStamps", true, "interruptLog",
				false, "eventFOLD", false, "eventSLEEP", false, "eventCPI", false, "eventLSU", false);
		etmSettings = new Data("DlgDataEtmTraceSettings", "etmSupportsFullClocking", true, "etmSupports4bitsPort", true,
				"etmSupports8bitsPort", false, "showTimestamp", false, "tracePortMode", 0, "tracePortWidth", 4,
				"etmSupportsDemultiplexedTraceFormat", false, "traceBufferMinCapacity", 16, "etmSupports1bitPort", true,
				"traceBufferMaxCapacity", 65536, "etmSupportsMultiplexedTraceFormat", false, "cycleAccurateTrace", false,
				"tracePortSpeed", clock, "etmHasFIFOFULLlogic", true, "isCortexM", true, "etmSupports2bitsPort", true,
				"etmSupports16bitsPort", false, "branchBroadcast", false, "traceBufferSize", 1024, "etmSupportsHalfClocking", true,
				"stallProcessorOnFifoFull", false);
		jetSwoConfig = new Data("TdJetSWOConfigDlgData", "swoClockPrescalerDefault", 0, "itmLogFile", "$PROJ_DIR$/itm.log",
				"itmPortsEnabled", 1, "cpuClockDefault", clock, "dataLogMode", 0, "featureClientStatusInterruptLog", list(),
				"featureClientStatusDataLog", list(), "itmPortsLogFile", 0, "pcSamplingDivider", 64, "contextHelpTag", "SwoConfig",
				"swoClockBaseFreq", clock, "featureClientStatusPcSampling", list(), "swoClockPrescaler", 0,
				"overrideDefaultClockSettings", false, "itmPortsTermIO", 1, "cpuClock", clock, "swoBaseFreqIsCpuClock", true);
		jetSwoWindow = new Data("TdJetSWOTraceWinSetupDlgData", "eventEXC", false, "itmLog", true, "pcSampling", true, "interruptLog",
				false, "eventFOLD", false, "eventSLEEP", false, "eventCPI", false, "eventLSU", false);
		jetEtmSettings = new Data("TdJetETMTraceSetupDlgData", "stopOnFull", false, "etmStatusPort", 0, "portWidth", 4, "stallCPU", false,
				"preferETB", false, "portMode", mode(0), "captureDataAddresses", false, "captureDataValues", false, "noPCCapture", false,
				"dataFirst", 0, "supportedModes", list(), "captureDataRange", false, "dataLast", 0, "supportsDataTrace", false,
				"supportedWidths", list());
		target.trace.addListener(this::executed);
	}

	/** The session's driver and core, from the session's opening. */
	synchronized void open(OpenSession session) {
		driver = session.getDriver();
		String processor = session.getProcessor().toLowerCase();
		// a driver option --cpu=<core> names the core (e.g. the launch's command line options)
		for (String option : session.getDriverConfigList()) {
			processor = option.startsWith("--cpu=") ? option.substring(6).toLowerCase() : processor;
		}
		cortexM = !processor.matches(".*arm(7|9).*");
		swo = cortexM;
		etm = !processor.matches(".*cortex-m0.*");
		// the ETM of the core: its port widths and modes
		etmSettings.set("isCortexM", cortexM).set("etmSupports1bitPort", cortexM).set("etmSupports2bitsPort", cortexM)
				.set("etmSupports8bitsPort", !cortexM).set("etmSupports16bitsPort", !cortexM)
				.set("etmSupportsMultiplexedTraceFormat", !cortexM).set("etmSupportsDemultiplexedTraceFormat", !cortexM);
		Value.Builder widths = Value.newBuilder(), modes = Value.newBuilder();
		for (int bits : cortexM ? new int[] { 1, 2, 4 } : new int[] { 4, 8, 16 }) {
			widths.addValues(Value.newBuilder().addValues(value(bits + " bits")).addValues(value(bits)));
		}
		for (int mode : cortexM ? new int[] { 0, 1 } : new int[] { 0, 1, 2, 3, 4 }) {
			modes.addValues(Value.newBuilder().addValues(value(PORT_MODES[mode])).addValues(mode(mode)));
		}
		jetEtmSettings.set("supportedWidths", widths.build()).set("supportedModes", modes.build()).set("supportsDataTrace", cortexM);
	}

	/** @return the ids of the services of the session: the driver's own and the cycle conversions */
	synchronized List<String> services() {
		List<String> services = new ArrayList<>(List.of(DBG));
		if (driver.equalsIgnoreCase("armjlink")) {
			services.add(ARM);
		} else if (driver.equalsIgnoreCase("armjet")) {
			services.addAll(List.of(IJET, LIB));
		}
		return services;
	}

	boolean serves(String id) {
		return services().contains(id);
	}

	/** Before the program is loaded: an armjet driver with more than one probe asks which to use. */
	synchronized void loading() throws IOException {
		if (!driver.equalsIgnoreCase("armjet") || !probe.isEmpty()) {
			return;
		}
		probe = probes[0][0];
		Value.Builder found = Value.newBuilder();
		for (String[] each : probes) {
			found.addValues(Value.newBuilder().addValues(value(each[1])).addValues(value(each[0])));
		}
		Data select = new Data("TdProbeSelectDlgData", "currProbeSelected", probe, "allProbesFound", found.build());
		notify(IJET, select, IJET_UI + "openProbeSelectDialog", () -> {
			probe = select.s("currProbeSelected");
			log.line(KernelLog.INFO, "Using debug probe " + probe);
		});
	}

	/** Records an executed statement in the trace buffers of the probe. */
	private synchronized void executed(Step step) {
		if (etm && !(driver.equalsIgnoreCase("armjet") && jetEtmSettings.b("stopOnFull") && etmBuffer.size() >= capacity())) {
			etmBuffer.add(step);
			while (etmBuffer.size() > capacity()) {
				etmBuffer.remove(0);
			}
			etmUnsaved = true;
		}
		if (swo) {
			int period = driver.equalsIgnoreCase("armjet") ? Math.max(1, jetSwoConfig.i("pcSamplingDivider"))
					: (swoConfig.i("pcSamplingCYCTAP") == 0 ? 64 : 1024) * (swoConfig.i("pcSamplingPOSTCNT") + 1);
			boolean sampling = driver.equalsIgnoreCase("armjet") ? jetSwoWindow.b("pcSampling") : swoWindow.b("pcSampling");
			if (sampling && step.cycle % period == 0) {
				swoBuffer.add(String.format("%d\tPC sample\t0x%08X", step.cycle, step.statement.address));
			}
			if (step.variable != null) {
				swoBuffer.add(String.format("%d\tData log\t0x%08X\t%s = %d", step.cycle, step.statement.address, step.variable, step.value));
			}
			swoUnsaved = true;
		}
	}

	private int capacity() {
		return driver.equalsIgnoreCase("armjet") ? etmSettings.i("traceBufferMaxCapacity") : etmSettings.i("traceBufferSize");
	}

	/** Answers a call of a driver service, or takes the IDE's reply to a notification. */
	synchronized boolean handle(DebugCommand command) throws IOException {
		RPCInvokeMethod call = DebugCommand.parseFrom(command.toByteString(), EXTENSIONS).getExtension(CSpyRPC.rpcInvokeExt)
				.getRpcExtension();
		if (command.hasReplyTo()) {
			Consumer<Value> ok = pending.remove(command.getReplyTo());
			if (ok != null && call.getReturnValue().getStringValue().equals("true") && call.getArgsCount() > 0) {
				ok.accept(call.getArgs(0));
			}
			return true;
		}
		RPCInvokeMethod.Builder result = RPCInvokeMethod.newBuilder(call);
		String method = call.getMethodId().getStringValue();
		String failure;
		switch (command.getReceiverId()) {
		case DBG:
			failure = cycles(method, call.getArgsCount() > 0 ? call.getArgs(0).getInt64Value() : 0, result);
			break;
		case ARM:
			failure = arm(method, call, result);
			break;
		default:
			failure = jet(method, call, result);
		}
		DebugCommand.Builder reply = DebugCommand.newBuilder().setReplyTo(command.getId()).setReceiverId(command.getSenderId())
				.setSenderId(command.getReceiverId());
		if (failure != null) {
			reply.setFailed(true).setFailureReason(failure).setKernelResultCode(-1);
		}
		if (command.hasId()) {
			server.send(reply.setExtension(CSpyRPC.rpcInvokeExt, InvokeMethod.newBuilder().setRpcExtension(result).build()).build());
		}
		return true;
	}

	/** The cycles of the simulated target's clock in micro-, milli- and nanoseconds. */
	private static String cycles(String method, long cycles, RPCInvokeMethod.Builder result) {
		double seconds = (double) cycles / Timeline.CPU_CLOCK;
		switch (method) {
		case "kDbuCyclesAndTime_DbuCyclesToMicroSec_0":
			result.setReturnValue(Value.newBuilder().setDoubleValue(seconds * 1e6));
			return null;
		case "kDbuCyclesAndTime_DbuCyclesToMilliSec_0":
			result.setReturnValue(Value.newBuilder().setDoubleValue(seconds * 1e3));
			return null;
		case "kDbuCyclesAndTime_DbuCyclesToNanoSec_0":
			result.setReturnValue(Value.newBuilder().setInt64Value(cycles * 1_000_000_000L / Timeline.CPU_CLOCK));
			return null;
		default:
			return "No driver method " + method;
		}
	}

	/** The armjlink driver: its user commands, which open its dialogs, and the SWO settings. */
	private String arm(String method, RPCInvokeMethod call, RPCInvokeMethod.Builder result) throws IOException {
		String[] parts = method.split("_");
		String kind = parts[0].startsWith("kTdUserCmd") ? parts[0].substring("kTdUserCmd".length()) : null;
		if (parts[0].equals("kTdUserCommand") && call.getArgsCount() > 0 && !parts[1].equals("LookupCommand")) {
			long id = call.getArgs(0).getInt64Value();
			kind = id > 0 && id <= COMMANDS.size() ? COMMANDS.get((int) id - 1) : null;
		}
		switch (parts.length > 1 ? parts[1] : "") {
		case "new":
			// the driver owns its commands: one object each, not allocated for the caller
			result.setReturnValue(Value.newBuilder().setInt64Value(COMMANDS.indexOf(kind) + 1).setBoolValue(false));
			return COMMANDS.contains(kind) ? null : "No user command " + kind;
		case "LookupCommand":
			String name = call.getArgs(0).getStringValue();
			result.setReturnValue(Value.newBuilder().setInt64Value(COMMANDS.indexOf(name) + 1).setBoolValue(false));
			return null;
		case "AddCommandToSession":
		case "CleanUp":
		case "delete":
			return null;
		case "GetContextHelpTag":
			result.setReturnValue(value(kind == null ? "" : kind));
			return null;
		case "IsEnabled":
			result.setReturnValue(value(enabled(kind)));
			return null;
		case "Execute":
			return execute(kind);
		case "GetSwoConfigDialogDataBeforeInvocation":
			result.setArgs(0, swoConfig(true).pack());
			return null;
		case "WriteSwoConfigDialogDataToDriver":
			swoConfig.take(call.getArgs(0));
			result.setArgs(0, swoConfig(true).pack());
			return null;
		default:
			return "No driver method " + method;
		}
	}

	private boolean enabled(String kind) {
		switch (String.valueOf(kind)) {
		case "SwoConfig":
		case "SwoTraceWinSettings":
			return swo;
		case "SwoTraceSave":
			return swo && !swoBuffer.isEmpty();
		case "OpenDlgEtmTraceSettings":
			return etm;
		case "EtmTraceSave":
			return etm && !etmBuffer.isEmpty();
		default:
			return kind != null;
		}
	}

	/** Runs a user command of the armjlink driver: each asks the IDE for its dialog. */
	private String execute(String kind) throws IOException {
		if (!enabled(kind) && !String.valueOf(kind).endsWith("Save")) {
			return "The target does not support " + kind;
		}
		switch (String.valueOf(kind)) {
		case "SwoConfig":
			notify(ARM, swoConfig(true), ARM_UI + "openSwoConfigDialog", () -> swoConfig(false));
			return null;
		case "SwoTraceWinSettings":
			notify(ARM, swoWindow, ARM_UI + "openSwoTraceWindowSettingsDialog", null);
			return null;
		case "OpenDlgEtmTraceSettings":
			notify(ARM, etmSettings, ARM_UI + "openEtmTraceSettingsDialog", () -> {
				// the buffer holds what the probe can hold
				int size = Math.max(etmSettings.i("traceBufferMinCapacity"), Math.min(etmSettings.i("traceBufferMaxCapacity"),
						etmSettings.i("traceBufferSize")));
				etmSettings.set("traceBufferSize", size);
				while (etmBuffer.size() > size) {
					etmBuffer.remove(0);
				}
				log.line(KernelLog.INFO, String.format("ETM: %d-bit port, mode %d, trace buffer of %d", etmSettings.i("tracePortWidth"),
						etmSettings.i("tracePortMode"), size));
			});
			return null;
		case "SwoTraceSave":
		case "EtmTraceSave":
			boolean isEtm = kind.startsWith("Etm");
			List<String> lines = isEtm ? etmLines() : new ArrayList<>(swoBuffer);
			Data save = isEtm ? etmSave : swoSave;
			save.set("minIndex", 0).set("maxIndex", Math.max(0, lines.size() - 1)).set("hasUnsavedTraceData", isEtm ? etmUnsaved : swoUnsaved);
			if (save.i("endIndex") >= lines.size() || save.i("endIndex") < save.i("startIndex")) {
				save.set("startIndex", 0).set("endIndex", Math.max(0, lines.size() - 1));
			}
			notify(ARM, save, ARM_UI + "openTraceSaveDialog", () -> saveTrace(lines, save.s("fileName"), save.i("startIndex"),
					save.i("endIndex"), save.b("appendToFile"), save.b("useTabSeparatedFormat"), isEtm));
			return null;
		case "OpenDlgVectorCatch":
			Data vectors = new Data("DlgDataVectorCatch", "flags", vectorFlags);
			notify(ARM, vectors, ARM_UI + (cortexM ? "openVectorCatchCortexMDialog" : "openVectorCatchDialog"), () -> {
				vectorFlags = vectors.i("flags");
				log.line(KernelLog.INFO, String.format("Vector catch: 0x%03X", vectorFlags));
			});
			return null;
		default:
			return "No user command " + kind;
		}
	}

	/**
	 * @param before true: the in-use lists and the PC sampling period before the dialog; false: the
	 *            settings the user chose taken into the driver
	 */
	private Data swoConfig(boolean before) {
		if (before) {
			clients(swoConfig, swoWindow);
		} else {
			swoConfig.set("isValid", swoConfig.i("cpuClock") > 0);
			log.line(KernelLog.INFO, String.format("SWO: CPU clock %d Hz, PC sampling every %d cycles", swoConfig.i("cpuClock"),
					(swoConfig.i("pcSamplingCYCTAP") == 0 ? 64 : 1024) * (swoConfig.i("pcSamplingPOSTCNT") + 1)));
		}
		return swoConfig;
	}

	/** The features that use PC sampling, the data log and the interrupt log: the trace window and the timeline's channels. */
	private void clients(Data config, Data window) {
		config.set("featureClientStatusPcSampling", list(client("pcSampling", "SWO trace window", window.b("pcSampling"))));
		config.set("featureClientStatusDataLog", list(client("dataLog0", "Timeline: data log", timeline.channels.get("dataLog0").enabled)));
		config.set("featureClientStatusInterruptLog",
				list(client("interruptLog0", "Timeline: interrupt log", timeline.channels.get("interruptLog0").enabled)));
	}

	private static Value client(String id, String description, boolean enabled) {
		return Value.newBuilder().addValues(value(enabled)).addValues(value(description)).addValues(value(id)).build();
	}

	/** The armjet driver and its driver library. */
	private String jet(String method, RPCInvokeMethod call, RPCInvokeMethod.Builder result) throws IOException {
		switch (method) {
		case "kTdJetSupportsSWO_0":
			result.setReturnValue(value(swo));
			return null;
		case "kTdJetSupportsETM_0":
			result.setReturnValue(value(etm));
			return null;
		case "kTdJetInvokeSWOConfigDlg_0":
			clients(jetSwoConfig, jetSwoWindow);
			notify(IJET, jetSwoConfig, IJET_UI + "openSwoConfigDialog", () -> log.line(KernelLog.INFO,
					String.format("SWO: CPU clock %d Hz, PC sampling every %d cycles", jetSwoConfig.i("cpuClock"), jetSwoConfig.i("pcSamplingDivider"))));
			return null;
		case "kTdJetInvokeSWOTraceWinSetupDlg_0":
			notify(IJET, jetSwoWindow, IJET_UI + "openSwoTraceWindowSettingsDialog", null);
			return null;
		case "kTdJetInvokeETMTraceSetupDlg_0":
			jetEtmSettings.set("etmStatusPort", etmStatusPort());
			notify(IJET, jetEtmSettings, IJET_UI + "openEtmTraceSettingsDialog", () -> log.line(KernelLog.INFO, String.format(
					"ETM: %d-bit port, mode %d, data trace of 0x%08X-0x%08X %s", jetEtmSettings.i("portWidth"),
					jetEtmSettings.fields.get("portMode").getIntValue(), jetEtmSettings.i("dataFirst"), jetEtmSettings.i("dataLast"),
					jetEtmSettings.b("captureDataRange") ? "only" : "not limited to")));
			return null;
		case "kTdJetGetETMStatus_0":
			result.setReturnValue(value(etmStatus(jetEtmSettings.i("portWidth"), jetEtmSettings.fields.get("portMode").getIntValue())));
			return null;
		case "kTdJetApplyETMSettings_0":
			jetEtmSettings.set("portWidth", call.getArgs(0).getIntValue()).set("portMode", mode(call.getArgs(1).getIntValue()));
			return null;
		case "kTdJetInvokeVectorCatch_0":
			Map<String, Integer> bits = cortexM ? CTXM_VECTORS : ARM79_VECTORS;
			Data vectors = new Data(cortexM ? "TdlVectorCatchCtxMDlgData" : "TdlVectorCatchDlgData");
			bits.forEach((name, bit) -> vectors.set(name, Value.newBuilder().addValues(value((vectorFlags & bit) != 0)).addValues(value(true)).build()));
			notify(LIB, vectors, LIB_UI + (cortexM ? "openVectorCatchCtxMDialog" : "openVectorCatchDialog"), () -> {
				vectorFlags = 0;
				bits.forEach((name, bit) -> vectorFlags |= vectors.fields.get(name).getValues(0).getBoolValue() ? bit : 0);
				log.line(KernelLog.INFO, String.format("Vector catch: 0x%03X", vectorFlags));
			});
			return null;
		case "kTdJetInvokeETMTraceSave_0":
		case "kTdJetInvokeSWOTraceSave_0":
			// no dialog for it: the whole buffer goes to a file beside the program
			boolean isEtm = method.contains("ETM");
			List<String> lines = isEtm ? etmLines() : new ArrayList<>(swoBuffer);
			String file = (target.program == null ? new File("trace").getAbsolutePath() : target.program.file) + (isEtm ? ".etm.txt" : ".swo.txt");
			saveTrace(lines, file, 0, lines.size() - 1, false, true, isEtm);
			return null;
		case "kTdJetDisableInterruptsWhenStepping_Checked_0":
			result.setReturnValue(value(disableInterruptsWhenStepping));
			return null;
		case "kTdJetBypassMemoryCache_Checked_0":
			result.setReturnValue(value(bypassMemoryCache));
			return null;
		case "kTdJetDisableInterruptsWhenStepping_Enabled_0":
		case "kTdJetBypassMemoryCache_Enabled_0":
			result.setReturnValue(value(true));
			return null;
		case "kTdJetDisableInterruptsWhenStepping_SetChecked_0":
			disableInterruptsWhenStepping = call.getArgs(0).getBoolValue();
			log.line(KernelLog.INFO, "Disable interrupts when stepping: " + (disableInterruptsWhenStepping ? "on" : "off"));
			result.setReturnValue(value(disableInterruptsWhenStepping));
			return null;
		case "kTdJetBypassMemoryCache_SetChecked_0":
			bypassMemoryCache = call.getArgs(0).getBoolValue();
			log.line(KernelLog.INFO, "Bypass memory cache: " + (bypassMemoryCache ? "on" : "off"));
			result.setReturnValue(value(bypassMemoryCache));
			return null;
		default:
			return "No driver method " + method;
		}
	}

	/** @return the port of the ETM status: it answers "&lt;width&gt; &lt;mode&gt;\n" with the trace clock */
	private int etmStatusPort() throws IOException {
		if (etmStatus == null) {
			etmStatus = new ServerSocket(0);
			Thread thread = new Thread(() -> {
				while (true) {
					try (Socket socket = etmStatus.accept(); InputStream in = socket.getInputStream()) {
						String[] request = new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim().split("\\s+");
						socket.getOutputStream().write(etmStatus(Integer.parseInt(request[0]), Integer.parseInt(request[1]))
								.getBytes(StandardCharsets.US_ASCII));
					} catch (IOException | RuntimeException e) {
						server.log("ETM status: " + e);
					}
				}
			}, "etm status");
			thread.setDaemon(true);
			thread.start();
		}
		return etmStatus.getLocalPort();
	}

	/** @return the trace clock of a port width and mode: the CPU clock, halved in the half-rate modes */
	private static String etmStatus(int width, int mode) {
		long clock = mode == 1 || mode == 4 ? Timeline.CPU_CLOCK / 2 : Timeline.CPU_CLOCK;
		return String.format("%.3f MHz (%d Mbit/s)", clock / 1e6, clock * width / 1_000_000);
	}

	private List<String> etmLines() {
		List<String> lines = new ArrayList<>();
		for (Step step : etmBuffer) {
			lines.add(String.format("%d\t0x%08X\t%s\t%s", step.cycle, step.statement.address, step.statement.function.name,
					step.statement.text));
		}
		return lines;
	}

	private void saveTrace(List<String> lines, String file, int start, int end, boolean append, boolean tabs, boolean isEtm) {
		try (PrintWriter out = new PrintWriter(new FileWriter(file, append))) {
			for (int k = Math.max(0, start); k <= end && k < lines.size(); k++) {
				String line = k + "\t" + lines.get(k);
				out.println(tabs ? line : line.replace("\t", ", "));
			}
			if (isEtm) {
				etmUnsaved = false;
			} else {
				swoUnsaved = false;
			}
			log.line(KernelLog.INFO, String.format("Saved %s trace entries %d-%d to %s", isEtm ? "ETM" : "SWO", start, end, file));
		} catch (IOException e) {
			log.line(KernelLog.ERROR, "Could not save the trace to " + file + ": " + e.getMessage());
		}
	}

	/**
	 * Sends a blocking notification of a service; on an OK reply the IDE's data goes into the
	 * driver's and then the action runs.
	 */
	private void notify(String service, Data data, String message, Runnable ok) throws IOException {
		long id = nextId++;
		pending.put(id, reply -> {
			data.take(reply);
			if (ok != null) {
				ok.run();
			}
		});
		RPCInvokeMethod.Builder send = RPCInvokeMethod.newBuilder().addArgs(value("send")).addArgs(value(data.type)).addArgs(value(message))
				.addArgs(value(true)).addArgs(Value.newBuilder().setInt64Value(0)).addArgs(data.pack());
		server.send(DebugCommand.newBuilder().setId(id).setReceiverId(service).setSenderId(service)
				.setExtension(CSpyRPC.rpcInvokeExt, InvokeMethod.newBuilder().setRpcExtension(send).build()).build());
	}

	private static Data traceSave(String file) {
		return new Data("DlgDataTraceSave", "appendToFile", false, "maxIndex", 0, "fileName", new File(file).getAbsolutePath(),
				"hasUnsavedTraceData", false, "minIndex", 0, "useTabSeparatedFormat", true, "endIndex", 0, "startIndex", 0);
	}

	private static Map<String, Integer> vectors(Object... namesAndBits) {
		Map<String, Integer> vectors = new LinkedHashMap<>();
		for (int i = 0; i < namesAndBits.length; i += 2) {
			vectors.put((String) namesAndBits[i], (Integer) namesAndBits[i + 1]);
		}
		return vectors;
	}

	/** @return an enum TdJetETMPortMode: its value and name */
	private static Value mode(int mode) {
		String[] names = { "kTdTracePortNormFull", "kTdTracePortNormHalf", "kTdTracePortMultiplex", "kTdTracePortDemultiplex",
				"kTdTracePortDemultiplexHalf" };
		return Value.newBuilder().setIntValue(mode).setStringValue(names[mode]).build();
	}

	private static Value list(Value... elements) {
		return Value.newBuilder().addAllValues(List.of(elements)).build();
	}

	static Value value(Object x) {
		if (x instanceof Value) {
			return (Value) x;
		}
		Value.Builder value = Value.newBuilder();
		if (x instanceof Integer) {
			value.setIntValue((Integer) x);
		} else if (x instanceof Boolean) {
			value.setBoolValue((Boolean) x);
		} else {
			value.setStringValue(String.valueOf(x));
		}
		return value.build();
	}
}
