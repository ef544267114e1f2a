package com.sellazo.ide.debugger.cdp.transport.socket;

import com.sellazo.ide.debugger.cdp.transport.CDPTransportLayerException;

import java.io.IOException;
import java.net.Socket;

import org.apache.log4j.Logger;

/**
 * Client {@link ITransportLayerAdapter} implementation.
 * 
 * This is a wrapper around {@link Socket} which handles the case where connecting to the server
 * takes time.
 * 
 * The connection is made in the background so that waiting for it can be cancelled.
 * 
 */
public class ClientSocketTransportLayerAdapter extends AbstractSocketTransportLayerAdapter {
    private static Logger logger = Logger.getLogger(ClientSocketTransportLayerAdapter.class);
    private Socket socket;


    public ClientSocketTransportLayerAdapter(String host, int port) throws CDPTransportLayerException {
        super(host, port);
    }

    @Override
    void setupStreams() {
        try {
            logger.debug(String.format("Client connecting to %s:%d", getHost(), getPort()));
            // This constructor blocks until the connection is made or fails, which is why it runs
            // on the background thread.
            this.socket = new Socket(getHost(), getPort());
            setupComplete(this.socket.getInputStream(), this.socket.getOutputStream(), socket.getInetAddress().toString());
        }
        catch (IOException e) {
            setupFailed(e);
        }
    }



    @Override
    public void cancelSetup() {
        // Closing the socket is the only way to stop setup; a connect that has not yet produced a
        // socket is not interrupted, because the field is still null.
        close();
    }

    @Override
    public void close() {
        // The socket stays null until the connect returns, so close has nothing to do before that.
        if (this.socket!=null) {
            try {
                logger.debug(new StringBuilder("Closing socket: ").append(this.socket).toString());
                this.socket.close();
            }
            catch (IOException e) {
                logger.debug(new StringBuilder("IOException while closing socket: ").append(e).toString());
            }
        }
    }

    @Override
    public String toString() {
        return String.format("ClientSocketTransportLayerAdapter<%s>", this.socket);
    }

}
