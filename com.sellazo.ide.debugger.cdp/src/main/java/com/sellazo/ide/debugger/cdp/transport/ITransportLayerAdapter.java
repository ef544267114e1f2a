package com.sellazo.ide.debugger.cdp.transport;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Used to create an ICDPTransportLayer. Setting up a transport layer may need to block until a
 * connection is established, for example when a server socket waits for a client to connect.
 * The adapter allows such a setup to be cancelled and its resources to be closed.
 */

public interface ITransportLayerAdapter {
    /**
     * Cancel a transport layer setup that is in progress.
     */
    void cancelSetup();

    /**
     * Create the transport layer, blocking until a connection has been set up.
     *
     * @return a newly created ICDPTransportLayer with a valid connection
     * @throws CDPTransportLayerException
     */
    public ICDPTransportLayer asTransportLayer() throws CDPTransportLayerException;

    /**
     * Create the transport layer, blocking until a connection has been set up.
     *
     * @param monitor the progress monitor
     * @return a newly created ICDPTransportLayer with a valid connection
     * @throws CDPTransportLayerException
     */
    public ICDPTransportLayer asTransportLayer(IProgressMonitor monitor) throws CDPTransportLayerException;

    /**
     * Physically close the resources needed by the transport layer
     */
    void close();
}
