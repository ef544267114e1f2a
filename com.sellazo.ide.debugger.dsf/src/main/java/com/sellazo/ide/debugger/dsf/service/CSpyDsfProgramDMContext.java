/*
 * Root DSF data-model context for a C-SPY debug session, identified by its DSF session id and
 * program name and carrying the C-SPY session. It serves at once as the container, symbol, source
 * lookup, memory, breakpoint target and disassembly context.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IModules;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.ISourceLookup;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * This context is the base context for all debug work done by C-SPY
 */
public class CSpyDsfProgramDMContext extends AbstractDMContext implements
		IRunControl.IContainerDMContext, IModules.ISymbolDMContext,
		ISourceLookup.ISourceLookupDMContext, IMemory.IMemoryDMContext,
		IBreakpoints.IBreakpointsTargetDMContext,
		IDisassembly.IDisassemblyDMContext {

	// The session ID is used to find the session for the view model adapter
	// query.
	private final String sessionId;
	private final String program;
	private final DsfSession dsfSession;

	private final ICSpySession cspySession;

	/**
	 * Shared empty parents array, since this context has no parent context.
	 */
	final static IDMContext[] EMPTY_PARENTS_ARRAY = new IDMContext[0];

	public CSpyDsfProgramDMContext(DsfSession dsfSession, String program,
			ICSpySession session) {
		super(dsfSession.getId(), EMPTY_PARENTS_ARRAY);
		this.program = program;
		this.dsfSession = dsfSession;
		this.sessionId = dsfSession.getId();
		this.cspySession = session;
	}

	public String toString() {
		return "C-SPY debugger(" + program + ")";
	}

	public String getProgram() {
		return program;
	}

	public ICSpySession getCSpySession() {
		return cspySession;
	}

	/**
	 * Two contexts are equal when the base context matches and the program names are equal.
	 * hashCode combines the same two parts, so equal contexts hash alike.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CSpyDsfProgramDMContext)) {
			return false;
		}
		if (baseEquals(obj)
				&& ((CSpyDsfProgramDMContext) obj).program.equals(program)) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return baseHashCode() + program.hashCode();
	}

	public DsfSession getSession() {
		return dsfSession;
	}

	/**
	 * First asks the live DSF session with this id for a model adapter. If that session is gone or
	 * returns none, it falls back to the base class lookup.
	 */
	public Object getAdapter(Class adapterType) {
		Object retVal = null;
		DsfSession session = DsfSession.getSession(sessionId);
		if (session != null) {
			retVal = session.getModelAdapter(adapterType);
		}
		if (retVal == null) {
			retVal = super.getAdapter(adapterType);
		}
		return retVal;
	}
}
