/*
 * Process exception for a timed-out debug server; toString appends "(timeout)" after the parent's
 * no-exit-code note.
 */
package com.sellazo.ide.debugger.cdp.process;

public class CDPProcessTimeoutException extends CDPProcessException {
    public CDPProcessTimeoutException(String string) {
        super(string);
    }

    public CDPProcessTimeoutException(String string, Throwable t) {
        super(string, t);
    }

    @Override
    public String toString() {
        return super.toString() + " (timeout)";
    }
}
