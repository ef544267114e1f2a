package com.sellazo.ide.debugger.listwindow.service.commands;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sellazo.ide.debugger.cdp.ProtobufUtils;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils;
import com.sellazo.ide.debugger.cdp.proto.CDP.PropertyTree;
import com.sellazo.ide.debugger.listwindow.InvalidIndexException;
import com.sellazo.ide.debugger.listwindow.ListWindowServiceException;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ActivateContextMenuCommand;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Click;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ColumnInfo;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.GetEditableValue;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.GetTooltip;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.HandleChar;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Index;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.KeyNavOperation;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.KeyNavigate;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ListSpec;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ListWindowCommand;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.MenuItem;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.MessageType;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.PersistanceType;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Scroll;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ScrollOp;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.SetValue;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Show;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.States;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ToggleCheckmark;
import com.sellazo.ide.debugger.listwindow.service.ListWindowService;

import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

public class ListWindowServiceCommands {

    private static final Logger logger = Logger.getLogger(ListWindowServiceCommands.class);
    
    protected final ListWindowService service;
    
    /* Cached state of the models visibility. */
    boolean visible = false;
    
    public ListWindowServiceCommands(ListWindowService service) {
        this.service = service;
    }

    protected void logException(ListWindowServiceException e) {
        // Invalid indexes are expected during normal use and logged at debug level; all other send
        // failures are warnings.
        if(e instanceof InvalidIndexException) {
            logger.debug(e.getMessage());
        } else {
            logger.warn("Failed to send listwindow command: " + e);
        }
    }

    public void show(boolean show) {
       logger.debug("Show: " + show);

       // A request matching the cached state is dropped before anything is sent, including the
       // stored states.
       if(visible == show) {
           logger.error("Model already 'visible'.");
           return;
       }
       
       // The flag is set before sending, so it stays at the new value even if the SHOW send below
       // fails.
       visible = show;
       
       if (visible) {
            try {
                // Stored states are replayed to the server ahead of SHOW so the model shows with
                // its saved state; a null read skips this.
                byte[] bytes = service.getStorage().read();
                if (bytes != null) {
                    ListWindowCommand lwc = ListWindowCommand.newBuilder()
                            .setMessageType(MessageType.STATES)
                            .setStates(States.parseFrom(bytes)).build();
                    service.sendAsync(lwc);
                    logger.debug("Stored states sent on show: " + ProtobufUtils.shortCommand(lwc));
                }
            } catch (final InvalidProtocolBufferException e) {
                // Unparsable stored states are logged and skipped; the SHOW command is still sent.
                logger.error("Failed to parse states: " + e);
            }
        }
        try {
            service.send(ListWindowCommand.newBuilder().setMessageType(MessageType.SHOW)
                    .setShow(Show.newBuilder().setShow(show)).build());
        } catch (final ListWindowServiceException e) {
            logException(e);
        }
    }

    /**
     * Get the context menu from the model.
     *
     * @return the menu items
     */
    public List<MenuItem> getContextMenu() {
        try {
            ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.GET_CONTEXT_MENU)
                    .build();
            ListWindowCommand result = service.send(cmd);
            return result.getGetContextMenu().getItemList();
        } catch (ListWindowServiceException e) {
            logException(e);
            // An empty menu on failure means callers can iterate the result without a null check.
            return Collections.emptyList();
        }
    }

    /**
     * Activate the given context menu command.
     *
     * @param command
     *            the command ID
     */
    public void handleContextMenuCommand(int command) {
        ActivateContextMenuCommand cm = ActivateContextMenuCommand.newBuilder().setCommand(command).build();
        ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.ACTIVATE_CONTEXT_MENU_COMMAND)
                .setActivateContextMenuCommand(cm).build();
        service.sendAsync(cmd);
    }

    /**
     * Get column data from the model.
     *
     * @return the column info for the model
     */
    public List<ColumnInfo> getColumnInfo() {
        try {
            ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.GET_COLUMN_INFO).build();
            ListWindowCommand result = service.send(cmd);
            return result.getGetColumnInfo().getColumnInfoList();
        } catch (ListWindowServiceException e) {
            logException(e);
            return Collections.emptyList();
        }

    }

    /**
     * Get the selected item.
     *
     * @return index of the selected item
     */
    public Index getSelection() {
        try {
            ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.GET_SELECTION).build();
            ListWindowCommand result = service.send(cmd);
            return result.getGetSelection().getIndex();
        } catch (ListWindowServiceException e) {
            logException(e);
            // Unlike the other getters, a failure here yields null, so callers must check before
            // using the index.
            return null;
        }
    }

    /**
     * Get the toolti for the given row and column.
     *
     * @param row
     *            the row
     * @param col
     *            the column
     * @return the tooltip data
     */
    public GetTooltip getTooltip(Object row, int col) {
        try {
            GetTooltip getTooltip = GetTooltip.newBuilder().setIndex(service.createIndex(row)).setCol(col).build();
            ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.GET_TOOLTIP)
                    .setGetTooltip(getTooltip).build();
            ListWindowCommand result = service.send(cmd);
            return result.getGetTooltip();
        } catch (ListWindowServiceException e) {
            logException(e);
            // A default, empty tooltip on failure lets callers read its fields without a null
            // check.
            return GetTooltip.newBuilder().build();
        }
    }

    /**
     * Get editable value
     *
     * @param index
     *            the item to get the values from
     * @param col
     *            the column to get the value from
     * @return the editable value as string or null if it's not possible to get a
     *         value
     */
    public String getEditableValue(Object index, int col) {
        try {
            GetEditableValue editableValue = GetEditableValue.newBuilder().setIndex(service.createIndex(index))
                    .setColumn(col).build();
            ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.GET_EDITABLE_VALUE)
                    .setGetEditableValue(editableValue).build();
            ListWindowCommand result = service.send(cmd);
            return result.getGetEditableValue().getValue();
        } catch (ListWindowServiceException e) {
            logException(e);
            // null signals that no editable value could be fetched, as opposed to an empty string
            // from the server.
            return null;
        }
    }

    /**
     * Set value
     *
     * @param row
     *            the row
     * @param col
     *            the colum
     * @param text
     *            the new value as string
     */
    public void setValue(Object row, int col, String text) {
        SetValue sv = SetValue.newBuilder().setIndex(service.createIndex(row)).setColumn(col).setValue(text).build();
        ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.SET_VALUE).setSetValue(sv)
                .build();
        service.sendAsync(cmd);
    }

    /**
     * Navigate to the row.
     *
     * @param op
     *            key navigation operation
     * @param count
     *            number of times
     * @param numberOfVisibleRows
     *            the number of rows in a page
     */
    public void keyNavigate(final KeyNavOperation op, final int count, final int numberOfVisibleRows) {
        final KeyNavigate key = KeyNavigate.newBuilder().setOp(op).setRepeat(count).setRowsInPage(numberOfVisibleRows)
                .build();
        final ListWindowCommand cmd = ListWindowCommand.newBuilder()
                .setMessageType(MessageType.KEY_NAVIGATE)
                .setKeyNavigate(key).build();
        service.sendAsync(cmd);
    }

    /**
     * Handle key press
     *
     * @param code
     *            key code
     * @param rept
     *            how many times
     */
    public void handleChar(int code, int rept) {
        // the key is sent as its decimal code
        HandleChar hc = HandleChar.newBuilder().setChar(String.valueOf(code)).setRepeat(rept).build();
        ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.HANDLE_CHAR).setHandleChar(hc)
                .build();
        service.sendAsync(cmd);
    }

    /**
     * Scroll command
     *
     * @param op
     *            the scroll operation to perform
     * @param top
     *            the visible top row index
     * @param bottom
     *            the visible bottom row index
     *
     * @return new scroll information
     */
    public Scroll scroll(ScrollOp op, Object top, Object bottom) {
        try {
            Scroll scroll = Scroll.newBuilder().setFirst(service.createIndex(top)).setLast(service.createIndex(bottom))
                    .setOp(op).build();
            ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.SCROLL).setScroll(scroll)
                    .build();
            ListWindowCommand result = service.send(cmd);
            return result.getScroll();
        } catch (ListWindowServiceException e) {
            logException(e);
            // Returns null on failure, so callers must check before reading scroll information.
            return null;
        }
    }

    /**
     * Send a mouse click message to the model for the given row and column
     *
     * @param item
     *            the row
     * @param col
     *            the column
     * @param doubleClick
     *            whether it is a double click
     */
    public void mouseClick(Object item, int col, boolean doubleClick) {
        Click c = Click.newBuilder().setIndex(service.createIndex(item)).setColumn(col).build();
        ListWindowCommand cmd = ListWindowCommand.newBuilder()
                .setMessageType(doubleClick ? MessageType.MOUSE_DOUBLE_CLICK : MessageType.MOUSE_CLICK).setClick(c)
                .build();
        service.sendAsync(cmd);
    }

    /**
     * Get the {@link ListSpec}
     *
     * @return the list spec
     */
    public ListSpec getListSpec() {
        try {
            ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.GET_LIST_SPEC).build();
            ListWindowCommand result = service.send(cmd);
            return result.getGetListSpec();
        } catch (ListWindowServiceException e) {
            logException(e);
            // An empty ListSpec on failure keeps callers from handling null.
            return ListSpec.newBuilder().build();
        }

    }

    /**
     * Send a custom command to the C-SPY server. The given command is added to a {@link PropertyTree} with the single
     * property "COMMAND" added the given the command String value.
     *
     * The given property is added as a single child to the PropertyTree.
     *
     * @param command
     *            the command
     * @param prop
     *            an optional property.
     */
    public void sendCustomCommand(String command, PropertyTree prop) {
        PropertyTree.Builder pt = PropertyTree.newBuilder();
        PropertyTreeUtils.addProperty(pt, "COMMAND", command);
        // prop, when given, becomes the only child of the tree that carries the COMMAND property.
        if (prop != null) {
            pt.addChildren(prop);
        }
        ListWindowCommand lwc = ListWindowCommand.newBuilder().setMessageType(MessageType.CUSTOM_COMMAND)
                .setCustomCommand(pt.build()).build();
        service.sendAsync(lwc);
    }

    /**
     * Send a custom command to the C-SPY server. The given command is added to a {@link PropertyTree} with the single
     * property "COMMAND" added the given the command String value.
     *
     * @param command
     *            the command
     */
    public void sendCustomCommand(String command) {
        PropertyTree.Builder pt = PropertyTree.newBuilder();
        PropertyTreeUtils.addProperty(pt, "COMMAND", command);
        ListWindowCommand lwc = ListWindowCommand.newBuilder().setMessageType(MessageType.CUSTOM_COMMAND)
                .setCustomCommand(pt.build()).build();
        service.sendAsync(lwc);
    }

    /**
     * Send a custom command and wait for reply. This is slow and blocks the message queue on the C-SPY server, so do
     * not use this too often!
     *
     * @param command
     *            the command
     * @param prop
     *            the property added as child
     * @return the reply, or null if the command failed
     */
    public PropertyTree sendCustomCommandWithReply(String command, PropertyTree prop) {
        PropertyTree.Builder pt = PropertyTree.newBuilder();
        PropertyTreeUtils.addProperty(pt, "COMMAND", command);
        pt.addChildren(prop);
        try {
            ListWindowCommand lwc = ListWindowCommand.newBuilder().setMessageType(MessageType.CUSTOM_COMMAND)
                    .setCustomCommand(pt.build()).build();
            // Blocks until the server answers, unlike the two sendCustomCommand overloads, which
            // return at once.
            ListWindowCommand reply = service.send(lwc);
            return reply.getCustomCommand();
        } catch (ListWindowServiceException e) {
            logException(e);
        }

        // Reached only when the send failed; the failure has already been logged.
        return null;
    }

    /**
     * Toggle the checkmark for the given item.
     */
    public void toggleCheckmark(Object item) {
        ToggleCheckmark toggle = ToggleCheckmark.newBuilder().setIndex(service.createIndex(item)).build();
        ListWindowCommand cmd = ListWindowCommand.newBuilder().setMessageType(MessageType.TOGGLE_CHECKMARK)
                .setToggleCheckmark(toggle).build();
        service.sendAsync(cmd);
    }

    /**
     * Flush the states.
     * <p>
     * Requires CDP version 4 or later. Will just log an error if called with older server.
     *
     * @param persistanceType {@link PersistanceType} to use
     */
    public void flushStates(PersistanceType persistanceType) {
        // FLUSH_STATES is only sent to servers reporting CDP version 4 or later; older servers
        // just get an error logged.
        if (service.getKernel().getVersionInfo().getCdpVersion() < 4) {
            logger.error("Not flushing states, C-SPY server is too old.");
            return;
        }

        try {
            ListWindowCommand cmd = ListWindowCommand.newBuilder()
                    .setMessageType(MessageType.FLUSH_STATES)
                    .setFlushStates(persistanceType).build();
            // The reply is ignored; the synchronous send only makes this method wait until the
            // server has handled the flush.
            service.send(cmd);
        } catch (final ListWindowServiceException e) {
            logException(e);
        }
    }
}
