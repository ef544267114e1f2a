package com.sellazo.ide.debugger.cdp.transport.queue;

import com.sellazo.ide.debugger.cdp.transport.CDPTransportLayerException;
import com.sellazo.ide.debugger.cdp.transport.ICDPTransportLayer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;

/**
 * A transport layer using queues as input/output streams
 */
public class QueueTransportLayer implements ICDPTransportLayer {
    private static Logger logger = Logger.getLogger(QueueTransportLayer.class);

    /**
     * Message wrapper used for cloning messages to avoid passing references
     */
    static class Message {

        /**
         * The data the message wraps
         */
        byte[] buf = null;

        /**
         * Constructor creates a dereferenced clone of the given messages data
         *
         * @param message
         *            the messages to clone
         */
        public Message(byte[] message) {
            // copy message so the caller's array is not shared
            if (message != null) {
                buf = new byte[message.length];
                System.arraycopy(message, 0, buf, 0, message.length);
            }
        }

        @Override
        public String toString() {
            if (buf != null) {
                return String.format("<message length=%d>", buf.length);
            } else {
                return String.format("<empty message>");
            }
        }
    }

    /** Client read closed */
    private boolean readClosed = false;

    /** Client write closed */
    private boolean writeClosed = false;

    /**
     * The in queue of messages
     */
    private final BlockingQueue<Message> inputQueue;

    /**
     * The out queue of messages
     */
    private final BlockingQueue<Message> outputQueue;

    /**
     * Constructor, create the related layer by wrapping the provided in and outqueues
     *
     * @param in
     *            the source queue data will be read from
     * @param out
     *            the destination queue to write data to
     */
    public QueueTransportLayer(BlockingQueue<Message> in, BlockingQueue<Message> out) {
        inputQueue = in;
        outputQueue = out;
    }

    public QueueTransportLayer() {
        inputQueue = new LinkedBlockingQueue<Message>();
        outputQueue = new LinkedBlockingQueue<Message>();
    }

    public BlockingQueue<Message> getInputQueue() {
        return inputQueue;
    }

    public BlockingQueue<Message> getOutputQueue() {
        return outputQueue;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.sellazo.ide.debugger.cdp.transport.ICDPTransportLayer#prepareToClose()
     */
    @Override
    public void prepareToClose() {
    }

    /*
     * (non-Javadoc)
     *
     * @see com.sellazo.ide.debugger.cdp.transport.ICDPTransportLayer#close()
     */
    @Override
    public void close() {
        // The null message on the output queue tells the peer's reader that the stream has ended.
        writeClosed = true;
        outputQueue.add(new Message(null));
        // also add an empty message to the inputQueue to stop a blocked reader
        inputQueue.add(new Message(null));
        logger.trace("sent close message");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.sellazo.ide.debugger.cdp.transport.ICDPTransportLayer#readMessage()
     */
    @Override
    public byte[] readMessage() throws CDPTransportLayerException {
        Message msg;

        if (readClosed) {
            throw new CDPTransportLayerException("attempting to read after close");
        }

        try {
            msg = inputQueue.take();
            if (msg.buf == null) {
                readClosed = true;
                return null;
            } else {
                return msg.buf;
            }
        } catch (InterruptedException e) {
            // The interrupt status is not restored after this point.
            throw new CDPTransportLayerException("interrupted during take");
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.sellazo.ide.debugger.cdp.transport.ICDPTransportLayer#writeMessage(byte[])
     */
    @Override
    public void writeMessage(byte[] message) throws CDPTransportLayerException {
        if (writeClosed) {
            throw new CDPTransportLayerException("attempting to write after close");
        }

        // wrap message locally before sending
        outputQueue.add(new Message(message));
    }
}
