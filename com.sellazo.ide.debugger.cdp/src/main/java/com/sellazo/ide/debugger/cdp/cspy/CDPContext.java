/*
 * Adapts a CDP.Context protobuf message to the ICSpyContext interface. The constructor derives
 * start and end source locations from the message's first source range. Function name, running
 * state and exec location are read straight from the stored message. Locals, parameters,
 * exec-location changes and inspection-context selection are sent to the CDPKernel as commands.
 * Memory access goes through a CDPMemoryIO made per context, with this context attached to each
 * request, and equality compares the wrapped messages.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.cdp.kernel.CDPKernelObject;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.ICSpyContext;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.ICSpySourceLocation;
import com.sellazo.ide.debugger.kernel.ICSpySymbol;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import org.apache.log4j.Logger;

public class CDPContext extends CDPKernelObject implements ICSpyContext {
	private static Logger logger = Logger.getLogger(CDPContext.class);
	/**
	 * Read by the getters here without refreshing, so function name, running flag and exec
	 * location reflect the message as it was when this object was built.
	 */
	CDP.Context ctx;
	/**
	 * Both stay null when the message carries no source range.
	 */
	CDPSourceLocation start, end;
	private final CDPKernel kernel;
	private final CDPMemoryIO memio;

	public CDP.Context getCDPContext() {
		return ctx;
	}

	public CDPContext(CDPKernel kernel, CDP.Context cdpCtx) {
		super(cdpCtx.getHandle());
		ctx = cdpCtx;
		this.kernel = kernel;

		memio = new CDPMemoryIO(kernel);

		// Get source range if available, if not found leave it null.
		if (ctx.getSourceRangeCount() == 0) {
			logger.trace("No source range found for context.");
			return;
		}

		// Only range 0 is used; any further ranges are logged below and ignored.
		end = new CDPSourceLocation(kernel, ctx.getSourceRange(0).getEnd());

		start = new CDPSourceLocation(kernel, ctx.getSourceRange(0).getStart());

		// After this check, end's file name is overwritten with start's, so both ends report the
		// same file even if the kernel gave end a different name.
		if (ctx.getSourceRangeCount() > 1) {
			// TODO: deal with multiple ranges;
			logger.warn("Multiple source ranges not supported. Using first.");
			logger.warn(ctx);
		}

		// Set filename for end to match start
		this.end.setFile(this.start.getFile());
	}

	/**
	 * Always returns 0, whatever maxDepth is.
	 */
	@Override
	public int getDepth(int maxDepth) {
		// Not impl in CDP
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CDPContext)) {
			return false;
		}

		CDPContext other = (CDPContext) obj;
		// Uses protobuf message equality, so two wrappers are equal only when every field matches,
		// including exec location and running flag, not just the handle.
		return ctx.equals(other.ctx);
	}

	@Override
	public int hashCode() {
		throw new AssertionError("hashCode not implemented");
	}

	@Override
	public long getExecAddress() {
		return getExecLocation().getAddress();
	}

	@Override
	public ICSpyLocation getExecLocation() {
		// Builds a new CDPLocation on each call; its constructor throws IllegalArgumentException
		// if the kernel does not know the message's zone id.
		return new CDPLocation(kernel, ctx.getExecLocation());
	}

	@Override
	public void setExecLocation(String ule) throws CSpyException {
		kernel.setExecLocation(ule, this);
	}

	@Override
	public String getFunctionName() {
		return ctx.getFunctionName();
	}

	private ICSpySymbol[] getSymbols(CDP.DebugCommand.MessageType msgType)
			throws CSpyException {
		// The request context carries only the handle copied from ctx, not the full message.
		CDP.Context context = CDP.Context.newBuilder().setHandle(ctx.getHandle())
				.build();
		final CDP.DebugCommand cmd;
		try {
			cmd = kernel.send(CDP.DebugCommand
					.newBuilder()
					.setMessageType(msgType)
					.setGetSymbols(
							CDP.GetSymbols.newBuilder()
									.setContext(context)));

			// The array is sized from the reply's symbol count, then filled in list order with one
			// CDPSymbol per entry.
			ICSpySymbol[] array = new ICSpySymbol[cmd.getGetSymbols()
					.getSymbols().getSymbolCount()];
			int i = 0;
			for (CDP.Symbol symbol : cmd.getGetSymbols().getSymbols()
					.getSymbolList()) {

				array[i++] = new CDPSymbol(symbol, kernel);
			}
			return array;
		} catch (CSpyException e) {
			logger.error(String.format("getSymbols (%s) failed", msgType), e);
			throw e;
		}
	}

	@Override
	public ICSpySymbol[] getParameters() throws CSpyException {
		return getSymbols(CDP.DebugCommand.MessageType.GET_PARAMETERS);
	}

	@Override
	public ICSpySymbol[] getLocals() throws CSpyException {
		return getSymbols(CDP.DebugCommand.MessageType.GET_LOCALS);
	}

	@Override
	public ICSpySourceLocation getSourceEndLocation() {
		return end;
	}

	@Override
	public ICSpySourceLocation getSourceStartLocation() {
		return start;
	}

	@Override
	public boolean isExecuting() {
		return ctx.getIsRunning();
	}

	@Override
	public String toString() {
		return String.format("CDPContext[funcname=%s,pc=%x,handle=%d]",
				ctx.getFunctionName(), ctx.getExecLocation().getAddress(),
				ctx.getHandle());
	}

	@Override
	public void setAsInspectionContext() throws CSpyException {
		kernel.setInspectionContext(this);
	}

	@Override
	public void readMemory(ICSpyLocation loc, byte[] buf) throws CSpyException {
		// The location must be a CDPLocation, or the cast throws ClassCastException; passing this
		// attaches this context to the request, unlike the location-only reads in CDPLocation.
		memio.readMemory((CDPLocation) loc, this, buf);
	}

	@Override
	public void readMemory(ICSpyLocation loc, short[] buf) throws CSpyException {
		memio.readMemory((CDPLocation) loc, this, buf);
	}

	@Override
	public void readMemory(ICSpyLocation loc, int[] buf) throws CSpyException {
		memio.readMemory((CDPLocation) loc, this, buf);
	}

	@Override
	public void readMemory(ICSpyLocation loc, long[] buf) throws CSpyException {
		memio.readMemory((CDPLocation) loc, this, buf);
	}

	@Override
	public void writeMemory(ICSpyLocation loc, byte[] buf) throws CSpyException {
		memio.writeMemory((CDPLocation) loc, this, buf);
	}

	@Override
	public void writeMemory(ICSpyLocation loc, short[] buf)
			throws CSpyException {
		memio.writeMemory((CDPLocation) loc, this, buf);
	}

	@Override
	public void writeMemory(ICSpyLocation loc, int[] buf) throws CSpyException {
		memio.writeMemory((CDPLocation) loc, this, buf);
	}

	@Override
	public void writeMemory(ICSpyLocation loc, long[] buf)
			throws CSpyException {
		memio.writeMemory((CDPLocation) loc, this, buf);
	}
}
