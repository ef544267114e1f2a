/*
 * Listens on the configured port (0 lets the system pick one) inside the base class's background
 * setup task, publishes the bound port through setLocalPort, then blocks in accept and hands the
 * accepted connection's streams to setupComplete. Any IOException ends setup through setupFailed.
 * cancelSetup and close close the listening socket, which makes a pending accept throw and so ends
 * setup as failed.
 */
package com.sellazo.ide.debugger.cdp.transport.socket;

import com.sellazo.ide.debugger.cdp.transport.CDPTransportLayerException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.log4j.Logger;

/**
 * Server {@link ITransportLayerAdapter} implementation.
 * 
 * This is a wrapper around {@link ServerSocket} which handles the case when
 * waiting for a connection.
 * 
 * 
 */
public class ServerSocketTransportLayerAdapter extends
        AbstractSocketTransportLayerAdapter {
    private static Logger logger = Logger
            .getLogger(ServerSocketTransportLayerAdapter.class);

    private ServerSocket socket;

    public ServerSocketTransportLayerAdapter(int port)
            throws CDPTransportLayerException {
        // No host is used; the bind below takes only the port, so the server listens on every
        // local address.
        super(null, port);
    }

    @Override
    protected final void setupStreams() {
        try {
            this.socket = new ServerSocket();
            // Address reuse must be enabled before bind for it to take effect.
            this.socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(getPort()));
            // Published before accept so that getLocalPort callers unblock while the server is
            // still waiting for a client.
            setLocalPort(socket.getLocalPort());
        	logger.debug(new StringBuilder(
                    "Waiting for connection on port: ").append(getLocalPort()).toString());
            // Only one connection is accepted; the listening socket stays open until close.
            Socket s = socket.accept();
            setupComplete(s.getInputStream(), s.getOutputStream(),
                    s.getInetAddress().toString() + "(port " + s.getLocalPort() + ")");
            s.setTcpNoDelay(true);
            logger.debug(new StringBuilder("Server connected to: ")
                    .append(s).toString());
        } catch (IOException e) {
            // Publish the (unbound) port so that callers of getLocalPort do not wait forever.
            if (this.socket != null && !this.socket.isBound()) {
                setLocalPort(this.socket.getLocalPort());
            }
            setupFailed(e);
        }
    }


    @Override
    public void cancelSetup() {
        close();
    }

    @Override
    public void close() {
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException e) {
                logger.debug(new StringBuilder(
                        "IOException while closing socket: ").append(e)
                        .toString());
            }
        }
    }

    @Override
    public String toString() {
        return String.format("ServerSocketTransportLayerAdapter<%s>",
                this.socket);
    }
}
