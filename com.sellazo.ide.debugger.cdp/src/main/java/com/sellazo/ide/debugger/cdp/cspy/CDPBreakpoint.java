/*
 * Wraps one breakpoint reported by the CDP kernel as an ICSpyBreakpoint, and converts access types
 * between the CDP protocol enum and the kernel interface enum. The constructor copies the
 * category, id, ule and descriptor from a CDP.BreakpointInfo message. After that, delete, enable,
 * disable and isEnabled act only through that id by calling the CDPKernel, so the object keeps no
 * enabled flag of its own. handleBreak raises a BreakpointHitEvent on the stored session for this
 * breakpoint, and equality and hashing use the id alone.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.CSpyErrorCode;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.events.BreakpointHitEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class CDPBreakpoint implements ICSpyBreakpoint {
	/**
	 * Maps each of the four CDP access kinds to the matching interface value; any other constant
	 * falls to the default branch and yields null, so callers must handle a null result.
	 */
	public static ICSpyBreakpoint.AccessType convertAccessType(
			CDP.AccessType cdpAccessType) {
		switch (cdpAccessType) {
		case FETCH_INSTR:
			return ICSpyBreakpoint.AccessType.FetchInstruction;
		case READ:
			return ICSpyBreakpoint.AccessType.Read;
		case WRITE:
			return ICSpyBreakpoint.AccessType.Write;
		case READ_WRITE:
			return ICSpyBreakpoint.AccessType.ReadWrite;
		default:
			return null;
		}
	}

	/**
	 * Reverse mapping; a null argument makes the enum switch throw NullPointerException, and a
	 * constant not covered by the four cases returns null after the switch.
	 */
	public static CDP.AccessType convertAccessType(
			com.sellazo.ide.debugger.kernel.ICSpyBreakpoint.AccessType accessType) {
		switch (accessType) {
		case FetchInstruction:
			return CDP.AccessType.FETCH_INSTR;
		case Read:
			return CDP.AccessType.READ;
		case Write:
			return CDP.AccessType.WRITE;
		case ReadWrite:
			return CDP.AccessType.READ_WRITE;
		}
		return null;
	}

	private final ICSpySession session;
	private final CDPKernel kernel;
	private final String categoryId;
	private final int id;
	private final String ule;
	private final String descriptor;

	public CDPBreakpoint(CDPKernel kernel, CDP.BreakpointInfo info,
			ICSpySession session) throws CSpyException {
		this.session = session;
		this.kernel = kernel;
		categoryId = info.getCategoryId();
		id = info.getId();
		ule = info.getUle();
		descriptor = info.getDescriptorString();
	}

	@Override
	public boolean delete() throws CSpyException {
		return kernel.deleteBreakpoint(getId());
	}

	@Override
	public CSpyErrorCode disable() throws CSpyException {
		return kernel.disableBreakpoint(getId());
	}

	@Override
	public CSpyErrorCode enable() throws CSpyException {
		return kernel.enableBreakpoint(getId());
	}

	/**
	 * Each call builds a new BreakpointHitEvent naming this breakpoint and passes it to the
	 * session's triggerDebugEvent.
	 */
	public void handleBreak() {
		session.triggerDebugEvent((new BreakpointHitEvent(session, this)));
	}

	@Override
	public boolean isEnabled() throws CSpyException {
		// Asks the kernel on every call instead of caching, so the answer follows the current
		// kernel state; a null reply is reported as disabled.
		CDP.BreakpointInfo info = kernel.queryBreakpoint(getId());
		if (info != null) {
			return info.getEnabled();
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CDPBreakpoint [id=");
		builder.append(id);
		builder.append(", descriptor=");
		builder.append(descriptor);
		builder.append("]");
		return builder.toString();
	}

	@Override
	public String getCategory() {
		return categoryId;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash depends only on id, matching equals: id 5 gives 31 * 1 + 5 = 36.
		result = prime * result + id;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals a CDPBreakpoint even
		// with the same id.
		if (getClass() != obj.getClass())
			return false;
		CDPBreakpoint other = (CDPBreakpoint) obj;
		if (id != other.id)
			return false;
		return true;
	}

	@Override
	public String getDescriptor() {
		return descriptor;
	}

	public String getUle() {
		return ule;
	}
}
