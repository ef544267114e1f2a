/*
 * Serves DSF expression requests by evaluating them in a C-SPY session. Expressions become
 * data-model contexts whose parent is a stack frame, a program context or a parent expression.
 * Each query (data, address, children, formatted value, writability, assignment) resolves its
 * context to an ICSpyValue through evaluateExpressionContext. That method evaluates within the
 * nearest frame when one exists and keeps default-format results per context until a suspend or
 * memory-change event clears them. initialize must complete first, because every evaluation goes
 * through the command control service it looks up.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.ExpressionFormats;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.ICSpyValue;
import com.sellazo.ide.debugger.kernel.dktypes.DkAggregateType;
import com.sellazo.ide.debugger.kernel.dktypes.DkArrayType;
import com.sellazo.ide.debugger.kernel.dktypes.DkEnumType;
import com.sellazo.ide.debugger.kernel.dktypes.DkFunctionType;
import com.sellazo.ide.debugger.kernel.dktypes.DkPointerType;
import com.sellazo.ide.debugger.kernel.dktypes.DkScalarType;
import com.sellazo.ide.debugger.kernel.dktypes.DkStructureType;
import com.sellazo.ide.debugger.kernel.dktypes.DkType;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.AbstractDMEvent;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.ICachingService;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

/**
 * Expressions service supporting basic type formatting.
 * <p>
 * This service extends {@link AbstractDsfService} and evaluates expressions
 * through the C-SPY session.
 * </p>
 */
public class CSpyExpressionsService extends AbstractDsfService implements IExpressions, ICachingService {
	/**
	 * Shared failure texts, reused by several request handlers with different numeric codes.
	 */
	private static final String UNSUPPORTED_CONTEXT_TYPE = MessagesDsf.CSpyExpressionsService_UnknownContextErrorText;
	private static final String UNABLE_TO_EVALUATE_EXPRESSION = MessagesDsf.CSpyExpressionsService_EvaluationFailedErrorText;

	private static Logger logger = Logger.getLogger("com.sellazo.ide.debugger.dsf");

	/**
	 * Null until doInitialize finds the service; all evaluation and assignment goes through its
	 * C-SPY session.
	 */
	protected CSpyCommandControlService commandControl;

	protected BundleContext getBundleContext() {
		return Activator.getBundleContext();
	}
	
	/**
	 * Becomes true only after the command control service is found and the event listener is
	 * added; shutdown does not reset it.
	 */
	private boolean initialized = false;
	
	public boolean isInitialized() {
		return initialized;
	}
	
	/**
	 * Keyed by expression context, so equal contexts share one value; only DEFAULT-format results
	 * are stored, and flushCache empties it.
	 */
	private final Map<IDMContext, ICSpyValue> expressionsCache = new HashMap<IDMContext, ICSpyValue>();
	
	public CSpyExpressionsService(DsfSession dsfSession) {
		super(dsfSession);
	}
	
	@Override
	public void initialize(final RequestMonitor requestMonitor) {
		// Base-class setup runs first; doInitialize runs only if it succeeds, otherwise the
		// caller's monitor receives the base failure.
		super.initialize(new RequestMonitor(getExecutor(), requestMonitor) {	

			@Override
			protected void handleSuccess() {
				doInitialize(requestMonitor);
			}
		});
	}
	
	/**
	 * Fails with code 10001 and returns before listening or registering if no command control
	 * service is available, so the service is never advertised in that state.
	 */
	protected void doInitialize(RequestMonitor rm) {
		commandControl = getServicesTracker().getService(CSpyCommandControlService.class);
		if (commandControl == null) {
			DSFUtils.failRequest(rm, 10001, MessagesDsf.CSpyExpressionsService_0, true);
			return;
		}
		
		// Without this listener the annotated eventDispatched handlers would never run and cached
		// values would outlive a suspend or memory change.
		getSession().addServiceEventListener(this, null);

		// Set only after the listener is in place and before registering, so the service is marked
		// ready only once it can receive flush events.
		initialized = true;
		
		// Registering under both names lets clients find the service either as a generic
		// IExpressions or as this concrete class.
		register(new String[] { IExpressions.class.getName(), CSpyExpressionsService.class.getName() },
				new Hashtable<String, String>());
		
		logger.trace("CSpyExpressions service initialized, using control service " + commandControl);
		rm.done();
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		// Undoes initialization in reverse: the OSGi registration and event listener go first,
		// then base-class shutdown completes the monitor.
		unregister();
		getSession().removeServiceEventListener(this);
		super.shutdown(rm);
	}

	
	/**
	 * fullExpression is the text sent to the evaluator; relativeExpression is the name reported
	 * through ExpressionDMData.getName.
	 */
	private static class ExpressionDMContext extends AbstractDMContext implements IExpressions.IExpressionDMContext {

		private final String fullExpression; //TODO: Rename 'fullExpression' to 'parsedExpression'
		private String relativeExpression;
		
		public ExpressionDMContext(String sessionId, CSpyStackService.FrameDMContext frameCtx, String fullExpression, String relativeExpression) {
			this(sessionId, new IDMContext[] { frameCtx }, fullExpression, relativeExpression);
		}

		public ExpressionDMContext(String sessionId, CSpyDsfProgramDMContext execCtx, String fullExpression, String relativeExpression) {
			this(sessionId, new IDMContext[] { execCtx }, fullExpression, relativeExpression);
		}

		//TODO: Check this out. Do I really need it?
		public ExpressionDMContext(String sessionId, ExpressionDMContext exprCtx, String fullExpression, String relativeExpression) {
			// Used for sub-expressions; parenting them to the expression keeps the frame or
			// program context reachable through ancestor lookup.
			this(sessionId, new IDMContext[] { exprCtx }, fullExpression, relativeExpression);
		}

		/**
		 * A null relative expression falls back to the full text, so top-level expressions report
		 * their own text as the name.
		 */
		private ExpressionDMContext(String sessionId, IDMContext[] parents, String fullExpression, String relativeExpression) {
			super(sessionId, parents);
			this.fullExpression = fullExpression;
			if (relativeExpression == null) {
				this.relativeExpression = fullExpression;
			} else {
				this.relativeExpression = relativeExpression;
			}
		}
		
		@Override
		public boolean equals(Object obj) {
			// baseEquals compares session, class and parents before the casts run; both strings
			// must then match, so two children with the same text but different labels are
			// distinct.
			if (baseEquals(obj) && getRelativeExpression().equals(((ExpressionDMContext)obj).getRelativeExpression()) &&
					getExpression().equals(((ExpressionDMContext)obj).getExpression())) {
				return true;
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			// Uses only the full expression; this stays consistent with equals because equal
			// contexts always share that text.
			return baseHashCode() + fullExpression.hashCode();
		}

		public String getExpression() {
			return fullExpression;
		}

		public String getRelativeExpression() {
			return relativeExpression;
		}
		
		@Override
		public String toString() {
			return "ExpressionDMContext [full=" + fullExpression + ", relative=" + relativeExpression + "]";
		}
	}
	
	/**
	 * Returned by createExpression when no frame or program ancestor exists; data and address
	 * requests reject it with the invalid-expression message.
	 */
	private static class InvalidExpressionDMContext extends AbstractDMContext implements IExpressions.IExpressionDMContext {
		private final String expression;

		public InvalidExpressionDMContext(String sessionId, IDMContext[] parents,
				String expression) {
			super(sessionId, parents);
			this.expression = expression;
		}
		
		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof InvalidExpressionDMContext)) {
				return false;
			}
			if (baseEquals(obj) && getExpression().equals(((InvalidExpressionDMContext)obj).getExpression())) {
				return true;
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			return baseHashCode() + expression.hashCode();
		}
		
		public String getExpression() {
			return expression;
		}
	}
	
	/**
	 * The expression argument is not kept; name holds the relative expression and value the
	 * evaluated C-SPY value.
	 */
	private static class ExpressionDMData implements IExpressions.IExpressionDMData {
		String name;
		ICSpyValue value;
		BasicType basicType;

		ExpressionDMData(String expression, String name, ICSpyValue value) {
			this.name = name;
			this.value = value;

			// Stays unknown when the DkType matches none of the checks below; the first matching
			// check wins, e.g. a DkPointerType yields pointer.
			basicType = BasicType.unknown;
			DkType dkType = value.getDkType();
			if (dkType instanceof DkFunctionType) {
				basicType = BasicType.function;
			} else if (dkType instanceof DkArrayType) {
				basicType = BasicType.array;
			} else if (dkType instanceof DkStructureType) {
				basicType = BasicType.composite;
			} else if (dkType instanceof DkPointerType) {
				basicType = BasicType.pointer;
			} else if (dkType instanceof DkEnumType) {
				basicType = BasicType.enumeration;
			} else if (dkType instanceof DkScalarType) {
				basicType = BasicType.basic;
			}
		}

		@Override
		public BasicType getBasicType() {
			return basicType;
		}

		@Override
		public String getEncoding() {
			return null;
		}

		@Override
		public Map<String, Integer> getEnumerations() {
			// This is perhaps not a good idea?
			return new HashMap<String, Integer>();
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public IRegisters.IRegisterDMContext getRegister() {
			return null;
		}

		@Override
		public String getTypeId() {
			return null;
		}

		@Override
		public String getTypeName() {
			// The type name comes straight from the evaluated value; getTypeId returns null, so
			// only this name identifies the type.
			return value.getType();
		}
	}

	@Override
	public void canWriteExpression(IExpressionDMContext iexprCtx,
			DataRequestMonitor<Boolean> rm) {
		// Unsupported context classes fail with 10002, but a failed evaluation below answers false
		// instead of failing the request.
		if (!(iexprCtx instanceof ExpressionDMContext)) {
			DSFUtils.failRequest(rm, 10002, UNSUPPORTED_CONTEXT_TYPE, true);
			return;
		}
		ExpressionDMContext exprCtx = (ExpressionDMContext) iexprCtx;
		ICSpyValue exprValue = evaluateExpressionContext(exprCtx, ExpressionFormats.DEFAULT);
		if (exprValue == null) {
			rm.setData(false);
			rm.done();
			return;
		}
		// Writability is exactly whether the evaluated value is an lvalue.
		rm.setData(exprValue.isLValue());
		rm.done();
	}

	/**
	 * Not created anywhere in this class.
	 */
	@Deprecated
	public static class CSpyExpressionChangedEvent extends AbstractDMEvent<IExpressionDMContext> implements
			IExpressionChangedDMEvent {
		public CSpyExpressionChangedEvent(IExpressionDMContext context) {
			super(context);
		}
	}

	@Override
	public void writeExpression(IExpressionDMContext iexprCtx,
			String newExpression, String formatId, RequestMonitor rm) {
		// Evaluates the target first (from the cache when possible), failing with 10004 if it
		// cannot be resolved before looking at the new text.
		if (!(iexprCtx instanceof ExpressionDMContext)) {
			DSFUtils.failRequest(rm, 10002, UNSUPPORTED_CONTEXT_TYPE, true);
			return;
		}
		ExpressionDMContext exprCtx = (ExpressionDMContext) iexprCtx;
		ICSpyValue exprValue = evaluateExpressionContext(exprCtx, ExpressionFormats.DEFAULT);
		if (exprValue == null) {
			DSFUtils.failRequest(rm, 10004, UNABLE_TO_EVALUATE_EXPRESSION, true);
			return;
		}

		// The new text is evaluated in the same frame as the target, so it can reference that
		// frame's locals; without a frame it is evaluated globally.
		CSpyStackService.FrameDMContext frameCtx = DMContexts.getAncestorOfType(exprCtx, CSpyStackService.FrameDMContext.class);
		ICSpyValue newValue;
		try {
			if (frameCtx != null) {
				newValue = commandControl.getCSpySession().evaluate(newExpression, frameCtx.getContext(), ExpressionFormats.DEFAULT);
			} else {
				newValue = commandControl.getCSpySession().evaluate(newExpression, ExpressionFormats.DEFAULT);
			}
		} catch (CSpyException e) {
			logger.warn("CSpyException in evaluateExpressionContext():" + e);
			newValue = null;
		}
		if (newValue == null) {
			DSFUtils.failRequest(rm, 10004, UNABLE_TO_EVALUATE_EXPRESSION, true);
			return;
		}
		// The target value receives the evaluated value of the new text, not the raw string; the
		// cache is not cleared here.
		exprValue.assign(newValue);
		rm.done();
	}

	@Override
	public IExpressionDMContext createExpression(IDMContext ctx,
			String expression) {
		// A frame ancestor is preferred so locals resolve; otherwise a program context gives
		// global scope; with neither, an InvalidExpressionDMContext is returned instead of
		// failing.
		CSpyStackService.FrameDMContext frameCtx = DMContexts.getAncestorOfType(ctx, CSpyStackService.FrameDMContext.class);
		if (frameCtx != null) {
			logger.trace("CSpyExpressions.createExpression( " + expression + 
					" ), creating ExpressionDMContext with stack frame context " + frameCtx);
			return new ExpressionDMContext(getSession().getId(), frameCtx, expression, null);
		} 

		CSpyDsfProgramDMContext execCtx = DMContexts.getAncestorOfType(ctx,CSpyDsfProgramDMContext.class);
		if (execCtx != null) {
			logger.trace("CSpyExpressions.createExpression( " + expression + 
					" ), creating ExpressionDMContext with execution context " + execCtx);
			return new ExpressionDMContext(getSession().getId(), execCtx, expression, null);
		} 

		logger.trace("CSpyExpressions.createExpression( " + expression + " ) is not valid, creating InvalidExpressionDMContext()");
		return new InvalidExpressionDMContext(getSession().getId(),  new IDMContext[] { ctx }, expression);
	}

	@Override
	public void getBaseExpressions(IExpressionDMContext exprContext,
			DataRequestMonitor<IExpressionDMContext[]> rm) {
		// Always fails with code 10003.
		DSFUtils.failRequest(rm, 10003, "Not supported", true);
	}
	
	/**
	 * A C-SPY location wrapped as an address, plus the value's type size reported by getSize.
	 */
	public static class ExpressionAddress extends CSpyDsfAddress implements IExpressionDMAddress {
		private static final long serialVersionUID = 1L;
		private final int typeSize;
		
		ExpressionAddress(ICSpyLocation loc, int typeSize) {
			super(loc);
			this.typeSize = typeSize;
		}
		
		@Override
		public IAddress getAddress() {
			// The object is itself the IAddress, so it returns itself.
			return this;
		}

		@Override
		public int getSize() {
			return typeSize;
		}
		
		@Override
		public boolean equals(Object obj) {
			if(!(obj instanceof ExpressionAddress)) {
				return false;
			}
			
			// Equal only when the underlying address matches and the type sizes are the same.
			if (super.equals(obj) && ((ExpressionAddress)obj).typeSize == this.typeSize) {
				return true;
			}
			
			return false;
		}
		
		@Override
		public int hashCode() {
			// Throws on every call, so instances must not be used as keys in hash-based
			// collections.
			throw new AssertionError("hashCode not implemented");
		}
	}
	
	@Override
	public void getExpressionAddressData(IExpressionDMContext dmc,
			DataRequestMonitor<IExpressionDMAddress> rm) {
		// The invalid-context check comes before the generic type check, so invalid expressions
		// get their own message instead of the unsupported-context one.
		if (dmc instanceof InvalidExpressionDMContext) {
			DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyExpressionsService_InvalidExpressionName, true);
			return;
		}
		if (!(dmc instanceof ExpressionDMContext)) {
			DSFUtils.failRequest(rm, 10005, UNSUPPORTED_CONTEXT_TYPE, true);
			return;
		}
		
		ExpressionDMContext exprDmc = (ExpressionDMContext)dmc;
		ICSpyValue expressionValue = evaluateExpressionContext(exprDmc, ExpressionFormats.DEFAULT);
		if (expressionValue == null) {
			logger.trace("CSpyExpressions.getExpressionAddressData(" + dmc + "), failed: invalid expression");
			DSFUtils.failRequest(rm, 10004, UNABLE_TO_EVALUATE_EXPRESSION, true);
			return;
		}
		ICSpyLocation exprLocation = expressionValue.getLocation();
		int typeSize = expressionValue.getTypeSize();
		// A value can evaluate successfully yet have no location, such as a computed result; this
		// fails with 10004 and a location-specific message.
		if(exprLocation == null) {
			DSFUtils.failRequest(rm, 10004, 
					MessagesDsf.CSpyExpressionsService_UnableToDetermineLocationExpressionName, true);
			return;			
		}
		logger.trace("CSpyExpressions.getExpressionAddressData(" + dmc + "), location: " + exprLocation + ", type size: " + typeSize);
		rm.setData(new ExpressionAddress(exprLocation, typeSize));
		rm.done();
	}

	@Override
	public void getExpressionData(IExpressionDMContext dmc,
			DataRequestMonitor<IExpressionDMData> rm) {
		if (dmc instanceof InvalidExpressionDMContext) {
			DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyExpressionsService_InvalidExpressionName, true);
			return;
		}
		if (!(dmc instanceof ExpressionDMContext)) {
			DSFUtils.failRequest(rm, 10005, UNSUPPORTED_CONTEXT_TYPE, true);
			return;
		}
		
		ExpressionDMContext exprDmc = (ExpressionDMContext)dmc;
		// An empty relative expression fails with 10002 without contacting the session.
		if (exprDmc.getRelativeExpression().length() == 0) {
			DSFUtils.failRequest(rm, 10002, UNABLE_TO_EVALUATE_EXPRESSION, true);
			return;
		}
		ICSpyValue expressionValue = evaluateExpressionContext(exprDmc, ExpressionFormats.DEFAULT);
		if (expressionValue == null) {
			DSFUtils.failRequest(rm, 10002, UNABLE_TO_EVALUATE_EXPRESSION, true);
			return;
		}

		logger.trace("CSpyExpressions.getExpressionData(" + dmc + ") returned " + expressionValue);
		// The data's name is the relative expression, so children show their labels rather than
		// full evaluation text.
		rm.setData(new ExpressionDMData(exprDmc.getExpression(), exprDmc.getRelativeExpression(), expressionValue));
		rm.done();
	}

	/**
	 * Evaluates the specified expression context in the given ExpressionFormat.
	 * @param exprDmc Expression to be evaluated.
	 * @param format ExpressionFormat to be used when evaluating the expression.
	 * @return ICSpyValue if successful, null otherwise.
	 */
	private ICSpyValue evaluateExpressionContext(ExpressionDMContext exprDmc, ExpressionFormats format) {
		// Simple optimization to avoid evaluation expressions too often
		// We could make this cache smarter and cache the sub-expressions.  Bu then we'd have to invalidate
		// those at the same time as the top-level expression.  Not sure how to do that yet.
		// TODO: Should we cache ICSpyValues or IExpressionDMData values?
		if (format == ExpressionFormats.DEFAULT) {
			// Only DEFAULT is cached because the cache key is the context alone and does not
			// record the format; other formats always go to the session.
			ICSpyValue result = expressionsCache.get(exprDmc);
			if (result != null) {
				return result;
			}
		}

		ICSpyValue expressionValue = null;
		// Ancestor lookup climbs through parent expressions, so sub-expressions inherit the frame
		// or program scope; with neither ancestor the value stays null.
		CSpyStackService.FrameDMContext frameCtx = DMContexts.getAncestorOfType(exprDmc, CSpyStackService.FrameDMContext.class);
		try {
			if (frameCtx != null) {
				expressionValue = commandControl.getCSpySession().evaluate(exprDmc.getExpression(), frameCtx.getContext(), format);
			} else {
				CSpyDsfProgramDMContext programCtx = DMContexts.getAncestorOfType(exprDmc, CSpyDsfProgramDMContext.class);
				if (programCtx != null) {
					expressionValue = commandControl.getCSpySession().evaluate(exprDmc.getExpression(), format);
				}
			}
		} catch (CSpyException e) {
			// Session exceptions become null so that each caller maps failure to its own response
			// (an error code, false, 0 or an empty array).
			logger.warn("CSpyException in evaluateExpressionContext():" + e);
			expressionValue = null;
		}

		// Cache the result, valid or null.  It will have to be flushed out when we hit a breakpoint or step
		if (format == ExpressionFormats.DEFAULT) {
			// Stored even when null, under the same DEFAULT-only rule as the lookup.
			expressionsCache.put(exprDmc, expressionValue);
		}

		return expressionValue;
	}

	@Override
	public void flushCache(IDMContext context) {
		// Ignores the given context and drops every cached value.
		expressionsCache.clear();
	}
	
	// Hopefully we don't have to hand-code this?  Also needed in CSpyMemoryService?
	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.ISuspendedDMEvent e) {
		// Target state may have changed while running, so all values evaluated before the suspend
		// are discarded.
		flushCache(e.getDMContext());
	}

	// Hopefully we don't have to hand-code this?  Also needed in CSpyMemoryService?
	@DsfServiceEventHandler
	public void eventDispatched(IMemory.IMemoryChangedEvent e) {
		// A memory write can change any cached value, so the whole cache is dropped.
		flushCache(e.getDMContext());
	}
	
	@Override
	public void getSubExpressionCount(IExpressionDMContext iexprCtx,
			DataRequestMonitor<Integer> rm) {
		if (!(iexprCtx instanceof ExpressionDMContext)) {
			DSFUtils.failRequest(rm, 10002, UNSUPPORTED_CONTEXT_TYPE, true);
			return;
		}
		ExpressionDMContext exprCtx = (ExpressionDMContext) iexprCtx;
		// An empty relative expression or a failed evaluation reports zero children instead of
		// failing the request.
		if (exprCtx.getRelativeExpression().length() == 0) {
			rm.setData(0);
			rm.done();
			return;
		}
		ICSpyValue exprValue = evaluateExpressionContext(exprCtx, ExpressionFormats.DEFAULT);
		if (exprValue == null) {
			rm.setData(0);
			rm.done();
			return;
		}
		// The count is the length of the value's sub-expression array; getSubExpressions builds
		// one context for each entry.
		rm.setData(exprValue.getSubExpressions().length);
		rm.done();
	}

	@Override
	public void getSubExpressions(IExpressionDMContext iexprCtx,
			DataRequestMonitor<IExpressionDMContext[]> rm) {
		if (!(iexprCtx instanceof ExpressionDMContext)) {
			DSFUtils.failRequest(rm, 10002, UNSUPPORTED_CONTEXT_TYPE, true);
			return;
		}
		ExpressionDMContext exprCtx = (ExpressionDMContext) iexprCtx;
		ICSpyValue exprValue = evaluateExpressionContext(exprCtx, ExpressionFormats.DEFAULT);
		if (exprValue == null) {
			rm.setData(new IExpressionDMContext[0]);
			rm.done();
			return;
		}

		String[] subExpressions = exprValue.getSubExpressions();
		String[] subExpressionLabels = exprValue.getSubExpressionLabels();
		IExpressionDMContext[] result = new IExpressionDMContext[subExpressions.length];
		// Each child's evaluation text is the sub-expression and its name the matching label; the
		// label array is indexed alongside, e.g. three sub-expressions yield three contexts
		// labelled 0 to 2 by position.
		for (int i=0; i<subExpressions.length; i++) {
			result[i] = new ExpressionDMContext(getSession().getId(), exprCtx, subExpressions[i], subExpressionLabels[i]);
		}
		rm.setData(result);
		rm.done();
	}

	@Override
	public void getSubExpressions(IExpressionDMContext iexprCtx, int startIndex,
			int length, DataRequestMonitor<IExpressionDMContext[]> rm) {
		if (!(iexprCtx instanceof ExpressionDMContext)) {
			DSFUtils.failRequest(rm, 10002, UNSUPPORTED_CONTEXT_TYPE, true);
			return;
		}
		ExpressionDMContext exprCtx = (ExpressionDMContext) iexprCtx;
		ICSpyValue exprValue = evaluateExpressionContext(exprCtx, ExpressionFormats.DEFAULT);
		if (exprValue == null) {
			rm.setData(new IExpressionDMContext[0]);
			rm.done();
			return;
		}

		String[] subExpressions = exprValue.getSubExpressions();
		String[] subExpressionLabels = exprValue.getSubExpressionLabels();
		// Returns the window from startIndex to startIndex+length-1, e.g. start 2 and length 3
		// over ten children fill result 0..2 from children 2, 3 and 4.
		IExpressionDMContext[] result = new IExpressionDMContext[length];
		// Exceeding the child count throws AssertionError rather than failing the monitor.
		if (startIndex+length > subExpressions.length) {
			throw new AssertionError("Too many subexpresions requested");
		}
		for (int i=startIndex; i < startIndex+length; i++) {
			result[i-startIndex] = new ExpressionDMContext(getSession().getId(), exprCtx, subExpressions[i], subExpressionLabels[i]);
		}
		rm.setData(result);
		rm.done();
	}

	@Override
	public void getAvailableFormats(IFormattedDataDMContext dmc,
			DataRequestMonitor<String[]> rm) {
		//TODO: Filter out somehow
		rm.setData(new String[] {
				"BINARY.Format",
				"NATURAL.Format",
				"HEX.Format",
				"OCTAL.Format", 
				"DECIMAL.Format"
		        });
		rm.done();
	}

	@Override
	public FormattedValueDMContext getFormattedValueContext(
			IFormattedDataDMContext dmc, String formatId) {
		// Only records the format ID; evaluation is deferred until getFormattedExpressionValue.
		return new FormattedValueDMContext(this, dmc, formatId);
	}

	@Override
	public void getFormattedExpressionValue(FormattedValueDMContext dmc,
			DataRequestMonitor<FormattedValueDMData> rm) {

		// Finds the expression at or above the formatted context; an InvalidExpressionDMContext
		// does not match, so it fails with the null-context message.
		ExpressionDMContext exprDmc = DMContexts.getAncestorOfType(dmc, ExpressionDMContext.class);
		if (exprDmc == null) {
			DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyExpressionsService_NullContextErrorText, true);
			return;
		}
		String fid = dmc.getFormatID();
		ExpressionFormats format;

		// NATURAL maps to DEFAULT, the only format whose values come from the cache; any unlisted
		// ID fails with 10003 and names the ID.
		if (fid.equals("BINARY.Format")) {
			format = ExpressionFormats.BINARY;
		} else if (fid.equals("DECIMAL.Format")) {
			format = ExpressionFormats.DECIMAL;
		} else if (fid.equals("HEX.Format")) {
			format = ExpressionFormats.HEX;
		} else if (fid.equals("NATURAL.Format")) {
			format = ExpressionFormats.DEFAULT;
		} else if (fid.equals("OCTAL.Format")) {
			format = ExpressionFormats.OCTAL;
		} else if (fid.equals("STRING.Format")) {
			format = ExpressionFormats.STRING;
		}
		else {
			DSFUtils.failRequest(rm, 10003, MessageFormat.format(MessagesDsf.CSpyExpressionsService_UnsupportedFormatErrorText, fid), true);
			return;
		}

		// Checked after format mapping, so an unsupported format is reported before an empty
		// expression.
		if (exprDmc.getRelativeExpression().length() == 0) {
			DSFUtils.failRequest(rm, 10004, UNABLE_TO_EVALUATE_EXPRESSION, true);
			return;			
		}

		ICSpyValue expressionValue = evaluateExpressionContext(exprDmc, format);
		if (expressionValue == null) {
			DSFUtils.failRequest(rm, 10004, UNABLE_TO_EVALUATE_EXPRESSION, true);
			return;
		}
		DkType type = expressionValue.getDkType();
		String value = expressionValue.getValue();
		// For aggregate types in HEX the address replaces the session's text, e.g. location 4096
		// gives "0x1000"; without a location the formatted value is kept, and Long.toHexString
		// shows a negative address as unsigned 64-bit.
		if (fid.equals("HEX.Format") && type instanceof DkAggregateType) {
			// Some special treatment of composite types in HEX format.
			ICSpyLocation location = expressionValue.getLocation();
			if (location != null) {
				value = "0x" + Long.toHexString(location.getAddress());
			}
		}
		logger.trace(String.format("CSpyExpressions.getFormattedExpressionValue(%s) returning %s", dmc, value));
		rm.setData(new FormattedValueDMData(value));
		rm.done();
	}
}
