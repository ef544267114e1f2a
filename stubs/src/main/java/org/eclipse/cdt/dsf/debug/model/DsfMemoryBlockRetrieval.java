/*
 * Stand-in for CDT's DsfMemoryBlockRetrieval (org.eclipse.cdt.dsf.debug.model): the memory block
 * retrieval of a debug session, backed by the session's IMemory service. A block's start is an
 * address literal (hexadecimal "0x..." or decimal) or an expression evaluated through the
 * session's IExpressions service: its hexadecimal value, else the address of the object it
 * denotes. Blocks are told to refresh when memory changes or the target suspends. The expressions
 * of the session's blocks are saved in the launch configuration and restored by initialize().
 */
package org.eclipse.cdt.dsf.debug.model;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IExpressions.IExpressionDMAddress;
import org.eclipse.cdt.dsf.debug.service.IExpressions.IExpressionDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMData;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IMemory.IMemoryDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;
import org.eclipse.debug.core.model.MemoryByte;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class DsfMemoryBlockRetrieval extends PlatformObject implements IMemoryBlockRetrievalExtension {

	static final String ID = "org.eclipse.cdt.standin";
	private static final String SAVED_BLOCKS = DsfMemoryBlockRetrieval.class.getName() + ".memoryBlocks";
	private static final long TIMEOUT_SECONDS = 10;

	private final String modelId;
	private final ILaunchConfiguration config;
	private final DsfSession session;
	private final DsfServicesTracker tracker;
	private IMemoryDMContext memoryContext;

	public DsfMemoryBlockRetrieval(String modelId, ILaunchConfiguration config, DsfSession session) {
		this.modelId = modelId;
		this.config = config;
		this.session = session;
		Bundle bundle = FrameworkUtil.getBundle(DsfMemoryBlockRetrieval.class);
		this.tracker = new DsfServicesTracker(bundle == null ? null : bundle.getBundleContext(), session.getId());
	}

	/**
	 * Binds the retrieval to the memory context and restores the blocks saved for the launch
	 * configuration. Runs on the session's executor.
	 */
	public void initialize(IMemoryDMContext context) {
		memoryContext = context;
		session.addServiceEventListener(this, null);
		List<String> saved;
		try {
			saved = config.getAttribute(SAVED_BLOCKS, List.of());
		} catch (CoreException e) {
			return;
		}
		for (final String expression : saved) {
			resolveAddress(expression, context, new DataRequestMonitor<BigInteger>(session.getExecutor(), null) {
				@Override
				protected void handleSuccess() {
					DebugPlugin.getDefault().getMemoryBlockManager().addMemoryBlocks(new IMemoryBlock[] {
							new DsfMemoryBlock(DsfMemoryBlockRetrieval.this, expression, getData(), null) });
				}
			});
		}
	}

	/**
	 * Saves the expressions of the session's memory blocks in the launch configuration and takes
	 * the blocks out of the memory block manager, the session being over.
	 */
	public void saveMemoryBlocks() {
		session.removeServiceEventListener(this);
		IMemoryBlock[] blocks = DebugPlugin.getDefault().getMemoryBlockManager().getMemoryBlocks(this);
		List<String> expressions = new ArrayList<>();
		for (IMemoryBlock block : blocks) {
			if (block instanceof DsfMemoryBlock) {
				expressions.add(((DsfMemoryBlock) block).getExpression());
			}
		}
		try {
			if (!expressions.equals(config.getAttribute(SAVED_BLOCKS, List.of()))) {
				ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
				wc.setAttribute(SAVED_BLOCKS, expressions);
				wc.doSave();
			}
		} catch (CoreException e) {
			DebugPlugin.log(e.getStatus());
		}
		DebugPlugin.getDefault().getMemoryBlockManager().removeMemoryBlocks(blocks);
		tracker.dispose();
	}

	String getModelIdentifier() {
		return modelId;
	}

	DsfSession getSession() {
		return session;
	}

	@Override
	public boolean supportsStorageRetrieval() {
		return true;
	}

	@Override
	public IMemoryBlock getMemoryBlock(long startAddress, long length) throws DebugException {
		// In this stub, the start address is turned into a memory block whose expression is the
		// address in hexadecimal. CDT's DsfMemoryBlockRetrieval instead throws a DebugException
		// with the code NOT_SUPPORTED and points callers to getExtendedMemoryBlock.
		return new DsfMemoryBlock(this, "0x" + Long.toHexString(startAddress), BigInteger.valueOf(startAddress),
				BigInteger.valueOf(length));
	}

	@Override
	public IMemoryBlockExtension getExtendedMemoryBlock(final String expression, Object context) throws DebugException {
		IDMContext dmc = null;
		if (context instanceof IDMContext) {
			dmc = (IDMContext) context;
		} else if (context instanceof IAdaptable) {
			dmc = ((IAdaptable) context).getAdapter(IDMContext.class);
		}
		final IDMContext evaluationContext = dmc != null ? dmc : memoryContext;
		BigInteger address = call(new Query<BigInteger>() {
			@Override
			protected void execute(DataRequestMonitor<BigInteger> rm) {
				resolveAddress(expression, evaluationContext, rm);
			}
		}, "Cannot evaluate " + expression);
		return new DsfMemoryBlock(this, expression, address, null);
	}

	/**
	 * Runs on the executor: the block start for an address literal or an expression.
	 */
	private void resolveAddress(final String expression, final IDMContext ctx,
			final DataRequestMonitor<BigInteger> rm) {
		BigInteger literal = parseNumber(expression);
		if (literal != null) {
			rm.setData(literal);
			rm.done();
			return;
		}
		final IExpressions expressions = tracker.getService(IExpressions.class);
		if (expressions == null || ctx == null) {
			rm.setStatus(new Status(IStatus.ERROR, ID, "No expression evaluation available for " + expression));
			rm.done();
			return;
		}
		final IExpressionDMContext exprCtx = expressions.createExpression(ctx, expression);
		expressions.getFormattedExpressionValue(expressions.getFormattedValueContext(exprCtx, "HEX.Format"),
				new DataRequestMonitor<FormattedValueDMData>(session.getExecutor(), null) {
					@Override
					protected void handleCompleted() {
						BigInteger value = isSuccess() ? parseNumber(firstWord(getData().getFormattedValue())) : null;
						if (value != null) {
							rm.setData(value);
							rm.done();
							return;
						}
						expressions.getExpressionAddressData(exprCtx,
								new DataRequestMonitor<IExpressionDMAddress>(session.getExecutor(), rm) {
									@Override
									protected void handleSuccess() {
										rm.setData(toBigInteger(getData().getAddress()));
										rm.done();
									}
								});
					}
				});
	}

	private static String firstWord(String text) {
		if (text == null) {
			return "";
		}
		String trimmed = text.trim();
		int space = trimmed.indexOf(' ');
		return space < 0 ? trimmed : trimmed.substring(0, space);
	}

	static BigInteger parseNumber(String text) {
		String s = text.trim();
		try {
			if (s.startsWith("0x") || s.startsWith("0X")) {
				return new BigInteger(s.substring(2), 16);
			}
			return s.matches("\\d+") ? new BigInteger(s) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	static BigInteger toBigInteger(IAddress address) {
		return parseNumber(address.toHexAddressString());
	}

	MemoryByte[] read(final BigInteger address, final int count) throws DebugException {
		return call(new Query<MemoryByte[]>() {
			@Override
			protected void execute(DataRequestMonitor<MemoryByte[]> rm) {
				IMemory memory = tracker.getService(IMemory.class);
				if (memory == null) {
					rm.setStatus(new Status(IStatus.ERROR, ID, "No memory service in session " + session.getId()));
					rm.done();
					return;
				}
				memory.getMemory(memoryContext, toAddress(address), 0, 1, count, rm);
			}
		}, "Cannot read memory at 0x" + address.toString(16));
	}

	void write(final BigInteger address, final byte[] bytes) throws DebugException {
		call(new Query<Object>() {
			@Override
			protected void execute(DataRequestMonitor<Object> rm) {
				IMemory memory = tracker.getService(IMemory.class);
				if (memory == null) {
					rm.setStatus(new Status(IStatus.ERROR, ID, "No memory service in session " + session.getId()));
					rm.done();
					return;
				}
				memory.setMemory(memoryContext, toAddress(address), 0, 1, bytes.length, bytes, rm);
			}
		}, "Cannot write memory at 0x" + address.toString(16));
	}

	private static IAddress toAddress(BigInteger value) {
		return new Addr32(value.longValue());
	}

	private <V> V call(Query<V> query, String failure) throws DebugException {
		DsfExecutor executor = session.getExecutor();
		if (executor.isInExecutorThread()) {
			throw new DebugException(new Status(IStatus.ERROR, ID, failure + ": called on the session's executor"));
		}
		try {
			executor.execute(query);
			return query.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
		} catch (Exception e) {
			Throwable cause = e.getCause() instanceof CoreException ? e.getCause() : e;
			String message = cause instanceof CoreException ? ((CoreException) cause).getStatus().getMessage()
					: cause.toString();
			throw new DebugException(new Status(IStatus.ERROR, ID, DebugException.TARGET_REQUEST_FAILED,
					failure + ": " + message, cause));
		}
	}

	private void refreshBlocks() {
		List<DebugEvent> events = new ArrayList<>();
		for (IMemoryBlock block : DebugPlugin.getDefault().getMemoryBlockManager().getMemoryBlocks(this)) {
			events.add(new DebugEvent(block, DebugEvent.CHANGE, DebugEvent.CONTENT));
		}
		if (!events.isEmpty()) {
			DebugPlugin.getDefault().fireDebugEventSet(events.toArray(new DebugEvent[0]));
		}
	}

	@DsfServiceEventHandler
	public void eventDispatched(IMemory.IMemoryChangedEvent e) {
		refreshBlocks();
	}

	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.ISuspendedDMEvent e) {
		refreshBlocks();
	}
}
