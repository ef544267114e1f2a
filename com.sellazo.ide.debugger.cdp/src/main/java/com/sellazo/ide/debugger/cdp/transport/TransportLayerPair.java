package com.sellazo.ide.debugger.cdp.transport;

/**
 * A pair of connected {@link ICDPTransportLayer}
 * @see TransportLayerFactory
 */
public class TransportLayerPair {

    /**
     * A layer that will be used to send data
     */
    public ICDPTransportLayer sender;

    /**
     * A layer that will be used to receive data
     */
    public ICDPTransportLayer receiver;

    /**
     * Creates a pair of the given layers
     */
    public TransportLayerPair(ICDPTransportLayer sender, ICDPTransportLayer receiver) {
        this.sender = sender;
        this.receiver = receiver;
    }

    @Override
    public String toString() {
        return String.format("<pair sender=%s, receiver=%s>", sender, receiver);
    }
}
