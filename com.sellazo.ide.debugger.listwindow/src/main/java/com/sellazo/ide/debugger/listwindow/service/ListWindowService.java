/*
 * Base service that links a list window to the debug kernel: it receives list window commands,
 * stores state snapshots, and turns notifications into listener calls on the thread chosen by the
 * installed thread policy. Each notification is recorded as the latest seen and then queued. When
 * its job runs, a normal update superseded by a newer one is dropped, and one with a new sequence
 * number is acknowledged first; that clears indexes and cache, adopts the number and reinitialises
 * indexes. Outgoing commands go through the kernel's command manager, and a synchronous reply
 * flagged as a pending update is rejected.
 */
package com.sellazo.ide.debugger.listwindow.service;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.cdp.CDPException;
import com.sellazo.ide.debugger.cdp.IDebugCommandListener;
import com.sellazo.ide.debugger.cdp.ProtobufUtils;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cdp.services.ICDPCSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.events.PreSessionCloseEvent;
import com.sellazo.ide.debugger.kernel.events.SessionDisconnectedEvent;
import com.sellazo.ide.debugger.kernel.session.ICSpyDebugEventListener;
import com.sellazo.ide.debugger.listwindow.Activator;
import com.sellazo.ide.debugger.listwindow.InvalidIndexException;
import com.sellazo.ide.debugger.listwindow.ListWindowServiceException;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow;
import com.sellazo.ide.debugger.listwindow.service.commands.ListWindowServiceCommands;
import com.sellazo.ide.debugger.listwindow.storage.FileStateStorage;
import com.sellazo.ide.debugger.listwindow.storage.IModelStateStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.log4j.Logger;

public abstract class ListWindowService implements ICDPCSpyService {

    private static final Logger logger = Logger.getLogger(ListWindowService.class);

    private final ICSpyServiceDescription description;
    private final CDPKernel kernel;
    private IThreadPolicy threadPolicy;
    private final List<IListener> listeners = new ArrayList<ListWindowService.IListener>();
    /**
     * Changed only by acknowledge; the cache compares against it to discard stale fetches.
     */
    private long currentSeqNr;
    /**
     * Latest notification received, overwritten on each arrival before its job is queued, so a
     * running job can see whether a newer one followed.
     */
    private AtomicReference<ListWindow.Notification> incomingNotification = new AtomicReference<ListWindow.Notification>();

    protected ListWindowCache cache;
    protected ListWindowServiceCommands commands;
    private IModelStateStorage storage;

    /* Getters */

    @ThreadPolicy
    public long getCurrentSeqNr() {
        return currentSeqNr;
    }

    public ListWindowService(ICSpyServiceDescription descr, CDPKernel kernel) {
        this.description = descr;
        this.kernel = kernel;
        this.cache = new ListWindowCache(this);

        // One state file per service type, named from the service type id plus a .state.protobuf
        // suffix, in the plugin state location.
        this.storage = new FileStateStorage(new File( //
                Activator.getDefault().getStateLocation().toFile() //
                , descr.getServiceTypeId() + ".state.protobuf"));

        kernel.getSession().addCSpyEventListener(new ICSpyDebugEventListener() {
            @Override
            public void handleEvent(CSpyDebugEvent event) {
                if (event instanceof PreSessionCloseEvent) {
                    // On session close both IDE-session and debug-session states are flushed
                    // before the listener removes itself.
                    commands.flushStates(ListWindow.PersistanceType.IDESession);
                    commands.flushStates(ListWindow.PersistanceType.DebugSession);
                    cache.shutdown();
                    kernel.getSession().removeCSpyEventListener(this);
                }
                if (event instanceof SessionDisconnectedEvent) {
                    // After a disconnect only the cache is shut down; states are not flushed.
                    cache.shutdown();
                    kernel.getSession().removeCSpyEventListener(this);
                }
            }
        });
    }

    public CDPKernel getKernel() {
        return kernel;
    }

    /* Listeners */

    @ThreadPolicy
    public void addListener(IListener listener) {
        listeners.add(listener);
    }

    @ThreadPolicy
    public void removeListener(IListener listener) {
        listeners.remove(listener);
    }

    @ThreadPolicy
    public void notifyListeners(ListWindow.Notification note) {
        for (IListener l : listeners) {
            l.notify(note);
        }
    }

    /* setters & getters */

    public void setThreadPolicy(IThreadPolicy threadPolicy) {
        this.threadPolicy = threadPolicy;
    }

    public IThreadPolicy getThreadPolicy() {
        return threadPolicy;
    }

    public ICSpyServiceDescription getDescription() {
        return description;
    }

    public ListWindowServiceCommands getCommands() {
        return commands;
    }

    public void setCommands(ListWindowServiceCommands commands) {
        this.commands = commands;
    }
    
    /* Message handling */

    @Override
    final public void handleServiceCommand(CDPKernel kernel, com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand cmd) {
        handleListWindowCommand(cmd.getExtension(ListWindow.listwindowExt));
    }

    private void handleListWindowCommand(final ListWindow.ListWindowCommand lwc) {
        // Only STATES and NOTIFICATION are handled; any other message type is ignored.
        switch (lwc.getMessageType()) {
        case STATES:
            handleStateStorage(lwc.getStates());
            break;
        case NOTIFICATION:
            handleListWindowNotification(lwc.getNotification());
            break;
        default:
            break;
        }
    }

    private void handleStateStorage(ListWindow.States states) {
        // Serialises the whole States message and passes the bytes to the file storage.
        storage.store(states.toByteArray());
    }

    public IModelStateStorage getStorage() {
        return storage;
    }

    /**
     * Check whether a notification state is about to be overwritten by
     * another one with a higher sequence number. If so, indicate, so that
     * the notification can be discarded.
     */
    private boolean isObsolete(ListWindow.Notification current, ListWindow.Notification lastSeen) {
        // Only two normal updates are compared: with current seq 5 and last seen seq 7 the current
        // one is dropped, while equal sequences keep it.
        if (current.getType() == kNormalUpdate && lastSeen.getType() == kNormalUpdate) {
            if (lastSeen.getSeq() > current.getSeq()) {
                return true;
            }
        }
        return false;
    }

    private void handleListWindowNotification(final ListWindow.Notification notification) {
        // Without a thread policy the notification is logged and dropped, and incomingNotification
        // stays unchanged.
        if (threadPolicy == null) {
            LogUtils.logError("com.sellazo.ide.debugger.listwindow",
                    "No thread policy set to handle notification " + notification);
            return;
        }
        incomingNotification.set(notification);
        threadPolicy.execute(new Runnable() {
            @Override
            public void run() {
                final ListWindow.Notification lastSeen = incomingNotification.get();
                final ListWindow.Notification current = notification;
                // Jobs are expected to run in arrival order, so the last seen notification can
                // never be older than the one running.
                if (lastSeen.getSeq() < current.getSeq()) {
                    throw new AssertionError("Internal error: listwindow notification jobs not ordered!");
                }
                if (isObsolete(current, lastSeen)) {
                    logger.trace("Skipping obsolete notification: " + ProtobufUtils.shortCommand(notification));
                    return;
                }
                // Acknowledging before notifying means listeners already see the new sequence
                // number and freshly initialised indexes.
                if (getCurrentSeqNr() != current.getSeq()) {
                    acknowledge(notification);
                }
                notifyListeners(notification);
            }
        });
    }

    /* sending */

    private CDP.DebugCommand.Builder getDebugCommandForSend(ListWindow.ListWindowCommand lwc) {
        // Receiver and sender are both set to this service's type id.
        return CDP.DebugCommand.newBuilder().setReceiverId(description.getServiceTypeId())
                .setSenderId(description.getServiceTypeId()).setExtension(ListWindow.listwindowExt, lwc);
    }

    public ListWindow.ListWindowCommand send(ListWindow.ListWindowCommand lwc) throws ListWindowServiceException {

        if (logger.isTraceEnabled()) {
            logger.trace("SYNC: " + ProtobufUtils.shortCommand(lwc));
        }

        /* A command sent during a pending model update cannot be trusted,
         * so the reply is checked for a pending update and the command is
         * rejected in that case. */
        final CDP.DebugCommand cmd;
        try {
            // Any failure of the command manager is wrapped, so callers only deal with the service
            // exception types.
            cmd = kernel.getCommandManager().send(getDebugCommandForSend(lwc));
        } catch (Exception e) {
            throw new ListWindowServiceException(e);
        }
        // Checked before the reply is read, so a reply taken during a model update never reaches
        // the caller.
        if (cmd.getPendingUpdate()) {
            throw new InvalidIndexException("Pending update detected in mid-air while executing: " + ProtobufUtils.shortCommand(lwc));
        }

        ListWindow.ListWindowCommand lwc_reply = cmd.getExtension(ListWindow.listwindowExt);
        if (logger.isTraceEnabled() && cmd.hasExtension(ListWindow.listwindowExt)) {
            logger.trace("REPLY: " + ProtobufUtils.shortCommand(lwc_reply));
        }
        return lwc_reply;
    }

    /**
     * Hands the listener to the command manager; no exception is caught here, unlike the overload
     * below.
     */
    public void sendAsync(ListWindow.ListWindowCommand lwc, IDebugCommandListener listener) {
        if (logger.isTraceEnabled()) {
            logger.trace("ASYNC: " + ProtobufUtils.shortCommand(lwc));
        }
        kernel.getCommandManager().sendAsync(getDebugCommandForSend(lwc), listener);
    }

    public void sendAsync(ListWindow.ListWindowCommand lwc) {
        try {
            if (logger.isTraceEnabled()) {
                logger.trace("ASYNC: " + ProtobufUtils.shortCommand(lwc));
            }
            // A CDPException is only logged, so the caller gets no failure signal.
            kernel.getCommandManager().sendAsync(getDebugCommandForSend(lwc).build());
        } catch (CDPException e) {
            logException(e);
        }
    }

    @ThreadPolicy
    synchronized private void acknowledge(ListWindow.Notification notification) {
        // Indexes and cache are cleared before the sequence number changes; this method's monitor
        // is the one the cache's fetch block locks, so no GET_ITEM_DATA request is sent
        // mid-change.
        clearIndexes();
        cache.flush();
        
        long oldSeqNr = currentSeqNr;
        currentSeqNr = notification.getSeq();

        logger.trace(String.format("Sequence number %d -> %d (skipped %d)",
                oldSeqNr, currentSeqNr, currentSeqNr - oldSeqNr));

        sendAsync(ListWindow.ListWindowCommand.newBuilder() //
                .setMessageType(ListWindow.MessageType.ACKNOWLEDGE_UPDATE) //
                .setAcknowledgeUpdate(notification) //
                .build());
        // Indexes are rebuilt only after the acknowledgement has been queued.
        initIndexes();
    }

    @ThreadPolicy
    abstract protected void clearIndexes();
    @ThreadPolicy
    abstract protected void initIndexes();

    public ListWindow.Index createIndex(Object data) {
        if (data instanceof ListWindow.Index) {
            return (ListWindow.Index) data;
        }
        // Anything other than an Index must be a Long; another type fails the cast, and null fails
        // when unboxed.
        return ListWindow.Index.newBuilder().setData((Long) data).build();
    }

    protected void logException(Exception e) {
        logger.error("Failed to send listwindow command: " + e);
    }

    /** All indexes are considered visible in base class */
    public boolean isIndexVisible(ListWindow.Index index) {
        return true;
    }
    
    @Override
    public String toString() {
        return String.format("ListWindowService[%s]", description.getServiceTypeId());
    }

    public static interface IListener {
        @ThreadPolicy
        void notify(ListWindow.Notification n);
    }

    /**
     * Notification type codes compared with Notification.getType(); row updates come from the
     * cache, and normal updates are the only ones checked for obsolescence.
     */
    public static final int kEnsureVisible = 0;
    public static final int kSelectionUpdate = 1;
    public static final int kRowUpdate = 2;
    public static final int kNormalUpdate = 3;
    public static final int kFullUpdate = 4;
    public static final int kFreeze = 5;
    public static final int kThaw = 6;
    
}
