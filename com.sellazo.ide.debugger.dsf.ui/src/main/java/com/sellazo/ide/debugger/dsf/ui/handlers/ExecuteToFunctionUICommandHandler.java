/*
 * Connects the execute-to-function UI command to the selected debug context's
 * IExecuteToFunctionHandler adapter, through which DebugCommandHandler decides enablement and runs
 * the command.
 */
package com.sellazo.ide.debugger.dsf.ui.handlers;

import org.eclipse.core.commands.IHandler2;
import org.eclipse.debug.ui.actions.DebugCommandHandler;

/**
 * Command handler for the execute to function command
 */
@SuppressWarnings({ "rawtypes", "restriction" })
public class ExecuteToFunctionUICommandHandler extends DebugCommandHandler implements
		IHandler2 {

	@Override
	protected Class getCommandType() {
		return IExecuteToFunctionHandler.class;
	}
	
}
