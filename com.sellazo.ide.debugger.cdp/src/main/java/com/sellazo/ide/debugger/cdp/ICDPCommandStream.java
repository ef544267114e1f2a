/*
 * Reads and writes parsed CDP debug commands; the command manager takes a null from
 * readDebugCommand as end of stream.
 */
package com.sellazo.ide.debugger.cdp;

import com.sellazo.ide.debugger.cdp.proto.CDP;

public interface ICDPCommandStream {
    public abstract CDP.DebugCommand readDebugCommand()
            throws CDPException;

    public abstract void writeDebugCommand(CDP.DebugCommand cmd)
            throws CDPException;

    public abstract void close();

    public abstract void prepareToClose();
}
