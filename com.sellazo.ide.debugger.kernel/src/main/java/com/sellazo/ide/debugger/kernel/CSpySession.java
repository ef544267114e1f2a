/*
 * Exposes a debugger kernel through the session interface by wrapping each kernel call in a
 * KernelRunnable and passing it through executeKernelCommand, which turns a non-Ok error code
 * recorded by the runnable into a CSpyException. Kernel callbacks come in through the event
 * handler that open() installs. They are translated into debug events and queued on a single
 * notifier thread, which first updates session state (the breakpoint cache, hit breakpoints,
 * shutdown on disconnect) and then informs listeners. Service wrappers come from factories
 * contributed through an Eclipse extension point, stored under "serviceTypeId;providerId" keys
 * that open() builds. The intended order is open(), then module loading and execution control,
 * then close(), which drains queued notifications before shutting the kernel down.
 */
package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.common.ExtensionUtils;
import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.MissingComponentException;
import com.sellazo.ide.common.OSUtils;
import com.sellazo.ide.common.observable.Observable;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.console.debuglog.ICSpyDebugLogConsole;
import com.sellazo.ide.debugger.kernel.console.debuglog.ICSpyDebugLogConsoleFactory;
import com.sellazo.ide.debugger.kernel.console.termio.ICSpyTermIOConsole;
import com.sellazo.ide.debugger.kernel.events.BreakpointUpdateEvent;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.events.PreSessionCloseEvent;
import com.sellazo.ide.debugger.kernel.events.SessionClosedEvent;
import com.sellazo.ide.debugger.kernel.events.SessionDisconnectedEvent;
import com.sellazo.ide.debugger.kernel.events.TargetStoppedEvent;
import com.sellazo.ide.debugger.kernel.macro.CSpyMacroDescriptor;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.kernel.session.CSpyDisassembledLocation;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.CSpyLogMessage;
import com.sellazo.ide.debugger.kernel.session.ICSpyDebugEventListener;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.kernel.session.ModuleLoadingOptions;
import com.sellazo.ide.debugger.kernel.session.NotifyTranslator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * This class makes the functionality of the C-SPY kernel available by letting the methods defined in {@link ICSpySession} invoke the corresponding C-SPY API.
 * 
 * In addition to the methods defined in the {@link ICSpySession} interface, this class also provides methods for handling C-SPY breakpoints and event listeners.
 * This class maps C-SPY errors to {@link CSpyException}s.
 * 
 */
public class CSpySession implements ICSpySession {

    /**
     * Fixed once at class load: 30 * 60 * 1000 = 1,800,000 when OSUtils.isDebugging() is true,
     * otherwise 500.
     */
    private static int NOTIFIER_TIMEOUT_ON_RUN = OSUtils.isDebugging() ? 30 * 60 * 1000 : 500;

    private static Logger logger = Logger.getLogger(CSpySession.class);
    /**
     * Placeholder names that createVariableMappings registers with the kernel, each paired with a
     * path or name known to this session.
     */
    private static final String PROJ_DIR = "$PROJ_DIR$";
    private static final String PROJ_NAME = "$PROJ_NAME$";
    private static final String PROJ_FNAME = "$PROJ_FNAME$";
    private static final String TOOLKIT_DIR = "$TOOLKIT_DIR$";
    private static final String CONFIG_NAME = "$CONFIG_NAME$";
    private static final String CONTENT_STORAGE_DIR = "$CONTENT_STORAGE_DIR$";
    /**
     * Set once in either constructor. Every session operation goes through kernel, while
     * sdkProvider supplies the kernel, target and SDK locations that open() and addPlugin need.
     */
    private final ICSpyKernel kernel;
    private final IDebuggerSdkProvider sdkProvider;
    private final CSpyConfiguration debuggerConfiguration;

    /**
     * This internal class handles how to dispatch CSpyEvents.
     * Events will be dispatched on the CSpyNotifier single thread pool, unless already on that thread. In that case,
     * the event will be dispatched immediately.
     *
     */
    private class CSpySessionNotifier extends Observable<ICSpyDebugEventListener, CSpyDebugEvent> {
        /**
         * The notifier's executor creates only threads of this subclass, so processEvent can tell
         * from an instanceof check whether it is already running on the notifier thread. The name
         * adds a prefix to the default thread name so these threads can be told apart in thread
         * dumps.
         */
        private class CSpyNotificationThread extends Thread {
            public CSpyNotificationThread(Runnable r) {
                super(r);
                this.setName("cspy-notifier-" + super.getName());
            }
        }

        private final ThreadFactory threadFactory = new ThreadFactory() {
            // Routing thread creation through this factory is what makes the
            // CSpyNotificationThread check in processEvent work. A plain default factory would
            // make every event get queued, even from the notifier thread itself.
            @Override
            public Thread newThread(Runnable r) {
                return new CSpyNotificationThread(r);
            }
        };
        /**
         * A single worker thread, so queued events are processed one at a time and in the order
         * they were submitted.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor(threadFactory);
        /**
         * Tasks that were submitted but have not finished. Each task removes itself at the end of
         * its run. The list is read only to name the pending events when shutdown times out.
         */
        private final List<Runnable> ongoingNotifications = Collections.synchronizedList(new ArrayList<Runnable>());

        /**
         * Set by shutdown(). Once it is true, a BreakpointUpdateEvent no longer marks the
         * breakpoint cache as stale.
         */
        private final AtomicBoolean shutdownInitiated = new AtomicBoolean(false);

        public CSpySessionNotifier() {

        }

        /**
         * Every CSpyEvent is processed to keep the session state consistent before the listeners are notified.
         * Both the processing and the listener notifications take place in the notifier thread.
         *
         * A {@link BreakpointUpdateEvent} does not immediately trigger a breakpoint update,
         * but sets <code>needBreakpointUpdate</code> to <code>true</code>
         *
         * @param event the event to dispatch
         */
        public void processEvent(final CSpyDebugEvent event) {
            // Session state is updated before listeners are called, so a listener that reacts to a
            // stop or a breakpoint change already sees the updated cache through getBreakpoints.
            Runnable notificationTask = new Runnable() {

                @Override
                public void run() {
                    // For each breakpoint the kernel reports as recently hit, the matching cached
                    // breakpoint with the same id gets handleBreak. For example, hits with id 3
                    // against cached ids 1, 3 and 5 call handleBreak only on cached breakpoint 3.
                    // The inner break stops at the first match. getBreakpoints may refresh the
                    // cache from the kernel first if it is marked stale.
                    if (event instanceof TargetStoppedEvent) {
                        try {
                            ICSpyBreakpoint[] hitBreakpoints = kernel.getRecentlyHitBreakpoints();
                            for (final ICSpyBreakpoint hitBreakpoint : hitBreakpoints) {
                                for (ICSpyBreakpoint bp : getBreakpoints()) {
                                    if (bp.getId() == hitBreakpoint.getId()) {
                                        bp.handleBreak();
                                        break;
                                    }
                                }
                            }
                       } catch (CSpyException e) {
                            // A failure to read the hit breakpoints is only logged, and listeners
                            // are still notified of the stop.
                            LogUtils.logError("com.sellazo.ide.debugger.kernel", "Exception while retrieving hit breakpoints", e);
                        }
                    } else if (event instanceof BreakpointUpdateEvent && !shutdownInitiated.get()) {
                        // The kernel is not queried here. Setting the flag makes the next
                        // getBreakpoints call refetch all user breakpoints.
                        needBreakpointUpdate.set(true);
                    } else if (event instanceof SessionDisconnectedEvent) {
                        logger.info("Session " + CSpySession.this + " is now terminated after event " + event);
                        // shutdownNow drops tasks still queued behind this one, but the current
                        // task goes on and notifies listeners of the disconnect. Later calls to
                        // processEvent from other threads see isShutdown and skip their events.
                        executor.shutdownNow();
                    }

                    // Exceptions from listeners are caught here so they do not escape the task and
                    // the removal from ongoingNotifications below still runs.
                    // RejectedExecutionException is logged only at trace level, and any other
                    // exception is logged as an error.
                    try {
                        notifyListeners(event);
                    } catch (RejectedExecutionException e) {
                        logger.trace("Ignoring " + e + " in CSpySessionNotifier");
                    } catch (Exception e) {
                        logger.error(String.format("Unhandled exception while handling C-SPY debug event %s", event), e);
                    }

                    ongoingNotifications.remove(this);
                }

                @Override
                public String toString() {
                    return event.toString();
                }
            };

            // Run direct if we are already running in the notifier thread...
            if (Thread.currentThread() instanceof CSpyNotificationThread) {
                // On the single-thread executor, a submit from its own thread would queue the
                // event behind the task now running. Running it inline handles it before
                // processEvent returns, nested inside the current event. Such a task was never
                // added to ongoingNotifications, so its remove call has no effect.
                notificationTask.run();
            } else {

                try {
                    // After close() or a disconnect, events are dropped with a debug message. If
                    // the executor shuts down between this check and submit, the
                    // RejectedExecutionException catch below handles it.
                    if (this.executor.isShutdown()) {
                        logger.debug("Executor has shutdown, skipping notification: " + event);
                    } else {
                        // Submit the event to the notifier
                        Future<?> future = this.executor.submit(notificationTask);
                        if (logger.isTraceEnabled()) {
                            logger.trace("Submitting notification job " + future + " for execution");
                        }
                        this.ongoingNotifications.add(notificationTask);
                    }
                } catch (RejectedExecutionException e) {
                    logger.debug("Session could not dispatch event " + event);
                }
            }

        }

        /**
         * An orderly shutdown, so events already queued (such as the close events) are still
         * delivered. Because the flag is set afterwards, a BreakpointUpdateEvent handled after
         * that point no longer marks the cache stale.
         */
        public void shutdown() {
            logger.trace("Flushing pending notifications for session " + CSpySession.this);
            this.executor.shutdown();
            this.shutdownInitiated.set(true);
            try {

                boolean terminated;
                // Waits up to one day when OSUtils.isDebugging() is true, otherwise 30 seconds. A
                // timeout is only logged, and the remaining tasks are not cancelled here.
                if (OSUtils.isDebugging()) {
                    // Wait a long time to avoid timeouts while debugging
                    terminated = this.executor.awaitTermination(1, TimeUnit.DAYS);
                } else {
                    terminated = this.executor.awaitTermination(30, TimeUnit.SECONDS);
                }

                if (!terminated) {
                    logger.error("The CSpySession notifier timed out during shutdown. " //
                            + "Pending notifications: " + this.ongoingNotifications.toString());
                }

                logger.trace("Session notifier has been shut down for " + CSpySession.this);

            } catch (InterruptedException e) {
                // An interrupted wait is logged and shutdown returns without waiting any longer.
                logger.error(e);
            }

        }
    }

    /**
     * Created during field initialization, before either constructor body runs. Its tasks reach
     * needBreakpointUpdate and the kernel through the enclosing instance only when they run, which
     * is after construction.
     */
    private final CSpySessionNotifier notifier = createNotifier();

    /**
     * Cache of the kernel's user breakpoints. It is replaced as a whole by updateBreakpoints, and
     * both that replacement and toArray lock the list's own monitor.
     */
    private final List<ICSpyBreakpoint> breakpoints = Collections.synchronizedList(new ArrayList<ICSpyBreakpoint>());
    /**
     * Starts as true so the first getBreakpoints call fetches from the kernel. After that it is
     * set only by BreakpointUpdateEvent and cleared by the call that refetches.
     */
    private final AtomicBoolean needBreakpointUpdate = new AtomicBoolean(true);
    private final File projDir;
    private final String projName;
    /**
     * Macro files that loadModule loads, in list order, before the module itself. Additional
     * macros come first, followed by any from the configuration.
     */
    private final List<String> setupMacros;

    /**
     * Filled lazily by getDebugLogConsole from the first factory that supplies a console, and
     * reused after that.
     */
    private ICSpyDebugLogConsole kernelLog;
    private ICSpyTermIOConsole termIOConsole;

    /**
     * Filled in the constructor from the session extension point, and searched by
     * getSessionExtension in discovery order.
     */
    private Collection<CSpySessionExtension> sessionExtensions = new ArrayList<CSpySessionExtension>();
    /**
     * Stays null until open() calls initializeServiceFactories, so service lookups require an
     * opened session.
     */
    private Map<String, ICSpyServiceFactory> serviceFactories;

    /**
     * Constructs a new CSpySession object connecting a {@link CSpyConfiguration} with a kernel implementation.
     *
     * @param configuration Configuration for this session
     * @param kernel Kernel used with this session
     * @param projDir Project directory for this session
     * @param projName Project name for this session
     * @param additionalMacros macro files to load before the module is loaded
     */
    public CSpySession(IDebuggerSdkProvider sdkProvider, CSpyConfiguration configuration, ICSpyKernel kernel, File projDir, String projName,
            List<String> additionalMacros) {

        // Extensions get setSession(this) before any field below is assigned, so at that moment
        // kernel, configuration and project fields are still null. An extension should not call
        // session methods from setSession.
        try {
            ExtensionUtils.getExtensionClasses("com.sellazo.ide.debugger.sessionExtension", "sessionExtension", "extensionClass",
                    CSpySessionExtension.class, sessionExtensions);
            for (CSpySessionExtension ext : sessionExtensions) {
                ext.setSession(this);
            }
            logger.debug("Extension classes: " + sessionExtensions);
        } catch (CoreException e) {
            // A registry failure only prints a stack trace. Construction goes on with whatever
            // extensions had been collected.
            e.printStackTrace();
        }

        this.kernel = kernel;
        this.sdkProvider = sdkProvider;
        this.debuggerConfiguration = configuration;
        this.projDir = projDir;
        this.projName = projName;

        // extra macros can be added outside of this class
        if (additionalMacros == null) {
            this.setupMacros = new ArrayList<String>();
        } else {
            this.setupMacros = new ArrayList<String>(additionalMacros);
        }

        // Only whether the internal option "useSetupMacros" exists is checked, not its value. A
        // missing "setupMacrosList" simply adds nothing.
        if (configuration.getInternalOption("useSetupMacros") != null) {
            List<String> macrosList = configuration.getInternalOptionList("setupMacrosList");
            if (macrosList != null)
                this.setupMacros.addAll(macrosList);
        }

        // Registered with the kernel last, once every field of the session has been assigned.
        kernel.setSession(this);
    }

    /**
     * Uses the SDK provider's first default debugger configuration. An empty list throws
     * IllegalArgumentException, and more than one only logs a warning. Unlike the other
     * constructor, no setup macros are read from the configuration.
     */
    public CSpySession(IDebuggerSdkProvider sdkProvider, ICSpyKernel kernel, File projDir, String projName) {
        try {
            ExtensionUtils.getExtensionClasses("com.sellazo.ide.debugger.sessionExtension", "sessionExtension", "extensionClass",
                    CSpySessionExtension.class, sessionExtensions);
            for (CSpySessionExtension ext : sessionExtensions) {
                ext.setSession(this);
            }
            logger.debug("Extension classes: " + sessionExtensions);
        } catch (CoreException e) {
            e.printStackTrace();
        }

        this.kernel = kernel;
        this.sdkProvider = sdkProvider;
        this.projDir = projDir;
        this.projName = projName;
        this.setupMacros = new ArrayList<String>();

        List<CSpyConfiguration> configs = sdkProvider.getDefaultDebuggerConfigurations();
        if (configs.size() == 0) {
            throw new IllegalArgumentException("SDK provider returned empty list of debugger configurations.");
        }
        if (configs.size() > 1) {
            logger.warn("SDK provider returned multiple debug configurations. Using first one: " + configs.get(0));
        }

        this.debuggerConfiguration = configs.get(0);

        kernel.setSession(this);
    }

    private CSpySessionNotifier createNotifier() {
        return new CSpySessionNotifier();
    }

    /**
     * Human readable string of the session.
     */
    public String toString() {
        return String.format("CSpySession<module=%s, debuggerConfiguration=%s, kernel=%s>", //
                kernel.getModuleName(), debuggerConfiguration.toString(), kernel.toString());
    }

    /**
     * Creates a set of variable mappings in the form $VARIABLE_NAME$ -&gt; corresponding location in the file system.
     *
     * @throws CSpyException on C-SPY errors
     * @throws IOException if the SDK location cannot be resolved
     */
    private void createVariableMappings() throws CSpyException, IOException {
        // Both PROJ_FNAME and PROJ_NAME map to projName. TOOLKIT_DIR uses the canonical SDK path,
        // which can throw IOException. CONFIG_NAME is always the fixed text "Eclipse Debug", and
        // CONTENT_STORAGE_DIR is the plugin's state location as an OS path.
        kernel.addVariableMapping(PROJ_DIR, projDir.toString());
        kernel.addVariableMapping(PROJ_FNAME, projName);
        kernel.addVariableMapping(PROJ_NAME, projName);

        kernel.addVariableMapping(TOOLKIT_DIR, sdkProvider.getSdkLocation().getCanonicalPath());

        // Add the configuration name
        kernel.addVariableMapping(CONFIG_NAME, "Eclipse Debug");

        kernel.addVariableMapping(CONTENT_STORAGE_DIR, Activator.getDefault().getStateLocation().toOSString());
    }

    @Override
    public void open() throws CSpyException {
        // Same as open(monitor) with a NullProgressMonitor, so progress is not reported anywhere.
        this.open(new NullProgressMonitor());
    }

    /**
     * The order matters. The kernel is initialized and given its locations before postStageInit.
     * Variable mappings, processor, driver and driver options follow; the options are cleared
     * first so only this configuration's options are passed. The event handler is installed before
     * start so notifications sent during start reach the notifier, and service factories exist
     * before any service lookup.
     */
    @Override
    public void open(final IProgressMonitor monitor) throws CSpyException {
        logger.info("Opening CSpySession using kernel: " + kernel);
        try {

            kernel.init();
            kernel.setKernelLocation(this.sdkProvider.getKernelLocation());
            kernel.setDebuggerTargetLocation(this.sdkProvider.getDebuggerTargetLocation());
            kernel.postStageInit();

            createVariableMappings();

            kernel.setProcessor(debuggerConfiguration.getProcessorName());
            kernel.setDriver(debuggerConfiguration.getDriverName());

            kernel.clearDriverConfigParams();

            for (String s : debuggerConfiguration.getAllOptions()) {
                kernel.addDriverConfigParam(s);
            }

            kernel.setEventHandler(getKernelEventHandler());

            this.initializeServiceFactories();

            executeKernelCommand("start", new KernelRunnable<CSpyErrorCode>() {
                public CSpyErrorCode execute() throws CSpyException {
                    this.errorCode = kernel.start(CSpySession.this, monitor);
                    return this.errorCode;
                }
            });

            logger.info("Debugger kernel started.");
        } catch (CSpyException e) {
            // A CSpyException, including a failed start, propagates unchanged. Anything else, such
            // as an IOException from the variable mappings, is wrapped with the original as its
            // cause.
            throw e;
        } catch (Exception e) {
            logger.error("Kernel init sequence failed: " + e);
            throw new CSpyException("Kernel init sequence failed", e);
        }
    }

    /**
     * Bridges kernel callbacks: log messages go to the debug log console, and notifications are
     * translated into debug events and queued on the notifier.
     */
    private IKernelEventHandler getKernelEventHandler() {
        return new IKernelEventHandler() {

            @Override
            public void log(int category, String text) {
                ICSpyDebugLogConsole kernelLogConsole = getDebugLogConsole();
                // With no kernel log extension, log messages from the kernel are discarded.
                if (kernelLogConsole == null) {
                    return;
                }
                kernelLogConsole.onLog(new CSpyLogMessage(CSpyLoggingCategory.fromInt(category), text));
            }

            @Override
            public void notify(CSpyNotification notification) {
                logger.debug("Incoming notification: " + notification);
                CSpyDebugEvent event = NotifyTranslator.translate(kernel, notification);
                // Notifications that NotifyTranslator does not map to an event are dropped without
                // reaching the notifier.
                if (event == null) {
                    return;
                }

                notifier.processEvent(event);
            }
        };
    }

    /**
     * Only a found console is cached. Without a factory, kernelLog stays null, so every later log
     * callback looks the extension up again and logs the error again.
     */
    private ICSpyDebugLogConsole getDebugLogConsole() {

        if (kernelLog != null) {
            return kernelLog;
        }

        ICSpyDebugLogConsoleFactory factory = ExtensionUtils.getExtensionClass( //
                "com.sellazo.ide.debugger.kernellog", "kernellog", "factory", ICSpyDebugLogConsoleFactory.class);

        if (factory != null) {
            kernelLog = factory.getConsole(this);
            return kernelLog;
        } else {
            LogUtils.logError("com.sellazo.ide.debugger.kernel", "No kernel log extension found.");
        }

        return null;
    }

    @Override
    public void addCSpyEventListener(ICSpyDebugEventListener listener) {
        this.notifier.addListener(listener);
    }

    @Override
    public void removeCSpyEventListener(ICSpyDebugEventListener listener) {
        this.notifier.removeListener(listener);
    }

    @Override
    public void triggerDebugEvent(CSpyDebugEvent event) {
        // Events raised by callers go through the same path as kernel notifications, so they also
        // update session state before listeners see them.
        this.notifier.processEvent(event);
    }

    /**
     * errorCode starts as Ok. Runnables that wrap a status-returning kernel call must assign it,
     * or a failure goes unnoticed. Runnables that return data leave it as Ok and report failure
     * only by throwing.
     */
    abstract class KernelRunnable<R> {
        public CSpyErrorCode errorCode = CSpyErrorCode.Ok;

        public abstract R execute() throws CSpyException;
    }

    /**
     * A null kernel is only logged as fatal and the command still runs. For example, a loadModule
     * runnable that records a failing code E throws "Kernel command 'loadModule' failed with error
     * code E." with E attached.
     */
    private <T> T executeKernelCommand(String displayName, final KernelRunnable<T> cmd) throws CSpyException {
        if (kernel == null) {
            logger.fatal("kernel == null in executeKernelCommand");
        }
        final T returnValue = cmd.execute();
        if (cmd.errorCode != CSpyErrorCode.Ok) {
            logger.error("Throwing a CSpyException in command " + displayName + ": error code is " + returnValue);
            throw new CSpyException(String.format("Kernel command '%s' failed with error code %s.", displayName, cmd.errorCode), cmd.errorCode);
        }

        return returnValue;
    }

    /**
     * PreSessionCloseEvent and SessionClosedEvent are queued in that order. notifier.shutdown then
     * waits for them to be delivered before the kernel is shut down, so listeners still have a
     * live kernel while they handle them.
     */
    @Override
    public void close() throws CSpyException {
        logger.info("Closing down session " + this);

        this.triggerDebugEvent(new PreSessionCloseEvent(this));
        this.triggerDebugEvent(new SessionClosedEvent(this));

        this.notifier.shutdown();

        logger.trace("Session " + this + " closing: kernel shutdown");
        CSpyErrorCode errorCode = executeKernelCommand("close", new KernelRunnable<CSpyErrorCode>() {
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.shutdown();
                return this.errorCode;
            }
        });

        if (errorCode != CSpyErrorCode.Ok) {
            throw new CSpyException("Failed to close debugger kernel.", errorCode);
        }
    }

    @Override
    public long getCycleCounter() throws CSpyException {
        // Data calls like this leave errorCode as Ok, so only a CSpyException thrown by the kernel
        // reaches the caller.
        return executeKernelCommand("getCycleCount", new KernelRunnable<Long>() {
            public Long execute() throws CSpyException {
                return kernel.getCycleCounter();
            }
        });
    }

    @Override
    public boolean isRunning() throws CSpyException {
        return executeKernelCommand("isRunning", new KernelRunnable<Boolean>() {
            public Boolean execute() throws CSpyException {
                return kernel.targetIsRunning();
            }
        });
    }

    /**
     * If the internal option "attachToTarget" is present, the module is loaded without a reset and
     * without a download. Otherwise null options are passed to the kernel. The SDK provider is
     * told first, then each setup macro is loaded, and then the module.
     */
    @Override
    public void loadModule(final File file) throws CSpyException {
        ModuleLoadingOptions options = null;
        boolean attach = getConfiguration().getInternalOption("attachToTarget") != null;
        if (attach) {
            options = new ModuleLoadingOptions();
            options.setResetAfterLoad(false);
            options.setSuppressDownload(true);
        }

        // notify SDK provider we're about to load module
        sdkProvider.preLoadModule(this);

        // load the setup macros before the module itself
        for (String macro : this.setupMacros) {
            // Null or empty entries are skipped. A macro that fails to load is reported as a
            // warning status and does not stop the module load.
            if (macro != null && !macro.isEmpty()) {
                try {
                    this.loadMacroFile(macro);
                } catch (CSpyException e) {
                    LogUtils.handleStatus(new Status(IStatus.WARNING, "com.sellazo.ide.common", 1000, "Failed to load setup macro " + macro, e),
                            this);
                }
            }
        }

        final ModuleLoadingOptions opt = options;
        CSpyErrorCode res = executeKernelCommand("loadModule", new KernelRunnable<CSpyErrorCode>() {
            @Override
            public CSpyErrorCode execute() throws CSpyException {
                errorCode = kernel.loadModule(file.getPath(), opt);
                return errorCode;
            }
        });
        if (res != CSpyErrorCode.Ok) {
            throw new CSpyException("loadModule() failed with error " + res);
        }
    }

    @Override
    public ICSpyBreakpoint[] setBreakpointOnUle(final String ule, final ICSpyBreakpoint.AccessType accessType) throws CSpyException {
        // The breakpoints are returned directly from the kernel. The session's cache changes only
        // after a BreakpointUpdateEvent marks it stale.
        return executeKernelCommand("setBreakpointOnUle(" + ule + ", " + accessType + ")", new KernelRunnable<ICSpyBreakpoint[]>() {
            public ICSpyBreakpoint[] execute() throws CSpyException {
                return kernel.setBreakpointOnUle(ule, accessType);
            }
        });
    }

    @Override
    public ICSpyBreakpoint[] setBreakpointOnUle(final String ule, final ICSpyBreakpoint.AccessType accessType, final String categoryId) throws CSpyException {
        return executeKernelCommand("setBreakpointOnUle(" + ule + ", " + accessType + ", " + categoryId + ")", new KernelRunnable<ICSpyBreakpoint[]>() {
            public ICSpyBreakpoint[] execute() throws CSpyException {
                return kernel.setBreakpointOnUle(ule, accessType, categoryId);
            }
        });

    }

    @Override
    public ICSpyBreakpoint[] setBreakpointFromDescriptor(String descriptor) throws CSpyException {
        return executeKernelCommand("setBreakpointFromDescriptor(" + descriptor + ")", new KernelRunnable<ICSpyBreakpoint[]>() {
            @Override
            public ICSpyBreakpoint[] execute() throws CSpyException {
                return kernel.setBreakpointFromDescriptor(descriptor);
            }
        });
    }

    /**
     * compareAndSet lets only one caller refetch for each stale mark. If that fetch fails, the
     * flag is already cleared, so the old cached list is returned until the next
     * BreakpointUpdateEvent. The result is a fresh array that the caller may keep.
     */
    @Override
    public ICSpyBreakpoint[] getBreakpoints() {
        try {
            if (needBreakpointUpdate.compareAndSet(true, false)) {
                updateBreakpoints(this.kernel.getAllUserBreakpoints());
            }
        } catch (CSpyException e) {
            LogUtils.logError("com.sellazo.ide.debugger.kernel", "Exception while retrieving kernel breakpoints", e);
        }

        return breakpoints.toArray(new ICSpyBreakpoint[breakpoints.size()]);
    }

    /**
     * clear and addAll run under the list's own lock, so a concurrent toArray on the synchronized
     * list never sees a half-replaced cache. The returned list is a copy.
     */
    private List<ICSpyBreakpoint> updateBreakpoints(ICSpyBreakpoint[] newBreakpoints) {
        synchronized (breakpoints) {
            breakpoints.clear();
            breakpoints.addAll(Arrays.asList(newBreakpoints));
        }

        return new ArrayList<ICSpyBreakpoint>(breakpoints);
    }

    @Override
    public boolean removeBreakpoint(final ICSpyBreakpoint brk) throws CSpyException {
        return executeKernelCommand("removeBreakpoint(" + brk + ")", new KernelRunnable<Boolean>() {
            public Boolean execute() throws CSpyException {
                return brk.delete();
            }
        });
    }

    @Override
    public List<CSpyDisassembledLocation> disassembleRange(final ICSpyLocation from, final ICSpyLocation to, final ICSpyContext ctx) throws CSpyException {
        return executeKernelCommand("disassembleRange(" + from + ", " + to + ", " + ctx + ")",
                new KernelRunnable<List<CSpyDisassembledLocation>>() {
                    public List<CSpyDisassembledLocation> execute() throws CSpyException {
                        try {
                            return kernel.disassembleRange(from, to, ctx);
                        } catch (CSpyException e) {
                            // The failing range is logged before the exception is rethrown
                            // unchanged to the caller.
                            LogUtils.logError("com.sellazo.ide.debugger.kernel", "Failed to disassemble range (" + from + ", " + to + ")");
                            throw e;
                        }
                    }
                });
    }

    @Override
    public List<CSpyDisassembledLocation> disassembleRange(final ICSpyLocation from, final int numLines, final ICSpyContext ctx) throws CSpyException {
        return executeKernelCommand("disassembleRange(" + from + ", " + numLines + ", " + ctx + ")",
                new KernelRunnable<List<CSpyDisassembledLocation>>() {
                    public List<CSpyDisassembledLocation> execute() throws CSpyException {
                        return kernel.disassembleRange(from, numLines, ctx);
                    }
                });
    }

    /**
     * Execution-control commands store the kernel's status in errorCode, so any non-Ok status is
     * thrown as a CSpyException naming the command.
     */
    @Override
    public void run() throws CSpyException {
        executeKernelCommand("run", new KernelRunnable<CSpyErrorCode>() {
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.go();
                return this.errorCode;
            }
        });
    }

    @Override
    public void step() throws CSpyException {
        executeKernelCommand("step", new KernelRunnable<CSpyErrorCode>() {
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.step();
                return this.errorCode;
            }
        });
    }

    @Override
    public void stepInstruction() throws CSpyException {
        executeKernelCommand("stepi", new KernelRunnable<CSpyErrorCode>() {
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.stepi();
                return this.errorCode;
            }
        });
    }

    @Override
    public void stepOut() throws CSpyException {
        executeKernelCommand("stepOut", new KernelRunnable<CSpyErrorCode>() {
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.stepOut();
                return this.errorCode;
            }
        });
    }

    @Override
    public void stepOver() throws CSpyException {
        executeKernelCommand("stepOver", new KernelRunnable<CSpyErrorCode>() {
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.stepOver();
                return this.errorCode;
            }
        });
    }

    @Override
    public void stepOverInstruction() throws CSpyException {
        executeKernelCommand("stepOveri", new KernelRunnable<CSpyErrorCode>() {
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.stepOveri();
                return this.errorCode;
            }
        });
    }

    @Override
    public void nextStatement() throws CSpyException {
        executeKernelCommand("nextStatement", new KernelRunnable<CSpyErrorCode>() {
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.nextStatement();
                return this.errorCode;
            }
        });
    }

    @Override
    public void suspend() throws CSpyException {
        // Suspending the target maps to the kernel's stop call.
        executeKernelCommand("suspend", new KernelRunnable<CSpyErrorCode>() {
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.stop();
                return this.errorCode;
            }
        });
    }

    @Override
    public void addVariableMapping(final String variable, final String value) throws CSpyException {
        // Unlike the mappings made in open(), this is available to callers at any time and goes
        // through the usual error handling.
        executeKernelCommand("addVariableMapping", new KernelRunnable<Void>() {
            public Void execute() throws CSpyException {
                kernel.addVariableMapping(variable, value);
                return null;
            }
        });
    }

    @Override
    public ModuleData getModuleData(String moduleName) {
        // Built only from kernel.getModuleName(), used for both name fields, plus the constant
        // values 0L, "0", "0", true and 0L.
        return new ModuleData(kernel.getModuleName(), kernel.getModuleName(), 0L, "0", "0", true, 0L);
    }

    @Override
    public ICSpyContext getTargetContext() throws CSpyException {
        return executeKernelCommand("getTargetContext()", new KernelRunnable<ICSpyContext>() {
            public ICSpyContext execute() {
                return kernel.getTargetContext();
            }
        });

    }

    @Override
    public ICSpyContext getInspectionContext() throws CSpyException {
        return executeKernelCommand("getInspectionContext()", new KernelRunnable<ICSpyContext>() {
            @Override
            public ICSpyContext execute() throws CSpyException {
                return kernel.getInspectionContext();
            }
        });
    }

    @Override
    public void setInspectionContext(final ICSpyContext context) throws CSpyException {
        executeKernelCommand("setInspectionContext(" + context + ")", new KernelRunnable<Void>() {

            @Override
            public Void execute() throws CSpyException {
                kernel.setInspectionContext(context);
                return null;
            }
        });
    }

    @Override
    public void setBaseContext(final ICSpyContext context) throws CSpyException {
        executeKernelCommand("setBaseContext(" + context + ")", new KernelRunnable<Void>() {

            @Override
            public Void execute() throws CSpyException {
                kernel.setBaseContext(context);
                return null;
            }
        });
    }

    @Override
    public ICSpyContext[] getCallers(final ICSpyContext base, final int depthLimit) throws CSpyException {

        return executeKernelCommand("getCallers(" + base + ", " + depthLimit + ")", new KernelRunnable<ICSpyContext[]>() {
           @Override
           public ICSpyContext[] execute() throws CSpyException {
              return kernel.getCallers(base, depthLimit);
          }
        });
    }

    /**
     * Errors are swallowed here: a CSpyException prints its stack trace, logs a warning and
     * returns null, so callers must handle a null value.
     */
    public ICSpyValue evaluate(final String newExpression, final ICSpyContext context, final ExpressionFormats format) {

        try {
           return executeKernelCommand("evaluate(" + newExpression + ", " + context + ", " + format + ")", new KernelRunnable<ICSpyValue>() {
                public ICSpyValue execute() throws CSpyException {
                   return kernel.evaluate(newExpression, context, format);
                }
            });
        } catch (CSpyException e) {
            e.printStackTrace();
            logger.warn("Exception caught while evaluating: " + newExpression + " in context " + context + " using format " + format + ": " + e);
            return null;
        }
    }

    @Override
    public ICSpyValue evaluate(final String newExpression, final ExpressionFormats format) {

        try {
            return executeKernelCommand("evaluate(" + newExpression + ", " + format + ")", new KernelRunnable<ICSpyValue>() {

                @Override
                public ICSpyValue execute() throws CSpyException {
                   // Passes a null context to kernel.evaluate. Failures return null, as in the
                   // three-argument variant.
                   return kernel.evaluate(newExpression, (ICSpyContext)null, format);
                }
            });

        } catch (CSpyException e) {
            logger.warn("Exception caught while evaluating: " + newExpression + " using format " + format + ": " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like the other lookups below, a CSpyException is logged and turned into a null result rather
     * than thrown.
     */
    @Override
    public ICSpyLocation createLocation(final long address) {

        try {
            return executeKernelCommand("createLocation()", new KernelRunnable<ICSpyLocation>() {

                @Override
                public ICSpyLocation execute() throws CSpyException {
                    return kernel.createLocation(address);
                }
            });
        } catch (CSpyException e) {
            logger.warn("Exception caught in createLocation(" + address + "): " + e);
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public ICSpySourceLocation createSourceLocation(final String filename, final int line, final int col) {
        try {
            return executeKernelCommand("createSourceLocation()", new KernelRunnable<ICSpySourceLocation>() {

                @Override
                public ICSpySourceLocation execute() throws CSpyException {
                    return kernel.createSourceLocation(filename, line, col);
                }
            });
        } catch (CSpyException e) {
            logger.warn("Exception caught in createSourceLocation(" + filename + ", " + line + ", " + col + "): " + e);
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public ICSpyNamedLocation getLocationByName(final String name) {
        try {
            return executeKernelCommand("getLocationByName()", new KernelRunnable<ICSpyNamedLocation>() {

                @Override
                public ICSpyNamedLocation execute() throws CSpyException {
                    return kernel.getLocationByName(name);
                }
            });
        } catch (CSpyException e) {
            logger.warn("Exception caught in getLocationByName(" + name + "): " + e);
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String[] getLocationNamesInGroup(final String name) {
        try {
            return executeKernelCommand("getLocationNamesInGroup()", new KernelRunnable<String[]>() {

                @Override
                public String[] execute() throws CSpyException {
                    return kernel.getLocationNamesInGroup(name);
                }
            });
        } catch (CSpyException e) {
            logger.warn("Exception caught in getLocationNamesInGroup(" + name + "): " + e);
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String[] getGroupNames() {
        try {
            return executeKernelCommand("getGroupNames()", new KernelRunnable<String[]>() {

                @Override
                public String[] execute() throws CSpyException {
                    return kernel.getGroupNames();
                }
            });
        } catch (CSpyException e) {
            logger.warn("Exception caught in getGroupNames(): " + e);
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String[] getLocationNames() {
        try {
            return executeKernelCommand("getLocationNames()", new KernelRunnable<String[]>() {

                @Override
                public String[] execute() throws CSpyException {
                    return kernel.getLocationNames();
                }
            });
        } catch (CSpyException e) {
            logger.warn("Exception caught in getLocationNames(): " + e);
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<ICSpyServiceDescription> getServicesDescriptions() throws CSpyException {
        return executeKernelCommand("getServicesDescriptions()", new KernelRunnable<List<ICSpyServiceDescription>>() {

            @Override
            public List<ICSpyServiceDescription> execute() throws CSpyException {
                return kernel.getServicesDescriptions();
            }
        });
    }

    /**
     * Makes the serviceFactories key. For example, ("mem", null) or ("mem", "") gives "mem;*", and
     * ("mem", "drv") gives "mem;drv". A null service type id throws IllegalArgumentException.
     */
    private String buildFactoryKey(final String serviceTypeId, final String providerId) {
        if (serviceTypeId == null)
            throw new IllegalArgumentException("The service type id cannot be null");
        String serviceProviderId = providerId;
        if (serviceProviderId == null || serviceProviderId.length() == 0) {
            // The providerId is optional
            serviceProviderId = "*";
        }
        return new StringBuilder(serviceTypeId).append(";").append(serviceProviderId).toString();
    }

    private String getServiceIdFromKey(String key) {
        // Returns the service type id, the part before the first ';'.
        String[] split = key.split(";");
        return split[0];
    }

    private String getProviderIdFromKey(String key) {
        String[] split = key.split(";");
        // The "*" wildcard becomes null, so a key built with no provider gives back a null
        // provider id. For example, "mem;*" gives null and "mem;drv" gives "drv".
        if (split[1].equals("*")) {
            return null;
        }
        return split[1];
    }

    private ICSpyServiceFactory getFactory(String serviceTypeId, String providerId) {
        // Returns null when no factory was registered under exactly this key. An empty provider id
        // looks up the wildcard entry.
        String key = buildFactoryKey(serviceTypeId, providerId);
        return this.serviceFactories.get(key);
    }

    private ICSpyServiceFactory getFactory(String key) {
        return this.serviceFactories.get(key);
    }

    /**
     * Builds a new map on each call. Only serviceImplementation elements are used. An element that
     * names a kernel is skipped unless that name equals the fully qualified class name of the
     * current kernel. An element whose key matches an earlier one replaces it, and a factory that
     * cannot be created is logged and skipped.
     */
    private void initializeServiceFactories() throws CSpyException {
        logger.debug("Initializing service factories..");
        this.serviceFactories = new HashMap<String, ICSpyServiceFactory>();
        /* Retrieve extension point registry */
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IConfigurationElement[] extensions = reg.getConfigurationElementsFor("com.sellazo.ide.debugger.service");
        if (extensions.length == 0) {
            LogUtils.logWarning("com.sellazo.ide.debugger.kernel",
                    "No implementations found for extension point \"com.sellazo.ide.debugger.service\". CSpy services will not be accessible from Eclipse.");
        }

        for (IConfigurationElement elem : extensions) {
            if (elem.getName().equals("serviceImplementation")) {
                String serviceTypeId = elem.getAttribute("serviceTypeId");
                String providerId = elem.getAttribute("providerId");
                // Check if a specific kernel is requested
                String kernelType = elem.getAttribute("kernel");
                if (kernelType != null) {
                    // Check that the kernel is the same type as the current kernel
                    if (!kernel.getClass().getName().equals(kernelType)) {
                        logger.trace("Current kernel type" + kernel.getClass() + " is different from the requested type " + kernelType);
                        continue;
                    }
                }
                ICSpyServiceFactory factory;
                try {
                    factory = ICSpyServiceFactory.class.cast(elem.createExecutableExtension("factory"));
                    final String key = buildFactoryKey(serviceTypeId, providerId);
                    logger.trace(String.format("Adding service factory %s for \"%s\"", factory.getClass().getSimpleName(), serviceTypeId));
                    this.serviceFactories.put(key, factory);
                } catch (CoreException e) {
                    String msg = "Failed to create service factory contributed by " + elem.getContributor();
                    logger.error(msg, e);
                    Activator.getDefault().getLog().log(e.getStatus());
                }

            }
        }
    }

    /**
     * filter must match the whole service type id (matches, not find), and a null filter accepts
     * every factory. For each factory key the kernel's descriptions are fetched again. A wildcard
     * key wraps every provider of its type, and a specific key wraps only its own provider. For
     * example, "mem;*" with descriptions (mem,a) and (mem,b) yields two services from one factory.
     */
    @Override
    public List<ICSpyService> getServices(Pattern filter) throws CSpyException {
        List<ICSpyService> services = new ArrayList<ICSpyService>();

        if (this.serviceFactories.keySet().size() == 0) {
            // With no factories the warning is logged and an empty list is returned.
            LogUtils.logWarning("com.sellazo.ide.debugger.kernel", "No service factories found. CSpy services will not be accessible from Eclipse.");
        }

        for (String key : this.serviceFactories.keySet()) {
            String serviceTypeId = getServiceIdFromKey(key);

            // Check if this factory matches the provided filter
            if (filter != null) {
                Matcher m = filter.matcher(serviceTypeId);
                if (!m.matches()) {
                    continue;
                }
            }

            String providerId = getProviderIdFromKey(key);
            ICSpyServiceDescription d;
            for (final Iterator<ICSpyServiceDescription> iterator = getServicesDescriptions().iterator(); iterator.hasNext();) {
                d = iterator.next();
                if (serviceTypeId.equals(d.getServiceTypeId())) {
                    // If there is a providerId, make sure the description matches it too
                    if (providerId != null && !providerId.equals(d.getProviderId())) {
                        continue;
                    }
                    ICSpyServiceFactory factory = getFactory(key);
                    final ICSpyService newService = invokeServiceFactory(d, factory);
                    // A factory that returns null is logged, and that description is skipped.
                    if (newService == null) {
                        LogUtils.logError("com.sellazo.ide.debugger.kernel", "Factory " + factory + " failed to wrap CSpy service (" + d.getServiceTypeId() + ", "
                                + d.getProviderId() + ")");
                        continue;
                    }
                    logger.trace("CSpy service (" + d.getServiceTypeId() + ", " + d.getProviderId() + ") has been wrapped by " + factory);
                    services.add(newService);
                }
            }
        }

        return services;
    }

    /**
     * Only a ClassCastException from the factory is turned into a CSpyException. Other runtime
     * exceptions propagate unchanged, and a null result is returned as it is.
     */
    private ICSpyService invokeServiceFactory(final ICSpyServiceDescription serviceDescription, final ICSpyServiceFactory factory) throws CSpyException {

        ICSpyService newService = null;
        try {
           newService = factory.createService(serviceDescription, kernel);
        }
        catch (ClassCastException e) {
            String msg = "Factory %s created service which could not be cast to %s.";
            logger.error(String.format(msg, factory, ICSpyService.class));
            logger.error("Check your serviceImplementation extension point.");
            throw new CSpyException(msg, e);
        }

        return newService;
    }

    @Override
    public ICSpyService getService(final String reqServiceId, final String reqProviderId) throws CSpyException {
        // reqServiceId must not be null. Only the first description that matches the service id,
        // and the provider id if one is given, is used. If none matches, the result is null.
        ICSpyService result = null;
        for (ICSpyServiceDescription d : getServicesDescriptions()) {
            // Match service id
            if (!reqServiceId.equals(d.getServiceTypeId())) {
                continue;
            }
            // If there is a providerId, make sure the description matches it too
            if (reqProviderId != null && !reqProviderId.equals(d.getProviderId())) {
                continue;
            }
            // The exact key is tried first, which for a null provider is the wildcard key. If that
            // misses, the description's own provider key is tried. For example, a request for
            // ("mem", null) with only a "mem;a" factory misses "mem;*" and then finds "mem;a"
            // through description (mem,a).
            ICSpyServiceFactory factory = getFactory(reqServiceId, reqProviderId);
            if (factory == null && reqProviderId == null) {
                // No factory defined for a generic provider, try with the service provider from the service
                factory = getFactory(reqServiceId, d.getProviderId());
            }
            // A matching description without a usable factory throws at once, without trying any
            // later description.
            if (factory == null) {
                throw new CSpyException("The service (" + reqServiceId + ", " + reqProviderId + ", " + this.kernel.getClass() + ")"
                        + " is not accessible from Eclipse, since no suitable ICSpyServiceFactory was found.");
            }
            result = invokeServiceFactory(d, factory);
            break;
        }
        return result;
    }

    @Override
    public void addPlugin(final String name) throws CSpyException {

        try {
            // Resolves kernelLocation/plugins/name/<library file for name> to a canonical file. A
            // missing kernel location or an I/O error only logs a warning, and the plugin is not
            // added.
            addPlugin(OSUtils.join(sdkProvider.getKernelLocation(), "plugins", name, OSUtils.getLibFile(name)).getCanonicalFile());
        } catch (MissingComponentException e) {
            logger.warn("Failed to lookup location of debugger kernel.");
        } catch (IOException e) {
            logger.warn("Failed to obtain canonical path for plugin: " + name);
        }
    }

    @Override
    public void addPlugin(final File filename) throws CSpyException {

        try {
            executeKernelCommand("addPlugin(" + filename + ")", new KernelRunnable<Void>() {

                @Override
                public Void execute() throws CSpyException {
                    kernel.addPlugin(filename);
                    return null;
                }
            });
        } catch (CSpyException e) {
            // The failure is logged with the plugin path and then rethrown to the caller.
            logger.warn("Exception in addPlugin(" + filename + "): " + e);
            throw e;
        }

    }

    @Override
    public ICSpyKernel getKernel() {
        return this.kernel;
    }

    @Override
    public void flashModule(final File boardConfigFile, final File module, final String[] args) throws CSpyException {

        // The board configuration and module are passed as path strings, so both files must be
        // non-null.
        CSpyErrorCode res = executeKernelCommand("flashModule", new KernelRunnable<CSpyErrorCode>() {

            @Override
            public CSpyErrorCode execute() throws CSpyException {
                errorCode = kernel.flashModule(boardConfigFile.getPath(), module.getPath(), args);
                return errorCode;
            }
        });

        if (res != CSpyErrorCode.Ok) {
            throw new CSpyException("flashModule() failed with error " + res);
        }
    }

    @Override
    public void loadMacroFile(final String filename) throws CSpyException {
        // loadModule also uses this for each setup macro and turns its exception into a warning.
        CSpyErrorCode res = executeKernelCommand("loadMacroFile", new KernelRunnable<CSpyErrorCode>() {

            @Override
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.loadMacroFile(filename);
                return this.errorCode;
            }
        });

        if (res != CSpyErrorCode.Ok) {
            throw new CSpyException("loadMacroFile failed with error " + res);
        }
    }

    @Override
    public void unloadAllMacroFiles() throws CSpyException {
        CSpyErrorCode res = executeKernelCommand("unloadAllMacroFiles", new KernelRunnable<CSpyErrorCode>() {

            @Override
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.unloadAllMacroFiles();
                return this.errorCode;
            }
        });

        if (res != CSpyErrorCode.Ok) {
            throw new CSpyException("unloadAllMacroFiles failed with error " + res);
        }
    }

    @Override
    public void unloadMacroFile(final String filename) throws CSpyException {
        CSpyErrorCode res = executeKernelCommand("unloadMacroFile", new KernelRunnable<CSpyErrorCode>() {

            @Override
            public CSpyErrorCode execute() throws CSpyException {
                this.errorCode = kernel.unloadMacroFile(filename);
                return this.errorCode;
            }
        });

        if (res != CSpyErrorCode.Ok) {
            throw new CSpyException("unloadMacroFile failed with error " + res);
        }
    }

    @Override
    public List<String> getMacroFiles() throws CSpyException {
        return executeKernelCommand("getMacroFiles", new KernelRunnable<List<String>>() {

            @Override
            public List<String> execute() throws CSpyException {

                return kernel.getMacroFiles();
            }
        });
    }

    @Override
    public List<CSpyMacroDescriptor> getMacros() throws CSpyException {
        return executeKernelCommand("getMacros", new KernelRunnable<List<CSpyMacroDescriptor>>() {

            @Override
            public List<CSpyMacroDescriptor> execute() throws CSpyException {
                return kernel.getMacros();
            }
        });
    }

    @Override
    public List<AbstractCSpyTaskInfo> getTaskList() throws CSpyException {
        return executeKernelCommand("getTaskList", new KernelRunnable<List<AbstractCSpyTaskInfo>>() {

            @Override
            public List<AbstractCSpyTaskInfo> execute() throws CSpyException {
                return kernel.getTaskList();
            }
        });
    }

    @Override
    public ICSpyContext getTaskContext(final int id) throws CSpyException {
        return executeKernelCommand("getTaskContext", new KernelRunnable<ICSpyContext>() {

            @Override
            public ICSpyContext execute() throws CSpyException {
                return kernel.getTaskContext(id);
            }
        });
    }

    @Override
    public void runToLocation(final String ule, final boolean allowSingleStepping) throws CSpyException {
        // The kernel call returns nothing here, so failure is seen only through a thrown
        // CSpyException.
        executeKernelCommand("runToLocation(" + ule + ")", new KernelRunnable<Void>() {

            @Override
            public Void execute() throws CSpyException {
                kernel.runToLocation(ule, allowSingleStepping);
                return null;
            }
        });
    }

    @Override
    public ICSpyContext getBaseContext() throws CSpyException {
        return executeKernelCommand("getBaseContext", new KernelRunnable<ICSpyContext>() {

            @Override
            public ICSpyContext execute() throws CSpyException {
                return kernel.getBaseContext();
            }
        });
    }

    @Override
    public void reset() throws CSpyException {
        executeKernelCommand("reset()", new KernelRunnable<Void>() {

            @Override
            public Void execute() throws CSpyException {
                kernel.reset();
                return null;
            }
        });

    }

    @Override
    public CSpyConfiguration getConfiguration() {
        return this.debuggerConfiguration;
    }

    @Override
    public ICSpyLocation createLocation(long address, ICSpyZone zone) {
        // Calls the kernel directly, without executeKernelCommand and without the null-on-error
        // handling of the single-argument variant.
        return this.kernel.createLocation(address, zone);
    }

    @Override
    public ICSpyTermIOConsole getTermIOConsole() {
        // Null until setTermIOConsole has been called. The session does not create this console
        // itself.
        return termIOConsole;
    }

    @Override
    public void setTermIOConsole(ICSpyTermIOConsole termIOConsole) {
        this.termIOConsole = termIOConsole;
    }

    @Override
    public File getProjectDir() {
        return this.projDir;
    }

    @Override
    public String getProjectName() {
        return this.projName;
    }

    public CSpyConfiguration getDebuggerConfiguration() {
        // Returns the same object as getConfiguration.
        return this.debuggerConfiguration;
    }

    /**
     * Returns the session extension of the specified class.
     *
     * @param cls the session extension class to search for
     * @return the session extension specified, or null
     */
    public <T extends CSpySessionExtension> T getSessionExtension(Class<T> cls) {
        // Searches in discovery order and returns the first extension whose class is cls or a
        // subclass of it. Returns null if there is none.
        for (CSpySessionExtension ext : sessionExtensions) {
            if (cls.isAssignableFrom(ext.getClass())) {
                return cls.cast(ext);
            }
        }
        return null;
    }
}
