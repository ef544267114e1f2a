/*
 * Represents one debug launch backed by a DSF session. The constructor creates the executor,
 * session and source locator. launchSession, called off the DSF thread, resolves the SDK provider,
 * project and executable, runs ServiceInitSequence and then registers memory block retrieval. The
 * init result arrives in onInitSequenceComplete, which builds the service tracker, caches
 * cSpySession and sets initialized. Shutdown runs ServiceShutdownSequence through either
 * shutdownSession (asynchronous) or terminate (blocking), and both end in
 * onShutdownSequenceCompleted; the shutdown and terminating flags keep either path from running
 * twice.
 */
package com.sellazo.ide.debugger.dsf;

import com.sellazo.cdt.project.utils.SdkProviderUtilities;
import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.OSUtils;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyDsfTerminatedEvent;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.kernel.config.LaunchUtils;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerConfigurationProvider;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerDriver;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ThreadSafe;
import org.eclipse.cdt.dsf.debug.model.DsfMemoryBlockRetrieval;
import org.eclipse.cdt.dsf.debug.sourcelookup.DsfSourceLookupDirector;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.Launch;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.core.model.ISourceLocator;
import org.eclipse.debug.core.model.ITerminate;

public class DSFLaunch extends Launch implements ITerminate, IDsfLaunch {

    private static final Logger logger = Logger.getLogger(DSFLaunch.class);

    /**
     * This is a single DefaultDsfExecutor, and the init and shutdown sequences, the service
     * tracker and the memory retrieval setup all run on its thread.
     */
    private DsfExecutor executor;
    /**
     * The session.
     */
    private DsfSession session;
    /**
     * Used as storage for faster access to CSpyCommandControlService data
     */
    private ICSpySession cSpySession;
    /**
     * Set only at the end of onShutdownSequenceCompleted; isTerminated, canTerminate and both
     * shutdown entry points read it.
     */
    private boolean shutdown = false;
    /**
     * Becomes true only once the command control service is found in onInitSequenceComplete, so a
     * failed or cancelled launch keeps canTerminate false.
     */
    private boolean initialized = false;
    /**
     * Set when a shutdown sequence is submitted and cleared when it finishes, so a second
     * shutdownSession or terminate call made meanwhile returns immediately.
     */
    private boolean terminating = false;

    public ISourceLocator locator;
    /**
     * Created on the DSF thread in onInitSequenceComplete, then disposed and set to null after
     * shutdown; null means services were never tracked.
     */
    private DsfServicesTracker tracker;
    /**
     * Created only when the command control service exists; its blocks are saved during shutdown
     * cleanup.
     */
    private DsfMemoryBlockRetrieval memoryBlockRetrieval;

    private IDebuggerSdkProvider sdkProvider;
    private IProject project;

	private IPath executable;

	@Override
    public IDebuggerSdkProvider getSdkProvider() {
        return this.sdkProvider;
    }

    public IProject getProject() {
        return this.project;
    }
    private void setExecutable(IPath executable) {
        this.executable = executable;
    }
    public IPath getExecutable() {
        return this.executable;
    }
    public ICSpySession getCSpySession() {
        return this.cSpySession;
    }

    /**
     * Set in the constructor only when the launch's configuration provider also implements
     * IDebuggerDriver; otherwise it stays null.
     */
    private IDebuggerDriver driver = null;

    public IDebuggerDriver getDebuggerDriver() {
      return driver;
    }

    public DSFLaunch(ILaunchConfiguration launchConfiguration, String mode) throws CoreException {
        super(launchConfiguration, mode, null);

        DefaultDsfExecutor defaultExecutor = new DefaultDsfExecutor(Activator.ID_DSF_DEBUG_MODEL);
		// Starts the executor thread now instead of on the first submitted task.
		defaultExecutor.prestartCoreThread();
		this.executor = defaultExecutor;

        // The session uses the same model id, and its id later keys the DsfServicesTracker.
        this.session = DsfSession.startSession(executor, Activator.ID_DSF_DEBUG_MODEL);
        this.setSession(session);

        locator = createSourceLocator(launchConfiguration, session);
        setSourceLocator(locator);

        // Project, executable and SDK provider stay null until launchSession resolves them, so
        // getProgramName throws NullPointerException before that.
        this.setProject(null);
        this.setExecutable(null);
        sdkProvider = null;

        ILaunchConfiguration config = this.getLaunchConfiguration();
        IDebuggerConfigurationProvider configurationProvider = LaunchUtils.getConfigurationProviderFromLaunch(config);

        if(configurationProvider instanceof IDebuggerDriver) {
        	this.driver = (IDebuggerDriver) configurationProvider;
        }
    }

    private ISourceLocator createSourceLocator(ILaunchConfiguration configuration, DsfSession session) throws CoreException {
		DsfSourceLookupDirector locator = new DsfSourceLookupDirector(session);
        String memento = configuration.getAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, (String) null);
        // With no saved memento the director sets up default source containers; otherwise it
        // restores the saved ones.
        if (memento == null) {
            locator.initializeDefaults(configuration);
        } else {
            locator.initializeFromMemento(memento, configuration);
        }
        return locator;
    }

    public String getProgramName() {
    	return getExecutable().toString();
    }

    private void abort(String message) throws CoreException {
		abort(message, null);
    }
    private void abort(String message, Throwable e) throws CoreException {
        // Always throws, so every abort call ends the calling method; the status code is 0.
        throw new CoreException(new Status(Status.ERROR, Activator.PLUGIN_ID, 0, message, e));
    }

    public void launchSession(IProgressMonitor monitor) throws InterruptedException,
            ExecutionException, CoreException {

        // Of the 100 ticks, 10 are reported after the SDK provider, 10 after the project lookup,
        // 10 after the executable is cached and 60 through the init sequence's sub-monitor; done
        // covers the remaining 10.
        monitor.beginTask(MessagesDsf.DSFLaunch_PreparingLaunchTaskLabel, 100);

        ILaunchConfiguration configuration = this.getLaunchConfiguration();

        // find the SDK provider for this launch
        ISdkProvider sp = SdkProviderUtilities.getSDKProviderForLaunch(configuration);
        // A null provider also lands here, since instanceof is false for null.
        if( !(sp instanceof IDebuggerSdkProvider)) {
        	logger.error("Not a IDebuggerSdkProvider: "+sp);
        	abort(MessagesDsf.DSFLaunch_DebuggingNotSupportedErrorText);
        }

        // assert: IDebuggerSdkProvider sdkProvider is not null
        sdkProvider = ((IDebuggerSdkProvider)sp);

        monitor.worked(10);



        //
        // Resolve the full name of the exe file and cache it for later
        //
        final String exeName = CDebugUtils.getProgramName(configuration);

        IProject launchProject = null;

        // A configuration without a C project leaves launchProject null, which aborts below.
        if (CDebugUtils.getCProject(configuration) != null) {
        	launchProject = CDebugUtils.getCProject(configuration).getProject();
        }

        IResource exeRes = null;

        if( launchProject != null) {
        	// The program name is resolved relative to the project; findMember returns null when
        	// nothing exists there, which aborts with the missing-executable text.
        	exeRes = launchProject.findMember(exeName);
        } else {
        	abort(MessagesDsf.DSFLaunch_ProjectNotSpecifiedErrorText);
        }

        monitor.worked(10);
        if (exeRes == null) {
            abort(MessagesDsf.DSFLaunch_MissingExecutableErrorText+exeName);
        }

        IPath exe = exeRes.getLocation();
        logger.info("Launching: "+configuration+" ("+this.getLaunchMode()+")");
        logger.info("Executable: "+exe);
        this.setExecutable(exe);
        this.setProject(launchProject);

        // look for cancel after long-running operations
        if (monitor.isCanceled()) {
            return;
        }

        monitor.worked(10);

        logger.info("DSF session started.");

        // verify we are not executing in executor's thread
        // because we will call ServiceInitSequence.get() later
        if (executor.isInExecutorThread()) {
            throw new AssertionError("DSFLaunch.launchSession() must not be called in the DSF thread");
        }

        logger.info("Submitting service init sequence for execution.");

        SubProgressMonitor subMonitor = new SubProgressMonitor(monitor, 60);

        // The sequence gets a sub-monitor worth 60 of the parent's ticks and is told it has 60
        // units of work.
        ServiceInitSequence seq = new ServiceInitSequence(this, subMonitor, 60);
        executor.execute(seq);

        try {
            // seq.get() shouldn't wait forever. Let's wait only 1 minute.
			if (OSUtils.isDebugging()) {
				boolean done = false;
				while (done == false) {
					try {
						seq.get();
						done = true;
					} catch (InterruptedException e) {
                        // ignore, retry seq.get()
						logger.error("Interrupted while waiting for launch to complete, retrying...", e);
					}
				}
			} else {
				seq.get(60, TimeUnit.SECONDS);
			}
        } catch (CancellationException e) {
            logger.info("Service init sequence has been canceled by the user.", e);
            return;
        } catch (TimeoutException e) {
			LogUtils.logError(Activator.PLUGIN_ID, "Timeout in the debug launch.", e);
			return;
        }

        logger.info("Service init sequence completed successfully.");

        try {
            // Tracker and session state are confined to the DSF thread, so this setup is submitted
            // there and get waits for it.
            executor.submit(new Callable<Object>() {

                public Object call() throws CoreException {
                    // The tracker stays null when onInitSequenceComplete received a failed status
                    // and never built it.
                    if(tracker == null) {
                        // Services were not set up; nothing to do
                        return null;
                    }

                    CSpyCommandControlService cmdControl = tracker.getService(CSpyCommandControlService.class);

                    if (cmdControl != null) {
                        memoryBlockRetrieval = new DsfMemoryBlockRetrieval(
                                DSFLaunchDelegate.CSPY_DEBUG_MODEL_ID,
                                getLaunchConfiguration(), session);
                        session.registerModelAdapter(IMemoryBlockRetrieval.class, memoryBlockRetrieval);
                        // Memory retrieval is bound to the program context that command control
                        // provides.
                        memoryBlockRetrieval.initialize(cmdControl.getProgramDMContext());
                    }
                    return null;
                }
            }).get();

        } catch (InterruptedException e) {
            throw new CoreException(new Status(Status.ERROR, Activator.PLUGIN_ID, 0, "Interrupted while waiting for get process callable.", e));
        } catch (ExecutionException e) {
            throw new CoreException(new Status(Status.ERROR, Activator.PLUGIN_ID, 0, "Execution exception when starting session.", e));
        } catch (RejectedExecutionException e) {
            throw new CoreException(new Status(Status.ERROR, Activator.PLUGIN_ID, 0, "Debugger shut down before launch was completed.", e));
        }

        monitor.done();
    }

    @Override
    @ConfinedToDsfExecutor("executor")
    public void onInitSequenceComplete(final RequestMonitor rm, IProgressMonitor monitor) {
        if (!executor.isInExecutorThread()) {
            throw new AssertionError("This code can only execute in the DSF thread");
        }

        if (!rm.getStatus().isOK()) {
            logger.info("Launch did not succeed: shutting down session and executor");
            DsfSession.endSession(session);
            executor.shutdown();
            return;
        }

        executor.execute(new DsfRunnable() {
            @Override
            public void run() {

                // Execute in DSF executor thread
                tracker = new DsfServicesTracker(Activator.getBundleContext(), session.getId());
                // Registers this launch for service events such as CSpyDsfTerminatedEvent.
                session.addServiceEventListener(DSFLaunch.this, null);

                CSpyCommandControlService cmdCtrl = tracker.getService(CSpyCommandControlService.class);
                if (cmdCtrl == null) {
                    // rm is marked failed without calling done (last argument false), and
                    // initialized stays false.
                    DSFUtils.failRequest(rm, 10005,
                            MessagesDsf.DSFLaunch_CommandControlNotFoundErrorText, false); // keep rm
                    logger.error("DSFLaunch.onInitSequenceComplete(): error, unable to find a running "
                            + "instance of CommandControl after succesful startup");
                    return;
                }

                initialized = true;

                cSpySession = cmdCtrl.getCSpySession();
                // Listeners are notified only after initialized and cSpySession are both set.
                DSFLaunch.this.fireChanged();
            }
        });
    }

    /**
     * Runs on the executor from a shutdown request monitor. It removes the event listener, logs
     * any failure, unregisters run control, disposes the tracker, ends the session, saves memory
     * blocks, sets shutdown and only then fires terminate.
     */
    private void onShutdownSequenceCompleted(RequestMonitor rm) {
        session.removeServiceEventListener(this);

        // A failed shutdown status is only logged; the cleanup below still runs.
        if (!rm.isSuccess()) {
            Activator.getDefault().getLog().log(new MultiStatus(Activator.PLUGIN_ID, -1,
                    new IStatus[] { rm.getStatus() }, "Session shutdown failed", null));
        }

        // The tracker is null when init never succeeded, so service cleanup is skipped then.
        if(tracker != null) {
            CSpyRunControlService runControlService = tracker.getService(CSpyRunControlService.class);
            if( runControlService == null) {
                logger.warn("DSFLaunch.onShutdownSequenceCompleted(): run control is already unregistered");
            } else {
                logger.trace("DSFLaunch.onShutdownSequenceCompleted(): unregistering run control");
                runControlService.unregister();
            }
            logger.trace("DSFLaunch.onShutdownSequenceCompleted(): disposing service tracker");
            tracker.dispose();
            tracker = null;
        }

        logger.trace("DSFLaunch.onShutdownSequenceCompleted(): ending dsf session "+session);
        DsfSession.endSession(session);
        	logger.trace("DSFLaunch.onShutdownSequenceCompleted(): memoryBlockRetrieval.saveMemoryBlocks()");
			if (memoryBlockRetrieval != null) {
				memoryBlockRetrieval.saveMemoryBlocks();
			}
        // shutdown is set before fireTerminate so listeners already see isTerminated return true.
        shutdown = true;

        fireTerminate();
        logger.trace("DSFLaunch.onShutdownSequenceCompleted() performed succesfully");
    }

    /** Shutdown Dsf executor (after session has been shutdown) */
    public void shutdownDsfExecutor() {
        session.getExecutor().shutdown();
        logger.info("DSF executor has been shutdown.");
    }

    /**
     * Shutdown sequence is asynchronous
     *
     * @param rm
     *            notified when shutdown sequence is completed
     * @param monitor
     *            progress monitor for the shutdown sequence
     * @throws ExecutionException
     */
    @ThreadSafe
    public void shutdownSession(final RequestMonitor rm, IProgressMonitor monitor) throws ExecutionException {

        // When shutdown has finished or is in progress, rm completes at once and no second
        // sequence is started.
        if (shutdown || isTerminating()) {
            rm.done();
            return;
        }

        terminating = true;

        // Cleanup runs on the executor when the sequence finishes, then terminating is cleared;
        // unlike terminate, this path leaves the executor running, so shutdownDsfExecutor has to
        // be called separately.
        RequestMonitor shutdownSequenceRequestMonitor = new RequestMonitor(executor, rm) {
            @Override
            public void handleCompleted() {
                super.handleCompleted();

                onShutdownSequenceCompleted(this);

                terminating = false;
                logger.trace("DSFLaunch.shutdownSession() completed succesfully");
            }
        };

        // We shutdown services in the executor
        ServiceShutdownSequence seq = new ServiceShutdownSequence(
                executor,
                monitor,
                session,
                cSpySession,
                shutdownSequenceRequestMonitor);
        logger.trace("DSFLaunch.shutdownSession(): executing asynchronous shutdown sequence...");
        executor.execute(seq);
        logger.trace("DSFLaunch.shutdownSession(): shutdown sequence submitted for execution");
    }

    @DsfServiceEventHandler
    public void eventDispatched(CSpyDsfTerminatedEvent event) {
        logger.trace("Received " + event + ". No action performed.");
    }

    public boolean canTerminate() {
        return initialized && !shutdown;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isTerminated() {
        return super.isTerminated() || shutdown;
    }

    /**
     * {@inheritDoc}
     *
     * Unless called from the DSF thread, this method blocks until the
     * shutdown sequence has completed.
     *
     * @throws DebugException in case of a timeout.
     */

    @ThreadSafe
    public void terminate() throws DebugException {
        logger.info("DSFLaunch.terminate(): Terminating the launch.");
        // Repeated or concurrent calls return at once while a shutdown is done or in progress.
        if (isShutdown() || isTerminating()) {
            return;
        }
        terminating = true;

        // Has no parent monitor. On completion it cleans up and then shuts the executor down, so
        // nothing can run on it after terminate.
        RequestMonitor terminateRequestMonitor = new RequestMonitor(getExecutor(), null) {
            @Override
            protected void handleCompleted() {
                onShutdownSequenceCompleted(this);
                super.handleCompleted();
                shutdownDsfExecutor();
            }
        };
        ServiceShutdownSequence seq = new ServiceShutdownSequence(executor,
                new NullProgressMonitor(),
                session,
                cSpySession,
                terminateRequestMonitor);
        logger.trace("DSFLaunch.terminate(): Scheduling shutdown query in the session thread");

        try {
            // If the executor is already shut down, the rejection is only logged and the method
            // still reaches super.terminate in finally.
            getExecutor().execute(seq);
        } catch (RejectedExecutionException e) {
            logger.error("Session " + getSession() + " is already shutdown", e);
        }
        try {
            // The shutdown sequence needs the DSF thread, so from that thread the method returns
            // without waiting.
            if (getSession().getExecutor().isInExecutorThread()) {
                logger.error("DSFLaunch.terminate() called from DSF session thread: cannot block on shutdown sequence");
            } else {
                try {
                    logger.info("DSFLaunch.terminate(): Waiting for shutdown query to complete...");
                    if (OSUtils.isDebugging()) {
                        seq.get();
                    } else {
                        // After 60 seconds a timeout becomes a DebugException, but finally still
                        // runs super.terminate and clears terminating.
                        seq.get(60, TimeUnit.SECONDS);
                    }
                    logger.info("DSFLaunch.terminate(): Shutdown query completed");
                } catch (InterruptedException e) {
                    logger.warn("DSFLaunch.terminate(): Interrupted while waiting for the shutdown query to complete: " + e);
                } catch (ExecutionException e) {
                    logger.warn("DSFLaunch.terminate(): Execution exception while waiting for the shutdown query to complete: " + e);
                }
                catch (TimeoutException e) {
                    throw new DebugException(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
                            MessagesDsf.DSFLaunch_ShutdownTimeoutErrorMsg + e));
                }
            }
        } finally {
            // Launch.terminate then terminates the launch's own processes and debug targets.
            super.terminate();
            terminating = false;
        }
    }

    public boolean isShutdown() {
        return shutdown;
    }

    public boolean isTerminating() {
        return terminating;
    }

    public DsfExecutor getExecutor() {
        return executor;
    }

    protected void setExecutor(DsfExecutor executor) {
        this.executor = executor;
    }

    public DsfSession getSession() {
        return session;
    }

    public void setSession(DsfSession session) {
        this.session = session;
    }

    public Object getAdapter(Class adapter) {
        // Loading the adapter's bundle first makes sure its factory is registered before the
        // lookup in super.getAdapter.
        Platform.getAdapterManager().loadAdapter(this, adapter.getName());
        return super.getAdapter(adapter);
    }

    private void setProject(IProject project) {
        this.project = project;
    }


	@Override
	public String toString() {
		return String
				.format("DSFLaunch [executor=%s, session=%s, cSpySession=%s, shutdown=%s, initialized=%s, terminating=%s, locator=%s, tracker=%s, memoryBlockRetrieval=%s, sdkProvider=%s, project=%s, executable=%s, driver=%s]",
						executor, session, cSpySession, shutdown,
						initialized, terminating, locator, tracker,
						memoryBlockRetrieval, sdkProvider, project, executable,
						driver);
	}
}
