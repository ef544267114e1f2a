package com.sellazo.standin.cspyserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand.MessageType;
import com.sellazo.ide.debugger.cdp.proto.CDP.NotifyEvent;
import com.sellazo.ide.debugger.cdp.proto.CDP.PropertyTree;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Cell;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Color;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ColumnInfo;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Format;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.GetChildren;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.GetColumnInfo;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.GetContextMenu;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.GetEditableValue;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.GetItemData;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.GetNumberOfRows;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.GetSelection;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.GetTooltip;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Index;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ItemData;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ListSpec;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ListWindowCommand;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.MenuItem;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Notification;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Scroll;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.States;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.TextStyle;
import com.sellazo.standin.cspyserver.ListContent.Item;

/**
 * The server's list windows: one service per window (com.sellazo.cspy.listwindow.X.service),
 * each answering the IDE's list-window commands from its {@link ListContent}.
 * <p>
 * The flow: SHOW(true) makes the window send a full update (notification type 4) with a new
 * sequence number; the IDE acknowledges it and reads the row count (or the top items), the
 * columns, the list spec and the visible rows. A stop of the target, a reset, a change of memory
 * or an edit sends a normal update (type 3, new sequence number) to every shown window; a run
 * freezes them (type 5) and a stop thaws them (type 6). A click or a key moves the selection
 * (type 1); an update may scroll to the row it is about (type 0). A live window is not frozen:
 * while the target runs it sends a normal update every {@link #LIVE_PERIOD} ms. Windows that are
 * not shown send nothing. FLUSH_STATES sends the window's state (STATES), and STATES from the IDE restore it.
 */
class ListWindows {

	static final String PREFIX = "com.sellazo.cspy.listwindow.", SUFFIX = ".service";
	private static final ExtensionRegistry EXTENSIONS = ExtensionRegistry.newInstance();
	static {
		ListWindow.registerAllExtensions(EXTENSIONS);
	}
	private static final Color DEFAULT = Color.newBuilder().setUseDefaultColor(true).build();
	private static final long LIVE_PERIOD = 1000;

	/** The state of one window's service. */
	private class Service {
		final ListContent content;
		long seq;
		boolean shown;
		/** The items as of the last update: the top items, and every item by id. */
		List<Item> items = new ArrayList<>();
		final Map<Long, Item> byId = new HashMap<>();
		final Set<Long> expanded = new HashSet<>();
		long first, last, selected = -1;

		Service(ListContent content) {
			this.content = content;
		}

		String id() {
			return PREFIX + content.name + SUFFIX;
		}

		void refresh() {
			items = content.items();
			byId.clear();
			index(items);
		}

		private void index(List<Item> list) {
			for (Item item : list) {
				byId.put(item.id, item);
				index(item.children);
			}
		}

		/** @return the item that an index names: a row of a flat window, an id in a tree window */
		Item item(Index index) {
			if (content.tree) {
				return byId.get(index.getData());
			}
			long row = index.getData();
			return row >= 0 && row < items.size() ? items.get((int) row) : null;
		}

		/** @return the index of the item: its row in a flat window, its id in a tree window */
		Index index(Item item) {
			long data = content.tree ? item.id : items.indexOf(item);
			return Index.newBuilder().setData(data).setExpandable(!item.children.isEmpty())
					.setExpanded(expanded.contains(item.id)).build();
		}

		/** @return the rows as shown: the top items, and the children of expanded items */
		List<Item> rows() {
			List<Item> rows = new ArrayList<>();
			addRows(items, rows);
			return rows;
		}

		private void addRows(List<Item> list, List<Item> rows) {
			for (Item item : list) {
				rows.add(item);
				if (content.tree && expanded.contains(item.id)) {
					addRows(item.children, rows);
				}
			}
		}
	}

	private final CSpyServer server;
	private final Object lock;
	private final Map<String, Service> services = new LinkedHashMap<>();
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread thread = new Thread(r, "live windows");
		thread.setDaemon(true);
		return thread;
	});
	/** The updates of the live windows during the current run, or null. */
	private volatile ScheduledFuture<?> live;

	ListWindows(CSpyServer server, Object lock, List<ListContent> contents) {
		this.server = server;
		this.lock = lock;
		for (ListContent content : contents) {
			Service service = new Service(content);
			services.put(service.id(), service);
			content.changed = () -> {
				try {
					if (service.shown) {
						update(service);
					}
				} catch (IOException e) {
					server.log("update failed: " + e);
				}
			};
		}
	}

	/** @return the service type ids of the windows */
	List<String> ids() {
		return new ArrayList<>(services.keySet());
	}

	boolean serves(String receiverId) {
		return services.containsKey(receiverId);
	}

	/** Answers a list-window command of the IDE. */
	boolean handle(DebugCommand command) throws IOException {
		Service service = services.get(command.getReceiverId());
		if (command.hasReplyTo()) {
			return true;
		}
		ListWindowCommand request = DebugCommand.parseFrom(command.toByteString(), EXTENSIONS).getExtension(ListWindow.listwindowExt);
		ListWindowCommand.Builder reply = ListWindowCommand.newBuilder().setMessageType(request.getMessageType());
		List<DebugCommand> after = new ArrayList<>();
		boolean changed;
		synchronized (lock) {
			changed = answer(service, request, reply, after);
		}
		if (command.hasId()) {
			server.send(DebugCommand.newBuilder().setMessageType(MessageType.REPLY).setReplyTo(command.getId())
					.setPendingUpdate(false).setKernelResultCode(0).setExtension(ListWindow.listwindowExt, reply.build()).build());
		}
		for (DebugCommand notification : after) {
			server.send(notification);
		}
		if (changed) {
			// the edit changed the target: the IDE's views and every shown window show it
			server.send(DebugCommand.newBuilder().setMessageType(MessageType.NOTIFY_EVENT)
					.setNotifyEvent(NotifyEvent.newBuilder().setNumber(Values.MEMORY_CHANGED)).build());
			notified(Values.MEMORY_CHANGED);
		}
		return true;
	}

	/** @return whether the command changed the target or the window's content */
	private boolean answer(Service s, ListWindowCommand request, ListWindowCommand.Builder reply, List<DebugCommand> after) {
		ListContent content = s.content;
		switch (request.getMessageType()) {
		case SHOW:
			s.shown = request.getShow().getShow();
			reply.setShow(request.getShow());
			if (s.shown) {
				s.refresh();
				after.add(notification(s, 4, ++s.seq, null, null));
				Item focus = s.byId.get(content.focus(s.items));
				if (focus != null) {
					after.add(notification(s, 0, s.seq, null, s.index(focus)));
				}
				if (live != null && !content.live) {
					after.add(notification(s, 5, s.seq, null, null)); // shown while the target runs: frozen
				}
			}
			return false;
		case GET_COLUMN_INFO:
			GetColumnInfo.Builder columns = GetColumnInfo.newBuilder();
			for (int i = 0; i < content.columns.length; i++) {
				columns.addColumnInfo(ColumnInfo.newBuilder().setTitle(content.columns[i]).setWidth(content.widths[i])
						.setFormat(format(false, -1, false)));
			}
			reply.setGetColumnInfo(columns);
			return false;
		case GET_LIST_SPEC:
			reply.setGetListSpec(ListSpec.newBuilder().setDisplayName(content.title)
					.setBgColor(Color.newBuilder().setR(255).setG(255).setB(255)).setCheckmarks(content.checkmarks)
					.setVisibleGrid(content.grid).setVisibleHeaders(true));
			return false;
		case GET_NUMBER_OF_ROWS:
			reply.setGetNumberOfRows(GetNumberOfRows.newBuilder().setNumberOfRows(s.items.size()));
			return false;
		case GET_NUMBER_OF_TOP_ITEMS:
			reply.setNumberOfTopItems(s.items.size());
			return false;
		case GET_TOP_ITEMS:
			for (Item item : s.items) {
				reply.addTopItems(s.index(item));
			}
			return false;
		case GET_CHILDREN:
		case EXPAND:
			GetChildren asked = request.getMessageType() == ListWindow.MessageType.EXPAND ? request.getExpand() : request.getGetChildren();
			Item parent = s.item(asked.getIndex());
			if (request.getMessageType() == ListWindow.MessageType.EXPAND && parent != null) {
				s.expanded.add(parent.id);
			}
			GetChildren.Builder children = GetChildren.newBuilder().setIndex(asked.getIndex());
			if (parent != null) {
				for (Item child : parent.children) {
					children.addChildren(s.index(child));
				}
			}
			if (request.getMessageType() == ListWindow.MessageType.EXPAND) {
				reply.setExpand(children);
			} else {
				reply.setGetChildren(children);
			}
			return false;
		case COLLAPSE:
			Item collapsed = s.item(request.getCollapse());
			if (collapsed != null) {
				s.expanded.remove(collapsed.id);
			}
			return false;
		case GET_ITEM_DATA:
			GetItemData.Builder data = GetItemData.newBuilder();
			for (Index index : request.getGetItemData().getIndexList()) {
				data.addIndex(index).addItemData(itemData(content, s.item(index)));
			}
			reply.setGetItemData(data);
			return false;
		case SET_VISIBLE_LINES:
			s.first = request.getSetVisibleLines().getFirst().getData();
			s.last = request.getSetVisibleLines().getLast().getData();
			return false;
		case ACKNOWLEDGE_UPDATE:
			return false;
		case STATES:
			List<String> state = new ArrayList<>();
			request.getStates().getStateList().forEach(bytes -> state.add(bytes.toStringUtf8()));
			content.restore(state);
			return false;
		case FLUSH_STATES:
			reply.setFlushStates(request.getFlushStates());
			States.Builder states = States.newBuilder();
			content.state().forEach(line -> states.addState(ByteString.copyFrom(line, StandardCharsets.UTF_8)));
			after.add(command(s, ListWindowCommand.newBuilder().setMessageType(ListWindow.MessageType.STATES).setStates(states)));
			return false;
		case GET_CONTEXT_MENU:
			GetContextMenu.Builder menu = GetContextMenu.newBuilder();
			for (ListContent.Command item : content.menu(s.byId.get(s.selected))) {
				menu.addItem(MenuItem.newBuilder().setText(item.text).setCommand(item.command).setEnabled(item.enabled)
						.setChecked(item.checked));
			}
			reply.setGetContextMenu(menu);
			return false;
		case ACTIVATE_CONTEXT_MENU_COMMAND:
			return content.activate(request.getActivateContextMenuCommand().getCommand(), s.byId.get(s.selected));
		case GET_SELECTION:
			Item selected = s.byId.get(s.selected);
			reply.setGetSelection(GetSelection.newBuilder().setIndex(selected == null ? Index.newBuilder().setData(-1).build() : s.index(selected)));
			return false;
		case GET_TOOLTIP:
			GetTooltip tip = request.getGetTooltip();
			Item tipped = s.item(tip.getIndex());
			reply.setGetTooltip(GetTooltip.newBuilder(tip).setText(tipped == null || tip.getCol() >= content.columns.length ? ""
					: content.tooltip(tipped, tip.getCol())));
			return false;
		case GET_EDITABLE_VALUE:
			GetEditableValue edit = request.getGetEditableValue();
			Item edited = s.item(edit.getIndex());
			reply.setGetEditableValue(GetEditableValue.newBuilder(edit).setValue(edited == null
					|| edit.getColumn() >= content.columns.length ? "" : content.editableValue(edited, edit.getColumn())));
			return false;
		case SET_VALUE:
			Item set = s.item(request.getSetValue().getIndex());
			return set != null && content.setValue(set, request.getSetValue().getColumn(), request.getSetValue().getValue());
		case MOUSE_CLICK:
		case MOUSE_DOUBLE_CLICK:
			Item clicked = s.item(request.getClick().getIndex());
			select(s, clicked, after);
			return clicked != null && request.getMessageType() == ListWindow.MessageType.MOUSE_DOUBLE_CLICK
					&& content.doubleClick(clicked, request.getClick().getColumn());
		case KEY_NAVIGATE:
			navigate(s, request, after);
			return false;
		case HANDLE_CHAR:
			// the key's code in decimal: select the next row whose first cell starts with the character
			String typed = request.getHandleChar().getChar();
			String character = typed.matches("\\d+") ? String.valueOf((char) Integer.parseInt(typed)) : typed;
			List<Item> rows = s.rows();
			int at = rows.indexOf(s.byId.get(s.selected));
			for (int i = 1; i <= rows.size(); i++) {
				Item row = rows.get((at + i) % rows.size());
				if (row.cells[0].trim().toLowerCase().startsWith(character.toLowerCase())) {
					select(s, row, after);
					break;
				}
			}
			return false;
		case SCROLL:
			reply.setScroll(scroll(s, request.getScroll()));
			return false;
		case TOGGLE_CHECKMARK:
			Item toggled = s.item(request.getToggleCheckmark().getIndex());
			boolean taken = toggled != null && content.toggle(toggled);
			if (toggled != null && !taken) {
				after.add(notification(s, 2, s.seq, s.index(toggled), null)); // the row shows the checkmark it keeps
			}
			return taken;
		case CUSTOM_COMMAND:
			String name = Dialogs.value(request.getCustomCommand(), "COMMAND");
			PropertyTree answer = content.custom(name, request.getCustomCommand());
			reply.setCustomCommand(answer);
			if (content.customChanges(name)) {
				s.refresh();
				after.add(notification(s, 3, ++s.seq, null, null));
			}
			return false;
		default:
			return false;
		}
	}

	/** Selects the item (a click on no item clears the selection) and tells the IDE. */
	private void select(Service s, Item item, List<DebugCommand> after) {
		s.selected = item == null ? -1 : item.id;
		if (item != null) {
			Index index = s.index(item);
			after.add(notification(s, 1, s.seq, index, index));
		}
	}

	private void navigate(Service s, ListWindowCommand request, List<DebugCommand> after) {
		List<Item> rows = s.rows();
		if (rows.isEmpty()) {
			return;
		}
		int at = Math.max(0, rows.indexOf(s.byId.get(s.selected)));
		int repeat = Math.max(1, request.getKeyNavigate().getRepeat());
		int page = Math.max(1, request.getKeyNavigate().getRowsInPage());
		switch (request.getKeyNavigate().getOp()) {
		case PREV_ITEM:
		case PREV_LEFT:
			at -= repeat;
			break;
		case NEXT_ITEM:
		case NEXT_RIGHT:
			at += repeat;
			break;
		case PREV_ITEM_PAGE:
			at -= repeat * page;
			break;
		case NEXT_ITEM_PAGE:
			at += repeat * page;
			break;
		case TOP_ITEM:
			at = 0;
			break;
		default:
			at = rows.size() - 1;
		}
		select(s, rows.get(Math.max(0, Math.min(rows.size() - 1, at))), after);
	}

	/** @return the new first row of the view: moved by the operation and kept within the rows */
	private Scroll scroll(Service s, Scroll request) {
		long first = request.getFirst().getData(), last = request.getLast().getData();
		long page = Math.max(1, last - first);
		long rows = s.items.size();
		long top;
		switch (request.getOp()) {
		case SCROLL_LINE_UP:
			top = first - 1;
			break;
		case SCROLL_LINE_DOWN:
			top = first + 1;
			break;
		case SCROLL_PAGE_UP:
			top = first - page;
			break;
		case SCROLL_PAGE_DOWN:
			top = first + page;
			break;
		case SCROLL_TOP:
			top = 0;
			break;
		case SCROLL_BOTTOM:
			top = rows - page;
			break;
		default: // track: the row the thumb is at
			top = first;
		}
		top = Math.max(0, Math.min(top, rows - page));
		return Scroll.newBuilder().setFirst(Index.newBuilder().setData(top)).setLast(Index.newBuilder().setData(top + page))
				.setOp(request.getOp()).build();
	}

	private static ItemData itemData(ListContent content, Item item) {
		ItemData.Builder data = ItemData.newBuilder();
		for (int i = 0; i < content.columns.length; i++) {
			String value = item == null || i >= item.cells.length ? "" : item.cells[i];
			data.addCells(Cell.newBuilder().setValue(value)
					.setFormat(format(item != null && item.bold, item == null ? -1 : item.background, item != null && (item.editable >> i & 1) != 0)));
		}
		return data.setChecked(item != null && item.checked).build();
	}

	private static Format format(boolean bold, int background, boolean editable) {
		return Format.newBuilder().setTextColor(DEFAULT).setBarColor(DEFAULT)
				.setBgColor(background < 0 ? DEFAULT
						: Color.newBuilder().setR(background >> 16 & 0xFF).setG(background >> 8 & 0xFF).setB(background & 0xFF).build())
				.setStyle(bold ? TextStyle.STYLE_PROP_BOLD : TextStyle.STYLE_PROP_PLAIN)
				.setAlign(ListWindow.Alignment.ALIGN_LEFT).setEditable(editable).build();
	}

	/**
	 * Tells the shown windows about an event of the target: a run freezes them, a stop thaws and
	 * updates them, a reset, a load or a change of memory updates them.
	 */
	void notified(int event) throws IOException {
		if (event == Session.TARGET_STARTED && live == null) {
			live = timer.scheduleWithFixedDelay(this::updateLive, LIVE_PERIOD, LIVE_PERIOD, TimeUnit.MILLISECONDS);
		} else if (event == Session.TARGET_STOPPED && live != null) {
			live.cancel(false);
			live = null;
		}
		for (Service s : services.values()) {
			if (!s.shown || s.content.live && event == Session.TARGET_STARTED) {
				continue;
			}
			if (event == Session.TARGET_STARTED) {
				server.send(notification(s, 5, s.seq, null, null));
			} else if (event == Session.TARGET_STOPPED || event == Session.RESET || event == Session.POST_LOAD_MODULE
					|| event == Values.MEMORY_CHANGED) {
				if (event == Session.TARGET_STOPPED) {
					server.send(notification(s, 6, s.seq, null, null));
				}
				update(s);
			}
		}
	}

	/** Sends a normal update of every shown live window. */
	private void updateLive() {
		for (Service s : services.values()) {
			if (s.content.live) {
				s.content.changed.run();
			}
		}
	}

	/** Sends a normal update of the window, and scrolls to the row it is about. */
	private void update(Service s) throws IOException {
		DebugCommand update, focus = null;
		synchronized (lock) {
			s.refresh();
			update = notification(s, 3, ++s.seq, null, null);
			Item at = s.byId.get(s.content.focus(s.items));
			if (at != null) {
				focus = notification(s, 0, s.seq, null, s.index(at));
			}
		}
		server.send(update);
		if (focus != null) {
			server.send(focus);
		}
	}

	private DebugCommand notification(Service s, int type, long seq, Index other, Index ensureVisible) {
		Notification.Builder notification = Notification.newBuilder().setType(type).setSeq(seq);
		if (other != null) {
			notification.setOtherIndex(other);
		}
		if (ensureVisible != null) {
			notification.setEnsureVisible(ensureVisible);
		}
		return command(s, ListWindowCommand.newBuilder().setMessageType(ListWindow.MessageType.NOTIFICATION).setNotification(notification));
	}

	private static DebugCommand command(Service s, ListWindowCommand.Builder command) {
		return DebugCommand.newBuilder().setReceiverId(s.id()).setSenderId(s.id())
				.setExtension(ListWindow.listwindowExt, command.build()).build();
	}
}
