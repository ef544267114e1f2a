/*
 * Base for commands that run one operation on the CSpy session behind a DSF execution context. The
 * constructor finds the program context among the context's ancestors, getCSpySession reads the
 * session from it, and each subclass implements execute, wrapping success or a CSpyException in a
 * CSpyCommandResult.
 */
package com.sellazo.ide.debugger.dsf.commands;

import com.sellazo.ide.debugger.dsf.service.CSpyDsfProgramDMContext;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;

public abstract class AbstractCSpyCommand<V extends CSpyCommandResult> implements ICommand<V> {
	/**
	 * DSF execution context the command runs in.
	 */
	private final IRunControl.IExecutionDMContext context;
	private final CSpyDsfProgramDMContext programContext;
	
	public AbstractCSpyCommand(IRunControl.IExecutionDMContext context) {
		this.context = context;
		// getAncestorOfType also accepts the context itself, which lets ExitCommand pass a program
		// context directly; failing here keeps programContext non-null for getCSpySession.
		programContext = DMContexts.getAncestorOfType(context, CSpyDsfProgramDMContext.class);
		if (programContext == null) {
			throw new AssertionError("Unable to retrieve a CSpy program context from " + context); //$NON-NLS-1$
		}
	}

	@Override
	public ICommand<? extends ICommandResult> coalesceWith(ICommand<? extends ICommandResult> command) {
		// Null means this command is never merged with other queued commands.
		return null;
	}

	public abstract CSpyCommandResult execute();

	public IRunControl.IExecutionDMContext getContext() {
		return context;
	}

	public ICSpySession getCSpySession() {
		return programContext.getCSpySession();
	}
	
	@Override
	public String toString() {
		return getClass().getSimpleName() + " [context=" + context //$NON-NLS-1$
				+ ", programContext=" + programContext //$NON-NLS-1$
				+ "]"; //$NON-NLS-1$
	}
}
