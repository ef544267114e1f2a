package com.sellazo.ide.debugger.dsf.ui.handlers;

import org.eclipse.debug.core.commands.IDebugCommandHandler;

/**
 * This is the interface for the handler for the execute to function 
 * command.
 */
public interface IExecuteToFunctionHandler extends IDebugCommandHandler {
	
}
