package com.sellazo.ide.debugger.listwindow.service.commands;

import com.sellazo.ide.debugger.listwindow.ListWindowServiceException;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.GetChildren;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Index;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ItemData;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ListWindowCommand;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.MessageType;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Notification;
import com.sellazo.ide.debugger.listwindow.service.ListWindowService;
import com.sellazo.ide.debugger.listwindow.service.ListWindowService.IListener;
import com.sellazo.ide.debugger.listwindow.service.TreeListWindowService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list window model with the C-SPY client side and C-SPY server side logic
 * implemented.
 *
 */
public class TreeListWindowServiceCommands extends ListWindowServiceCommands {

    /**
     * Children lists are keyed by the Index data value rather than the Index message, so lookups
     * depend only on that value.
     */
    private final Map<Long, List<Index>> cachedChildren =
            Collections.synchronizedMap(new HashMap<Long, List<Index>>());

    /**
     * null means the top items are not cached and must be fetched from the server.
     */
    private volatile List<Index> cachedTopItems = null;

    public TreeListWindowServiceCommands(ListWindowService service) {
        super(service);

        // The listener runs on whatever thread delivers notifications while the caches are also
        // read by callers; the children map is synchronized.
        service.addListener(new IListener() {
            public void notify(Notification note) {
                // these notification types invalidate the cached items
                switch (note.getType()) {
                    // Notification types kNormalUpdate and kFullUpdate drop both the top-item and
                    // children caches so the next read refetches from the server.
                    case ListWindowService.kNormalUpdate:
                    case ListWindowService.kFullUpdate:
                        cachedTopItems = null;
                        cachedChildren.clear();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Gets the children of the item with the given index.
     * 
     * @param index the index of an item.
     * @return The list of children.
     */
    public List<Index> getChildren(Index index) {
        // null can be passed if a top item is asked for children
        if (index == null) {
            return Collections.<Index> emptyList();
        }
        
        // A cached list is returned as-is, even if it was stored empty.
        List<Index> list = cachedChildren.get(index.getData());
        if (list != null) {
            return list;
        }
        try {
            ListWindowCommand cmd = ListWindowCommand.newBuilder()
                    .setMessageType(MessageType.GET_CHILDREN)
                    .setGetChildren(GetChildren.newBuilder().setIndex(index).build())
                    .build();

            ListWindowCommand reply = service.send(cmd);
            list = reply.getGetChildren().getChildrenList();
            // Only successful replies are cached; after a failure the next call asks the server
            // again.
            cachedChildren.put(index.getData(), list);
            return list;
        } catch (ListWindowServiceException e) {
            logException(e);
            return Collections.<Index> emptyList();
        }
    }

    /**
     * @return The list of the top items.
     */
    public List<Index> getTopItems() {
        if (cachedTopItems != null) {
            return cachedTopItems;
        }

        try {
            final ListWindowCommand cmd = ListWindowCommand.newBuilder()
                    .setMessageType(MessageType.GET_TOP_ITEMS)
                    .build();

            final ListWindowCommand reply = service.send(cmd);
            // Assigning in the return stores the list only on success, so a failed fetch leaves
            // the cache empty for a retry.
            return cachedTopItems = reply.getTopItemsList();
        } catch (final ListWindowServiceException e) {
            logException(e);
            return Collections.<Index> emptyList();
        }
    }

    /**
     * @return the number of top items.
     */
    public long getNumberOfTopItems() {
        // Never cached: every call goes to the server, even when the top items are cached.
        try {
            final ListWindowCommand cmd = ListWindowCommand.newBuilder()
                    .setMessageType(MessageType.GET_NUMBER_OF_TOP_ITEMS)
                    .build();

            final ListWindowCommand reply = service.send(cmd);
            return reply.getNumberOfTopItems();
        } catch (final ListWindowServiceException e) {
            logException(e);
            return 0;
        }
    }

    /**
     * Expands the item with the given index.
     * 
     * @param index item index
     * 
     * @return the children of item {@code index}
     */
    public List<Index> expand(Index index) {
        // null can be passed if a top item is asked to expand
        if (index == null) {
            return Collections.<Index> emptyList();
        }
        
        try {
            final ListWindowCommand cmd = ListWindowCommand.newBuilder()
                    .setMessageType(MessageType.EXPAND)
                    .setExpand(GetChildren.newBuilder().setIndex(index).build())
                    .build();

            final ListWindowCommand reply = service.send(cmd);
            List<Index> list = reply.getExpand().getChildrenList();
            // Expanding replaces any cached children for this item with the list returned by the
            // expand reply.
            cachedChildren.put(index.getData(), list);
            return list;
        } catch (final ListWindowServiceException e) {
            logException(e);
            return Collections.<Index> emptyList();
        }
    }

    /**
     * Collapses the item with the given index.
     * 
     * @param index item index
     */
    public void collapse(Index index) {
        // null can be passed if a top item is asked to collapse
        if (index == null) {
            return;
        }

        final ListWindowCommand cmd = ListWindowCommand.newBuilder()
                .setMessageType(MessageType.COLLAPSE)
                .setCollapse(index)
                .build();
        // Collapse leaves cachedChildren untouched, so getChildren can still return the list from
        // before the collapse.
        service.sendAsync(cmd);
    }

    /**
     * @see TreeListWindowService#getItemData(Index)
     */
    public ItemData getItemData(Index index) {
        // Only valid when the service is a TreeListWindowService, which is what the constructor of
        // that service creates.
        return ((TreeListWindowService) service).getItemData(index);
    }

}
