package com.sellazo.standin.cspyserver;

import java.util.ArrayList;
import java.util.List;

import com.sellazo.ide.debugger.cdp.proto.CDP.PropertyTree;

/**
 * The content of one list window of the server: its columns and its rows, computed from the
 * simulated target each time the window is updated. A flat window's rows are its top items; a
 * tree window's items may have children. The methods are called with the target's monitor held.
 */
abstract class ListContent {

	/** A row: its id (unique in the window), its cells, its children. */
	static class Item {
		final long id;
		final String[] cells;
		final List<Item> children = new ArrayList<>();
		boolean checked;
		/** Bit i set: cell i can be edited. */
		int editable;
		boolean bold;
		/** A background color 0xRRGGBB, or -1 for the default. */
		int background = -1;
		/** What the item stands for: a variable, a breakpoint, an address. */
		Object target;

		Item(long id, String... cells) {
			this.id = id;
			this.cells = cells;
		}

		Item add(Item child) {
			children.add(child);
			return this;
		}
	}

	/** A context-menu entry: text (">text" opens a submenu, "<" closes it, "" is a separator), command, state. */
	static class Command {
		final String text;
		final int command;
		final boolean enabled, checked;

		Command(String text, int command, boolean enabled, boolean checked) {
			this.text = text;
			this.command = command;
			this.enabled = enabled;
			this.checked = checked;
		}
	}

	/** Sends an update of the window when it is shown (set by the list windows), for content that changes on its own. */
	Runnable changed = () -> {
	};
	final String name;
	final String title;
	final boolean tree;
	final String[] columns;
	int[] widths;
	boolean checkmarks, grid = true;
	/** Whether the window is updated while the target runs, instead of frozen. */
	boolean live;

	/**
	 * @param name the X of the service id com.sellazo.cspy.listwindow.X.service
	 */
	ListContent(String name, String title, boolean tree, String... columns) {
		this.name = name;
		this.title = title;
		this.tree = tree;
		this.columns = columns;
		widths = new int[columns.length];
		java.util.Arrays.fill(widths, 120);
	}

	/** @return the top items, computed from the target */
	abstract List<Item> items();

	String tooltip(Item item, int column) {
		return columns[column] + ": " + item.cells[column];
	}

	String editableValue(Item item, int column) {
		return item.cells[column];
	}

	/** Takes an edited cell; @return whether the target or the window changed */
	boolean setValue(Item item, int column, String text) {
		return false;
	}

	/** @return the context menu for the selected item (null when none is selected) */
	List<Command> menu(Item selected) {
		return List.of();
	}

	/** Carries out a context-menu command; @return whether the window changed */
	boolean activate(int command, Item selected) {
		return false;
	}

	/** Toggles the item's checkmark; @return whether the window changed */
	boolean toggle(Item item) {
		return false;
	}

	/** @return whether a double-click on the item changed the window */
	boolean doubleClick(Item item, int column) {
		return false;
	}

	/** Answers a custom command (its tree holds COMMAND and the command's properties); @return the reply's tree */
	PropertyTree custom(String command, PropertyTree tree) {
		return tree;
	}

	/** @return whether a custom command changed the window */
	boolean customChanges(String command) {
		return false;
	}

	/** @return the id of the item to scroll to after an update, or -1 */
	long focus(List<Item> items) {
		return -1;
	}

	/** @return the window's state to keep across sessions */
	List<String> state() {
		return List.of();
	}

	void restore(List<String> state) {
	}
}
