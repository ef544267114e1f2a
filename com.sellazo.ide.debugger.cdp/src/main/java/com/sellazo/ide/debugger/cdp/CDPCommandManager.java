package com.sellazo.ide.debugger.cdp;

import com.sellazo.ide.common.ThreadUtils;
import com.sellazo.ide.debugger.cdp.proto.CDP;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;

/**
 * Implementation of the CDP command manager.
 * 
 * A single reader thread reads commands from the underlying command stream. Replies
 * are handed to the sender waiting for them; all other commands are dispatched to the
 * registered listeners.
 * 
 * A synchronous send registers a signal for the reply id before the command is
 * written, then waits for the reader thread to store the reply and release the
 * signal.
 */
public final class CDPCommandManager implements ICDPCommandManager {
    private static Logger logger = Logger.getLogger(CDPCommandManager.class);
    private final ICDPCommandStream stream;

    private final ReaderThread readerThread;

    /**
     * Incremental command id.
     */
    private final AtomicLong nextId = new AtomicLong(1L);

    /**
     * Registered listeners.
     */
    private final Collection<IDebugCommandListener> listeners = new CopyOnWriteArrayList<IDebugCommandListener>();

    /**
     * Pooled threads run each reply-listener send, so a slow reply never blocks the caller or the
     * reader thread.
     */
    private final Executor executor = Executors.newCachedThreadPool();

    private final AtomicBoolean closing = new AtomicBoolean(false);
    private final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * The signal is registered before the command is written, so a reply that arrives before the
     * sender starts waiting still finds its latch.
     */
    private final Map<Long, CountDownLatch> replySignals = new ConcurrentHashMap<Long, CountDownLatch>();
    /**
     * Replies are stored here before their latch is released; the waiting sender removes its
     * entry, so each reply is taken only once.
     */
    private final Map<Long, CDP.DebugCommand> replies = new ConcurrentHashMap<Long, CDP.DebugCommand>();

    private int replyTimeout;

    /**
     * When true, sends from the UI thread use the short UI_COMMAND_TIMEOUT in place of the
     * configured reply timeout.
     */
    private boolean interactive = true;

    /**
     * Measured in seconds, like replyTimeout.
     */
    private static final int UI_COMMAND_TIMEOUT = 5;

    /**
     * Handles error due to timeout. Assume there is a faulty connection and implementor
     * of this class should try to (re)connect.
     */
    private final ICDPCommandErrorHandler timeoutHandler;

    public interface ICDPCommandErrorHandler {
        /**
         * Called if command timeout was detected.
         * 
         * @return true if the error was handled, false if the send operation should
         *         fail with a {@link DebugCommandFailedException}.
         */
        boolean handleTimeout();
    }

    private class ReaderThread extends Thread {
        @Override
        public void run() {
            setName(commandReaderThreadName);
            // A throwable escaping the loop is logged and the loop restarts; the thread ends only
            // when readerLoop returns normally at end of stream.
            while (true) {
                try {
                    readerLoop();
                    return;
                } catch (Throwable t) {
                    logger.error("Uncaught exception in reader thread", t);
                }
            }
        }
    }

    /** Name of the command reader thread. */
    private static final String commandReaderThreadName = "cmd.reader";

    /**
     * Matches on the thread name, so any thread named "cmd.reader" counts, not only this manager's
     * reader.
     */
    public static boolean inReaderThread() {
        return Thread.currentThread().getName().equals(
                commandReaderThreadName);
    }

    /**
     * Override default reply timeout.
     * 
     * @param seconds
     */
    @Override
    public void setReplyTimeout(int seconds) {
        this.replyTimeout = seconds;
    }

    /**
     * This is a convenience constructor; reply recovery by timeout is disabled.
     * 
     * @param stream
     *            The underlying stream.
     */
    public CDPCommandManager(ICDPCommandStream stream) {
        this(stream, null);
    }

    /**
     * Construct a Command Manager based on an underlying command stream. The handler
     * is used to deal with reply timeouts.
     */
    public CDPCommandManager(ICDPCommandStream stream,
            ICDPCommandErrorHandler timeoutHandler) {
        this.stream = stream;
        this.timeoutHandler = timeoutHandler;
        readerThread = new ReaderThread();
        readerThread.setDaemon(true);
        readerThread.start();

        /* Our default reply timeout is disabled. */
        this.replyTimeout = 0;
    }

    /**
     * Notify all registered {@link IDebugCommandListener}.
     */
    private void notifyListeners(CDP.DebugCommand cmd) {
        for (IDebugCommandListener l : listeners)
            l.handleDebugCommand(cmd);
    }

    /**
     * This is the "reader loop". The reader loop is supposed to run in its own thread;
     * we raise an exception when protobuf barfs.
     * 
     * @throws CDPException
     *             Thrown when a command cannot be read from the stream.
     */
    private void readerLoop() throws CDPException {
        while (true) {
            CDP.DebugCommand cmd = stream.readDebugCommand();
            if (cmd == null) {
                logger.trace("Command stream signalled end-of-stream. Exiting command manager reader thread.");

                // Tell listeners about the end of stream; closing releases waiters for replies
                CDP.DebugCommand eof = CDP.DebugCommand.newBuilder().setMessageType(
                        CDP.DebugCommand.MessageType.END_OF_STREAM).build();
                notifyListeners(eof);
                // Closing puts END_OF_STREAM into every pending reply slot and releases its latch,
                // so synchronous senders do not wait forever.
                this.close();
                return;
            }

            if (cmd.hasReplyTo()) {
                // Look up waiters for the reply
                CountDownLatch signal = replySignals.remove(cmd.getReplyTo());
                if (signal == null) {
                    // A reply to id 0 is dropped silently; ids from nextId start at 2, so id 0
                    // never has a waiter here.
                    if (cmd.getReplyTo() != 0)
                        logger.warn("Received orphaned reply "
                                + cmd.getReplyTo());
                    // We received an orphaned reply from the simulator. These should
                    // simply be ignored.
                    continue;
                }

                // Store reply in cache for waiters to grab
                replies.put(cmd.getReplyTo(), cmd);
                // The reply is stored before the count-down, so a released waiter always finds it
                // in the map.
                signal.countDown();
            } else {
                // Listeners run on the reader thread; a listener that calls send() from here gets
                // a DebugCommandFailedException.
                notifyListeners(cmd);
            }
        }
    }

    /**
     * Send a reply indicating that the command has failed.
     */
    @Override
    public void fail(CDP.DebugCommand cmd, String reason) throws CDPException {
        CDP.DebugCommand.Builder reply = CDP.DebugCommand.newBuilder().setMessageType(
                CDP.DebugCommand.MessageType.REPLY).setFailed(true).setFailureReason(reason).setReplyTo(
                cmd.getId());

        // Sender and receiver are swapped only when both are set; otherwise the reply carries
        // neither.
        if (cmd.hasReceiverId() && cmd.hasSenderId()) {
            reply.setReceiverId(cmd.getSenderId());
            reply.setSenderId(cmd.getReceiverId());
        }
        sendAsync(reply.build());
    }

    /**
     * Send a reply.
     * 
     * @param cmd
     *            The protobuf message to respond to.
     * @throws CDPException
     */
    @Override
    public void reply(CDP.DebugCommand cmd) throws CDPException {
        CDP.DebugCommand.Builder builder = CDP.DebugCommand.newBuilder().setMessageType(
                CDP.DebugCommand.MessageType.REPLY).setReplyTo(cmd.getId());
        if (cmd.hasSenderId() && cmd.hasReceiverId()) {
            String sender = cmd.getSenderId();
            String receiver = cmd.getReceiverId();
            builder = builder.setReceiverId(sender).setSenderId(receiver);
        }
        sendAsync(builder.build());
    }

    /**
     * Send an asynchronous command.
     */
    @Override
    public void sendAsync(CDP.DebugCommand cmd) throws CDPException {
        stream.writeDebugCommand(cmd);
    }

    /**
     * Sends CDP asynchronously to the simulator:
     * 
     * @param cmd
     * @param replyListener
     */
    @Override
    public void sendAsync(final CDP.DebugCommand.Builder cmd,
            final IDebugCommandListener replyListener) {
        // Every exception from send, including timeouts and end of stream, goes to
        // handleDebugCommandException rather than to the caller.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    CDP.DebugCommand reply = send(cmd);
                    replyListener.handleDebugCommand(reply);
                } catch (Exception e) {
                    replyListener.handleDebugCommandException(e);
                }
            }

        });
    }

    /**
     * Send a command and wait for its reply; the command is assigned a new id.
     *
     * @throws CDPException
     * @throws DebugCommandFailedException
     */
    @Override
    public CDP.DebugCommand send(CDP.DebugCommand.Builder cmd) throws CDPException,
            DebugCommandFailedException {
        // The reader thread is the only thread that releases reply latches, so blocking it here
        // would wait forever.
        if (Thread.currentThread() == readerThread)
            throw new DebugCommandFailedException(
                    "Cannot send synchronous command from reader thread.");

        // incrementAndGet on an initial 1 gives a first id of 2, then 3, and so on.
        long id = nextId.incrementAndGet();

        boolean isInUIThread = ThreadUtils.isInUIThread();

        int actualTimeout;
        if (isInUIThread && interactive) {
            actualTimeout = UI_COMMAND_TIMEOUT;
        } else {
            actualTimeout = getReplyTimeout();
        }

        CountDownLatch signal = new CountDownLatch(1);
        replySignals.put(id, signal);

        CDP.DebugCommand cmdBuilt = cmd.setId(id).build();
        sendAsync(cmdBuilt);

        boolean timeout = false;
        do {
            try {
                // Zero or a negative timeout means waiting with no limit, so the timeout handler
                // is never called.
                if (actualTimeout <= 0)
                    signal.await();
                else
                    timeout = !signal.await(actualTimeout, TimeUnit.SECONDS);
            } catch (InterruptedException x) {
                logger.error("interrupted while waiting for reply", x);
                throw new DebugCommandFailedException(
                        "Interrupted while waiting for reply to: "
                                + ProtobufUtils.shortCommand(cmdBuilt));
            }

            if (timeout) {
                if (logger.isDebugEnabled())
                    logger.debug("Timeout detected on command with id " + id);

                if (timeoutHandler == null)
                    throw new DebugCommandFailedException(String.format(
                            "timeout: %s", ProtobufUtils.shortCommand(cmdBuilt)));

                if (logger.isTraceEnabled())
                    logger.trace("Invoking timeout handler for command with id "
                            + id);
                // When the handler returns true, the loop waits a further full actualTimeout on
                // the same latch.
                boolean handled = timeoutHandler.handleTimeout();
                if (handled == false) {
                    logger.error("Timeout handler returned false, failing debug command for id "
                            + id);
                    throw new DebugCommandFailedException(String.format(
                            "timeout: %s", ProtobufUtils.shortCommand(cmdBuilt)));
                }

                if (logger.isDebugEnabled())
                    logger.debug("Timeout handler returned true, still waiting on reply for id "
                            + id);
            }
        } while (timeout);

        // The entry is null if close() released the latch without storing anything, for example
        // when close() ran between the put and the await.
        CDP.DebugCommand reply = replies.remove(id);
        if (reply == null)
            throw new DebugCommandFailedException("reply not available");

        // The failed flag is checked before END_OF_STREAM, so a failed reply reports its own
        // reason and code.
        if (reply.getFailed())
            throw new DebugCommandFailedException(reply.getFailureReason(),
                    reply.getKernelResultCode());

        if (reply.getMessageType() == CDP.DebugCommand.MessageType.END_OF_STREAM)
            throw new EOSDebugCommandFailedException();

        return reply;
    }

    @Override
    public int getReplyTimeout() {
        return replyTimeout;
    }

    @Override
    public void close() {
        // compareAndSet lets only the first caller release waiters and close the stream; later
        // calls just log.
        if (closed.compareAndSet(false, true)) {
            closing.set(true);
            logger.trace("Command manager closing down.");

            for (Map.Entry<Long, CountDownLatch> entry : replySignals.entrySet()) {
                logger.debug("Releasing pending reply: " + entry);
                CDP.DebugCommand cmd = CDP.DebugCommand.newBuilder().setMessageType(
                        CDP.DebugCommand.MessageType.END_OF_STREAM).build();
                // Each waiter receives an END_OF_STREAM marker, which send() turns into
                // EOSDebugCommandFailedException.
                replies.put(entry.getKey(), cmd);
                entry.getValue().countDown();
            }

            stream.prepareToClose();
            stream.close();
            logger.trace("Closed command manager.");
        } else {
            logger.trace("Attempted to close an already closed command manager.");
        }
    }

    @Override
    public void addCommandListener(IDebugCommandListener l) {
        listeners.add(l);
    }

    @Override
    public void removeCommandListener(final IDebugCommandListener l) {
        listeners.remove(l);
    }

    @Override
    public boolean isClosed() {
        return closed.get();
    }

    @Override
    public void prepareToClose() {
        closing.set(true);
        stream.prepareToClose();
    }

    @Override
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }
}
