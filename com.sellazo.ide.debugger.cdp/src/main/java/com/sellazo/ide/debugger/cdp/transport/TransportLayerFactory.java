package com.sellazo.ide.debugger.cdp.transport;

import com.sellazo.ide.debugger.cdp.transport.queue.QueueTransportLayer;
import com.sellazo.ide.debugger.cdp.transport.socket.ClientSocketTransportLayerAdapter;
import com.sellazo.ide.debugger.cdp.transport.socket.ServerSocketTransportLayerAdapter;
import com.sellazo.ide.debugger.cdp.transport.stream.StreamTransportLayer;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * Create ICDPTransportLayer Connections given a certain set of parameters.
 */

public class TransportLayerFactory {

      /**
       * Create a pair of two ICDPTransportLayers that are connected to each other via pipes
       * <p>
       * writeMessage on one layer can be read via readMessage on the other layer
       *
       * @return A {@link TransportLayerPair}
       * @throws CDPTransportLayerException
       */
    public static TransportLayerPair createPipeStreamPair() throws CDPTransportLayerException {
        // The two layers are linked crosswise: A's output feeds B's input and B's output feeds A's
        // input.
        PipedInputStream pinA, pinB;
        PipedOutputStream poutA, poutB;
        /* each output stream feeds the other layer's input stream */
        pinA = new PipedInputStream();
        pinB = new PipedInputStream();
        try {
            // Connecting fails with IOException if a sink is already connected; that cannot happen
            // for fresh streams, but it is still checked.
            poutA = new PipedOutputStream(pinB);
            poutB = new PipedOutputStream(pinA);
        } catch (IOException e) {
            throw new CDPTransportLayerException("exception while creating piped output streams", e);
        }
        StreamTransportLayer stlA = new StreamTransportLayer(pinA, poutA, null, "pipe-pair");
        StreamTransportLayer stlB = new StreamTransportLayer(pinB, poutB, null, "pipe-pair");

        // Either layer can serve as sender, since the link works both ways; B is returned as
        // sender here.
        return new TransportLayerPair(stlB, stlA);
    }

    /**
     * Create a pair of two ICDPTransportLayers that are connected to each other via queues
     * <p>
     * writeMessage on one layer can be read via readMessage on the other layer
     *
     * @return A {@link TransportLayerPair}
     */
    public static TransportLayerPair createQueueStreamPair() {

        QueueTransportLayer tlA = new QueueTransportLayer();

        // The second layer reads the first one's output queue and writes to its input queue, so
        // messages cross between them.
        QueueTransportLayer tlB = new QueueTransportLayer(tlA.getOutputQueue(), tlA.getInputQueue());

        return new TransportLayerPair(tlA, tlB);
    }

    /**
     * Create a pair of two ICDPTransportLayers that are connected to each other via sockets
     * <p>
     * writeMessage on one layer can be read via readMessage on the other layer
     *
     * @return A {@link TransportLayerPair}
     * @throws CDPTransportLayerException
     */
    public static TransportLayerPair createSocketStreamPair() throws CDPTransportLayerException {

        // Port 0 lets the system choose a free port, which the client then connects to.
        ServerSocketTransportLayerAdapter serverAdapter = new ServerSocketTransportLayerAdapter(0);
        ClientSocketTransportLayerAdapter clientAdapter = new ClientSocketTransportLayerAdapter(null, serverAdapter.getLocalPort());

        // The server call blocks until a client connects, and the client connects only after it,
        // so this works only if the server adapter's accept does not block before the client is
        // created.
        return new TransportLayerPair(serverAdapter.asTransportLayer(), clientAdapter.asTransportLayer());
    }
}
