/*
 * Serves as the DSF stack service for a C-SPY debug session. It turns call stacks fetched from the
 * C-SPY session into DSF frame contexts and frame data, and exposes a frame's parameters and
 * locals as variable contexts. A per-thread cache keyed by task info holds the frame arrays.
 * Resume and memory-change events mark that cache dirty, and the next depth or frame-list request
 * refetches the stack of every thread already cached. Other requests need initialization to have
 * finished first, because it looks up the command control service, creates the cache and registers
 * the service. Results and failures are reported through DSF request monitors.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService.CSpyThreadDMContext;
import com.sellazo.ide.debugger.kernel.AbstractCSpyTaskInfo;
import com.sellazo.ide.debugger.kernel.ExpressionFormats;
import com.sellazo.ide.debugger.kernel.ICSpyContext;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.ICSpySourceLocation;
import com.sellazo.ide.debugger.kernel.ICSpySymbol;
import com.sellazo.ide.debugger.kernel.ICSpyValue;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.CSpyTimeoutException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class CSpyStackService extends AbstractDsfService implements IStack {

	private static Logger logger = Logger.getLogger(CSpyStackService.class);

	/**
	 * Created in doInitialize once the command control service is found, and null before that.
	 */
	StackCache stackCache;

	/**
	 * Looked up in doInitialize; its C-SPY session answers every stack, parameter and evaluation
	 * query this service makes.
	 */
	protected CSpyCommandControlService commandControl;

	// FIXME: find a better synchronization mechanism; this is not
	// thread safe (at least).
	private class StackCache {

		/**
		 * Frames for each thread, with index 0 as the top frame, which is how getTopFrame reads
		 * it. A thread gets an entry the first time its stack is fetched, and entries are never
		 * removed.
		 */
		private final Map<AbstractCSpyTaskInfo, ICSpyContext[]> stackCache = new HashMap<AbstractCSpyTaskInfo, ICSpyContext[]>();
		/**
		 * Starts true, so the first getStack or getDepth call runs refresh; on an empty map that
		 * refresh only clears the flag.
		 */
		private boolean isDirty = true;

		/**
		 * Refresh the whole status of this stack cache with call stack information
		 * for all threads.
		 * @throws CSpyException if the context stack for some thread cannot be retrieved.
		 */
		public void refresh() throws CSpyException {
			final ICSpySession cspySession = commandControl.getCSpySession();
			// Only threads that already have an entry are refetched; other threads are fetched on
			// demand by getStackForThreadInfo. Replacing the value of an existing key is not a
			// structural change, so putting during this key iteration is allowed.
			for (AbstractCSpyTaskInfo info: stackCache.keySet()) {
				ICSpyContext baseCtx = info.getTaskContext();

				ICSpyContext[] newStack = retrieveStackForCtx(cspySession,
						baseCtx);
				stackCache.put(info, newStack);
			}
			// Reached only if every thread was fetched; if one fetch throws, the flag stays set
			// and the next call retries, while entries replaced before the failure keep their new
			// arrays.
			isDirty = false;
		}

		/**
		 * Use the session of the argument to retrieve the call stack
		 * starting at the given context.
		 * @param cspySession The session to be used to retrieve call frames.
		 * @param targetCtx The starting frame.
		 * @return The array of frames.
		 * @throws CSpyTimeoutException
		 * @throws CSpyException
		 */
		private ICSpyContext[] retrieveStackForCtx(final ICSpySession cspySession,
				ICSpyContext targetCtx)
				throws CSpyTimeoutException, CSpyException {
			ICSpyContext[] newStack = cspySession.getCallers(targetCtx, 0);
			// A null call-stack result becomes a CSpyException naming the context, so callers
			// never cache null.
			if (newStack == null) {
				throw new CSpyException(MessageFormat.format(
						MessagesDsf.CSpyStackService_CannotRefreshStackCacheErrorText,
						targetCtx));
			}
			// The frame listing is built only when tracing is on, so normal runs skip the string
			// work.
			if (logger.isTraceEnabled()) {
				StringBuilder stack = new StringBuilder();
				for (int i = 0; i < newStack.length; i++) {
					stack.append(String.format("%d.(%s) \n", i, newStack[i]));
				}
				logger.trace(MessageFormat.format("Stack cache updated for target context {0}: \n{1}",
						targetCtx, stack));
			}
			return newStack;
		}

		/**
		 * Fetch the stack of a thread from its info. If the stack is in the
		 * cache, return it directly. Otherwise, ask the C-SPY driver to get
		 * it.
		 * @param info The information of the thread for which the context stack is required.
		 * @return The array of C-SPY contexts.
		 * @throws CSpyException
		 */
		private ICSpyContext[] getStackForThreadInfo(AbstractCSpyTaskInfo info) throws CSpyException {
			logger.trace("Fetching stack for thread " + info);
			final ICSpySession cspySession = commandControl.getCSpySession();
			// A hit returns the stored array without looking at isDirty; getStack and getDepth
			// refresh before calling here.
			ICSpyContext[] result = stackCache.get(info);
			// On a miss the stack is fetched and stored, so later refreshes include this thread.
			if (result == null) {
				ICSpyContext baseCtx = info.getTaskContext();

				ICSpyContext[] newStack = retrieveStackForCtx(cspySession,
						baseCtx);
				stackCache.put(info, newStack);
				result = newStack;
			}
			return result;
		}

		/**
		 * Invalidate the call stack cache statuses.
		 */
		public void setDirty() {
			isDirty = true;
		}

		/**
		 * Return the top frame of the thread (or task) whose task
		 * context is the one of the argument.
		 * @param info The information of the thread for which the top context is required.
		 * @return The C-SPY context of the top frame of the thread.
		 * @throws CSpyException
		 */
		public ICSpyContext getTopFrame(AbstractCSpyTaskInfo info) throws CSpyException {
			// Never refreshes: if the cache is dirty, or this thread has no entry or an empty one,
			// the thread's own task context is returned instead.
			ICSpyContext[] cachedStack = stackCache.get(info);
			if (!isDirty && cachedStack != null && cachedStack.length > 0)
				return cachedStack[0];
			else {
				return info.getTaskContext();
			}
		}

		/**
		 * Return a copy of the call frame stack of a specific thread/task.
		 * @param info The information about the thread.
		 * @return The call frame stack.
		 * @throws CSpyException
		 */
		public ICSpyContext[] getStack(AbstractCSpyTaskInfo info) throws CSpyException {
			if (isDirty)
				refresh();

			ICSpyContext[] cachedStack = getStackForThreadInfo(info);

			// A shallow copy, so reordering or overwriting the returned array leaves the cached
			// one unchanged.
			return Arrays.copyOf(cachedStack, cachedStack.length);
		}

		/**
		 * Return the depth of the call frame stack of a specific thread/task.
		 * @param info The information about the thread.
		 * @return The depth of the call frame stack.
		 * @throws CSpyException
		 */
		public int getDepth(AbstractCSpyTaskInfo info) throws CSpyException {
			if (isDirty)
				refresh();

			ICSpyContext[] cachedStack = getStackForThreadInfo(info);

			return cachedStack.length;
		}


	}

	/**
	 * A resume or a memory write can change any thread's call stack, so both only mark the cache
	 * dirty; stored arrays stay until the next getStack or getDepth refreshes them.
	 */
	@DsfServiceEventHandler
	public void eventDispatched(CSpyRunControlService.ProgramResumedEvent se) {
		stackCache.setDirty();
	}

	@DsfServiceEventHandler
	public void eventDispatched(CSpyMemoryService.CSpyMemoryChangedEvent se) {
		stackCache.setDirty();
	}

	public CSpyStackService(DsfSession session) {
		super(session);
	}
	
	/**
	 * CSpy does not have an id for stack frames, so we use the
	 * level as a proxy (that is, two frames at the same level would
	 * return true when passing them to the equals method
	 * - depending on the run control DM context they are associated to).
	 */
	public static class FrameDMContext extends AbstractDMContext implements IFrameDMContext {

		/**
		 * Carried for FrameDMData and getArguments/getLocals, but not part of equality or the
		 * hash.
		 */
		private final ICSpyContext context;
		/**
		 * Position counted from the top frame, which is 0.
		 */
		private final int level;

		@Override
		public String toString() {
			return MessageFormat.format("FrameDMContext [context={0}, level={1}]",
					context, level);
		}

		public FrameDMContext(String sessionId, IExecutionDMContext execCtx, ICSpyContext context, int level) {
			super(sessionId, new IDMContext[] { execCtx });
			this.context = context;
			this.level = level;
		}

		public ICSpyContext getContext() {
			return context;
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof FrameDMContext))
				return false;

			// Equality requires the same parent execution context, then the same level; the C-SPY
			// context is not compared.
			if (!baseEquals(obj)) {
				return false;
			}
			FrameDMContext ctx = (FrameDMContext) obj;
			if (ctx.level == this.level)
				return true;
			else
				return false;
		}

		@Override
		public int hashCode() {
			// Matches equals by combining the base hash with the level only.
			return baseHashCode() ^ level;
		}

		public int getLevel() {
			return level;
		}
	}

	/**
	 * An inner class because building it evaluates parameters through the enclosing service's
	 * command control. All values are computed once in the constructor.
	 */
	public class FrameDMData implements IFrameDMData {

		ICSpyContext context;
		CSpyDsfProgramDMContext programContext;
		final CSpyDsfAddress address;
		final String fileName;
		final String functionName;
		final int startLineNumber, startColumnNumber, endLineNumber, endColumnNumber;
		final String arguments;

		@ConfinedToDsfExecutor("getSession().getExecutor()")
		public FrameDMData(FrameDMContext frameDmc) throws InvalidDataException {
			context = frameDmc.getContext();
			programContext = DMContexts.getAncestorOfType(
					frameDmc, CSpyDsfProgramDMContext.class);
			functionName = context.getFunctionName();
			ICSpySourceLocation startLocation = context.getSourceStartLocation();
			ICSpySourceLocation endLocation = context.getSourceEndLocation();
			// Without a source start location, lines and columns default to 1 and the file name is
			// empty; the end location is read only when a start location exists.
			if (startLocation == null) {
				startLineNumber = 1;
				startColumnNumber = 1;
				endLineNumber = 1;
				endColumnNumber = 1;
				fileName = "";
			} else {
				startLineNumber = startLocation.getLine();
				startColumnNumber = startLocation.getColumn();
				endLineNumber = endLocation.getLine();
				endColumnNumber = endLocation.getColumn();
				fileName = startLocation.getFile();
			}
			ICSpyLocation execLoc = context.getExecLocation();
			// An execution location is required; without it the constructor throws, and
			// getFrameData then hands out an InvalidFrameDMData.
			if (execLoc == null)
				throw new InvalidDataException();
			address = new CSpyDsfAddress(execLoc);
			// Each parameter is evaluated by name in this frame's context and the values are
			// joined with ", ". A null value contributes a placeholder, so the remaining
			// parameters still appear.
			StringBuilder paramValues = new StringBuilder();
			try {
				ICSpySymbol[] paramSymbols = context.getParameters();
				for (int i = 0; i < paramSymbols.length; i++) {
					ICSpySymbol p = paramSymbols[i];
					ICSpyValue value = commandControl.getCSpySession().evaluate(p.getName(),
							frameDmc.getContext(), ExpressionFormats.DEFAULT);
					if (value != null) {
						paramValues.append(value.getValue());
					} else {
						// FIXME: a better string?
						paramValues.append("<evaluation failed>");
					}
					paramValues.append(", ");
				}
			} catch (CSpyException e) {
				logger.error("Cannot retrieve function parameters", e);
				// Any CSpyException discards all collected values, and the arguments become
				// "<error>".
				paramValues = null;
			}
			if (paramValues == null) {
				arguments = "<error>";
			} else if (paramValues.length() == 0) {
				arguments = "";
			} else {
				// Drops the trailing separator; for values 1 and 2 the builder holds "1, 2, " and
				// the result is "1, 2".
				arguments = paramValues.substring(0,
						(paramValues.length() - ", ".length()));
			}

		}


		public IAddress getAddress() {
			return address;
		}

		public int getColumn() {
			return startColumnNumber;
		}

		public int getEndColumn() {
			return endColumnNumber;
		}

		public String getFile() {
			return fileName;
		}

		public String getFunction() {
			return functionName;
		}

		public int getLine() {
			return startLineNumber;
		}

		public int getEndLine() {
			return endLineNumber;
		}

		/**
		 * getFrameData checks that a program context ancestor exists before building this object.
		 */
		public String getModule() {
			return programContext.getProgram();
		}

		public String getArguments() {
			return arguments;
		}

	}

	/**
	 * Placeholder set as the data of a failed getFrameData request: null address, zero line and
	 * column, empty strings.
	 */
	public static class InvalidFrameDMData implements IFrameDMData {

		public IAddress getAddress() {
			return null;
		}

		public int getColumn() {
			return 0;
		}

		public String getFile() {
			return "";
		}

		public String getFunction() {
			return "";
		}

		public int getLine() {
			return 0;
		}

		public String getModule() {
			return "";
		}

	}

	/**
	 * Identity is the parent contexts plus the symbol, compared with the symbol's equals.
	 */
	public static class VariableDMContext extends AbstractDMContext implements IVariableDMContext {

		ICSpySymbol symbol;

		public VariableDMContext(String sessionId, IDMContext[] parents, ICSpySymbol symbol) {
			super(sessionId, parents);
			this.symbol = symbol;
		}

		/**
		 * Private, but reachable from VariableDMData because both are nested in the same outer
		 * class.
		 */
		private ICSpySymbol getSymbol() {
			return symbol;
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof VariableDMContext)) {
				return false;
			}

			if (baseEquals(obj) &&
					((VariableDMContext)obj).symbol.equals(this.symbol)) {
				return true;
			}
			return false;
		}

		@Override
		public int hashCode() {
			return baseHashCode() ^ symbol.hashCode();
		}

	}

	public static class VariableDMData implements IVariableDMData {

		ICSpySymbol symbol;
		String name;

		public VariableDMData(VariableDMContext varDmc) throws InvalidDataException {
			symbol = varDmc.getSymbol();
			// The displayed name is the symbol's string form.
			name = symbol.toString();
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return null;
		}

	}

	protected BundleContext getBundleContext() {
		return Activator.getBundleContext();
	}

	@Override
	public void initialize(final RequestMonitor requestMonitor) {
		super.initialize(new RequestMonitor(getExecutor(), requestMonitor) {
			@Override
			protected void handleSuccess() {
				doInitialize(requestMonitor);
			}});
	}

	protected void doInitialize(RequestMonitor rm) {

		commandControl = getServicesTracker().getService(CSpyCommandControlService.class);
		// Without the command control service the request fails with code 10001, and the service
		// is neither registered nor listening for events.
		if (commandControl == null) {
			DSFUtils.failRequest(rm, 10001,
					MessagesDsf.CSpyStackService_MissingCommandControlErrorText, true);
			return;
		}

		stackCache = new StackCache();

		// Needed for the eventDispatched handlers to receive resume and memory-change events.
		commandControl.getSession().addServiceEventListener(this, null);
		// Registered under both the IStack name and the concrete class name, so clients can look
		// it up by either.
		register(new String[]{
				IStack.class.getName(),
				CSpyStackService.class.getName()},
				new Hashtable<String, String>());

		logger.trace("CSpyStack service initialized, using control service " + commandControl);
		rm.done();
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		// Unregisters from the service registry before the base class finishes shutting down.
		unregister();
		super.shutdown(rm);
	}

	public void getArguments(IFrameDMContext frameCtx,
			DataRequestMonitor<IVariableDMContext[]> rm) {
		try {
			// A foreign frame type yields an empty array and a successful request, not a failure.
			if (!(frameCtx instanceof FrameDMContext)) {
				logger.error("Invalid IFrameDMContext when retrieving stack frame arguments. Returning empty contents.");
				rm.setData(new IVariableDMContext[0]);
			} else {
				FrameDMContext fdmc = (FrameDMContext) frameCtx;
				ICSpySymbol[] params = fdmc.getContext().getParameters();
				// Each parameter symbol is wrapped in a variable context whose only parent is the
				// requested frame.
				rm.setData(wrapSymbolsInContexts(commandControl.getDSFSession().getId(),
						new IFrameDMContext[] { frameCtx }, params));
			}
			rm.done();
		} catch (CSpyException e) {
			DSFUtils.failRequest(rm, 10005,
					MessagesDsf.CSpyStackService_CannotGetFrameArgsErrorText,
					true, e);
		}
	}

	public void getFrameData(IFrameDMContext frameDmc,
			DataRequestMonitor<IFrameDMData> rm) {
		// Fails the request with code 10004 unless the frame has a program context ancestor, which
		// FrameDMData.getModule needs.
		if (!checkContext(frameDmc, rm)) {
			return;
		}
		try {
			rm.setData(doGetFrameData(frameDmc));
			rm.done();
			return;
		} catch (InvalidDataException e) {
			logger.warn("getFrameData(): InvalidDataException, data = null");
			// The placeholder is set as data before the request is failed with code 10004.
			rm.setData(new InvalidFrameDMData());
			DSFUtils.failRequest(rm, 10004,
					MessagesDsf.CSpyStackService_CannotGetFrameDataErrorText, true);
		}
	}

	@ConfinedToDsfExecutor("getSession().getExecutor()")
	public FrameDMData doGetFrameData(IFrameDMContext frameDmc) throws InvalidDataException {
		return new FrameDMData((FrameDMContext) frameDmc);
	}

	public void getFrames(IDMContext execContext,
			DataRequestMonitor<IFrameDMContext[]> rm) {
		// Start 0 and end -1 select the whole stack.
		getFrames(execContext, 0, -1, rm);
	}

	private IVariableDMContext[] wrapSymbolsInContexts(String sessionId,
			IDMContext[] parents, ICSpySymbol[] symbols) {
		ArrayList<IVariableDMContext> result = new ArrayList<IVariableDMContext>();
		for (ICSpySymbol s: symbols) {
			result.add(new VariableDMContext(sessionId, parents, s));
		}
		return result.toArray(new IVariableDMContext[result.size()]);
	}

	public void getLocals(IFrameDMContext frameCtx, DataRequestMonitor<IVariableDMContext[]> rm) {
		try {
			if (!(frameCtx instanceof FrameDMContext)) {
				logger.error("Invalid IFrameDMContext when retrieving local  variables. Returning empty contents.");
				rm.setData(new IVariableDMContext[0]);
			} else {
				FrameDMContext fdmc = (FrameDMContext) frameCtx;
				ICSpySymbol[] symbols = fdmc.getContext().getLocals();

				ICSpySymbol[] params = fdmc.getContext().getParameters();
				List<ICSpySymbol> locals = new ArrayList<ICSpySymbol>();
				/* Parameters and local symbols are aggregated; a local
				 * symbol equal to an already listed one replaces it,
				 * i.e. when inserting symbol X into the list of returned
				 * symbols, old X (if any) is removed from the list.
				 */
				for (ICSpySymbol s: params) {
					locals.add(s);
				}
				for (ICSpySymbol s: symbols) {
					locals.remove(s);
					locals.add(s);
				}

				rm.setData(wrapSymbolsInContexts(commandControl.getDSFSession().getId(),
						new IFrameDMContext[] { frameCtx }, locals.toArray(new ICSpySymbol[locals.size()])));
			}
			rm.done();
		} catch (CSpyException e) {
			DSFUtils.failRequest(rm, 10005,
					MessagesDsf.CSpyStackService_CannotGetLocalSymbolsErrorText, true, e);
		}
	}

	public void getStackDepth(IDMContext ctx, int maxDepth,
			DataRequestMonitor<Integer> rm) {
		final IExecutionDMContext dmc = DMContexts.getAncestorOfType(ctx, IExecutionDMContext.class);
		if (dmc == null) {
			DSFUtils.failRequest(rm, 10002,
					MessageFormat.format(MessagesDsf.CSpyStackService_InvalidExecutionContextErrorText, ctx),
					true);
			return;
		}
		// Only C-SPY thread contexts are handled; any other execution context fails with code
		// 10002 naming its class.
		if (dmc instanceof CSpyThreadDMContext) {

			int stackDepth;
			try {
				CSpyThreadDMContext threadDmc = (CSpyThreadDMContext) dmc;
				// A running thread reports depth 0 without touching the cache; a suspended one may
				// trigger a refresh first.
				if (threadDmc.isSuspended()) {
					stackDepth = stackCache.getDepth(threadDmc.info);
				} else {
					stackDepth = 0;
				}
			} catch (CSpyException e) {
				DSFUtils.failRequest(rm, 10002,
						MessageFormat.format(MessagesDsf.CSpyStackService_CannotGetStackDepthErrorText, dmc),
						true);
				logger.warn("CSpyException in getStackDepth(): " + e);
				return;
			}
			rm.setData(stackDepth);
			rm.done();
			return;
		} else {
		DSFUtils.failRequest(rm, 10002,
				MessageFormat.format(MessagesDsf.CSpyStackService_CannotFindExecutionContextErrorText,
						dmc.getClass()),
				true);
		}
	}

	private boolean checkContext(IDMContext dmc, DataRequestMonitor<?> rm) {
		// True only when the context has a CSpyDsfProgramDMContext ancestor; otherwise the request
		// is failed with code 10004.
		if (!(DMContexts.getAncestorOfType(dmc, CSpyDsfProgramDMContext.class) != null) ) {
			DSFUtils.failRequest(rm, 10004,
					MessageFormat.format(MessagesDsf.CSpyStackService_InvalidContextErrorText,
							dmc.getClass().getName()),
					true);
			return false;
		} else {
			return true;
		}
	}


	public void getTopFrame(IDMContext ctx, DataRequestMonitor<IFrameDMContext> rm) {
		final IExecutionDMContext dmc = DMContexts.getAncestorOfType(ctx, IExecutionDMContext.class);

		if (dmc == null) {
			DSFUtils.failRequest(rm, 10002,
					MessageFormat.format(MessagesDsf.CSpyStackService_CannotFindExecutionContextErrorText, ctx),
					true);
			return;
		}

		ICSpyContext targetCtx = null;
		try {
			if (!(dmc instanceof CSpyThreadDMContext)) {
				DSFUtils.failRequest(rm, 10002,
						MessageFormat.format(MessagesDsf.CSpyStackService_CannotFindExecutionContextErrorText,
								dmc.getClass()),
						true);
				return;
			}
			CSpyThreadDMContext threadDMContext = (CSpyThreadDMContext) dmc;
			// Only a suspended thread gets a top frame. For a running thread, or when the cache
			// throws, targetCtx stays null and the request fails below.
			if (threadDMContext.isSuspended()) {
				AbstractCSpyTaskInfo info = threadDMContext.info;
				targetCtx = stackCache.getTopFrame(info);
				logger.trace("Getting top call stack frame: " + targetCtx);
			} else {
				logger.warn("Cannot retrieve top stack frame of a running context: " + threadDMContext);
			}
		} catch (CSpyException e1) {
			logger.warn("CSpyException thrown in getTopFrame(): " + e1);
			e1.printStackTrace();
		}
		if (targetCtx == null) {
			logger.warn("getTopFrame() failed");
			DSFUtils.failRequest(rm, 10004,
					MessagesDsf.CSpyStackService_CannotGetTopFrameErrorText,
					true);
			return;
		} else {
			// Always level 0, so it equals the first frame that getFrames returns for the same
			// thread.
			rm.setData(new FrameDMContext(
					commandControl.getDSFSession().getId(), dmc, targetCtx, 0));
			rm.done();
		}
	}

	public void getVariableData(IVariableDMContext variableDmc,
			DataRequestMonitor<IVariableDMData> rm) {
		try {
			// A wrong context type does not fail the request: the data is set to null and the
			// monitor still completes.
			if (!(variableDmc instanceof VariableDMContext)) {
				throw new InvalidDataException();
			}
			VariableDMContext vdmc = (VariableDMContext)variableDmc;
			rm.setData(new VariableDMData(vdmc));
		} catch (InvalidDataException e) {
			logger.warn("Failed to retrieve variable data: " + e);
			e.printStackTrace();
			rm.setData(null);
		}
		rm.done();
	}

	public void getFrames(IDMContext ctx, int startIndex, int endIndex,
			DataRequestMonitor<IFrameDMContext[]> rm) {

		// Rejects a negative start, and an end that is positive but below the start. An end of 0
		// passes this check; with a start of 3 it later yields an empty result.
		if (startIndex < 0 ||
				(endIndex > 0 && (endIndex < startIndex))) {
			// The error status is set directly on the monitor and completed here, before any
			// context lookup.
			rm.setStatus(new Status(IStatus.ERROR,
					"com.sellazo.ide.debugger.dsf", 10002,
					MessageFormat.format(MessagesDsf.CSpyStackService_InvalidStackFrameRangeErrorText,
							startIndex, endIndex),
							null));
			rm.done();
			return;
		}

		final IExecutionDMContext threadDmc = DMContexts.getAncestorOfType(ctx, IExecutionDMContext.class);

		if (threadDmc == null) {
			DSFUtils.failRequest(rm, 10002,
					MessageFormat.format(MessagesDsf.CSpyStackService_CannotFindExecutionContextErrorText,
							ctx),
					true);
			return;
		}
		ICSpyContext[] contexts;
		try {

			if (!(threadDmc instanceof CSpyThreadDMContext)) {
				DSFUtils.failRequest(rm, 10002,
						MessageFormat.format(MessagesDsf.CSpyStackService_CannotFindExecutionContextErrorText,
								threadDmc),
						true);
				return;
			}

			CSpyThreadDMContext threadCtx = (CSpyThreadDMContext) threadDmc;

			// A running thread yields no frames, and no refresh is triggered.
			if (threadCtx.isSuspended()) {
				contexts = stackCache.getStack(threadCtx.info);
			} else {
				// If the task is not suspended, no frames are returned.
				contexts = new ICSpyContext[0];
			}
		} catch (CSpyException e) {
			DSFUtils.failRequest(rm, 10004,
					MessagesDsf.CSpyStackService_CannotGetStackFramesErrorText,
					true, e);
			LogUtils.logWarning("com.sellazo.ide.debugger.dsf",
					MessageFormat.format("CSpyException while retrieving stack frames data: {0}", e));
			return;
		}

		// A negative endIndex, or one past the last frame, means "up to the deepest frame". With
		// an empty stack, or a startIndex past the deepest frame, the range is empty, which is
		// handled separately below.
		if (endIndex < 0 || (endIndex >= contexts.length)) {
			// For a five-frame stack, start 1 with end -1 becomes end 4 and yields four frames at
			// levels 1 to 4, and start 2 with end 10 becomes end 4 and yields three frames. An
			// empty stack makes the end -1, so any start gives an empty result.
			endIndex = contexts.length - 1;
		}
		FrameDMContext[] result;


		if (startIndex <= endIndex) {
			result = new FrameDMContext[endIndex + 1 - startIndex];
			for (int i = 0; i < result.length; i++) {
				// The level is the position in the full stack, not in this result, so a frame
				// compares equal however the range was requested.
				int globalIdx = startIndex + i;
				FrameDMContext dmc = new FrameDMContext(
						commandControl.getDSFSession().getId(),
						threadDmc, contexts[globalIdx], globalIdx);
				result[i] = dmc;
			}
		} else {
			result = new FrameDMContext[0];
		}

		// Traces the clamped end index, not the one the caller passed.
		if (logger.isTraceEnabled()) {
			StringBuilder contents = new StringBuilder();
			for (FrameDMContext f: result) {
				contents.append(f.toString());
			}
			logger.trace(MessageFormat.format("getFrames({0}, {1}) terminated: {2}",
					startIndex, endIndex, contents));
		}

		rm.setData(result);
		rm.done();
	}

}
