/*
 * Keeps item data keyed by index value and fetches missing entries in the background. A miss
 * returns null at once and queues a blocking GET_ITEM_DATA request on one worker thread shared by
 * all caches. The reply is handed to the service's thread policy, stored, and announced to
 * listeners as a row update. Each request carries the sequence number that was current when it was
 * queued, and both the worker and the delivery step drop the result if the service has since moved
 * to another sequence number.
 */
package com.sellazo.ide.debugger.listwindow.service;

import com.sellazo.ide.debugger.listwindow.InvalidIndexException;
import com.sellazo.ide.debugger.listwindow.ListWindowServiceException;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

public class ListWindowCache {

    private static final Logger logger = Logger.getLogger(ListWindowCache.class);
    /**
     * Static, so requests from every cache instance run one at a time in submission order.
     */
    private static final ExecutorService threadPool = Executors.newSingleThreadExecutor();

    /**
     * Entry limit; once it is exceeded, the next lookup clears the whole map rather than evicting
     * single entries.
     */
    private static final int MAX_CACHE_SIZE = 64 * 1024;
    private final ListWindowService service;

    @ThreadPolicy
    private Map<Long, ListWindow.ItemData> cache = new HashMap<Long, ListWindow.ItemData>();

    public ListWindowCache(ListWindowService service) {
        this.service = service;
    }

    public void shutdown() {
    }

    public void flush() {
        cache.clear();
    }

    /* Blocks until item data is retrieved (!) */
    private ListWindow.ItemData getItemDataNoCache(long seqNr, final ListWindow.Index index) {
        // Locks on the service, whose synchronized acknowledge uses the same monitor, so the
        // sequence number cannot change between the check below and the send.
        synchronized (service) { // prevent mid-air collisions from trashing GET_ITEM transmissions etc.
            if (service.getCurrentSeqNr() != seqNr) {
                logger.trace(String.format("Shorting out GET_ITEM_DATA call, sequence number is old (%d != %d)",
                        service.getCurrentSeqNr(), seqNr));
                return null;
            }
            // Rows outside the visible range are skipped; the base service treats every index as
            // visible.
            if (!service.isIndexVisible(index)) {
                return null;
            }
            final ListWindow.ListWindowCommand cmd = ListWindow.ListWindowCommand //
                    .newBuilder() //
                    .setMessageType(ListWindow.MessageType.GET_ITEM_DATA) //
                    .setGetItemData(ListWindow.GetItemData.newBuilder() //
                            .addIndex(index) //
                            .build()) //
                    .build();
            try {
                ListWindow.GetItemData itemData = service.send(cmd).getGetItemData();
                // Only the first item is read because the request asked for a single index.
                return itemData.getItemData(0);
            } catch (InvalidIndexException e) {
                logger.debug("Invalid index: " + e.getMessage());
            } catch (ListWindowServiceException e) {
                logger.debug("List window service exception: " + e.getMessage());
            }
        }
        return null;
    }

    @ThreadPolicy
    public ListWindow.ItemData getItemData(final ListWindow.Index index) {
        // Example: at 65,537 entries the map is emptied before the lookup, so that lookup misses.
        if (cache.size() > MAX_CACHE_SIZE) {
            flush();
        }
        ListWindow.ItemData itemData = cache.get(index.getData());
        if (itemData != null) {
            return itemData;
        } else {
            final long seqNr = service.getCurrentSeqNr();
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    final ListWindow.ItemData itemData = getItemDataNoCache(seqNr, index);
                    if (itemData == null) {
                        // out-dated or invalid
                        return;
                    }
                    service.getThreadPolicy().execute(new Runnable() {
                        @Override
                        public void run() {
                            // check if model state was reset during threadPool scheduling, ignore result if so
                            if (service.getCurrentSeqNr() != seqNr) {
                                return;
                            }
                            cache.put(index.getData(), itemData);
                            final ListWindow.Notification rowUpdate = ListWindow.Notification.newBuilder()
                                    .setType(ListWindowService.kRowUpdate)
                                    .setOtherIndex(index).build();
                            service.notifyListeners(rowUpdate);
                        }
                    });
                }
            });
            return null;
        }
    }
}
