/*
 * Routes the Next Statement UI commands to the selected debug context's INextStatementHandler
 * adapter, which DebugCommandHandler uses for enablement and execution.
 */
package com.sellazo.ide.debugger.dsf.ui.handlers;

import org.eclipse.core.commands.IHandler2;
import org.eclipse.debug.ui.actions.DebugCommandHandler;

/**
 * Command handler for the Next Statement commands
 */
@SuppressWarnings({ "rawtypes", "restriction" })
public class NextStatementUICommandHandler extends DebugCommandHandler implements
		IHandler2 {

	
	@Override
	protected Class getCommandType() {
		return INextStatementHandler.class;
	}
	
}
