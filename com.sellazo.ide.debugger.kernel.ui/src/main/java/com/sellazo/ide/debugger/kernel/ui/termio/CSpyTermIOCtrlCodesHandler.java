package com.sellazo.ide.debugger.kernel.ui.termio;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handler for the control codes command. Executing it has no effect.
 */
public class CSpyTermIOCtrlCodesHandler extends AbstractHandler {

	/**
	 * Command with no effect of its own, likely a container for the insert-control-code entries.
	 */
	public static final String CTRL_CODES_COMMAND_ID = "com.sellazo.ide.debugger.kernel.ui.console.ctrlCodes";
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Intentionally does nothing.
		return null;
	}
}
