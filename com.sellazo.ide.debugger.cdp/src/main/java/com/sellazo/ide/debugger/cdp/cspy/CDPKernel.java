/*
 * Connects the IDE's debugger kernel interface to a CSpyServer debug server through protobuf
 * DebugCommand messages. Before start, the setters, addDriverConfigParam, addPlugin and
 * addVariableMapping collect settings in an OpenSession builder and a variable map. start then
 * launches a server or adopts a given command stream, wraps it in a command manager, checks the
 * server version, sends the queued mappings and the OPEN_SESSION message, and caches the zones.
 * After that, most operations build one command, send it synchronously through send, or
 * asynchronously for execution requests, and wrap the reply. Messages pushed by the server arrive
 * in handleDebugCommand, which updates the stop reason, service list and registered types, or
 * forwards them to the service proxy.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.google.protobuf.ByteString;
import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.OSUtils;
import com.sellazo.ide.common.ThreadUtils;
import com.sellazo.ide.common.status.ICSpyStatusDialogData;
import com.sellazo.ide.debugger.cdp.CDPCommandManager;
import com.sellazo.ide.debugger.cdp.CDPException;
import com.sellazo.ide.debugger.cdp.DebugCommandFailedException;
import com.sellazo.ide.debugger.cdp.ICDPCommandManager;
import com.sellazo.ide.debugger.cdp.ICDPCommandStream;
import com.sellazo.ide.debugger.cdp.IDebugCommandListener;
import com.sellazo.ide.debugger.cdp.ProtobufUtils;
import com.sellazo.ide.debugger.cdp.process.CDPProcessException;
import com.sellazo.ide.debugger.cdp.process.DebugServer;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cdp.services.CDPServiceDescription;
import com.sellazo.ide.debugger.cdp.services.ICDPCSpyService;
import com.sellazo.ide.debugger.cdp.services.ServiceProxy;
import com.sellazo.ide.debugger.kernel.AbstractCSpyTaskInfo;
import com.sellazo.ide.debugger.kernel.CSpyErrorCode;
import com.sellazo.ide.debugger.kernel.CSpyNotification;
import com.sellazo.ide.debugger.kernel.ExpressionFormats;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.ICSpyContext;
import com.sellazo.ide.debugger.kernel.ICSpyExpressionEvaluator;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.ICSpyNamedLocation;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.ICSpySourceLocation;
import com.sellazo.ide.debugger.kernel.ICSpyValue;
import com.sellazo.ide.debugger.kernel.ICSpyZone;
import com.sellazo.ide.debugger.kernel.IKernelEventHandler;
import com.sellazo.ide.debugger.kernel.TargetStoppedReason;
import com.sellazo.ide.debugger.kernel.events.SessionDisconnectedEvent;
import com.sellazo.ide.debugger.kernel.macro.CSpyMacroDescriptor;
import com.sellazo.ide.debugger.kernel.session.CSpyDisassembledLocation;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.CSpyTimeoutException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.kernel.session.ModuleLoadingOptions;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public class CDPKernel implements ICSpyKernel, IDebugCommandListener {

	private static Logger logger = Logger.getLogger(CDPKernel.class);

	/**
	 * Set only at the very end of shutdown, so later shutdown calls return Ok at once without
	 * touching the server again.
	 */
	private boolean isShutdown = false;

	/**
	 * The kernel supports this version of CSpyServer, and nothing older
	 */
	public final static String CSPYSERVER_VERSION_MIN = "6.0.0";

	/**
	 * Versions newer than this are also not supported
	 */
	public final static String CSPYSERVER_VERSION_MAX = "8.0.0";

	/**
	 * The minimum protocol version that we support.
	 */
	public final static int CDP_PROTOCOL_VERSION_MIN = 3;

	/**
	 * The TCP port number we connect to in LISTEN mode.
	 */
	public final static int DEFAULT_CDP_PORT = 34567;

	/**
	 * Handed to the command manager's setReplyTimeout in start, so it applies to every synchronous
	 * send made after that.
	 */
	private final static int TIMEOUT_NON_UI_COMMANDS = 30;

	/**
	 * How is a new CSpyServer process launched? Set using the cdp.launchMode property or the IDE preference.
	 */
	enum LaunchMode {
		/**
		 * Default mode when neither the cdp.launchMode property nor the preference names one; each
		 * constant selects one branch of createDebugServer.
		 */
		SPAWN,
		/**
		 * The only mode that starts no process here; it connects to a server that is already
		 * running.
		 */
		LISTEN,
		/**
		 * Starts the local server inside a terminal, using the same stage directory and log file
		 * as SPAWN.
		 */
		TERMINAL,
		/**
		 * Starts the local server under a debugger, with the same arguments as SPAWN.
		 */
		DEBUG_TERMINAL,
		/**
		 * Starts the local server under Valgrind, with the same arguments as SPAWN.
		 */
		VALGRIND,
	}

	/**
	 * Hook that runs when the kernel class is loaded.
	 */
	static {
		// Runs once at class load, so the static createDebugServer has a mode even before any
		// kernel is constructed. An unknown name makes LaunchMode.valueOf throw
		// IllegalArgumentException, and that fails class initialization.
		initLaunchMode();
	}

	/**
	 * Timeout callback given to the command manager in start. By the comments in failIfInUiThread,
	 * returning false fails the pending command and returning true keeps waiting for its reply.
	 */
	private final class TerminateDebugServerDialogHandler implements CDPCommandManager.ICDPCommandErrorHandler {

		@Override
		public boolean handleTimeout() {
			// With no UI allowed, a timeout cannot ask the user, so the command is failed at once.
			if (!interactive) {
				logger.error("TerminateDebugServerDialogHander.handleTimeout() invoked in non-interactive mode: failing command");
				return false;
			}

			// getAndSet lets only the first timeout show the dialog. Later timeouts see true until
			// the Wait button resets the flag; the Terminate button never resets it.
			boolean alreadyTriggered = terminationDialogTriggered.getAndSet(true);
			if (alreadyTriggered) {
				// The new Error is created only so the log records the stack of the thread that
				// timed out.
				logger.error("Debug server termination dialog already displayed", new Error());
				return failIfInUiThread();
			}
			logger.error("Debug server timeout: displaying termination dialog", new Error());

			// Captured now so the Terminate button acts on the process that was running when the
			// dialog was built.
			final Process debugServerProcess = debugServer.getProcess();

			ICSpyStatusDialogData dialogData = new ICSpyStatusDialogData() {
				@Override
				public String getTitle() {
					return "Unresponsive debug server";
				}

				@Override
				public String getText() {
					return "The debug server process is not responding.\nWould you like to terminate the debug session?";
				}

				@Override
				public List<ButtonData> getButtons() {
					List<ButtonData> result = new ArrayList<ButtonData>();

					// Terminate button
					result.add(new ButtonData("Terminate", new Runnable() {
						@Override
						public void run() {
							logger.error("Killing CSpyServer process as requested by termination dialog");
							try {
								// Process.exitValue throws IllegalThreadStateException while the
								// process is alive, so this probe decides whether destroy is
								// needed.
								int exitValue = debugServerProcess.exitValue();
								logger.error("CSpyServer process has already terminated, exit code: " + exitValue);
							} catch (IllegalThreadStateException e) {
								// Process was not terminated: destroy it
								logger.error("CSpyServer process is still running, calling Process.destroy()");
								// Runs only when the process was still alive; an already exited
								// process is just logged.
								debugServerProcess.destroy();
							}
						}
					}));

					// Wait button
					result.add(new ButtonData("Wait", new Runnable() {
						@Override
						public void run() {
							logger.error("CSpyServer termination dialog canceled");
							// Re-arms the handler so the next timeout can show the dialog again.
							terminationDialogTriggered.set(false);
						}
					}));

					return result;
				}
			};
			// The buttons act only through their Runnables; the answer returned to the command
			// manager below depends only on the calling thread, not on the button chosen.
			LogUtils.showDialog(dialogData, null);
			return failIfInUiThread();
		}

		/**
		 * A caller on the UI thread gets false, so its command fails and the UI thread is freed.
		 * Any other thread gets true and goes on waiting for the reply.
		 */
		private boolean failIfInUiThread() {
			if (ThreadUtils.isInUIThread()) {
				// We are in the UI thread: fail this command to free up the UI thread
				logger.error("Failing current command to free the UI thread.");
				return false;
			} else {
				// Not in the UI thread: just wait
				return true;
			}
		}
	}

	/**
	 * Shared by the timeout handler and the Wait button; created fresh in each constructor, so
	 * each kernel tracks its own dialog.
	 */
	private final AtomicBoolean terminationDialogTriggered;

	/**
	 * The mode that is used to launch the debug server. The mode is set by setting the cdp.launchMode Java property.
	 * If this is not set, then the built-int IDE setting is read.
	 */
	public static LaunchMode launchMode;

	/**
	 * Null until start; send reports a CSpyException instead of sending while it is null.
	 */
	private ICDPCommandManager commandManager;
	private ICDPCommandStream commandStream;
	/**
	 * Starts at SuspendedStep. BREAKPOINT_HIT and the TargetStarted and ForcedStop notifications
	 * in handleDebugCommand change it, and setTargetStoppedReason can too.
	 */
	private TargetStoppedReason stopReason = TargetStoppedReason.SuspendedStep;

	/**
	 * Collects session settings until openSession builds the message and sets this to null. The
	 * builder setters below can therefore only be used before start.
	 */
	private CDP.OpenSession.Builder openSessionBuilder;
	/**
	 * Guards sessionOpened together with the pending settings, so addPlugin and addVariableMapping
	 * either queue or send, and do not run in the middle of openSession.
	 */
	private final Lock openSessionLock = new ReentrantLock();
	private boolean sessionOpened = false;

	/**
	 * Has a count of one, so the first RESET_SERVER message releases it and later ones change
	 * nothing.
	 */
	private final CountDownLatch resetSignal = new CountDownLatch(1);

	/**
	 * May be null; the LOG_OUTPUT and NOTIFY_EVENT branches check it before use.
	 */
	private IKernelEventHandler handler;
	private ICSpyExpressionEvaluator exprEvaluator;

	/**
	 * The factory keeps track of types registered by the debug server
	 */
	private CDPTypeFactory typeFactory;

	/**
	 * Stays null when a command stream was given to the constructor, because start creates a
	 * server only when there is no stream.
	 */
	private DebugServer debugServer;
	private ICSpySession session;
	/**
	 * Created in start; every incoming message with a receiver id is forwarded to it.
	 */
	private ServiceProxy<ICDPCSpyService> serviceProxy = null;

	/**
	 * List of available services, provided by the debug server. This list is updated every time the
	 * services change.
	 */
	private List<ICSpyServiceDescription> serviceList;

	/**
	 * Set by loadModule and flashModule before their command is sent, so it holds the last
	 * requested name even when the load fails.
	 */
	private String loadedModuleName;

	/**
	 * Variable mappings collected before the session is opened; they are sent when the session opens.
	 */
	private final Map<String, String> varMap = new HashMap<String, String>();

	/**
	 * Created as the last step of start, so the named-location methods need a completed start.
	 */
	private NamedLocationManager namedLocationManager;

	/**
	 * Filled once by queryZones during start. The map looks zones up by id; the list keeps the
	 * order of the server's reply.
	 */
	private final Map<Integer, ICSpyZone> zoneMap = new HashMap<Integer, ICSpyZone>();
	private final List<ICSpyZone> zoneList = new ArrayList<ICSpyZone>();

	/**
	 * If true, allow interactive commands like showing modal dialogs.
	 */
	private boolean interactive = true;

	/**
	 * Initial interactive mode for new kernels, before the cdp.interactive property
	 * or the IDE preference is applied.
	 */
	public static boolean defaultInteractiveMode = true;

	@Override
	public ICSpySession getSession() {
		return session;
	}

	/**
	 * Without a command stream, start launches a debug server according to launchMode. The
	 * interactive flag starts from defaultInteractiveMode and is then set again by
	 * initInteractiveMode.
	 */
	public CDPKernel() {
		typeFactory = new CDPTypeFactory();
		openSessionBuilder = CDP.OpenSession.newBuilder();
		exprEvaluator = new ExpressionEvaluator(this);
		interactive = defaultInteractiveMode;
		initLaunchMode();
		initInteractiveMode();
		terminationDialogTriggered = new AtomicBoolean(false);
	}

	/**
	 * The system property wins over the preference. Boolean.parseBoolean accepts only "true" in
	 * any case, so for example -Dcdp.interactive=yes yields false. Without the property, the
	 * preference is read with true as its default.
	 */
	private void initInteractiveMode() {
		IPreferencesService service = Platform.getPreferencesService();

		String propIsInteractive = System.getProperty("cdp.interactive");
		if (propIsInteractive != null) {
			interactive = Boolean.parseBoolean(propIsInteractive);
			return;
		}

		interactive = service.getBoolean("com.sellazo.common.internal.ui", "interactiveMode", true, null);
		logger.info("CDPKernel interactive mode: " + interactive);
	}

	/**
	 * Both the property and the preference must spell a constant exactly, because Enum.valueOf is
	 * case sensitive: "LISTEN" works, while "listen" throws IllegalArgumentException. The static
	 * field is shared, so each new kernel reads the mode again for every kernel.
	 */
	private static void initLaunchMode() {
		IPreferencesService service = Platform.getPreferencesService();

		String launchModeProperty = System.getProperty("cdp.launchMode");
		if (launchModeProperty != null) {
			launchMode = LaunchMode.valueOf(launchModeProperty);
			return;
		}

		// Falls back to SPAWN when the preference is not set.
		String launchModePref = service.getString("com.sellazo.common.internal.ui", "debugServerLaunchMode", "SPAWN", null);
		launchMode = LaunchMode.valueOf(launchModePref);
		logger.info("CDPKernel launch mode: " + launchMode);
	}

	/**
	 * The command stream may be provided externally.
	 * (If null, a new CSpyServer process is started)
	 */
	public CDPKernel(ICDPCommandStream commandStream) {
		typeFactory = new CDPTypeFactory();
		openSessionBuilder = CDP.OpenSession.newBuilder();
		exprEvaluator = new ExpressionEvaluator(this);
		interactive = defaultInteractiveMode;
		initLaunchMode();
		initInteractiveMode();
		terminationDialogTriggered = new AtomicBoolean(false);
		// A non-null stream makes start skip creating a server and use this stream directly.
		this.commandStream = commandStream;
	}

	@Override
	public String toString() {
		// Shows server=null before start or when an external command stream is used.
		return String.format("CDPKernel<server=%s>", debugServer);
	}


	/**
	 * Launch a debug server according to the current launch mode (SPAWN, LISTEN, TERMINAL,
	 * DEBUG_TERMINAL or VALGRIND).
	 *
	 * The LISTEN mode expects a debug server to already have been launched by the user, and
	 * connects to it on DEFAULT_CDP_PORT.
	 */
	public static DebugServer createDebugServer(File ideStage, File logFile) throws CSpyException, CDPException {
		// Uses a NullProgressMonitor, so the LISTEN wait reports no progress.
		return createDebugServer(ideStage, logFile, new NullProgressMonitor());
	}

	/**
	 * Except for LISTEN, each mode starts a local process from the stage directory with the given
	 * log file and passes 0 as the port argument. LISTEN passes the monitor on to the port
	 * connection, and no other mode uses it.
	 */
	public static DebugServer createDebugServer(File ideStage, File logFile, IProgressMonitor monitor) throws CSpyException, CDPException {
		logger.debug("Launch mode: " + launchMode);
		switch (launchMode) {
		case SPAWN:
			return DebugServer.startLocalDebugServer(ideStage, 0, logFile);
		case LISTEN:
			// LISTEN connects to a server the user has already started, on the fixed port
			// DEFAULT_CDP_PORT.
			return DebugServer.openDebugServerPort(DEFAULT_CDP_PORT, monitor);
		case TERMINAL:
			return DebugServer.startLocalDebugServerInTerminal(ideStage, 0, logFile);
		case DEBUG_TERMINAL:
			return DebugServer.startLocalDebugServerUnderDebugger(ideStage, 0, logFile);
		case VALGRIND:
			return DebugServer.startLocalDebugServerUnderValgrind(ideStage, 0, logFile);
		default:
			throw new IllegalArgumentException("Unknown launchMode: " + launchMode);
		}
	}

	/**
	 * Return a file where the debug server can log messages, or null if no log file
	 * should be written.
	 */
	private File getDebugServerLogFile() {
		// The debugserver.logfile property is resolved with getAbsoluteFile, so a relative name is
		// taken against the IDE's working directory.
		String filename = System.getProperty("debugserver.logfile");
		if (filename != null) {
			return new File(filename).getAbsoluteFile();
		} else {
			return null;
		}
	}

	/**
	 * Holds openSessionLock for the whole step. Each queued variable mapping goes out as its own
	 * ADD_VARIABLE_MAPPING command ahead of OPEN_SESSION. Setting sessionOpened afterwards
	 * switches addPlugin and addVariableMapping to sending at once.
	 */
	private void openSession() throws CSpyException {
		logger.debug("Opening session.");

		openSessionLock.lock();
		try {
			// Send the collected variable mappings first
			sendVariableMappingCommands();

			CDP.OpenSession openSessionMessage = openSessionBuilder.build();
			// Dropping the builder means any later call to a builder setter fails with a
			// NullPointerException.
			openSessionBuilder = null;
			send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.OPEN_SESSION).setOpenSession(openSessionMessage));
			sessionOpened = true;
		} finally {
			openSessionLock.unlock();
		}
		logger.debug("Session opened.");
	}

	/**
	 * Send variable mapping commands (called before opening a session).
	 */
	private void sendVariableMappingCommands() throws CSpyException {
		// A HashMap has no set iteration order, so mappings go out in no particular order. The
		// first mapping that fails throws and stops the remaining ones and the OPEN_SESSION
		// message.
		for (Map.Entry<String, String> entry : varMap.entrySet()) {
			sendAddVariableMappingCommand(entry.getKey(), entry.getValue());
		}

	}

	public CDPTypeFactory getTypeFactory() {
		return typeFactory;
	}

	@Override
	public CSpyErrorCode start(ICSpySession session) throws CSpyException {
		return start(session, new NullProgressMonitor());
	}

	/**
	 * Steps run in a fixed order: proxy, stream, command manager, version check, session open,
	 * zone query, plugin registration, named locations. A CSpyException part way through leaves
	 * the kernel only partly started.
	 */
	@Override
	public CSpyErrorCode start(ICSpySession session, IProgressMonitor monitor) throws CSpyException {
		this.session = session;
		serviceProxy = new ServiceProxy<ICDPCSpyService>(getSession(), ICDPCSpyService.class);

		if (commandStream == null) {
			try {
				// The stage directory is whatever setKernelLocation put into the open-session
				// builder, so that setter must come before start.
				debugServer = CDPKernel.createDebugServer(new File(openSessionBuilder.getKernelStage()), getDebugServerLogFile(), monitor);
			} catch (CDPException e) {
				throw new CSpyException("Failed to start debug server", e);
			}
			commandStream = debugServer.getCommandStream();
		} else {
			logger.debug("Using externally specified command stream: " + commandStream);
		}

		// Wires in the timeout dialog handler and makes this kernel the listener for messages the
		// server pushes.
		commandManager = new CDPCommandManager(commandStream, new TerminateDebugServerDialogHandler());
		commandManager.setInteractive(interactive);
		commandManager.addCommandListener(this);
		commandManager.setReplyTimeout(TIMEOUT_NON_UI_COMMANDS);

		// Must come before openSession, because sending the queued mappings reads getVersionInfo,
		// which throws IllegalStateException until versionInfo is set here.
		checkServerVersion();
		openSession();
		// Runs once, after the session is open; calling it again would add every zone to the list
		// a second time.
		queryZones();
		typeFactory.flush();

		logger.debug("Initializing LibSupport service.");

		// The session can be null here; ServiceProxy above was built with it either way.
		if (session != null) {
			session.addPlugin("LibSupportService");
		}

		logger.debug("Session opened ok.");
		namedLocationManager = new NamedLocationManager(this);
		return CSpyErrorCode.Ok;
	}

	private void queryZones() throws CSpyException {
		// Each zone from GET_ZONES is wrapped once and then stored in both the map and the list.
		for (CDP.Zone zone : send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_ZONES).build()).getGetZonesList()) {
			CDPZone cdpzone = new CDPZone(zone);
			logger.debug("Zone: " + cdpzone);
			zoneMap.put(zone.getId(), cdpzone);
			zoneList.add(cdpzone);
		}
	}

	@Override
	public ICSpyZone getDefaultZone(long address, boolean inCode) throws CSpyException {
		// Asks the server with GET_DEFAULT_ZONE each time and returns a new CDPZone, not the
		// cached object from getZoneById.
		return new CDPZone(send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_DEFAULT_ZONE).build()).getGetDefaultZone().getZone());
	}

	@Override
	public List<ICSpyZone> getZones() {
		// Returns the live list, so callers see the kernel's own storage.
		return zoneList;
	}

	@Override
	public ICSpyZone getZoneById(int zoneId) {
		// Returns null for an id the server did not report, and for any id before start.
		return zoneMap.get(zoneId);
	}

	/**
	 * versionInfo is stored before the checks, so it stays readable even when a check throws. A
	 * missing version, a version outside the range, a missing protocol version, or a protocol
	 * version below 3 each throw CSpyException; for example, protocol 2 fails with "2 < 3".
	 */
	private void checkServerVersion() throws CSpyException {
		CDP.DebugCommand reply = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_VERSION_INFO));
		versionInfo = reply.getGetVersionInfo();

		if (!versionInfo.hasVersion()) {
			throw new CSpyException("CSpyServer did not specify its version");
		}

		String serverVersion = versionInfo.getVersion();

		// String.compareTo orders the versions character by character; for example, "6.5.1" passes
		// because it sorts at or after "6.0.0" and before "8.0.0".
		if (serverVersion.compareTo(CDPKernel.CSPYSERVER_VERSION_MIN) < 0 || serverVersion.compareTo(CDPKernel.CSPYSERVER_VERSION_MAX) >= 0) {
			String s = String.format("CSpyServer version check failed: %s <= %s < %s", CSPYSERVER_VERSION_MIN, serverVersion, CSPYSERVER_VERSION_MAX);
			throw new CSpyException(s);
		}

		logger.info("CSpyServer version check ok: " + serverVersion);

		if (versionInfo.hasCdpVersion()) {
			int cdpVersion = versionInfo.getCdpVersion();
			if (cdpVersion >= CDP_PROTOCOL_VERSION_MIN) {
				logger.info("CSpyServer protocol version check ok: " + cdpVersion);
			} else {
				String s = String.format("CSpyServer protocol version check failed: %d < %d", cdpVersion, CDP_PROTOCOL_VERSION_MIN);
				throw new CSpyException(s);
			}
		} else {
			throw new CSpyException("CSpyServer did not specify supported protocol version");
		}
	}

	/**
	 * Lets run declare a checked exception type; CSpyRunnable fixes that type to CSpyException for
	 * executeWithSessionOpenCondition.
	 */
	abstract class ExceptionRunnable<T extends Exception> {
		public abstract void run() throws T;
	}

	abstract class CSpyRunnable extends ExceptionRunnable<CSpyException> {
		@Override
		public abstract void run() throws CSpyException;
	}

	/**
	 * Runs exactly one of the two runnables under openSessionLock, so sessionOpened cannot change
	 * while it runs. Calls made during openSession wait for it to finish and then take the opened
	 * branch.
	 */
	private void executeWithSessionOpenCondition(CSpyRunnable notOpenedRunnable, CSpyRunnable openedRunnable) throws CSpyException {
		openSessionLock.lock();
		try {
			if (sessionOpened) {
				openedRunnable.run();
			} else {
				notOpenedRunnable.run();
			}
		} finally {
			openSessionLock.unlock();
		}
	}

	/**
	 * Blocks on the command manager for the reply. A missing manager and every CDPException become
	 * CSpyException. A reply the server marks as failed keeps its kernel result code as the
	 * CSpyErrorCode.
	 */
	public CDP.DebugCommand send(CDP.DebugCommand.Builder c) throws CSpyException {
		try {
			if (commandManager == null) {
				throw new CDPException("Command manager has not been started yet");
			}
			return commandManager.send(c);
		} catch (DebugCommandFailedException e) {
			// The kernel responded that the requested action failed or was not allowed.
			// Carry the kernel's result code over into the CSpyException.
			int kernelResultCode = e.getKernelResultCode();
			CSpyErrorCode errorCode = CSpyErrorCode.fromInt(kernelResultCode);
			throw CDPCSpyExceptionTranslator.convertToCSpyException(e, errorCode);
		} catch (CDPException e) {
			throw CDPCSpyExceptionTranslator.convertToCSpyException(e);
		}
	}

	/**
	 * Copies the message into a new builder so the same send path and error translation apply to
	 * prebuilt commands.
	 */
	public CDP.DebugCommand send(CDP.DebugCommand c) throws CSpyException {
		CDP.DebugCommand.Builder builder = CDP.DebugCommand.newBuilder();
		builder.mergeFrom(c);
		return send(builder);
	}

	/**
	 * Hands a complete command to the manager's sendAsync and returns no reply; only CDPException
	 * is translated to CSpyException here.
	 */
	public void sendAsync(CDP.DebugCommand c) throws CSpyException {
		try {
			commandManager.sendAsync(c);
		} catch (CDPException e) {
			throw CDPCSpyExceptionTranslator.convertToCSpyException(e);
		}
	}

	/**
	 * The listener receives whatever the manager delivers for this command; nothing here
	 * translates exceptions or checks the manager.
	 */
	public void sendAsync(CDP.DebugCommand.Builder c, IDebugCommandListener listener) throws CSpyException {
		commandManager.sendAsync(c, listener);
	}

	/**
	 * Swaps the routing ids: the server-side id becomes the receiver, the client-side id becomes
	 * the sender, and reply_to carries the id of the incoming command c so the two can be matched.
	 */
	public void sendServiceReply(CDP.DebugCommand c, String serverSideId, String clientSideId) throws CDPException {
		CDP.DebugCommand command = CDP.DebugCommand.newBuilder().mergeFrom(c).setReceiverId(serverSideId).setSenderId(clientSideId).setReplyTo(c.getId())
				.build();
		commandManager.sendAsync(command);
	}

	/**
	 * Add a driver configuration parameter to the open session message.
	 */
	public void addDriverConfigParam(String param) {
		// Only valid before start, because openSession drops the builder.
		openSessionBuilder.addDriverConfig(param);
	}

	/**
	 * Add a plugin.
	 *
	 * @param pluginFile
	 *            File pointing to the plugin
	 * @throws CSpyException
	 */
	public void addPlugin(final File pluginFile) throws CSpyException {
		// Before the session opens, the absolute plugin path is queued in the open-session
		// message. After it opens, the path is sent at once as LOAD_PLUGIN and a failure throws.
		executeWithSessionOpenCondition(new CSpyRunnable() {
			@Override
			public void run() {
				openSessionBuilder.addPlugins(pluginFile.getAbsolutePath());
			}
		}, new CSpyRunnable() {
			@Override
			public void run() throws CSpyException {
				send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.LOAD_PLUGIN)
						.setLoadPlugin(CDP.LoadPlugin.newBuilder().setName(pluginFile.getAbsolutePath())));
			}
		});
	}

	@Override
	public void addVariableMapping(final String variable, final String value) throws CSpyException {
		// Before the session opens, the pair is stored in varMap, so adding the same variable
		// twice keeps only the last value. After it opens, the mapping is checked and sent at
		// once.
		executeWithSessionOpenCondition(new CSpyRunnable() {
			@Override
			public void run() {
				varMap.put(variable, value);
			}
		}, new CSpyRunnable() {
			@Override
			public void run() throws CSpyException {
				sendAddVariableMappingCommand(variable, value);
			}
		});
	}

	/**
	 * Versions are compared with OSUtils.compareVersions. Only the value is checked for ASCII, not
	 * the variable name. For example, a value containing an accented letter sent to server 6.6.3
	 * throws FatalError, while 6.6.4.2871 or later accepts it as is.
	 */
	private void sendAddVariableMappingCommand(String variable, String value) throws CSpyException {
		// The CSpyServer version where the variable mapping data is UTF-8.
		// For older versions, it has to be ASCII.
		// Reject the variable mapping if it can't be sent to the CSpyServer.
		String serverVersion = getVersionInfo().getVersion();
		boolean supportsUtf8 = OSUtils.compareVersions(serverVersion, "6.6.4.2871") >= 0;
		if (!supportsUtf8) {
			CharsetEncoder asciiEncoder = Charset.forName("US-ASCII").newEncoder();
			if (!asciiEncoder.canEncode(value)) {
				throw new CSpyException(
						String.format(
								"The variable expansion for '%s' contains non-ASCII characters which are not supported by the current version of the debug server ('%s'). If this is the path to your Eclipse workspace, you need to use a workspace in a different location.",
								variable, value), CSpyErrorCode.FatalError);
			}
		}
		send(CDP.DebugCommand
				.newBuilder()
				.setMessageType(CDP.DebugCommand.MessageType.ADD_VARIABLE_MAPPING)
				.setAddVariableMapping(CDP.AddVariableMapping.newBuilder().setValue(value).setVariable(variable).build()));
	}

	public void clearDriverConfigParams() {
		// Only valid before start, since it works on the open-session builder.
		openSessionBuilder.clearDriverConfig();
	}

	/**
	 * Return source range that maps back to a location.
	 */
	public CDPSourceRange getLocationSourceRange(CDPLocation loc) {
		// Any CSpyException, including a missing command manager, gives null, and the failure is
		// logged only at trace level.
		CDP.DebugCommand.Builder msg = CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_SOURCE_LOCATION)
				.setGetSourceLocation(CDP.GetSourceLocation.newBuilder().setLocation(loc.getProtobufLocation()).build());
		CDP.DebugCommand reply;
		try {
			reply = send(msg);
			CDP.SourceRange sourceRange = reply.getGetSourceLocation().getSourceRange();
			return new CDPSourceRange(this, sourceRange);
		} catch (CSpyException e) {
			logger.trace(String.format("Failed to get source ranges for location %s", loc));
			return null;
		}
	}

	/**
	 * Keeps the server's order; each instruction text is decoded as UTF-8, and the location,
	 * function and offset are carried over.
	 */
	private List<CSpyDisassembledLocation> extractDisassembledLocations(CDP.DebugCommand cmd) throws CSpyException {
		List<CSpyDisassembledLocation> list = new ArrayList<CSpyDisassembledLocation>();
		for (CDP.DisassemblyText disasmLoc : cmd.getDisassemble().getDisassemblyTextList()) {
			list.add(new CSpyDisassembledLocation(new CDPLocation(this, disasmLoc.getLocation()), disasmLoc.getDisasm().toStringUtf8(), disasmLoc.getFunction(),
					disasmLoc.getOffset()));
		}
		return list;
	}

	/**
	 * Disassemble a range of code.
	 *
	 * @param from
	 *            Beginning location of range.
	 * @param to
	 *            End location of range.
	 * @param ctx
	 *            Context to use for disassembly.
	 * @return List of locations, each containing some disassembled instructions.
	 * @throws CSpyException
	 */
	@Override
	public List<CSpyDisassembledLocation> disassembleRange(ICSpyLocation from, ICSpyLocation to, ICSpyContext ctx) throws CSpyException {
		// The casts require the CDP implementations of location and context; any other
		// implementation throws ClassCastException.
		CDPLocation start = (CDPLocation) from;
		CDPLocation end = (CDPLocation) to;
		CDPContext context = (CDPContext) ctx;

		CDP.DebugCommand reply = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.DISASSEMBLE)
				.setDisassemble(CDP.Disassemble.newBuilder().setStartLocation(start.getProtobufLocation()).setEndLocation(end.getProtobufLocation())
						.setContext(context.getCDPContext())));
		return extractDisassembledLocations(reply);
	}

	/**
	 * Disassemble a range of code.
	 *
	 * @param from
	 *            Beginning location of range.
	 * @param numLines
	 *            Number of lines of output
	 * @param ctx
	 *            Context to use for disassembly.
	 * @return List of locations, each containing some disassembled instructions.
	 * @throws CSpyException
	 */
	@Override
	public List<CSpyDisassembledLocation> disassembleRange(ICSpyLocation from, int numLines, ICSpyContext ctx) throws CSpyException {
		CDPLocation start = (CDPLocation) from;
		CDPContext context = (CDPContext) ctx;
		// Same as the range version, except that the server stops after numLines lines of output
		// instead of at an end location.
		CDP.DebugCommand reply = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.DISASSEMBLE)
				.setDisassemble(CDP.Disassemble.newBuilder().setStartLocation(start.getProtobufLocation()).setNumLines(numLines).setContext(context
						.getCDPContext())));
		return extractDisassembledLocations(reply);
	}

	@Override
	public ICSpyValue evaluate(String expr, ICSpyContext context, ExpressionFormats format) {
		try {
			// Failed evaluations give null instead of an exception, and only the expression text
			// is logged.
			return exprEvaluator.evaluate(expr, context, format);
		} catch (CSpyException e) {
			logger.debug("Failed to evaluate: " + expr);
			return null;
		}
	}

	@Override
	public long getCycleCounter() throws CSpyException {
		// One synchronous round trip on every call; nothing is cached.
		return send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_CYCLE_COUNTER)).getGetCycleCounter().getCycleCounter();
	}

	@Override
	public String getModuleName() {
		return loadedModuleName;
	}

	@Override
	public TargetStoppedReason getTargetStoppedReason() {
		return stopReason;
	}

	@Override
	public void setTargetStoppedReason(TargetStoppedReason reason) {
		logger.debug("Setting reason for stopping: " + reason);
		this.stopReason = reason;
	}

	@Override
	public void postStageInit() throws CSpyException {
	}

	@Override
	public CSpyErrorCode loadModule(String module) throws CSpyException {
		return loadModule(module, null);
	}

	/**
	 * Load a module with options
	 *
	 * @param module
	 *            Name of the module
	 * @param options
	 *            Can be 'null', if so no options are specified
	 *
	 */
	@Override
	public CSpyErrorCode loadModule(String module, ModuleLoadingOptions options) throws CSpyException {
		// Stored before sending, so getModuleName reports this module even if the load fails.
		loadedModuleName = module;
		CDP.LoadModule.Builder loadModuleMessage = CDP.LoadModule.newBuilder().setFilename(module);

		// Flags for load options
		if (options != null) {
			// check supported CSpyServer
			String serverVersion = getVersionInfo().getVersion();
			// Options need server 6.3.15 or later; for example, "6.3.9" is rejected, and the error
			// is logged and thrown before anything is sent.
			int compareVersions = OSUtils.compareVersions(serverVersion, "6.3.15");

			if (compareVersions < 0) {
				String message = "Support for 'Attach to target' is only available in CSpyServer version 6.3.15 onwards. Current version is " + serverVersion;
				LogUtils.logError("com.sellazo.ide.common", message);
				throw new CSpyException(message);
			}
			String optionString = getModuleLoadingOptionString(options);
			loadModuleMessage.setData(optionString);
		}

		CDP.DebugCommand result = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.LOAD_MODULE).setLoadModule(loadModuleMessage.build()));
		// The reply's kernel result code becomes the returned CSpyErrorCode.
		return CSpyErrorCode.fromInt(result.getKernelResultCode());
	}

	/**
	 * Produces four flag and value pairs, each followed by a space; for example, all options false
	 * give "-resetAfterLoad false -callUserMacros false -onlyPrefixNotification false
	 * -suppressDownload false " with a trailing space.
	 */
	private String getModuleLoadingOptionString(ModuleLoadingOptions options) {
		StringBuilder result = new StringBuilder();
		result.append("-resetAfterLoad ").append(options.isResetAfterLoad()).append(" ");
		result.append("-callUserMacros ").append(options.isCallUserMacros()).append(" ");
		result.append("-onlyPrefixNotification ").append(options.isOnlyPrefixNotification()).append(" ");
		result.append("-suppressDownload ").append(options.isSuppressDownload()).append(" ");
		return result.toString();
	}

	@Override
	public CSpyErrorCode flashModule(String boardConfigFileName, String moduleFileName, String[] args) throws CSpyException {
		// Stored before sending, as in loadModule.
		loadedModuleName = moduleFileName;
		CDP.FlashModule.Builder msg = CDP.FlashModule.newBuilder().setBoardFileName(boardConfigFileName).setModuleName(moduleFileName);
		// args must not be null; an empty array sends the command with no arguments.
		for (String arg : args) {
			msg.addArgs(arg);
		}

		CDP.DebugCommand result = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.FLASH_MODULE).setFlashModule(msg.build()));
		return CSpyErrorCode.fromInt(result.getKernelResultCode());
	}

	/**
	 * Sends only the id. Any failure is logged and gives null instead of throwing.
	 */
	public CDP.BreakpointInfo queryBreakpoint(int id) {
		CDP.BreakpointInfo binfo = CDP.BreakpointInfo.newBuilder().setId(id).build();
		CDP.QueryBreakpoint qb = CDP.QueryBreakpoint.newBuilder().setBreakpoint(binfo).build();
		CDP.DebugCommand.Builder cmd = CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.QUERY_BREAKPOINT).setQueryBreakpoint(qb);
		try {
			return send(cmd).getQueryBreakpoint().getBreakpoint();
		} catch (CSpyException e) {
			logger.error("Failed to query breakpoint handle " + id, e);
			return null;
		}
	}

	/**
	 * Set a breakpoint on the location of a ULE
	 *
	 * @param ule
	 *            String representation of the symbol
	 * @return Array of ICSpyBreakpoints
	 * @throws CSpyException
	 */
	@Override
	public ICSpyBreakpoint[] setBreakpointOnUle(String ule, ICSpyBreakpoint.AccessType accessType) throws CSpyException {
		// The access type is converted by CDPBreakpoint, and every breakpoint the server creates
		// for the ULE is returned.
		CDP.SetBreakpointOnUle setb = CDP.SetBreakpointOnUle.newBuilder().setUle(ule).setAccessType(CDPBreakpoint.convertAccessType(accessType)).build();
		CDP.DebugCommand reply = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.SET_BREAKPOINT_ON_ULE).setSetBreakpointOnUle(setb));
		return wrapBreakpoints(reply.getSetBreakpointOnUle().getBreakpointsList());
	}

	@Override
	public ICSpyBreakpoint[] setBreakpointOnUle(String ule, ICSpyBreakpoint.AccessType accessType, String categoryId) throws CSpyException {
		// Same request as above, with the category id added.
		CDP.SetBreakpointOnUle setb = CDP.SetBreakpointOnUle.newBuilder().setUle(ule).setAccessType(CDPBreakpoint.convertAccessType(accessType)).setCategoryId(categoryId).build();
		CDP.DebugCommand reply = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.SET_BREAKPOINT_ON_ULE).setSetBreakpointOnUle(setb));
		return wrapBreakpoints(reply.getSetBreakpointOnUle().getBreakpointsList());
	}

	public ICSpyBreakpoint[] setBreakpointFromDescriptor(String descriptor) throws CSpyException {
		CDP.SetBreakpointFromDescriptor setb = CDP.SetBreakpointFromDescriptor.newBuilder().setDescriptorString(descriptor).build();
		// The server parses the descriptor string; the reply may list several breakpoints.
		CDP.DebugCommand reply = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.SET_BREAKPOINT_FROM_DESCRIPTOR).setSetBreakpointFromDescriptor(setb));
		return wrapBreakpoints(reply.getSetBreakpointFromDescriptor().getBreakpointsList());
	}

	@Override
	public ICSpyBreakpoint[] getAllUserBreakpoints() throws CSpyException {
		CDP.GetAllUserBreakpoints msg = CDP.GetAllUserBreakpoints.newBuilder().build();
		CDP.DebugCommand reply = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_ALL_USER_BREAKPOINTS).setGetAllUserBreakpoints(msg));
		return wrapBreakpoints(reply.getGetAllUserBreakpoints().getBreakpointsList());
	}

	@Override
	public ICSpyBreakpoint[] getRecentlyHitBreakpoints() throws CSpyException {
		CDP.GetRecentlyHitBreaks msg = CDP.GetRecentlyHitBreaks.newBuilder().build();
		CDP.DebugCommand reply = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_RECENTLY_HIT_BREAKS).setGetRecentlyHitBreaks(msg));
		return wrapBreakpoints(reply.getGetRecentlyHitBreaks().getBreakpointsList());
	}

	/**
	 * Keeps the server's order and ties each wrapper to this kernel and the current session; an
	 * empty list gives an empty array.
	 */
	private ICSpyBreakpoint[] wrapBreakpoints(List<CDP.BreakpointInfo> breakpoints) throws CSpyException {
		List<ICSpyBreakpoint> list = new ArrayList<ICSpyBreakpoint>();
		for (CDP.BreakpointInfo bp : breakpoints) {
			list.add(new CDPBreakpoint(this, bp, getSession()));
		}
		return list.toArray(new ICSpyBreakpoint[list.size()]);
	}

	/**
	 * Specify driver
	 */
	public void setDriver(String name) {
		// Only valid before start.
		openSessionBuilder.setDriver(name);
	}

	/**
	 * Specify kernel ide
	 */
	public void setKernelLocation(File ide) {
		// Stores File.toString(), so a relative path is sent as is and not made absolute; start
		// also reads it back to launch the server.
		openSessionBuilder.setKernelStage(ide.toString());
	}

	/**
	 * Set processor
	 */
	public void setProcessor(String name) {
		// Only valid before start.
		openSessionBuilder.setProcessor(name);
	}

	/**
	 * Set location of the debugger target stage
	 */
	public void setDebuggerTargetLocation(File debugger) {
		// Only valid before start.
		openSessionBuilder.setDebuggerTargetStage(debugger.toString());
	}

	/**
	 * Calls prepareToClose, sends CLOSE_SESSION, then calls close. A CSpyException from the send
	 * is logged and swallowed, and close is then not called.
	 */
	private void closeSession() {
		try {
			if (commandManager == null) {
				logger.debug("closeSession(): command manager is null");
				return;
			}
			commandManager.prepareToClose();
			send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.CLOSE_SESSION));
			commandManager.close();
		} catch (CSpyException e) {
			logger.warn("Ignoring exception during shutdown: " + e);
		}
	}

	/**
	 * Detach from the debug server and return its exit code, 1 if the exit code could not be
	 * obtained, or 0 if there is no debug server.
	 */
	private int detachDebugServer() {
		// Exit codes come from DebugServer.detach; a failure to read one counts as 1, and with no
		// server the result is 0.
		if (debugServer != null) {
			try {
				int code = debugServer.detach();
				if (code != 0) {
					logger.error("Debug server exited with non-zero exit code: " + code);
				}
				return code;
			} catch (CDPProcessException e) {
				logger.error("Failed to get debug server exit code", e);
				return 1;
			}
		} else {
			return 0;
		}
	}

	@Override
	public CSpyErrorCode shutdown() throws CSpyException {
		CSpyErrorCode errorCode = CSpyErrorCode.Ok;
		if (isShutdown) {
			return errorCode;
		}

		logger.debug("Shutting down kernel.");
		typeFactory.flush();
		closeSession();
		if (detachDebugServer() != 0) {
			errorCode = CSpyErrorCode.Error;
		}
		logger.info("CDP kernel has shut down.");
		this.isShutdown = true;
		return errorCode;
	}

	/**
	 * Sent asynchronously. A failure is logged only at debug level and not passed on, so go, step
	 * and the other execute methods cannot report it.
	 */
	private void sendExecuteRequest(CDP.ExecuteRequestType execType) {
		CDP.DebugCommand cmd = CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.EXECUTE_REQUEST)
				.setExecuteRequest(CDP.ExecuteRequest.newBuilder().setExecuteRequestType(execType).build()).build();
		try {
			sendAsync(cmd);
		} catch (CSpyException e) {
			logger.debug("Failed to send execute request to kernel: " + cmd, e);
		}
	}

	/**
	 * Returns Ok as soon as the request has been handed off; sendExecuteRequest swallows any send
	 * failure.
	 */
	@Override
	public CSpyErrorCode go() {
		sendExecuteRequest(CDP.ExecuteRequestType.GO);
		return CSpyErrorCode.Ok;
	}

	@Override
	public CSpyErrorCode step() {
		sendExecuteRequest(CDP.ExecuteRequestType.STEP);
		return CSpyErrorCode.Ok;
	}

	@Override
	public CSpyErrorCode stepOut() {
		sendExecuteRequest(CDP.ExecuteRequestType.STEP_OUT);
		return CSpyErrorCode.Ok;
	}

	@Override
	public CSpyErrorCode stepOver() {
		sendExecuteRequest(CDP.ExecuteRequestType.STEP_OVER);
		return CSpyErrorCode.Ok;
	}

	@Override
	public CSpyErrorCode stepOveri() {
		sendExecuteRequest(CDP.ExecuteRequestType.STEP_OVER_INSTR);
		return CSpyErrorCode.Ok;
	}

	@Override
	public CSpyErrorCode stepi() {
		sendExecuteRequest(CDP.ExecuteRequestType.STEP_INSTR);
		return CSpyErrorCode.Ok;
	}

	@Override
	public CSpyErrorCode stop() {
		sendExecuteRequest(CDP.ExecuteRequestType.STOP);
		return CSpyErrorCode.Ok;
	}

	@Override
	public CSpyErrorCode nextStatement() {
		sendExecuteRequest(CDP.ExecuteRequestType.NEXT_STATEMENT);
		return CSpyErrorCode.Ok;
	}

	/**
	 * Return whether the target is running.
	 */
	@Override
	public boolean targetIsRunning() throws CSpyException {
		// Unlike the context getters, a failure here is logged and then rethrown to the caller.
		try {
			CDP.DebugCommand reply = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.TARGET_IS_RUNNING));
			return reply.getTargetIsRunning().getIsRunning();
		} catch (CSpyException e) {
			logger.error("Failed to send TargetIsRunning messsage.", e);
			throw e;
		}
	}

	@Override
	public void setEventHandler(IKernelEventHandler handler) {
		// Replaces any earlier handler; null turns off forwarding of logs and notifications.
		this.handler = handler;
	}

	/**
	 * Returns null in three cases: a context that is not a CDPContext, a context that is
	 * executing, or a failed request. Only the base handle and the depth limit are sent to the
	 * server.
	 */
	@Override
	public ICSpyContext[] getCallers(ICSpyContext base, int depthLimit) throws CSpyTimeoutException {
		if (!(base instanceof CDPContext)) {
			logger.error("base context not a CDPContext");
			return null;
		}

		// If base is running, no caller info is available
		CDPContext baseCtx = (CDPContext) base;
		if (baseCtx.isExecuting()) {
			logger.debug("Context is executing, no caller info available.");
			return null;
		}

		try {
			CDP.Context cdpCtx = CDP.Context.newBuilder().setHandle(baseCtx.getHandle()).build();
			CDP.DebugCommand reply = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_CALLSTACK)
					.setGetCallstack(CDP.GetCallstack.newBuilder().setBase(cdpCtx).setDepthLimit(depthLimit)));
			List<ICSpyContext> list = new ArrayList<ICSpyContext>();
			for (CDP.Context ctx : reply.getGetCallstack().getContextList()) {
				list.add(new CDPContext(this, ctx));
			}
			return list.toArray(new ICSpyContext[list.size()]);
		} catch (CSpyException e) {
			logger.error("getCallers failed", e);
			return null;
		}
	}

	/**
	 * Returns null instead of throwing when the request fails.
	 */
	@Override
	public ICSpyContext getTargetContext() {
		try {
			CDP.GetContext msg = CDP.GetContext.newBuilder().setContextType(CDP.ContextType.TARGET).build();
			return new CDPContext(this, send(CDP.DebugCommand.newBuilder().setGetContext(msg).setMessageType(CDP.DebugCommand.MessageType.GET_CONTEXT)).getGetContext()
					.getContext());
		} catch (CSpyException e) {
			logger.error("getTargetContext failed", e);
			return null;
		}
	}

	/**
	 * Returns null instead of throwing when the request fails.
	 */
	@Override
	public ICSpyContext getInspectionContext() {
		try {
			CDP.GetContext msg = CDP.GetContext.newBuilder().setContextType(CDP.ContextType.INSPECTION).build();
			return new CDPContext(this, send(CDP.DebugCommand.newBuilder().setGetContext(msg).setMessageType(CDP.DebugCommand.MessageType.GET_CONTEXT)).getGetContext()
					.getContext());
		} catch (CSpyException e) {
			logger.error("getInspectionContext failed", e);
			return null;
		}
	}

	/**
	 * Despite the throws clause, a failed request is caught and gives null.
	 */
	@Override
	public ICSpyContext getBaseContext() throws CSpyException {
		try {
			CDP.GetContext msg = CDP.GetContext.newBuilder().setContextType(CDP.ContextType.BASE).build();
			return new CDPContext(this, send(CDP.DebugCommand.newBuilder().setGetContext(msg).setMessageType(CDP.DebugCommand.MessageType.GET_CONTEXT)).getGetContext()
					.getContext());
		} catch (CSpyException e) {
			logger.error("getTargetContext failed", e);
			return null;
		}
	}

	/**
	 * Create a new location using the default zone for the address.
	 */
	@Override
	public ICSpyLocation createLocation(long address) throws CSpyException {
		// Asks the server for the default zone each time, so this costs one extra round trip
		// before the location exists.
		return new CDPLocation(this, address, getDefaultZone(address, true));
	}

	public ICSpyLocation createLocation(long address, ICSpyZone zone) {
		// Takes the zone from the caller, so no server request is needed.
		return new CDPLocation(this, address, zone);
	}

	@Override
	public ICSpySourceLocation createSourceLocation(String filename, int line, int col) {
		return null;
	}

	public String[] getGroupNames() {
		// Needs a completed start, because namedLocationManager is created at its end.
		return namedLocationManager.getGroupNames(this);
	}

	public ICSpyNamedLocation getLocationByName(String name) {
		return namedLocationManager.getLocationByName(this, name);
	}

	public String[] getLocationNames() {
		return namedLocationManager.getLocationNames(this);
	}

	public String[] getLocationNamesInGroup(String name) {
		return namedLocationManager.getLocationNamesInGroup(this, name);
	}

	@Override
	public void handleDebugCommand(CDP.DebugCommand cmd) {
		// A message with neither field cannot be routed, so it is logged and dropped.
		if (!cmd.hasMessageType() && !cmd.hasReceiverId()) {
			logger.error("received debug command with no message type and no receiver id: " + cmd);
			return;
		}

		// A receiver id wins over the message type, so service messages never reach the switch
		// below.
		if (cmd.hasReceiverId()) {
			// Forward to service
			serviceProxy.handleServiceCommand(this, cmd);
		} else {
			switch (cmd.getMessageType()) {
			case LOG_OUTPUT:
				if (handler != null) {
					handler.log(cmd.getLogOutput().getLevel(), cmd.getLogOutput().getMessage());
				}
				break;
			case NOTIFY_EVENT:
				// localNotifyHandler runs first, so the event handler already sees the updated
				// stop reason.
				CSpyNotification note = CSpyNotification.fromInt(cmd.getNotifyEvent().getNumber());
				localNotifyHandler(note);
				if (handler != null) {
					handler.notify(note);
				}
				break;
			case BREAKPOINT_HIT:
				// the stop that follows is at a breakpoint
				stopReason = TargetStoppedReason.SuspendedBreakpoint;
				break;
			case RESET_SERVER:
				// Only the first RESET_SERVER counts, since the latch starts at one.
				resetSignal.countDown();
				break;
			case GET_SERVICES:
				logger.trace("Received list of services from kernel.");
				List<CDP.Service> servicesList = cmd.getGetServices().getServicesList();
				for (CDP.Service s : servicesList) {
					logger.trace(ProtobufUtils.shortCommand(s));
				}
				// The service list is replaced before the proxy refreshes its map.
				updateServiceList(cmd);
				serviceProxy.refreshServiceMap();
				break;
			case REGISTER_TYPE:
				// Types registered by the server are kept in the type factory, which start and
				// shutdown flush.
				typeFactory.registerType(cmd.getRegisterType().getType());
				break;
			case END_OF_STREAM:
				logger.trace("Reached end of command stream. Triggering session disconnected event.");
				// The end of the stream is reported to the session as a disconnect event instead
				// of an error.
				session.triggerDebugEvent(new SessionDisconnectedEvent(session));
				break;
			case INCOMPLETE_MESSAGE:
				logger.error("Incomplete message: " + cmd);
				break;
			default:
				logger.warn("Ignored message from kernel: " + cmd);
			}
		}
	}

	@Override
	public void handleDebugCommandException(Exception e) {
		throw new IllegalStateException("internal error");
	}

	/**
	 * A target start resets the stop reason to its initial value, SuspendedStep, and a forced stop
	 * sets it to ForcedStop, before listeners are notified.
	 */
	private void localNotifyHandler(CSpyNotification note) {
		switch (note) {
		case TargetStarted:
			stopReason = TargetStoppedReason.SuspendedStep;
			break;
		case ForcedStop:
			stopReason = TargetStoppedReason.ForcedStop;
			break;
		}
	}

	/**
	 * Send a command to CSpyServer. Parse the error code and return it as a CSpyErrorCode.
	 */
	public CSpyErrorCode sendAndFetchErrorCode(CDP.DebugCommand.Builder command) throws CSpyException {
		CSpyErrorCode returnValue;
		try {
			CDP.DebugCommand reply = send(command);
			returnValue = CSpyErrorCode.fromInt(reply.getKernelResultCode());
		} catch (CSpyException e) {
			Throwable cause = e.getCause();
			if (!(cause instanceof DebugCommandFailedException)) {
				throw e;
			}
			int resultCode = ((DebugCommandFailedException) cause).getKernelResultCode();
			returnValue = CSpyErrorCode.fromInt(resultCode);
		}
		return returnValue;
	}

	/**
	 * Send a breakpoint delete request to the kernel.
	 *
	 * @param id
	 *            The ID of the breakpoint to delete
	 * @return True if removed, false if not
	 * @throws CSpyException
	 */
	@Override
	public boolean deleteBreakpoint(int id) throws CSpyException {
		// Only a result of Ok counts as removed; any other code the server returns gives false.
		if (sendAndFetchErrorCode(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.DELETE_BREAKPOINT)
				.setDeleteBreakpoint(CDP.DeleteBreakpoint.newBuilder().setId(id))) == CSpyErrorCode.Ok) {
			return true;
		}
		return false;
	}

	@Override
	public CSpyErrorCode enableBreakpoint(int id) throws CSpyException {
		return sendAndFetchErrorCode(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.ENABLE_BREAKPOINT)
				.setEnableBreakpoint(CDP.EnableBreakpoint.newBuilder().setId(id)));
	}

	@Override
	public CSpyErrorCode disableBreakpoint(int id) throws CSpyException {
		return sendAndFetchErrorCode(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.DISABLE_BREAKPOINT)
				.setDisableBreakpoint(CDP.DisableBreakpoint.newBuilder().setId(id)));
	}

	/**
	 * Builds a new list and swaps the reference, so readers holding the old list keep a consistent
	 * copy.
	 */
	private void updateServiceList(CDP.DebugCommand cmd) {
		List<ICSpyServiceDescription> services = new ArrayList<ICSpyServiceDescription>();
		for (CDP.Service srv : cmd.getGetServices().getServicesList()) {
			services.add(new CDPServiceDescription(srv.getProviderId(), srv.getServiceTypeId()));
		}
		serviceList = services;
	}

	@Override
	public List<ICSpyServiceDescription> getServicesDescriptions() {
		// Returns an empty list before start, after the manager closes, and before the first
		// GET_SERVICES message arrives.
		if (commandManager == null || commandManager.isClosed() || serviceList == null) {
			return Collections.emptyList();
		}
		return serviceList;
	}

	@Override
	public ICSpyExpressionEvaluator getExpressionEvaluator() {
		return exprEvaluator;
	}

	@Override
	public void setSession(ICSpySession session) {
		this.session = session;
	}

	@Override
	public void init() throws CSpyException {
	}

	public ICDPCommandManager getCommandManager() {
		return commandManager;
	}

	@Override
	public void setInspectionContext(ICSpyContext context) throws CSpyException {
		sendSetContextMsg(context, CDP.ContextType.INSPECTION);
	}

	@Override
	public void setBaseContext(ICSpyContext context) throws CSpyException {
		sendSetContextMsg(context, CDP.ContextType.BASE);
	}

	private void sendSetContextMsg(ICSpyContext context, CDP.ContextType type) throws CSpyException {
		logger.debug("Setting context: " + context + " as " + type);
		// Does nothing, without an error, when the debug server is not available.
		if (commandManager == null || commandManager.isClosed()) {
			logger.debug("Debug server is not available, not setting inspection context.");
			return;
		}
		// Only CDPContext is accepted; other context types throw ClassCastException.
		CDPContext ctx = (CDPContext) context;
		CDP.SetContext msg = CDP.SetContext.newBuilder().setContextType(type).setContext(ctx.getCDPContext()).build();
		send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.SET_CONTEXT).setSetContext(msg));
	}

	@Override
	public CSpyErrorCode loadMacroFile(String filename) throws CSpyException {
		CDP.DebugCommand result = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.LOAD_MACRO_FILE)
				.setLoadMacroFile(CDP.LoadMacroFile.newBuilder().setFilename(filename)));
		// Converts the reply's kernel result code.
		return CSpyErrorCode.fromInt(result.getKernelResultCode());
	}

	@Override
	public CSpyErrorCode unloadAllMacroFiles() throws CSpyException {
		CDP.DebugCommand result = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.UNLOAD_ALL_MACRO_FILES));
		return CSpyErrorCode.fromInt(result.getKernelResultCode());
	}

	@Override
	public CSpyErrorCode unloadMacroFile(String filename) throws CSpyException {
		CDP.DebugCommand result = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.UNLOAD_MACRO_FILE)
				.setUnloadMacroFile(CDP.UnloadMacroFile.newBuilder().setFilename(filename)));
		return CSpyErrorCode.fromInt(result.getKernelResultCode());
	}

	@Override
	public List<String> getMacroFiles() throws CSpyException {
		CDP.DebugCommand result = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_MACRO_FILES));
		return result.getGetMacroFiles().getFilenamesList();
	}

	@Override
	public List<CSpyMacroDescriptor> getMacros() throws CSpyException {
		// Each macro's kind number is mapped through CSpyMacroDescriptor.Kind.fromInt, and its
		// name, parameter text and file are kept.
		CDP.DebugCommand cmd = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_MACROS));
		List<CDP.MacroDescription> macrosList = cmd.getGetMacros().getMacrosList();
		List<CSpyMacroDescriptor> result = new ArrayList<CSpyMacroDescriptor>();
		for (CDP.MacroDescription d : macrosList) {
			CSpyMacroDescriptor m = new CSpyMacroDescriptor(CSpyMacroDescriptor.Kind.fromInt(d.getKind()), d.getName(), d.getParamDescription(), d.getFilename());
			result.add(m);
		}
		return result;
	}

	@Override
	public List<AbstractCSpyTaskInfo> getTaskList() throws CSpyException {
		// Task wrappers receive the session, not this kernel.
		CDP.DebugCommand cmd = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_TASK_INFO));
		List<CDP.TaskInfo> infos = cmd.getGetTaskInfo().getInfoList();
		List<AbstractCSpyTaskInfo> result = new ArrayList<AbstractCSpyTaskInfo>();
		for (CDP.TaskInfo i : infos) {
			result.add(new CDPTaskInfo(session, i));
		}
		return result;
	}

	@Override
	public ICSpyContext getTaskContext(int id) throws CSpyException {
		CDP.GetTaskContext message = CDP.GetTaskContext.newBuilder().setId(id).build();
		CDP.DebugCommand cmd = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.GET_TASK_CONTEXT).setGetTaskContext(message));
		// The server resolves the task id to a context, which is wrapped for this kernel.
		return new CDPContext(this, cmd.getGetTaskContext().getContext());
	}

	/**
	 * Run to a specific location.
	 */
	@Override
	public void runToLocation(String ule, boolean allowSingleStepping) throws CSpyException {
		CDP.ExecuteRequestType stepType;
		// The ULE target rides on a STEP request when single stepping is allowed, and on a GO
		// request otherwise; the request is sent asynchronously.
		if (allowSingleStepping) {
			stepType = CDP.ExecuteRequestType.STEP;
		} else {
			stepType = CDP.ExecuteRequestType.GO;
		}
		CDP.ExecuteRequest request = CDP.ExecuteRequest.newBuilder().setExecuteRequestType(stepType).setUle(ule).build();
		sendAsync(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.EXECUTE_REQUEST).setExecuteRequest(request).build());
	}

	public void setExecLocation(String ule, CDPContext cdpContext) throws CSpyException {
		CDP.SetExecLocation msg = CDP.SetExecLocation.newBuilder().setUle(ule).setContext(cdpContext.getCDPContext()).build();
		// Synchronous, so a rejected location throws.
		send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.SET_EXEC_LOCATION).setSetExecLocation(msg));
	}

	@Override
	public void reset() throws CSpyException {
		// Sent asynchronously like the other execute requests, but here a send failure throws.
		CDP.ExecuteRequest request = CDP.ExecuteRequest.newBuilder().setExecuteRequestType(CDP.ExecuteRequestType.RESET).build();
		sendAsync(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.EXECUTE_REQUEST).setExecuteRequest(request).build());
	}

	@Override
	public void persist() throws CSpyException {
		logger.debug("Persisting debugger state...");
		// Blocks until the server replies.
		send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.PERSIST));
		logger.debug("Persisting state completed...");
	}

	/**
	 * in interactive mode, display UI dialogs
	 */
	@Deprecated
	@Override
	public void setInteractiveMode(boolean interactive) {
		this.interactive = interactive;
	}

	@Override
	public boolean getInteractiveMode() {
		return interactive;
	}

	/**
	 * Set by checkServerVersion during start; null before that.
	 */
	private CDP.VersionInfo versionInfo = null;

	public CDP.VersionInfo getVersionInfo() {
		// The version-dependent paths need start to have reached the version check first.
		if (versionInfo == null) {
			throw new IllegalStateException("CDPKernel.start() has not been called yet");
		}
		return versionInfo;
	}

	@Override
	public CSpyErrorCode sendDriverCommand(String cmd) throws CSpyException {
		// Sends an empty buffer, so nothing is copied back.
		return sendDriverCommand(cmd, new byte[0]);
	}

	@Override
	public CSpyErrorCode sendDriverCommand(String cmd, byte[] bytes) throws CSpyException {
		try {
			// bytes is an in and out buffer: its contents and length are sent, and the same number
			// of bytes from the reply buffer are copied back into it. For example, a 4-byte array
			// receives the first 4 reply bytes.
			CDP.DebugCommand result = send(CDP.DebugCommand.newBuilder().setMessageType(CDP.DebugCommand.MessageType.DRIVER_COMMAND)
					.setDriverCommand(CDP.DriverCommand.newBuilder().setCmd(cmd).setBuf(ByteString.copyFrom(bytes)).setLen(bytes.length).build()));
			System.arraycopy(result.getDriverCommand().getBuf().toByteArray(), 0, bytes, 0, bytes.length);
			logger.trace(result);
			return CSpyErrorCode.Ok;
		} catch (CSpyException e) {
			// Failures come back as the exception's error code instead of being thrown.
			return e.errorCode;
		}
	}

}
