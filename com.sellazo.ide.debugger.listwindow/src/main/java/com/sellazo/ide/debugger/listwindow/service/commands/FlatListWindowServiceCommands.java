/*
 * Sends flat list window commands through the shared service. The row count uses a blocking send,
 * the visible range uses a non-blocking send, and item data for a row comes from the service.
 */
package com.sellazo.ide.debugger.listwindow.service.commands;

import com.sellazo.ide.debugger.listwindow.ListWindowServiceException;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ItemData;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ListWindowCommand;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.MessageType;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.SetVisibleLines;
import com.sellazo.ide.debugger.listwindow.service.FlatListWindowService;
import com.sellazo.ide.debugger.listwindow.service.ListWindowService;

public class FlatListWindowServiceCommands extends ListWindowServiceCommands {

    /**
     * @param service
     *            IListWindowService
     */
    public FlatListWindowServiceCommands(final ListWindowService service) {
        super(service);
    }

    /**
     * @return row count
     */
    public long getNumberOfRows() {
        try {
            final ListWindowCommand cmd = ListWindowCommand.newBuilder()
                    .setMessageType(MessageType.GET_NUMBER_OF_ROWS)
                    .build();
            final ListWindowCommand result = service.send(cmd);
            return result.getGetNumberOfRows().getNumberOfRows();
        } catch (final ListWindowServiceException e) {
            logException(e);
            // A failed request reports zero rows, so callers see an empty list instead of an
            // exception. Invalid-index failures are logged at debug level and others as warnings.
            return 0;
        }
    }

    /**
     * Set the visible lines
     *
     * @param start
     *            the first visible line
     * @param end
     *            the last visible line
     */
    public void setVisibleLines(final long start, final long end) {
        // Both bounds are boxed to Long and turned into protocol indexes by the service, unchanged
        // and unchecked.
        final SetVisibleLines lines = SetVisibleLines.newBuilder()
                .setFirst(service.createIndex(Long.valueOf(start)))
                .setLast(service.createIndex(Long.valueOf(end))).build();
        final ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.SET_VISIBLE_LINES)
                .setSetVisibleLines(lines).build();
        // No reply is awaited, so a failure is not reported here.
        service.sendAsync(cmd);
    }

    /**
     * Get the item data for the given row.
     */
    public ItemData getItemData(long index) {
        // The cast requires this command set to be built around a FlatListWindowService; any other
        // type throws ClassCastException.
        final FlatListWindowService srv = (FlatListWindowService) service;
        return srv.getItemData(index);
    }

}
