/*
 * Connects the autostep UI command to the selected debug context's IAutostepHandler adapter, which
 * DebugCommandHandler uses for enablement and execution.
 */
package com.sellazo.ide.debugger.dsf.ui.handlers;

import org.eclipse.core.commands.IHandler2;
import org.eclipse.debug.ui.actions.DebugCommandHandler;

/**
 * Command handler for the autostep command
 * 
 */
@SuppressWarnings({ "rawtypes", "restriction" })
public class AutostepUICommandHandler extends DebugCommandHandler implements
		IHandler2 {

	@Override
	protected Class getCommandType() {
		return IAutostepHandler.class;
	}
	
}
