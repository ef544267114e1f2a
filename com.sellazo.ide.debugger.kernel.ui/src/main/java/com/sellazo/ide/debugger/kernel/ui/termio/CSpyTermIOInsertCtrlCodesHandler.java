/*
 * Handles the insert-control-code command: it looks up the console that CSpyTermIOConsole.activate
 * last registered with the source provider, parses the command's byte-value parameter and queues
 * that value as terminal input. With no registered console the command does nothing.
 */
package com.sellazo.ide.debugger.kernel.ui.termio;

import com.sellazo.ide.debugger.kernel.ui.internal.KernelUiSourceProvider;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.services.ISourceProviderService;

/**
 * Talks to a running CSpyTermIOConsole to make it insert
 * a control character into its input queue.
 */
public class CSpyTermIOInsertCtrlCodesHandler extends AbstractHandler {
	
	public static final String COMMAND_ID = "com.sellazo.ide.debugger.kernel.ui.console.insertCtrlCode";
	public static final String BYTEVALUE_PARAM_ID = "com.sellazo.ide.debugger.kernel.ui.insertCtrlCode.param.byteValue";

	private CSpyTermIOConsole getCSpyTermIOConsole(ExecutionEvent event) {
		// The provider lookup and the state lookup both use the same currentConsole id.
		ISourceProviderService srcProviderService = HandlerUtil.getActiveWorkbenchWindow(event).getService(ISourceProviderService.class);
		KernelUiSourceProvider provider = (KernelUiSourceProvider) srcProviderService.getSourceProvider("com.sellazo.ide.debugger.kernel.ui.console.cspytermio.currentConsole");
    	return (CSpyTermIOConsole) provider.getCurrentState().get("com.sellazo.ide.debugger.kernel.ui.console.cspytermio.currentConsole");
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		CSpyTermIOConsole activeConsole = getCSpyTermIOConsole(event);
		if (activeConsole == null) {
			return null;
		}
		String bytevaluestring = event.getParameter(BYTEVALUE_PARAM_ID);
		// Integer.valueOf parses decimal text, so a parameter of "27" queues 27; a missing or
		// non-numeric parameter throws NumberFormatException.
		int bytevalue = Integer.valueOf(bytevaluestring);
		activeConsole.insertControlCharacter(bytevalue);
		return null;
	}
}
