package com.sellazo.ide.debugger.cdp;

public interface IIOStats {

    /**
     * Number of commands received.
     */
    long getInputCount();

    /**
     * Number of commands sent or queued for sending.
     */
    long getOutputCount();
}
