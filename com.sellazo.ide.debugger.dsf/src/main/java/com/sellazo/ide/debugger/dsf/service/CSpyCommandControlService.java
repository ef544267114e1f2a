/*
 * Connects a CSpy debugger session to the DSF command-control service. Commands are queued and
 * held until the session reports it has started. They then run one at a time on the DSF executor,
 * and each result goes first to the event listeners and then to the caller's request monitor. CSpy
 * session events come in through a listener installed during initialization, which sets the
 * started and terminated flags on the executor and forwards each event to the event listeners.
 * Once the service is terminated, or terminate has begun, pending commands fail with error
 * statuses and new ones are refused.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFLaunch;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.commands.AbstractCSpyCommand;
import com.sellazo.ide.debugger.dsf.commands.CSpyCommandResult;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.TargetStoppedReason;
import com.sellazo.ide.debugger.kernel.config.CSpyDebuggerFactory;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.events.SessionClosedEvent;
import com.sellazo.ide.debugger.kernel.events.SessionDisconnectedEvent;
import com.sellazo.ide.debugger.kernel.events.SessionStartedEvent;
import com.sellazo.ide.debugger.kernel.events.TargetStoppedEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpyDebugEventListener;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.io.File;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.debug.service.command.ICommandListener;
import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;
import org.eclipse.cdt.dsf.debug.service.command.ICommandToken;
import org.eclipse.cdt.dsf.debug.service.command.IEventListener;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.osgi.framework.BundleContext;

/**
 * Implements {@link ICommandControl}. Biggest differences from the default
 * implementation:
 * <ul>
 * <li>We support pausing of command execution (waiting for a start event)
 * <li>We always raise an event when a command finishes
 * <li>We needed a way to forcibly resume execution (we synthesize an
 * appropriate stop event, see {@link #forceStopEvent(RequestMonitor)}
 * </ul>
 */

@SuppressWarnings("restriction")
public class CSpyCommandControlService extends AbstractDsfService implements
        ICommandControl {
    private static final Logger logger = Logger.getLogger(CSpyCommandControlService.class);
    /**
     * Keeps the token, command and monitor together so a queued entry can later be completed,
     * reported to listeners, or removed by its token.
     */
    private static class CommandHandle {
        private final ICommandToken token;
        private final AbstractCSpyCommand<CSpyCommandResult> command;
        private final DataRequestMonitor<CSpyCommandResult> rm;

        CommandHandle(ICommandToken token,
                      AbstractCSpyCommand<CSpyCommandResult> c, DataRequestMonitor<CSpyCommandResult> rm) {
            this.token = token;
            this.command = c;
            this.rm = rm;
        }
    }

    /**
     * Null until doInitialize runs; the started and terminated events dispatched later are built
     * from it.
     */
    private CSpyDsfProgramDMContext programDMContext;
    private final DSFLaunch launch;
    private final ICSpySession cspySession;
    /**
     * Lets shutdown unregister at most once; it is set only after register has succeeded in
     * doInitialize.
     */
    private boolean registered;

    /**
     * Pending commands in FIFO order; processQueues always takes from the head, so commands run in
     * the order queueCommand added them.
     */
    private final List<CommandHandle> commandQueue;

    /**
     * Copy-on-write lists allow listeners to be added or removed while an event or command
     * notification is iterating them, without a ConcurrentModificationException.
     */
    private final List<ICommandListener> commandListeners;
    private final List<IEventListener> eventListeners;
    /**
     * Created in doInitialize, so forceStopEvent and setTerminated require initialization to have
     * completed first.
     */
    private ICSpyDebugEventListener cspyEventListener;

    public CSpyCommandControlService(DSFLaunch launch) throws CSpyException, CoreException {
        super(launch.getSession());
        this.commandQueue = new LinkedList<CommandHandle>();
        this.commandListeners = new CopyOnWriteArrayList<ICommandListener>();
        this.eventListeners = new CopyOnWriteArrayList<IEventListener>();
        this.launch = launch;
        // A failure to create the session from the launch configuration propagates as
        // CSpyException, so no service object is built.
        this.cspySession = CSpyDebuggerFactory.createSession(launch.getLaunchConfiguration());
    }

    /**
     * Set by setStarted and setTerminated on the executor; processQueues reads both to decide
     * whether to run, hold or fail queued commands.
     */
    boolean started;
    boolean terminated;

    public boolean isStarted() {
        return started;
    }

    @Override
    public void initialize(final RequestMonitor rm) {
        // doInitialize runs only after the base initialization succeeds, and it is responsible for
        // completing rm itself.
        super.initialize(new RequestMonitor(getExecutor(), rm) {
            @Override
            protected void handleSuccess() {
                doInitialize(rm);
            }
        });
    }

    public CSpyDsfProgramDMContext getProgramDMContext() {
        return programDMContext;
    }

    @ConfinedToDsfExecutor("session.getExecutor()")
    protected void doInitialize(final RequestMonitor rm) {
        programDMContext = new CSpyDsfProgramDMContext(getSession(), launch.getProgramName(), cspySession);
        cspyEventListener = new ICSpyDebugEventListener() {

            @Override
            public void handleEvent(final CSpyDebugEvent event) {
                // Runs on whatever thread calls handleEvent; flag changes are posted to the DSF
                // executor, while forwarding to listeners happens inline.
                logger.trace("CommandControl received: " + event + ", notifying "
                        + eventListeners.size() + " listeners");

                // Sync with the actual session and target
                if (event instanceof SessionStartedEvent) {
                    // Posting to the executor keeps setStarted, and the queue draining it
                    // triggers, on the executor thread.
                    getSession().getExecutor().execute(new DsfRunnable() {
                        public void run() {
                            setStarted();
                        }});
                } else if (event instanceof SessionClosedEvent) {
                    getSession().getExecutor().execute(new DsfRunnable() {
                        public void run() {
                            setTerminated();
                        }});
                } else if (event instanceof SessionDisconnectedEvent) {
                    logger.debug("Scheduling termination of session as a result of SessionDisconnectedEvent");
                    // After a disconnect, the service waits five seconds, then marks itself
                    // terminated before calling terminate, so terminate's own queue flush fails
                    // pending commands instead of executing them; if a close event already
                    // terminated it, setTerminated returns at once.
                    getSession().getExecutor().schedule(
                        new DsfRunnable() {
                            public void run() {
                                setTerminated();
                                terminate(new RequestMonitor(getSession().getExecutor(), null) {
                                    @Override
                                    protected void handleSuccess() {
                                        logger.info("Session terminated successfully after a SessionDisconnected event.");
                                    }
                                });
                            }
                        },
                        5,
                        TimeUnit.SECONDS
                    );
                }

                // Pass on the event to the registered event listeners
                for (IEventListener l : eventListeners) {
                    // Forwarding is immediate, so listeners may receive a start or close event
                    // before the posted setStarted or setTerminated has run.
                    l.eventReceived(event);
                }
            }
        };
        // The listener stays attached until setTerminated removes it.
        cspySession.addCSpyEventListener(cspyEventListener);

        // Register this command control so the outside world
        // can use it in their debugging activities.
        register(new String[] {
                ICommandControl.class.getName(),
                CSpyCommandControlService.class.getName()
        }, new Hashtable<String, String>());
        registered = true;
        rm.done();
    }

    /**
     * Start the CSpy session, i.e. connect to external process and download
     * executable.
     */
    @ConfinedToDsfExecutor("session.getExecutor()")
    public void startCSpySession(final RequestMonitor rm) throws CSpyException {
        // A NullProgressMonitor can never report cancellation, so only the open and load steps can
        // fail.
        startCSpySession(rm, new NullProgressMonitor());
    }

    @ConfinedToDsfExecutor("session.getExecutor()")
    public void startCSpySession(final RequestMonitor rm, final IProgressMonitor monitor) throws CSpyException {
        logger.trace("startCSpySession(): opening...");

        // Connect to target so we can download executable...
        try {
            SubMonitor submonitor = SubMonitor.convert(monitor);
            // Cancellation is only checked after open returns; a cancel then surfaces as a
            // CSpyException through the catch below.
            cspySession.open(submonitor.newChild(1));

            if (submonitor.isCanceled()) {
                throw new CSpyException("Cancelled by user");
            }
            submonitor.done();
            File executable = launch.getExecutable().toFile();
            // A missing executable fails rm with code 4, marked fatal, and returns normally
            // without loading anything or throwing.
            if (!executable.exists()) {
                DSFUtils.failRequest(rm, 4, MessageFormat.format(MessagesDsf.CSpyCommandControlService_ExecutableFileDoesNotExistErrorText, executable.getAbsolutePath()), /*fatal*/true);
                return;
            }
            logger.trace("startCSpySession(): loading executable " + executable.getAbsolutePath());
            cspySession.loadModule(executable);
            rm.done();
        } catch (CSpyException e) {
            // If the failure is fatal, close the session.
            try {
                // Only fatal error codes close the session; in every case the exception is
                // rethrown and rm is not completed on this path, so the caller must handle the
                // throw.
                if (e.errorCode.isFatal()) {
                    abortCSpySession();
                }
            } catch (CSpyException e2) {
                LogUtils.logError("com.sellazo.ide.debugger.dsf",
                    "Debugger session forced shutdown failed", e);
                // This is a best-effort shutdown; the original exception is rethrown below.
            }
            throw e;
        }
    }

    /**
     * Pushes a synthetic SuspendedStep stop event through the same listener path as real CSpy
     * events; it is not a start, close or disconnect event, so it is only forwarded to event
     * listeners.
     */
    @ConfinedToDsfExecutor("session.getExecutor()")
    public void forceStopEvent(final RequestMonitor rm) {
        // Synthesize a stop event so that the listeners see the target as suspended.
        cspyEventListener.handleEvent(new TargetStoppedEvent(getCSpySession(), TargetStoppedReason.SuspendedStep));
        rm.done();
    }

    /**
     * Shutdown the CSpy session in case of errors.
     */
    public void abortCSpySession() throws CSpyException {
        // Called from startCSpySession when an error is fatal.
        cspySession.close();
    }

    /**
     * Unregisters the service only; the CSpy session and queue are left alone. A second call just
     * completes rm.
     */
    public void shutdown(final RequestMonitor rm) {
        if (!registered) {
            rm.done();
            return;
        }
        registered = false;
        unregister();
        rm.done();
    }

    /**
     * Once set by terminate, it stays set: later terminate calls only complete rm, queueCommand
     * refuses work, and processQueues fails whatever is queued.
     */
    private boolean shutdownSequenceStarted;

    @ConfinedToDsfExecutor("session.getExecutor()")
    public void terminate(final RequestMonitor rm)
    {
        if (shutdownSequenceStarted) {
            logger.trace("CommandControl.terminate(): shutdown sequence already in progress.");
            rm.done();
            return;
        }

        logger.trace("CommandControl.terminate(): flushing command queue");
        // The flush happens before the flag is set, so a started session still executes the
        // commands already queued; anything left afterwards is failed by the next processQueues
        // call, such as the runnable queueCommand posted.
        processQueues();

        shutdownSequenceStarted = true;

        try {
            logger.info("CommandControl.terminate(): shutting down launch " + launch);
            logger.trace("CommandControl.terminate(): calling shutdownSession()");
            // The executor is shut down only after super.handleCompleted has passed the outcome on
            // to rm.
            launch.shutdownSession(new RequestMonitor(getExecutor(), rm) {
                @Override
                protected void handleCompleted() {
                    super.handleCompleted();
                    launch.shutdownDsfExecutor();
                    logger.info("CommandControl.terminate(): launch " + launch + " has been shut down");
                }
            }, new NullProgressMonitor());
        } catch (Exception e) {
            e.printStackTrace();
            // The flag stays set after this failure, so a retry of terminate only completes its
            // monitor.
            DSFUtils.failRequest(rm, 10005,
                MessagesDsf.CSpyCommandControlService_UnableToShutdownErrorText,
                true);
        }
    }

    public boolean isTerminated() {
        return terminated;
    }

    /**
     * Idempotent. Removing the listener stops further CSpy events; with terminated already true,
     * processQueues fails every pending command with code 10001 before the terminated event is
     * dispatched.
     */
    protected void setTerminated() {
        if (isTerminated()) return;
        logger.trace("CommandControl.setTerminated()");
        terminated = true;
        cspySession.removeCSpyEventListener(cspyEventListener);
        processQueues();
        getSession().dispatchEvent(
            new CSpyDsfTerminatedEvent(getProgramDMContext()),
            getProperties());
    }

    /**
     * Not guarded, so each call drains the queue again and dispatches another started event.
     */
    protected void setStarted() {
        logger.trace("CommandControl.setStarted()");
        started = true;
        processQueues();
        logger.trace("Issuing StartedEvent");
        getSession().dispatchEvent(
            new CSpyDsfStartedEvent(getProgramDMContext()),
            getProperties());
    }

    @SuppressWarnings("deprecation")
    @Override
    protected BundleContext getBundleContext() {
        // Supplies the bundle context that register in doInitialize uses.
        return Activator.getBundleContext();
    }

    //
    // Our interface into the world, methods that the UI layer
    // uses to communicate events and commands.
    //

    public void removeEventListener(IEventListener listener) {
        eventListeners.remove(listener);
    }

    public void addEventListener(IEventListener listener) {
        eventListeners.add(listener);
    }

    public void addCommandListener(ICommandListener listener) {
        commandListeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    public <V extends ICommandResult> ICommandToken queueCommand(
            final ICommand<V> command, DataRequestMonitor<V> rm) {

        // After termination or once terminate has begun, rm fails at once with code 10004, marked
        // fatal, and nothing is queued.
        if (isTerminated() || shutdownSequenceStarted) {
            // Errors are reported through the request monitor, so no token is returned.
            logger.trace("Command control is refusing to queue command " + command + ", session is terminating.");
            DSFUtils.failRequest(rm, 10004,
                    "Session is terminated", true);
            return null;
        }

        // The token relies on identity equality, so removeCommand matches only this exact
        // instance, which listeners receive through commandQueued.
        final ICommandToken token = new ICommandToken() {
            public ICommand<?> getCommand() { return command; }
        };

        // Only AbstractCSpyCommand instances are handled; other commands are ignored.
        if (command instanceof AbstractCSpyCommand) {
            final AbstractCSpyCommand<CSpyCommandResult> cspyCommand = (AbstractCSpyCommand<CSpyCommandResult>) command;
            // setData later stores a CSpyCommandResult in this monitor, so this relies on the
            // caller's result type matching it.
            final DataRequestMonitor<CSpyCommandResult> cspyRm = (DataRequestMonitor<CSpyCommandResult>) rm;

            final CommandHandle handle = new CommandHandle(token, cspyCommand, cspyRm);
            logger.trace("Queueing command: " + handle.command);
            commandQueue.add(handle);
            for (ICommandListener l : commandListeners) {
                l.commandQueued(token);
            }
            // Schedule processing of the queue.  Queueing should never block forcing
            // this to be a runnable.
            getExecutor().execute(new DsfRunnable() { public void run() {
                    processQueues();
            }});
        }

        return null;
    }

    /**
     * For example, if two commands are queued before start, both posted runnables find started
     * false and leave them; when SessionStartedEvent arrives, setStarted runs them in queue order.
     * If termination comes first, both fail with code 10001 instead.
     */
    protected void processQueues() {
        if (isTerminated() || shutdownSequenceStarted) {
            logger.trace("CommandControl.processQueues(): clearing command queue: " + commandQueue);
            // Clear the queue with errors
            for (CommandHandle handle : commandQueue) {
                handle.rm.setStatus(
                    new Status(Status.ERROR, "com.sellazo.ide.debugger.dsf",
                            10001,
                            MessagesDsf.CSpyCommandControlService_CommandControlTerminatedErrorText, null));
                // Each monitor is completed exactly once here, and the list is cleared only after
                // the loop so iteration does not see removals.
                handle.rm.done();
            }
            commandQueue.clear();
            return;
        }

        if (isStarted()) {
            while (!commandQueue.isEmpty()) {
                final CommandHandle handle = commandQueue.remove(0);
                for (ICommandListener l : commandListeners) {
                    l.commandSent(handle.token);
                }

                logger.trace("Executing command: " + handle.command);
                // Execution is synchronous on the executor, and the loop keeps going until the
                // queue is empty.
                final CSpyCommandResult result = handle.command.execute();

                // Send out the result of the command as an event before
                // completing the request.
                for (IEventListener l : eventListeners) {
                    // Listeners see the result before the requester's monitor completes, so their
                    // state is already updated when the caller continues.
                    l.eventReceived(result);
                }

                processCommandDone(handle, result);
            }
        }
    }

    private void processCommandDone(final CommandHandle handle, final CSpyCommandResult result) {
        // A null monitor skips completion but command listeners are still told. The result is
        // stored even on failure, so the caller can inspect it alongside the non-fatal 10005 error
        // status.
        if (handle.rm != null) {
            handle.rm.setData(result);
            if (result.getException() != null) {
                DSFUtils.failRequest(handle.rm, 10005, result.getException().getMessage(), false, result.getException());
            }
            handle.rm.done();
        }

        for (ICommandListener l : commandListeners) {
            l.commandDone(handle.token, result);
        }
    }

    public void removeCommand(final ICommandToken token) {
        // Only commands still waiting in the queue can be removed; the iterator's remove lets
        // every entry with a matching token be dropped, and a commandRemoved notice is sent for
        // each one.
        for (Iterator<CommandHandle> itr = commandQueue.iterator(); itr.hasNext();) {
            final CommandHandle handle = itr.next();
            if (token.equals(handle.token)) {
                itr.remove();
                for (ICommandListener listener : commandListeners) {
                    listener.commandRemoved(token);
                }
            }
        }
    }

    public void removeCommandListener(ICommandListener listener) {
        commandListeners.remove(listener);
    }

    public ICSpySession getCSpySession() {
        return cspySession;
    }

    /**
     * Returns the same DSF session as getSession.
     */
    public DsfSession getDSFSession() {
        return super.getSession();
    }

    public DSFLaunch getLaunch() {
        return launch;
    }

    @Override
    public String toString() {
        // Identifies the service by its CSpy session, which is useful in the trace logs that print
        // the service.
        return String.format("CSpyCommandControlService<%s>", cspySession);
    }
}
