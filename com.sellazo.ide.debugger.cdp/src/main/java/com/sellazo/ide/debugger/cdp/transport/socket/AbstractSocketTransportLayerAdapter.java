package com.sellazo.ide.debugger.cdp.transport.socket;

import com.sellazo.ide.debugger.cdp.transport.CDPTransportLayerException;
import com.sellazo.ide.debugger.cdp.transport.ICDPTransportLayer;
import com.sellazo.ide.debugger.cdp.transport.ITransportLayerAdapter;
import com.sellazo.ide.debugger.cdp.transport.stream.StreamTransportLayer;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * 
 * Template implementation of AbstractSocketTransportLayerAdapter it ensures that regardless if the
 * transport layer is setup up in response to a server socket accept or a client socket connect the
 * calling thread has to wait in a cancelable operation until the transport layer is established.
 * 
 * 
 */
public abstract class AbstractSocketTransportLayerAdapter implements ITransportLayerAdapter {
    private static Logger logger =
        Logger.getLogger(AbstractSocketTransportLayerAdapter.class);

    /**
     * _signal_ is used for eventual setup completion, be that an exception or ok
     */
    private final CountDownLatch signal = new CountDownLatch(1);
    private ICDPTransportLayer streamLayer;
    /**
     * One pool shared by all adapters; each adapter runs its setupStreams on it, and cached
     * threads are reused once setup ends.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();
    private Throwable cause;
    private final String host;
    private int port;
    private final CountDownLatch localPortReadySignal = new CountDownLatch(1);
    private int localPort;


    /**
     * Create an instance of {@link AbstractSocketTransportLayerAdapter} and start setting up the
     * streams in the background.
     */
    protected AbstractSocketTransportLayerAdapter(String host, int port) throws CDPTransportLayerException {
        this.host = host;
        this.port = port;
        // The setup task starts before a subclass constructor body runs, so subclass fields set
        // there may not be visible yet; setupComplete and setupFailed must only be called from
        // setupStreams, never from a constructor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    setupStreams();
                }
                finally {
                    // Counting down here as well means a waiter is released even if setupStreams
                    // throws an unchecked exception; a second countDown on a latch already at zero
                    // has no effect.
                    signal.countDown();
                }
            }
        });
    }

    /**
     * Sub-classes should call when setting up the streams has failed. Must not be called from the
     * constructor.
     */
    protected void setupFailed(Throwable cause) {
        logger.error(new StringBuilder("Socket setup failed: ").append(cause).toString());
        this.cause = cause;
        // A null layer is what asTransportLayer reads as failure, so it throws with the stored
        // cause.
        this.streamLayer = null;
        signal.countDown();
    }

    abstract void setupStreams();

    /**
     * Sub-classes should call when streams has been established Must not be called from the
     * constructor.
     */
    protected void setupComplete(InputStream inputStream, OutputStream outputStream, String description) {
        streamLayer = new StreamTransportLayer(inputStream, outputStream, this, description);
        signal.countDown();
    }

    @Override
    public ICDPTransportLayer asTransportLayer() throws CDPTransportLayerException {
        return asTransportLayer(new NullProgressMonitor());
    }

    @Override
    public ICDPTransportLayer asTransportLayer(final IProgressMonitor monitor) throws CDPTransportLayerException {
        // An interrupt does not end the wait; the loop keeps waiting, and only cancellation
        // through the monitor or the end of setup makes the call return.
        for (;;) {
            try {
                // Polls every 50 ms so that a cancel request on the monitor is noticed while setup
                // is still running.
                while (!signal.await(50, TimeUnit.MILLISECONDS)) {
                    if (monitor != null && monitor.isCanceled()) {
                        throw new CDPTransportLayerException("Cancelled by user");
                    }
                }
            }
            catch (InterruptedException e) {
                logger.warn("Got interrupted while waiting for transport layer setup.");
                continue;
            }
            // After the latch opens, streamLayer is either set by setupComplete or null, meaning
            // failure or a setupStreams that returned without calling either method.
            if (streamLayer == null) {
                throw new CDPTransportLayerException("Failed to setup transport layer.", cause);
            }
            else {
                return streamLayer;
            }
        }
    }


    protected String getHost() {
        return host;
    }


    protected int getPort() {
        return port;
    }

    protected void setPort(int port) {
        this.port = port;
    }


    /**
     * Use this method to find out which port number a service should listen to. If the services
     * asks for any port (0) then this method will return the assigned port number. Note that this
     * is a blocking call that only returns once the local port number has been set.
     */
    public int getLocalPort() {
        try {
            // Blocks until setLocalPort is called; only the server adapter calls it here, so on
            // other adapters this waits until interrupted.
            localPortReadySignal.await();
        }
        catch (InterruptedException e) {
            logger.error("Failed to wait for local port number to be set.", e);
            // -1 is returned only when the wait is interrupted, never as a real port.
            return -1;
        }
        return localPort;
    }

    protected void setLocalPort(int localPort) {
        this.localPort = localPort;
        localPortReadySignal.countDown();
    }
}
