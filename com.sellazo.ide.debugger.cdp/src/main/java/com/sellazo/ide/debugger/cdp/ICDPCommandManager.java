package com.sellazo.ide.debugger.cdp;

import com.sellazo.ide.debugger.cdp.proto.CDP;

/**
 * Consumes the thread of debug commands; send and reply depending on context.
 */
public interface ICDPCommandManager {
    /**
     * Register a listener for (valid, non-orphaned) debug commands sent from the
     * simulator.
     */
    public abstract void addCommandListener(IDebugCommandListener l);

    /**
     * Unregister a command listener.
     * 
     * @see #addCommandListener(IDebugCommandListener)
     * @param l
     *            Listener to remove
     */
    public abstract void removeCommandListener(IDebugCommandListener l);

    /**
     * Send a command asynchronously.
     * 
     * @param cmd
     *            Protobuf command to transmit.
     */
    public abstract void sendAsync(CDP.DebugCommand cmd) throws CDPException;

    /**
     * Send a command and await the reply in the current thread.
     * 
     * Sending an asynchronous command requires creating a
     * {@link IDebugCommandListener} and passing that to
     * {@link #sendAsync(CDP.DebugCommand.Builder, IDebugCommandListener)}.
     * 
     * @param cmd
     *            Protobuf command builder used for generating a debug command. We need a
     *            builder in order to allow the setting of an automatic sequence
     *            identifier.
     * @return A protobuf response (reply).
     */
    public abstract CDP.DebugCommand send(CDP.DebugCommand.Builder cmd)
            throws CDPException, DebugCommandFailedException;

    /**
     * Sends on a pooled thread, then passes either the reply or the exception to replyListener.
     */
    public abstract void sendAsync(final CDP.DebugCommand.Builder cmd,
            final IDebugCommandListener replyListener);

    /**
     * Replies to cmd's id, swapping sender and receiver when both are present.
     */
    public abstract void reply(CDP.DebugCommand cmd) throws CDPException;

    /**
     * Send a reply indicating that the command has failed.
     */
    public abstract void fail(CDP.DebugCommand cmd, String reason)
            throws CDPException;

    /**
     * Releases pending synchronous senders with END_OF_STREAM and closes the stream; calling it
     * again has no effect.
     */
    public abstract void close();

    public abstract boolean isClosed();

    /**
     * Marks the manager as closing, so that transport errors during shutdown are logged quietly.
     */
    public abstract void prepareToClose();

    /**
     * Return the timeout for commands waiting for replies, in seconds.
     * 
     * @return Timeout, in seconds
     */
    public int getReplyTimeout();

    /**
     * Set the timeout for commands waiting for replies, in seconds.
     * 
     * @param seconds
     *            Timeout, in seconds. Use zero or negative numbers to specify eternal
     *            waiting.
     */
    public void setReplyTimeout(int seconds);

    /**
     * Set whether this command manager is used for interactive purposes. This may affect
     * the behavior of the send() method by specifying a shorter timeout interval.
     * Needless to say, this is not a thread safe operation.
     * 
     * @param b
     *            Whether we are in interactive or background mode.
     */
    void setInteractive(boolean b);

}
