/*
 * Closes the CSpy session of a program context, logging at trace level first, and reports Ok, or
 * Error with the CSpyException the close threw.
 */
package com.sellazo.ide.debugger.dsf.commands;

import com.sellazo.ide.debugger.dsf.service.CSpyDsfProgramDMContext;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.CSpyResult;

import org.apache.log4j.Logger;

public class ExitCommand extends AbstractCSpyCommand<CSpyCommandResult> {
	private static final Logger logger = Logger.getLogger(ExitCommand.class);
	
	/**
	 * A program context is also an execution context, and the base constructor finds it as its own
	 * ancestor.
	 */
	public ExitCommand(CSpyDsfProgramDMContext context) {
		super(context);
	}

	@Override
	public CSpyCommandResult execute() {
		try {
			logger.trace("Executing 'close' command."); //$NON-NLS-1$
			getCSpySession().close();
		} catch (CSpyException e) {
			return new CSpyCommandResult(CSpyResult.Error, e);
		}
		return new CSpyCommandResult(CSpyResult.Ok);
	}
}
