/*
 * Halts execution by calling suspend on the CSpy session of the context's program, returning Ok,
 * or Error with the thrown CSpyException after printing its stack trace.
 */
package com.sellazo.ide.debugger.dsf.commands;

import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.CSpyResult;

import org.eclipse.cdt.dsf.debug.service.IRunControl;

public class SuspendCommand extends AbstractCSpyCommand<CSpyCommandResult> {
	public SuspendCommand(IRunControl.IExecutionDMContext context) {
		super(context);
	}

	@Override
	public CSpyCommandResult execute() {
		try {
			getCSpySession().suspend();
		} catch (CSpyException e) {
			e.printStackTrace();
			return new CSpyCommandResult(CSpyResult.Error, e);
		}
		return new CSpyCommandResult(CSpyResult.Ok);
	}
}
