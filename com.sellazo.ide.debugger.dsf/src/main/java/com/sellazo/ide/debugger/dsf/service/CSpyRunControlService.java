package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFLaunch;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.commands.CSpyCommandResult;
import com.sellazo.ide.debugger.dsf.commands.ResumeCommand;
import com.sellazo.ide.debugger.dsf.commands.StepCommand;
import com.sellazo.ide.debugger.dsf.commands.SuspendCommand;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.AbstractCSpyTaskInfo;
import com.sellazo.ide.debugger.kernel.ICSpyContext;
import com.sellazo.ide.debugger.kernel.TargetStoppedReason;
import com.sellazo.ide.debugger.kernel.config.LaunchUtils;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.events.ModuleLoadedEvent;
import com.sellazo.ide.debugger.kernel.events.PreLoadModuleEvent;
import com.sellazo.ide.debugger.kernel.events.SessionStartedEvent;
import com.sellazo.ide.debugger.kernel.events.TargetResetEvent;
import com.sellazo.ide.debugger.kernel.events.TargetStartedEvent;
import com.sellazo.ide.debugger.kernel.events.TargetStoppedEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.utils.UleUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.Immutable;
import org.eclipse.cdt.dsf.concurrent.MultiRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ThreadSafe;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.AbstractDMEvent;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl2;
import org.eclipse.cdt.dsf.debug.service.command.IEventListener;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.osgi.framework.BundleContext;

/**
 * CSpy run control support that implements the Debugger Services Framework
 * (DSF) IRunControl interface. Functionality offered by this class:
 * <ul>
 * <li>Interpretation of execution locations and retrieval of current thread list
 * from the underlying CSpy session.</li>
 * <li>Execution state reset upon tested application reset.</li>
 * <li>"Ignore module loading" states that lead to discarding of target started /
 * stopped events.</li>
 * <li>Per thread canResume, canStep, isStepping, canSuspend, isSuspended
 * caches.</li>
 * </ul>
 * 
 */
@SuppressWarnings("restriction")
public class CSpyRunControlService extends AbstractDsfService implements
		IRunControl2, IEventListener {

	/**
	 * Step types according to IAR definitions.
	 * 
	 */
	public static enum CSpyStepType {

		/**
		 * Step to the next source location following the current location. If
		 * the current location contains an operation, step to the first source
		 * location of that operation. If the operation is a function call,
		 * follow the call. The call location is equivalent to other source
		 * locations.
		 */
		STEP_INTO_SOURCE,

		/**
		 * Step to the next source location following the current location.
		 * Function calls are treated as a whole; the debugger stops at the
		 * first line in the current function after the source location of the
		 * function call.
		 */
		STEP_OVER_SOURCE,

		/**
		 * Used in conjunction with the autostep feature.
		 */
		NEXT_STATEMENT,

		/**
		 * Step to the next instruction. If the next instruction is a function
		 * call, follow the call.
		 */
		STEP_INTO_INSTRUCTION,

		/**
		 * Step to the next instruction. If the next instruction is a function
		 * call, do not follow the call.
		 */
		STEP_OVER_INSTRUCTION,

		/**
		 * Step to the first source location after the current function. In
		 * other words, run until returning to the calling function.
		 */
		STEP_RETURN_SOURCE,

		/**
		 * Run until the current function returns.
		 */
		STEP_RETURN_INSTRUCTION;

		/**
		 * Maps an enum value of CSpyStepType to its IRunControl counterpart.
		 * 
		 * @return The mapped value, never <code>null</code>.
		 */
		public StepType toDsfStepType() {
			// NEXT_STATEMENT has no DSF counterpart and ends in IllegalArgumentException.
			switch (this) {
			case STEP_INTO_SOURCE:
				return StepType.STEP_INTO;
			case STEP_OVER_SOURCE:
				return StepType.STEP_OVER;
			case STEP_INTO_INSTRUCTION:
				return StepType.INSTRUCTION_STEP_INTO;
			case STEP_OVER_INSTRUCTION:
				return StepType.INSTRUCTION_STEP_OVER;
			case STEP_RETURN_SOURCE:
				return StepType.STEP_RETURN;
			case STEP_RETURN_INSTRUCTION:
				return StepType.INSTRUCTION_STEP_RETURN;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Maps an IRunControl.StepType value to its CSpyStepType counterpart.
		 * 
		 * @return The mapped value, never <code>null</code>.
		 */
		public static CSpyStepType fromDsfStepType(StepType stepType) {
			// Every DSF step type maps to a CSpy one; NEXT_STATEMENT is never produced here.
			switch (stepType) {
			case STEP_OVER:
				return STEP_OVER_SOURCE;
			case STEP_INTO:
				return STEP_INTO_SOURCE;
			case STEP_RETURN:
				return STEP_RETURN_SOURCE;
			case INSTRUCTION_STEP_OVER:
				return STEP_OVER_INSTRUCTION;
			case INSTRUCTION_STEP_INTO:
				return STEP_INTO_INSTRUCTION;
			case INSTRUCTION_STEP_RETURN:
				return STEP_RETURN_INSTRUCTION;
			}
			throw new IllegalArgumentException();
		}
	};

	/**
	 * Immutable data sources of Program Resumed event.
	 */
	@Immutable
	public static class ProgramResumedEvent extends
			AbstractDMEvent<IRunControl.IExecutionDMContext> implements
			IRunControl.IContainerResumedDMEvent {

		private final StateChangeReason reason;
		private final IExecutionDMContext programContext;
		private final CSpyThreadDMContext[] triggeringContexts;

		ProgramResumedEvent(IExecutionDMContext ctx, StateChangeReason reason) {
			super(ctx);
			this.reason = reason;
			this.programContext = ctx;
			this.triggeringContexts = NO_CTX;
		}

		ProgramResumedEvent(IExecutionDMContext ctx,
				CSpyThreadDMContext[] triggeringContexts, StateChangeReason reason) {
			super(ctx);
			this.reason = reason;
			this.programContext = ctx;
			this.triggeringContexts = triggeringContexts;
		}

		public StateChangeReason getReason() {
			return reason;
		}

		public CSpyThreadDMContext[] getTriggeringContexts() {
			return triggeringContexts;
		}

		@Override
		public String toString() {
			return String
					.format("ProgramResumedEvent [reason=%s, programContext=%s, triggeringContexts=%s]",
							reason, programContext,
							Arrays.toString(triggeringContexts));
		}

	}

	/**
	 * Immutable data sources of Program Suspended event.
	 */
	@Immutable
	public static class ProgramSuspendedEvent extends AbstractDMEvent<IExecutionDMContext>
			implements IRunControl.IContainerSuspendedDMEvent {

		private final StateChangeReason reason;
		private final IExecutionDMContext programContext;
		private final CSpyThreadDMContext[] triggeringContexts;

		public ProgramSuspendedEvent(IExecutionDMContext programContext,
				StateChangeReason reason) {
			super(programContext);
			this.reason = reason;
			this.programContext = programContext;
			this.triggeringContexts = NO_CTX;
		}

		public ProgramSuspendedEvent(IExecutionDMContext programContext,
				CSpyThreadDMContext[] triggeringContexts, StateChangeReason reason) {
			super(programContext);
			this.reason = reason;
			this.programContext = programContext;
			this.triggeringContexts = triggeringContexts;
		}

		public StateChangeReason getReason() {
			return reason;
		}

		public CSpyThreadDMContext[] getTriggeringContexts() {
			return triggeringContexts;
		}

		@Override
		public String toString() {
			return String
					.format("ProgramSuspendedEvent [reason=%s, programContext=%s, triggeringContexts=%s]",
							reason, programContext,
							Arrays.toString(triggeringContexts));
		}
	}

	private static final Logger logger = Logger
			.getLogger(CSpyRunControlService.class);

	/**
	 * A "fake" task to represent the default thread (execution point).
	 * Implements an equals method that includes only an identity comparison.
	 * Required for the IExecutionDMContext interface, which uses
	 * AbstractCSpyTaskInfo to identify threads.
	 */
	public class DefaultTaskInfo extends AbstractCSpyTaskInfo {

		/**
		 * The task id is a fixed marker value. Equality is by identity, so only the single
		 * defaultThreadInfo instance ever equals it.
		 */
		private final static int DEFAULT_TASK_ID = 12345678;

		@Override
		public int getTaskId() {
			return DEFAULT_TASK_ID;
		}

		/**
		 * Identity equality makes the default thread context distinct from every real task
		 * context, even a task that happens to have the same id.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			return false;
		}

		@Override
		public String getTaskName() {
			return MessagesDsf.CSpyRunControlService_LaunchViewDefaultThreadName;
		}

		@Override
		public ICSpyContext getTaskContext() throws CSpyException {
			return cmdCtrl.getCSpySession().getTargetContext();
		}

		@Override
		public boolean isActiveTask() {
			return false;
		}

	}

	/**
	 * This one instance backs defaultThreadContext, so the default thread compares equal across
	 * cache refreshes.
	 */
	private final AbstractCSpyTaskInfo defaultThreadInfo = new DefaultTaskInfo();

	private CSpyDefaultThreadDMContext defaultThreadContext;

	/**
	 * Immutable, dedicated execution context that represents a "fake" task.
	 * This context uses a specific AbstractCSpyTaskInfo object to be invariant
	 * over time.
	 */
	public class CSpyDefaultThreadDMContext extends CSpyThreadDMContext {
		public CSpyDefaultThreadDMContext(IDMContext[] parents) {
			super(parents, defaultThreadInfo);
		}
	}

	/**
	 * An internal cache of the current task list, to avoid permanent calls to
	 * the underlying driver to check for e.g. canResume() status.
	 */
	private List<CSpyThreadDMContext> currentThreads = new ArrayList<CSpyRunControlService.CSpyThreadDMContext>();

	/**
	 * Queries the underlying CSpy session for a new task list in the session
	 * executor thread. On success, the local cache is refreshed accordingly.
	 * 
	 * @param drm
	 *            The request monitor that will be notified on task list refresh
	 *            completion. Its data is the refreshed task list.
	 */
	@ThreadSafe
	private void updateThreadCache(final DataRequestMonitor<List<CSpyThreadDMContext>> drm) {
		DsfRunnable runnable = new DsfRunnable() {

			@Override
			public void run() {
				try {
					// This runs on the session executor. The field is replaced with a new list, so
					// earlier callers keep the list they already fetched.
					currentThreads = getAllThreadsFromTarget();
					drm.setData(currentThreads);
					drm.done();
				} catch (CSpyException e) {
					DSFUtils.failRequest(
							drm,
							10005,
							MessagesDsf.CSpyRunControlService_ThreadListUpdateFailedErrorText,
							true, e);
					// On failure the cache is emptied, so program-level queries such as canResume
					// and isSuspended return false until a later refresh succeeds.
					currentThreads.clear();
				}
			}
		};
		logger.trace("Scheduling a task list refresh in the DSF thread");
		getSession().getExecutor().execute(runnable);
	}

	/**
	 * Never returns <code>null</code>
	 */
	@ConfinedToDsfExecutor("session.getExecutor()")
	public List<CSpyThreadDMContext> getCurrentThreads() {
		return currentThreads;
	}

	/**
	 * Resets the local thread cache. Call needed when a debug session is
	 * restarted and the target's state will ensue not correspond to the current
	 * state of the debug session.
	 */
	private void resetThreadCache() {
		currentThreads.clear();
	}
	
	/**
	 * Immutable data sources of a global program context.
	 */
	public static class CSpyProgramDMData implements IRunControl.IExecutionDMData {

		private final StateChangeReason reason;

		CSpyProgramDMData(StateChangeReason reason) {
			this.reason = reason;
		}

		@Override
		public StateChangeReason getStateChangeReason() {
			return reason;
		}

		@Override
		public String toString() {
			return String.format("CSpyProgramDMData [reason=%s]", reason);
		}
		
	}
	
	/**
	 * Immutable data sources of a thread or execution context.
	 */
	@Immutable
	public static class CSpyThreadDMData extends CSpyProgramDMData {

		public final AbstractCSpyTaskInfo info;

		CSpyThreadDMData(AbstractCSpyTaskInfo info, StateChangeReason reason) {
			super(reason);
			this.info = info;
		}

		@Override
		public String toString() {
			return String.format("CSpyThreadDMData [info=%s]", info);
		}
	}

	/**
	 * Shared empty trigger array for events built without triggering threads.
	 */
	private static CSpyThreadDMContext[] NO_CTX = new CSpyThreadDMContext[] {};

	private CSpyCommandControlService cmdCtrl;

	/**
	 * When true, TargetStarted and TargetStopped events are ignored; it is set by PreLoadModule
	 * and cleared by ModuleLoaded.
	 */
	private boolean moduleLoading;

	/**
	 * Set once when the DSF shutdown sequence starts and never reset; from then on canResume,
	 * canSuspend and isStepping return false and step requests fail.
	 */
	private boolean shutdownSequenceStarted;

	/**
	 * Null when the launch provides no stop symbol or it could not be read; restart() then only
	 * resets the target.
	 */
	private String stopAtSymbol;

	@Immutable
	public class CSpyThreadDMContext extends AbstractDMContext implements
			IExecutionDMContext {

		public final AbstractCSpyTaskInfo info;

		/**
		 * Set by step() before the command is queued, so a second step or resume is refused until
		 * the resulting program-resumed or program-suspended event, or a failed step, clears it.
		 */
		private boolean resumePending = false;
		private StateChangeReason stateChangeReason;
		private boolean stepping = false;
		/**
		 * Starts true: a newly created context is treated as stopped until a program-resumed event
		 * arrives.
		 */
		private boolean suspended = true;

		/**
		 * Constructor for CSpyThreadDMContext.
		 * 
		 * @param parents
		 *            The context's parents.
		 * @param info
		 *            The task info associated with the context.
		 */
		public CSpyThreadDMContext(IDMContext[] parents, AbstractCSpyTaskInfo info) {
			super(getSession().getId(), parents);
			this.info = info;
		}

		/**
		 * Equal contexts need the same session and parents as well as equal task info. Because of
		 * the default task's identity equality, only the default thread context matches itself.
		 */
		@Override
		public boolean equals(Object obj) {
			if (baseEquals(obj)) {
				if (info.equals(((CSpyThreadDMContext) obj).info)) {
					return true;
				}
			}
			return false;
		}

		@Override
		public int hashCode() {
			return baseHashCode() + info.hashCode();
		}

		/**
		 * Warning: this may be a non-atomic read and may be obsolete.
		 * 
		 * @return <code>true</code> if the context is currently suspended on the
		 *         target.
		 */
		public boolean isSuspended() {
			return suspended;
		}

		/**
		 * Warning: this may be a non-atomic read and may be obsolete.
		 * 
		 * @return <code>true</code> if the last step received for this thread
		 *         context was performed from a suspension point.
		 */
		public boolean isStepping() {
			return stepping;
		}

		public StateChangeReason getStateChangeReason() {
			return stateChangeReason;
		}

		public boolean getResumePending() {
			return resumePending;
		}

		@Override
		public String toString() {
			return String
					.format("CSpyThreadDMContext [info=%s, resumePending=%s, stateChangeReason=%s, stepping=%s, suspended=%s]",
							info, resumePending, stateChangeReason, stepping,
							suspended);
		}
	}

	/**
	 * Immutable data sources for a thread / execution context resumed event.
	 */
	@Immutable
	public static class ThreadResumedEvent extends
			AbstractDMEvent<IExecutionDMContext> implements
			IRunControl.IResumedDMEvent {

		private final StateChangeReason reason;
		private final IExecutionDMContext ctx;

		ThreadResumedEvent(IExecutionDMContext ctx, StateChangeReason reason) {
			super(ctx);
			this.reason = reason;
			this.ctx = ctx;
		}

		@Override
		public StateChangeReason getReason() {
			return reason;
		}

		@Override
		public String toString() {
			return String.format("ThreadResumedEvent<%s,%s>", ctx, reason);
		}
	}

	/**
	 * Immutable data sources for a thread / execution context suspended event.
	 */
	@Immutable
	public static class ThreadSuspendedEvent extends
			AbstractDMEvent<IExecutionDMContext> implements
			IRunControl.ISuspendedDMEvent {

		private final StateChangeReason reason;
		private final IExecutionDMContext ctx;

		public ThreadSuspendedEvent(IExecutionDMContext ctx, StateChangeReason reason) {
			super(ctx);
			this.reason = reason;
			this.ctx = ctx;
		}

		@Override
		public StateChangeReason getReason() {
			return reason;
		}

		@Override
		public String toString() {
			return String.format("ThreadSuspendedEvent<%s,%s>", ctx, reason);
		}
	}

	/**
	 * Instantiates a new run control service and registers to the provided
	 * launch object host DSF session.
	 * 
	 * @param launch
	 *            A launch from which a unique session id will be retrieved;
	 *            also used to obtain the stop at symbol for later handling of
	 *            restart.
	 */
	public CSpyRunControlService(DSFLaunch launch) {
		super(launch.getSession());
		try {
			ILaunchConfiguration launchConfiguration = launch.getLaunchConfiguration();
			stopAtSymbol = LaunchUtils.getStopAtSymbol(launchConfiguration);
		} catch (CoreException e) {
			LogUtils.logError("com.sellazo.ide.debugger.dsf",
					"Cannot retrieve stop at symbol from launch", e);
			LogUtils.handleStatus(e.getStatus(), this);
		}
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		super.initialize(new RequestMonitor(getExecutor(), rm) {
			@Override
			protected void handleSuccess() {
				doInitialize(rm);
			}
		});
	}

	protected void doInitialize(final RequestMonitor rm) {
		/* Locate the CSpyCommand service. */
		cmdCtrl = getServicesTracker().getService(CSpyCommandControlService.class);
		if (cmdCtrl == null) {
			DSFUtils.failRequest(
					rm,
					10005,
					MessagesDsf.CSpyRunControlService_MissingCommandControlErrorText,
					true);
			return;
		}

		// The default thread is a child of the program context and is created once, so every
		// refreshed task list contains the same default context.
		defaultThreadContext = new CSpyDefaultThreadDMContext(
				new IDMContext[] { cmdCtrl.getProgramDMContext() });
		moduleLoading = false;
		autoStepEnabled = false;

		// The command control listener brings CSpy debug events to eventReceived; the session
		// listener delivers the @DsfServiceEventHandler methods below.
		cmdCtrl.addEventListener(this);
		getSession().addServiceEventListener(this, null);
		logger.trace("Registered " + this
				+ " as ServiceEventListener in session " + getSession());

		/* Register this service. */
		register(new String[] { IRunControl.class.getName(),
				IRunControl2.class.getName(),
				CSpyRunControlService.class.getName() },
				new Hashtable<String, String>());

		rm.done();
	}

	public void shutdown(RequestMonitor rm) {
		autoStepEnabled = false;
		// This assumes initialization found cmdCtrl; if doInitialize failed early, cmdCtrl is null
		// here.
		cmdCtrl.removeEventListener(this);
		getSession().removeServiceEventListener(this);
		logger.trace("Removed " + this
				+ " as ServiceEventListener in session " + getSession());
		super.shutdown(rm);
	}

	@Override
	public void unregister() {
		super.unregister();
	}

	protected BundleContext getBundleContext() {
		return Activator.getBundleContext();
	}

	/**
	 * A thread with a step still pending stays unresumable even though it is marked suspended, so
	 * repeated step requests cannot queue several commands.
	 */
	private boolean canResume(CSpyThreadDMContext context) {
		/* Can resume only if suspended and no resumption pending. */
		if (!context.isSuspended() || context.getResumePending())
			return false;
		return true;
	}

	/**
	 * Determines if the specified context can be resumed on the target. In this
	 * context, the notion of suspension must be understood as the opposite of
	 * resumption, as defined in the IRunControl interface. In particular, a
	 * target that is running means that the application of a new resume command
	 * is not possible. On the other hand, a target with the program counter
	 * stopped at some arbitrary location but with no indicator of completion
	 * (such as a stop at main, etc.) is considered the same way as a target
	 * that has not been started.
	 */
	public void canResume(IExecutionDMContext ctx,
			DataRequestMonitor<Boolean> rm) {
		try {
			if (shutdownSequenceStarted) {
				rm.setData(false);
			} else {
				// While auto-step runs, manual resume and step are refused; only suspend is
				// allowed, to stop auto-stepping.
				if (isAutoStepEnabled()) {
					rm.setData(false);
				} else {
					if (ctx instanceof CSpyDsfProgramDMContext) {
						rm.setData(canResumeProgram((CSpyDsfProgramDMContext) ctx));
					} else {
						CSpyThreadDMContext context = checkThreadContext(ctx, rm);
						if (context == null) {
							// checkThreadContext has already failed the request, so the monitor
							// must not be completed again here.
							return;
						}
						rm.setData(canResume(context));
					}
				}
			}
			rm.done();
		} catch (CSpyException e) {
			DSFUtils.failRequest(
					rm,
					10005,
					MessagesDsf.CSpyRunControlService_CannotDetermineResumeStatusErrorText,
					true, e);
		}
	}

	/**
	 * In the case of a global control context, true is returned if at least a
	 * single thread can be resumed.
	 * 
	 * @return <code>true</code> if at least one thread is suspended and not
	 *         resumption pending.
	 * @throws CSpyException
	 */
	private Boolean canResumeProgram(CSpyDsfProgramDMContext ctx)
			throws CSpyException {
		// True if any cached thread can resume; with an empty cache (before the first stop or
		// after a failed refresh) the answer is false.
		List<CSpyThreadDMContext> threads = getCurrentThreads();
		for (CSpyThreadDMContext t : threads) {
			if (canResume(t)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void canStep(IExecutionDMContext context, StepType stepType,
			DataRequestMonitor<Boolean> rm) {
		// Stepping has the same precondition as resuming, whatever the step type.
		canResume(context, rm);
	}

	private boolean canSuspend(IExecutionDMContext context) {

		if (shutdownSequenceStarted) {
			return false;
		}
		/* We want to allow suspension requests in order to stop auto-stepping. */
		if (isAutoStepEnabled()) {
			return true;
		}
		
		// Any context that is not a program or thread context makes isSuspended throw an
		// AssertionError.
		return !isSuspended(context);
	}

	@Override
	public void canSuspend(IExecutionDMContext context,
			DataRequestMonitor<Boolean> rm) {
		if (shutdownSequenceStarted) {
			rm.setData(false);
		} else {
			rm.setData(canSuspend(context));
		}
		rm.done();
	}

	public void getExecutionContexts(final IContainerDMContext c,
			DataRequestMonitor<IExecutionDMContext[]> rm) {
		// Only contexts below this service's program context are accepted; the result is the
		// cached list, which always starts with the default thread once a refresh has succeeded.
		if (DMContexts.getAncestorOfType(c, CSpyDsfProgramDMContext.class) == null) {
			DSFUtils.failRequest(rm, 10003,
					"Invalid container context", true);
			return;
		}
		List<CSpyThreadDMContext> contexts = getCurrentThreads();
		rm.setData(contexts
				.toArray(new IRunControl.IExecutionDMContext[contexts.size()]));
		rm.done();
	}

	@ConfinedToDsfExecutor("getSession().getExecutor()")
	private List<CSpyThreadDMContext> getAllThreadsFromTarget()
			throws CSpyException {
		CSpyDsfProgramDMContext programCtx = cmdCtrl.getProgramDMContext();

		/* Copy all thread contexts and return. */
		List<CSpyThreadDMContext> contexts = new ArrayList<CSpyThreadDMContext>();
		// The default thread comes first so that there is always an execution context, even when
		// the target reports no tasks.
		contexts.add(defaultThreadContext);
		List<AbstractCSpyTaskInfo> threadInfo = cmdCtrl.getCSpySession()
				.getTaskList();
		for (AbstractCSpyTaskInfo info : threadInfo) {
			contexts.add(new CSpyThreadDMContext(
					new IExecutionDMContext[] { programCtx }, info));
		}
		return contexts;
	}

	public void getExecutionData(IExecutionDMContext dmc,
			DataRequestMonitor<IExecutionDMData> rm) {

		if (DMContexts.getAncestorOfType(dmc, CSpyDsfProgramDMContext.class) == null) {
			DSFUtils.failRequest(
					rm,
					10002,
					MessageFormat
							.format(MessagesDsf.CSpyRunControlService_ExecutionContextNotSupportedErrorText,
									dmc.getClass()), true);
			return;
		}

		if (dmc instanceof CSpyDsfProgramDMContext) {
			// Program-level data carries no state change reason; only thread contexts keep the
			// reason from the last event.
			rm.setData(new CSpyProgramDMData( null));
		} else if (dmc instanceof CSpyThreadDMContext) {
			CSpyThreadDMContext threadDMContext = (CSpyThreadDMContext) dmc;
			rm.setData(new CSpyThreadDMData(threadDMContext.info,
					threadDMContext.getStateChangeReason()));
		} else {
			DSFUtils.failRequest(
					rm,
					10002,
					MessageFormat
							.format(MessagesDsf.CSpyRunControlService_CannotRetrieveExecutionDataErrorText,
									dmc), true);
			return;
		}
		rm.done();
	}

	public boolean isStepping(IExecutionDMContext ctx) {
		
		if (shutdownSequenceStarted) {
			return false;
		}
		
		if (ctx instanceof CSpyDsfProgramDMContext) {
			try {
				return isProgramStepping((CSpyDsfProgramDMContext) ctx);
			} catch (CSpyException e) {
				LogUtils.logError(
						"com.sellazo.ide.debugger.dsf",
						MessagesDsf.CSpyRunControlService_CannotReadProgramStatusErrorText,
						e);
				return false;
			}
		} else {
			CSpyThreadDMContext context = assertCSpyThreadContext(ctx);
			// A thread reports stepping only while it is running after a step; once suspended it
			// no longer does.
			if (!context.isSuspended() && context.isStepping()) {
				return true;
			} else {
				return false;
			}
		}
	}

	private boolean isProgramStepping(CSpyDsfProgramDMContext ctx)
			throws CSpyException {
		List<CSpyThreadDMContext> contexts = getCurrentThreads();
		for (CSpyThreadDMContext c : contexts) {
			if (!c.isSuspended() && c.isStepping()) {
				return true;
			}
		}
		return false;
	}

	public boolean isSuspended(IExecutionDMContext context) {
		if (context instanceof CSpyDsfProgramDMContext) {
			try {
				return isProgramSuspended((CSpyDsfProgramDMContext) context);
			} catch (CSpyException e) {
				LogUtils.logError("com.sellazo.ide.debugger.dsf",
						"An exception occurred while reading program status", e);
				return false;
			}
		} else {
			CSpyThreadDMContext ctx = assertCSpyThreadContext(context);
			return ctx.isSuspended();
		}
	}

	private boolean isProgramSuspended(CSpyDsfProgramDMContext context)
			throws CSpyException {
		List<CSpyThreadDMContext> contexts = getCurrentThreads();
		for (CSpyThreadDMContext c : contexts) {
			// The program counts as suspended if any cached thread is; an empty cache reads as not
			// suspended.
			if (c.isSuspended()) {
				return true;
			}
		}
		return false;
	}

	private CSpyThreadDMContext assertCSpyThreadContext(
			IExecutionDMContext context) throws AssertionError {
		// Program contexts must be handled before this call; any other context type is a
		// programming error and throws.
		if (!(context instanceof CSpyThreadDMContext)) {
			throw new AssertionError(
					"Unable to determine execution status for context "
							+ context);
		}
		return (CSpyThreadDMContext) context;
	}

	/**
	 * Resumes the target program according to the passed execution context. If
	 * this context represents the program, this method resumes the target.
	 * Otherwise, only the thread that the passed context targets is resumed.
	 * 
	 * @param ctx
	 *            Either a program global or specific thread context.
	 * @param rm
	 *            A request monitor that will handle success or failure.
	 */
	public void resume(IExecutionDMContext ctx, RequestMonitor rm) {
		if (ctx instanceof CSpyDsfProgramDMContext) {
			resumeProgram((CSpyDsfProgramDMContext) ctx, rm);
			return;
		}
		CSpyThreadDMContext context = checkThreadContext(ctx, rm);
		if (context == null) {
			return;
		}

		// Resume does not set resumePending, unlike step, so the guard does not block a second
		// resume queued before the resumed event arrives.
		if (canResume(context)) {
			ResumeCommand resume = new ResumeCommand(context);
			DataRequestMonitor<CSpyCommandResult> drm = new DataRequestMonitor<CSpyCommandResult>(
					getExecutor(), rm);
			cmdCtrl.queueCommand(resume, drm);
			logger.trace("resume(): resume command queued for thread "
					+ context);
		} else {
			DSFUtils.failRequest(
					rm,
					10001,
					MessageFormat
							.format(MessagesDsf.CSpyRunControlService_ContextCannotResumeErrorText,
									context), true);
		}
	}

	private void resumeProgram(final CSpyDsfProgramDMContext ctx,
			RequestMonitor rm) {
		// The parent monitor completes once every per-thread monitor is done. requireDoneAdding
		// keeps it from completing early while monitors are still being added.
		final MultiRequestMonitor<RequestMonitor> multiReq = new MultiRequestMonitor<RequestMonitor>(
				getExecutor(), rm);
		List<CSpyThreadDMContext> threads = getCurrentThreads();
		multiReq.requireDoneAdding();
		for (final CSpyThreadDMContext thread : threads) {
			// Threads that are already running are skipped; if none are suspended, the parent
			// monitor completes as soon as doneAdding is called.
			if (!thread.isSuspended()) {
				continue;
			}
			// Per-thread failures are only logged and counted as done, so one failing thread does
			// not fail the whole program resume.
			RequestMonitor threadRm = new RequestMonitor(getExecutor(), null) {
				public void handleSuccess() {
					logger.trace("Resume of program " + ctx + ", thread "
							+ thread + " has completed");
					multiReq.requestMonitorDone(this);
				};

				public void handleFailure() {
					LogUtils.logError("com.sellazo.ide.debugger.dsf", MessageFormat.format(MessagesDsf.CSpyRunControlService_CannotResumeThreadErrorText, thread));
					multiReq.requestMonitorDone(this);
				};
			};
			multiReq.add(threadRm);
			resume(thread, threadRm);
		}
		multiReq.doneAdding();
	}

	private CSpyThreadDMContext checkThreadContext(IExecutionDMContext ctx,
			RequestMonitor rm) {
		if (!(ctx instanceof CSpyThreadDMContext)) {
			DSFUtils.failRequest(
					rm,
					10003,
					MessageFormat
							.format(MessagesDsf.CSpyRunControlService_CannotDetermineExecutionStatusErrorText,
									ctx), true);
			return null;
		}
		return (CSpyThreadDMContext) ctx;
	}

	public void step(IExecutionDMContext ctx, StepType stepType,
			RequestMonitor rm) {

		// A StepType with no CSpy counterpart makes fromDsfStepType throw
		// IllegalArgumentException.
		CSpyStepType cSpyStepType = CSpyStepType.fromDsfStepType(stepType);
		step(ctx, cSpyStepType, rm);
	}

	public void step(IExecutionDMContext ctx, CSpyStepType stepType,
			RequestMonitor rm) {

		if (shutdownSequenceStarted) {
			logger.debug("Run control: Step command discarded, shutdown in progress");
			DSFUtils.failRequest(rm, 10004, "Launch is terminating, cannot step", true);
			return;
		}

		if (ctx instanceof CSpyDsfProgramDMContext) {
			stepProgram((CSpyDsfProgramDMContext) ctx, stepType, rm);
			return;
		}

		CSpyThreadDMContext context = checkThreadContext(ctx, rm);
		if (context == null) {
			return;
		}

		if (canResume(context)) {
			// Both flags are set before the command is queued, so canResume rejects further steps
			// at once. They are cleared by the next program resumed or suspended event, or when the
			// step fails.
			context.resumePending = true;
			context.stepping = true;
			final StepCommand step = new StepCommand(context, stepType);
			DataRequestMonitor<CSpyCommandResult> drm = new DataRequestMonitor<CSpyCommandResult>(
					getExecutor(), rm) {
				@ConfinedToDsfExecutor("fExecutor")
				@Override
				protected void handleFailure() {
					context.resumePending = false;
					context.stepping = false;
					if (logger.isTraceEnabled()) {
						logger.trace("step(): failed to queue step command:" + step
								+ ", context " + cmdCtrl.getProgramDMContext());
					}
					super.handleFailure();
				}
			};
			cmdCtrl.queueCommand(step, drm);
		} else {
			DSFUtils.failRequest(
					rm,
					10001,
					MessageFormat
							.format(MessagesDsf.CSpyRunControlService_CannotStepErrorText,
									context), true);
		}
	}

	private void stepProgram(final CSpyDsfProgramDMContext ctx,
			CSpyStepType stepType, RequestMonitor rm) {
		final MultiRequestMonitor<RequestMonitor> multiReq = new MultiRequestMonitor<RequestMonitor>(
				getExecutor(), rm);
		List<CSpyThreadDMContext> threads = getCurrentThreads();
		multiReq.requireDoneAdding();
		for (final CSpyThreadDMContext thread : threads) {
			if (!thread.isSuspended()) {
				continue;
			}
			// As in resumeProgram, a failed thread step is logged and counted as done, so the
			// program step still completes successfully.
			RequestMonitor threadRm = new RequestMonitor(getExecutor(), null) {
				public void handleSuccess() {
					logger.trace("Resume of program " + ctx + ", thread "
							+ thread + " has completed");
					multiReq.requestMonitorDone(this);
				};

				public void handleFailure() {
					LogUtils.logError("com.sellazo.ide.debugger.dsf", MessageFormat.format("Failed to resume thread: {0}", thread));
					multiReq.requestMonitorDone(this);
				};
			};
			multiReq.add(threadRm);
			step(thread, stepType, threadRm);
		}
		multiReq.doneAdding();
	}

	public void suspend(IExecutionDMContext context, RequestMonitor rm) {

		// While auto-step runs, suspend only turns auto-step off; no suspend command is sent to
		// the target.
		if (isAutoStepEnabled()) {
			enableAutoStep(false, new DataRequestMonitor<Boolean>(getExecutor(), rm) {
				@Override
				protected void handleFailure() {
					LogUtils.logWarning("com.sellazo.ide.debugger.dsf", MessagesDsf.CSpyRunControlService_AutostepTerminateFailedErrorText);
					super.handleFailure();
				}
			});
		} else {
			if (canSuspend(context)) {
				final SuspendCommand susp = new SuspendCommand(context);
				DataRequestMonitor<CSpyCommandResult> drm = new DataRequestMonitor<CSpyCommandResult>(
						getExecutor(), rm) {
					@ConfinedToDsfExecutor("fExecutor")
					@Override
					protected void handleFailure() {
						logger.trace("suspend(): failed to queue suspend command "
								+ susp);
						super.handleFailure();
					}
				};
				cmdCtrl.queueCommand(susp, drm);
			} else {
				DSFUtils.failRequest(
						rm,
						10001,
						MessageFormat
								.format(MessagesDsf.CSpyRunControlService_ContextCannotSuspendErrorText,
										context), true);
			}
		}
	}

	public void getModelData(IDMContext dmc, DataRequestMonitor<?> rm) {
		// The unchecked cast relies on callers passing a monitor for IExecutionDMData when asking
		// about execution contexts.
		if (dmc instanceof IRunControl.IExecutionDMContext) {
			getExecutionData((IExecutionDMContext) dmc,
					(DataRequestMonitor<IExecutionDMData>) rm);
			return;
		}
		DSFUtils.failRequest(
				rm,
				10002,
				MessageFormat
						.format(MessagesDsf.CSpyRunControlService_ExecutionContextNotSupportedErrorText,
								dmc.getClass()), true);
	}

	/**
	 * Implements IEventListener.eventReceived(). Handles the following events:
	 * <ul>
	 * <li><b>SessionStarted</b>, resets the thread cache.</li>
	 * <li><b>PreLoadModule</b>, ignores target started / stopped events.</li>
	 * <li><b>ModuleLoaded</b>, stops ignoring target started / stopped events.</li>
	 * <li><b>TargetStopped</b>, refreshes the task list and dispatches program
	 * suspended event on success.</li>
	 * <li><b>TargetStarted</b>, dispatches program resumed event.</li>
	 * <li><b>TargetReset</b>, issue dispatched events in order to notify the
	 * launch view that the current execution location is no longer valid after
	 * a reset.</li>
	 * </ul>
	 * 
	 * Dispatches thread or program (complete) suspended / resumed events. Note:
	 * those events are handled below to update the resumePending variable.
	 * 
	 * @param output
	 *            Should be a CSpyDebugEvent, otherwise returns immediately.
	 */
	@Override
	public void eventReceived(Object output) {
		if (logger.isTraceEnabled()) {
			logger.trace("RunControl: eventReceived " + output);
		}
		if (!(output instanceof CSpyDebugEvent)) {
			return;
		}
		final CSpyDebugEvent event = (CSpyDebugEvent) output;

		/* Event listener for TargetStopped event. */
		final DataRequestMonitor<List<CSpyThreadDMContext>> targetStoppedSender = new DataRequestMonitor<List<CSpyThreadDMContext>>(getExecutor(), null) {
			@Override
			protected void handleSuccess() {
				ProgramSuspendedEvent suspendedEvent = null;
				List<CSpyThreadDMContext> threads = getData();
				
				if (event instanceof TargetStoppedEvent) {
					StateChangeReason reason = null;
					TargetStoppedReason programState = ((TargetStoppedEvent) event).getReason();
					switch (programState) {
					case SuspendedStep:
						reason = StateChangeReason.STEP;
						break;
					case SuspendedBreakpoint:
						reason = StateChangeReason.BREAKPOINT;
						break;
					case ForcedStop:
						reason = IRunControl.StateChangeReason.USER_REQUEST;
						break;
					// A Terminated stop ends the debug session instead of reporting a suspension.
					// No suspended event is dispatched, so the threads keep their running state.
					case Terminated:
						logger.info("CSpyRunControl: terminating debug session on TargetStopped.Terminated event");
						cmdCtrl.getSession().getExecutor().execute(new DsfRunnable() {
							@Override
							public void run() {
								cmdCtrl.terminate(new RequestMonitor(getSession().getExecutor(), null) {
									@Override
									protected void handleSuccess() {
										logger.debug("Session terminated successfully after program termination.");
										super.handleSuccess();
									}
								});
							}
						});
						return; /* Don't dispatch an ending event. */
					// For an unknown stop reason the event is still dispatched, with a null
					// reason.
					default:
						logger.error("RunControl: Unrecognized program state after suspend: "
								+ programState);
						break;
					}

					CSpyThreadDMContext triggeringCtx = findActiveThread(threads);
					suspendedEvent = new ProgramSuspendedEvent(
							cmdCtrl.getProgramDMContext(),
							new CSpyThreadDMContext[] { triggeringCtx },
							reason);
				}
				if (suspendedEvent != null) {
					getSession().dispatchEvent(suspendedEvent, getProperties());
				}
			}
		};

		if (event instanceof SessionStartedEvent) {
			logger.trace("Run control service is resetting thread cache on session start");
			resetThreadCache();
		} else if (event instanceof PreLoadModuleEvent) {
			logger.trace("Run control service is now ignoring start / stop events");
			moduleLoading = true;
		} else if (event instanceof ModuleLoadedEvent) {
			logger.trace("Run control service is now listening to start / stop events");
			moduleLoading = false;
		} else if (event instanceof TargetStartedEvent) {
			// Start and stop events between PreLoadModule and ModuleLoaded are dropped so that
			// module loading does not show in the launch view as program runs.
			if (moduleLoading) {
				logger.debug("Ignoring " + event
						+ " since a module is being loaded");
				return;
			}
			// The resumed event uses the cached thread list, not a fresh one, because the target
			// is running and the task list is only re-read on a stop.
			List<CSpyThreadDMContext> threads = getCurrentThreads();
			CSpyThreadDMContext triggeringCtx = findActiveThread(threads);
			ProgramResumedEvent resumedEvent = new ProgramResumedEvent(
					cmdCtrl.getProgramDMContext(),
					new CSpyThreadDMContext[] { triggeringCtx },
					StateChangeReason.STEP);
			getSession().dispatchEvent(resumedEvent, getProperties());
		} else if (event instanceof TargetStoppedEvent) {
			if (moduleLoading) {
				logger.debug("Ignoring " + event
						+ " since a module is being loaded");
				return;
			}
			/* This event is intercepted to refresh the task list. */
			updateThreadCache(targetStoppedSender);
		} 
		/* The launch view receives both target started and stopped globally.
		 * Thus, when the target has been reset, we issue artificial
		 * started and stopped events. */
		else if (event instanceof TargetResetEvent) {
			// A reset moves the execution point without any start or stop, so artificial events
			// are dispatched to make the launch view drop the old location.
			handleExecLocationChange();
		} else {
			logger.trace("RunControl service: debug event ignored: " + event);
		}
	}

	@ConfinedToDsfExecutor("getSession().getExecutor()")
	private void handleExecLocationChange() {
		// The cache is cleared first so that, until the refresh completes, no stale thread
		// contexts are reported for the new location.
		resetThreadCache();
		updateThreadCache(new DataRequestMonitor<List<CSpyThreadDMContext>>(getSession().getExecutor(), null) {
			@Override
			protected void handleSuccess() {
				List<CSpyThreadDMContext> threads = getData();
				CSpyThreadDMContext triggeringCtx = findActiveThread(threads);
				CSpyThreadDMContext[] trigs = new CSpyThreadDMContext[] { triggeringCtx };
				CSpyDsfProgramDMContext programCtx = cmdCtrl.getProgramDMContext();
				// The resumed event is dispatched before the suspended one so that the views
				// discard the old frames and then fetch the new location. Both events carry reason
				// STEP.
				ProgramResumedEvent event = new ProgramResumedEvent(programCtx, trigs, StateChangeReason.STEP);
				getSession().dispatchEvent(event, getProperties());
				ProgramSuspendedEvent suspendedEvent = new ProgramSuspendedEvent(programCtx, trigs, StateChangeReason.STEP);
				getSession().dispatchEvent(suspendedEvent, getProperties());
			}
		});
	}
	
	/**
	 * Returns the first thread whose task info reports itself active. The default thread never
	 * reports active, so it is used only as the fallback; the result is never null.
	 */
	private CSpyThreadDMContext findActiveThread(List<CSpyThreadDMContext> threads) {
		/* Find the active thread, if any. */
		CSpyThreadDMContext triggeringCtx = null;
		for (CSpyThreadDMContext t : threads) {
			// This check assumes every cached context has non-null task info.
			if (t.info.isActiveTask()) {
				triggeringCtx = t;
				break;
			}
		}
		/* If no active task, triggering context is the default thread. */
		if (triggeringCtx == null) {
			triggeringCtx = defaultThreadContext;
		}
		return triggeringCtx;
	}

	@DsfServiceEventHandler
	public void eventDispatched(ProgramResumedEvent e) {
		// Every cached thread is marked running because the target starts and stops as a whole.
		// This also clears resumePending, which canResume relies on to accept the next resume or
		// step.
		for (CSpyThreadDMContext ctx : getCurrentThreads()) {
			ctx.suspended = false;
			ctx.resumePending = false;
			ctx.stateChangeReason = e.getReason();
			// A thread reports isStepping only while it is running and the resume reason was STEP;
			// a suspension clears the flag again.
			ctx.stepping = (e.getReason().equals(StateChangeReason.STEP));
		}
	}

	@DsfServiceEventHandler
	public void eventDispatched(ProgramSuspendedEvent e) {
		
		// Suspension is likewise applied to every cached thread at once, and clears the pending
		// resume set in step() so that canResume returns true again.
		for (CSpyThreadDMContext ctx : getCurrentThreads()) {
			ctx.stateChangeReason = e.getReason();
			ctx.resumePending = false;
			ctx.suspended = true;
			ctx.stepping = false;
		}

		// Auto-step is driven by suspension: each program-suspended event schedules the next step
		// after autoStepDelay milliseconds (1000 by default), so stepping continues until a failed
		// step or a suspend request clears autoStepEnabled.
		Runnable autoStepOperation = new DsfRunnable() {
			@Override
			public void run() {
				switch (autoStepType) {
				case STEP_INTO_SOURCE:
				case STEP_OVER_SOURCE:
				case NEXT_STATEMENT:
				case STEP_INTO_INSTRUCTION:
				case STEP_OVER_INSTRUCTION:
					// Stepping the whole program steps every suspended thread; any failure turns
					// auto-step off so it cannot keep rescheduling against a target that refuses
					// to step.
					stepProgram(cmdCtrl.getProgramDMContext(), autoStepType, new RequestMonitor(getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							if (!isSuccess()) {
								LogUtils.logError("com.sellazo.ide.debugger.dsf", MessagesDsf.CSpyRunControlService_AutostepStepFailedErrorText);
								autoStepEnabled = false;
							} else {
								logger.trace("Autostep successfully performed a step");
							}
						}
					});
					break;
				// STEP_RETURN_SOURCE and STEP_RETURN_INSTRUCTION are not repeated by auto-step;
				// they are only logged here and no further step is scheduled.
				default:
					LogUtils.logError("com.sellazo.ide.debugger.dsf", MessageFormat.format(MessagesDsf.CSpyRunControlService_AutostepUnsupportedStepTypeErrorText, autoStepType));
				}
			}
		};

		// The enabled flag is read when the suspension is handled, so disabling auto-step stops
		// the chain at the next suspension rather than cancelling a step already scheduled.
		if (isAutoStepEnabled()) {
			getExecutor().schedule(autoStepOperation, autoStepDelay, TimeUnit.MILLISECONDS);
		}
	}
	
	@DsfServiceEventHandler
	public void eventDispatched(DsfShutdownSequenceStartedEvent e) {
		shutdownSequenceStarted = true;
	}

	@Override
	public void canRunToLine(IExecutionDMContext context, String sourceFile,
			int lineNumber, DataRequestMonitor<Boolean> rm) {
		canResume(context, rm);
	}

	@Override
	public void runToLine(IExecutionDMContext context, String sourceFile,
			int lineNumber, boolean skipBreakpoints, RequestMonitor rm) {
		// Run to line targets column 1 of the given line.
		String sourceUle = UleUtils.getSourceUle(sourceFile, lineNumber, 1);
		runToUle(rm, sourceUle);
	}

	/**
	 * Completes the request once the session call returns; the resulting stop arrives later as a
	 * TargetStopped event.
	 */
	private void runToUle(RequestMonitor rm, final String sourceUle) {
		getSession().getExecutor().execute(new DsfRunnable() {
			@Override
			public void run() {
				try {
					cmdCtrl.getCSpySession().runToLocation(sourceUle, true);
					rm.done();
				} catch (CSpyException e) {
					DSFUtils.failRequest(
							rm,
							10005,
							MessageFormat.format(MessagesDsf.CSpyRunControlService_RunToLocationFailedErrorText, sourceUle), true, e);
				}
			}
		});
	}

	@Override
	public void canRunToAddress(IExecutionDMContext context, IAddress address,
			DataRequestMonitor<Boolean> rm) {
		canResume(context, rm);
	}

	@Override
	public void runToAddress(IExecutionDMContext context, IAddress address,
			boolean skipBreakpoints, RequestMonitor rm) {
		String adrUle = address.toHexAddressString();
		runToUle(rm, adrUle);
	}

	@Override
	public void canMoveToLine(IExecutionDMContext context, String sourceFile,
			int lineNumber, boolean resume, DataRequestMonitor<Boolean> rm) {
		canResume(context, rm);
	}

	@Override
	public void moveToLine(IExecutionDMContext context, String sourceFile,
			int lineNumber, boolean resume, RequestMonitor rm) {
		String sourceUle = UleUtils.getSourceUle(sourceFile, lineNumber, 1);
		moveToUle(resume, rm, sourceUle);
	}

	@Override
	public void canMoveToAddress(IExecutionDMContext context,
			IAddress address, boolean resume,
			DataRequestMonitor<Boolean> rm) {
		canResume(context, rm);
	}

	@Override
	public void moveToAddress(IExecutionDMContext context,
			IAddress address, boolean resume, RequestMonitor rm) {
		String addrUle = address.toHexAddressString();
		moveToUle(resume, rm, addrUle);
	}

	private void moveToUle(boolean resume, RequestMonitor rm,
			final String ule) {
		getSession().getExecutor().execute(new DsfRunnable() {
			@Override
			public void run() {
				try {
					ICSpyContext baseCtx = cmdCtrl.getCSpySession()
							.getBaseContext();
					baseCtx.setExecLocation(ule);
					// With resume the target runs from the new location and start and stop events
					// follow; without it nothing moves the target, so artificial events are issued
					// to refresh the views.
					if (resume) {
						cmdCtrl.getCSpySession().run();
					} else {
						handleExecLocationChange();
					}
					rm.done();
				} catch (CSpyException e) {
					DSFUtils.failRequest(
							rm,
							10005,
							MessageFormat.format(MessagesDsf.CSpyRunControlService_MoveToLocationFailedErrorText, ule), true, e);
				}
			}
		});
	}

	public void restart(RequestMonitor rm) {
		getSession().getExecutor().execute(new DsfRunnable() {
			@Override
			public void run() {
				try {
					// Reset comes first, then an optional run to the stop symbol; if that run
					// fails, the whole restart request fails even though the reset succeeded.
					cmdCtrl.getCSpySession().reset();
					/* If we have a symbol to stop at, run to it if possible. */
					if (stopAtSymbol != null) {
						cmdCtrl.getCSpySession().runToLocation(stopAtSymbol,
								true);
					}
					rm.done();
				} catch (CSpyException e) {
					DSFUtils.failRequest(rm,
							10005,
							MessagesDsf.CSpyRunControlService_ResetSessionFailedErrorText, true,
							e);
				}
			}
		});
	}
	
	private CSpyStepType autoStepType = CSpyStepType.STEP_INTO_SOURCE;
	@ConfinedToDsfExecutor("getSession().getExecutor()")
	private boolean autoStepEnabled;
	private int autoStepDelay = 1000;
	
	@ThreadSafe
	public boolean isAutoStepEnabled() {
		return autoStepEnabled;
	}

	@ThreadSafe
	public void enableAutoStep(final boolean enabled, final DataRequestMonitor<Boolean> drm) {
		getExecutor().execute(new DsfRunnable() {
			@Override
			public void run() {
				// This runs on the executor, the only thread allowed to write the flag; the views
				// are then refreshed through artificial resumed and suspended events.
				autoStepEnabled = enabled;
				drm.setData(autoStepEnabled);
				logger.debug("autoStep enablement is now: " + drm.getData());
				handleExecLocationChange();
				drm.done();
			}
		});
	}

	public void setAutoStepParameters(CSpyStepType stepType, int stepDelay) {
		// The delay is in milliseconds and must be positive, because it is passed straight to the
		// executor's schedule call; the new values take effect at the next suspension.
		if (stepDelay <= 0) {
			throw new IllegalArgumentException();
		}
		this.autoStepDelay = stepDelay;
		this.autoStepType = stepType;
	}
}
