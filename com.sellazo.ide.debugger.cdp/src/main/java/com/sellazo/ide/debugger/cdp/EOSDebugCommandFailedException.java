package com.sellazo.ide.debugger.cdp;

/**
 * Thrown when awaiting a command, but got an END_OF_STREAM result instead.
 * 
 */
public class EOSDebugCommandFailedException extends DebugCommandFailedException {
    private static final long serialVersionUID = 1L;

    public EOSDebugCommandFailedException() {
        // Lets callers tell a closed connection apart from a command the kernel rejected.
        super("got END_OF_STREAM while waiting for reply");
    }

}
