/*
 * Adapter type through which a debug context supplies its autostep command.
 */
package com.sellazo.ide.debugger.dsf.ui.handlers;

import org.eclipse.debug.core.commands.IDebugCommandHandler;

public interface IAutostepHandler extends IDebugCommandHandler {

}
