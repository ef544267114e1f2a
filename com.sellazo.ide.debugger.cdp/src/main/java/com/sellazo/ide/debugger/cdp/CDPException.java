package com.sellazo.ide.debugger.cdp;

/**
 * General exception for Command Data Protocol (CDP).
 */
public class CDPException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * General protocol failure with a message only.
     */
    public CDPException(String string) {
        super(string);
    }

    public CDPException(String string, Throwable cause) {
        super(string, cause);
    }
}
