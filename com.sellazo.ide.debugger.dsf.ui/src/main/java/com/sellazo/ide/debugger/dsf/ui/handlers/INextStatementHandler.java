package com.sellazo.ide.debugger.dsf.ui.handlers;

import org.eclipse.debug.core.commands.IDebugCommandHandler;

/**
 * This is the interface for the handlers for
 * the "Next statement" commands.
 */
public interface INextStatementHandler extends IDebugCommandHandler {

}
