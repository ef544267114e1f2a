package com.sellazo.ide.debugger.cdp;

import com.sellazo.ide.debugger.cdp.proto.CDP;

/**
 * Interface for receiving command data protocol messages.
 */
public interface IDebugCommandListener {
    /**
     * Callback for receiving debug commands.
     * 
     * Called from the command reader thread, or with the reply to an asynchronous send.
     * 
     * @param cmd
     *            Debug command to process.
     */
    public void handleDebugCommand(CDP.DebugCommand cmd);

    /**
     * If an exception occurred that made it impossible to generate a debug command, this
     * method is called on the reply listener.
     * 
     * @param e
     *            Reason for failed debug command.
     * 
     * @see DebugCommandFailedException
     */
    public void handleDebugCommandException(Exception e);
}
