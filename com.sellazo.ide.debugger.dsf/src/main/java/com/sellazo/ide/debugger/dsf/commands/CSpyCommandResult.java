/*
 * Carries the outcome of one CSpy command: a CSpyResult status and, if the session call threw,
 * that CSpyException. The commands in this package pass Error with the exception on failure and Ok
 * through the one-argument constructor, which leaves exception null.
 */
package com.sellazo.ide.debugger.dsf.commands;

import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.CSpyResult;

import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;

/**
 * Trivial result of all CSpyCommands. Wraps both a possible exception and result.
 */
public class CSpyCommandResult implements ICommandResult {
	CSpyResult result;
	CSpyException exception;
	
	public CSpyCommandResult(CSpyResult result) {
		this.result = result;
	}
	public CSpyCommandResult(CSpyResult result, CSpyException exception) {
		this.result = result;
		this.exception = exception;
	}
	
	public CSpyException getException() {
		return exception;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.dsf.debug.service.command.ICommandResult#getSubsetResult(org.eclipse.cdt.dsf.debug.service.command.ICommand)
	 */
	@Override
	public <V extends ICommandResult> V getSubsetResult(ICommand<V> command) {
		return null;
	}
	
	@Override
	public boolean equals(Object o) {
		// Only the status is compared, so two Error results with different exceptions are equal,
		// in line with hashCode; result must be non-null because both methods call methods on it.
		if (o instanceof CSpyCommandResult)
		{
			return ((CSpyCommandResult)o).result.equals(this.result);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return result.hashCode();			
	}
	
	@Override
	public String toString() {
		return String.format("CSpyCommandResult<result=%s, exceptyion=%s>", result, exception); //$NON-NLS-1$
	}
}
