/*
 * Builds the context menu of a timeline stripe and sends both menu selections and key presses
 * through one table of commands keyed by menu item text. The constructor creates the navigation,
 * auto-scroll, zoom, preset-range and time-unit items and registers one shared listener on each of
 * them. The listener looks up the clicked item's text and runs the matching command, which calls
 * into the stripe. Keys forwarded through handleKeyEvent reach the same commands with a null item.
 * The preset zoom items are check items kept exclusive by clearing them all before one is checked,
 * and the auto-scroll check mark is reread from the stripe each time the menu opens.
 */
package com.sellazo.ide.debugger.timeline.widget;

import com.sellazo.ide.debugger.timeline.widget.TimelineStripeTimeAxis.TimeRangeInfo;
import com.sellazo.ide.debugger.timeline.widget.data.TimelineNavigationCommands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * Handles a {@link TimelineStripe2}'s context menu. Adds menu items and translates user input
 * into timeline commands.
 *
 */
public class TimelineStripeContextMenuHandler2 {
	private static final Logger logger = Logger.getLogger(TimelineStripeContextMenuHandler2.class);

	/**
	 * These texts are both the visible labels and the keys of the command map, so a label and its
	 * command stay in step only while both use the same constant; the part after the tab is the
	 * shortcut hint shown at the right of the item.
	 */
	private static final String MENU_END_TEXT = "End\tCtrl+End";
	private static final String MENU_LAST_TEXT = "Last\tEnd";
	private static final String MENU_FIRST_TEXT = "First\tHome";
	private static final String MENU_PREVIOUS_TEXT = "Previous\tLeft";
	private static final String MENU_NEXT_TEXT = "Next\tRight";
	private static final String MENU_AUTO_SCROLL_TEXT = "Auto Scroll";
	private static final String MENU_ZOOM_TO_SELECTION = "Zoom to selection\tEnter";
	private static final String MENU_ZOOM_OUT = "Zoom out\t-";
	private static final String MENU_ZOOM_IN   = "Zoom in\t+";

	private static final String MENU_CYCLES    = "Cycles";
	private static final String MENU_SECONDS = "Seconds";

	private final TimelineStripe2<?> stripe;

	private final TimelineStripeContextMenuListener menuListener;

	private final Menu contextMenu;

	/** Needed to update the check state from the stripe each time the menu is shown. */
	private final MenuItem autoscrollMenuItem;

	/** Via this, we track the preset time range menu items to exclude all but the set one from selection. */
	private final List<MenuItem> fixedZoomMenuItems = new ArrayList<MenuItem>();

	/** Menu item selecting seconds as the time axis unit. */
	private final MenuItem timeSecondsMenuItem;
	/** Menu item selecting cycles as the time axis unit. */
	private final MenuItem timeCyclesMenuItem;


	/**
	 * Creates the context menu for the stripe, fills it with items and sets it as the stripe's menu.
	 * @param stripe the stripe this menu handles and displays for.
	 * @param showingSeconds true if the stripe is currently showing time since log start in seconds.
	 */
	public TimelineStripeContextMenuHandler2(TimelineStripe2<?> stripe, boolean showingSeconds) {
		this.stripe = stripe;
		menuListener = new TimelineStripeContextMenuListener();

		// The menu is parented to the stripe control, so it is created on the stripe's display and
		// can be set as its menu at the end.
		contextMenu = new Menu(stripe);

		//navigation submenu
		MenuItem menuItem = new MenuItem(contextMenu, SWT.CASCADE);
		menuItem.setText("Navigate");
		Menu navigateMenu = new Menu(menuItem);
		menuItem.setMenu(navigateMenu);
		//next
		menuItem = new MenuItem(navigateMenu, SWT.PUSH);
		menuItem.setText(MENU_NEXT_TEXT);
		menuItem.addListener(SWT.Selection, menuListener);
		//previous
		menuItem = new MenuItem(navigateMenu, SWT.PUSH);
		menuItem.setText(MENU_PREVIOUS_TEXT);
		menuItem.addListener(SWT.Selection, menuListener);
		//first
		menuItem = new MenuItem(navigateMenu, SWT.PUSH);
		menuItem.setText(MENU_FIRST_TEXT);
		menuItem.addListener(SWT.Selection, menuListener);
		//last
		menuItem = new MenuItem(navigateMenu, SWT.PUSH);
		menuItem.setText(MENU_LAST_TEXT);
		menuItem.addListener(SWT.Selection, menuListener);
		//end
		menuItem = new MenuItem(navigateMenu, SWT.PUSH);
		menuItem.setText(MENU_END_TEXT);
		menuItem.addListener(SWT.Selection, menuListener);

		//autoscroll toggle
		autoscrollMenuItem = menuItem = new MenuItem(contextMenu, SWT.CHECK);
		menuItem.setText(MENU_AUTO_SCROLL_TEXT);
		menuItem.addListener(SWT.Selection, menuListener);

		// zoom submenu
		menuItem = new MenuItem(contextMenu, SWT.CASCADE);
		menuItem.setText("Zoom");
		Menu zoomMenu = new Menu(menuItem);
		menuItem.setMenu(zoomMenu);

		//zoom to sel
		menuItem = new MenuItem(zoomMenu, SWT.PUSH);
		menuItem.setText(MENU_ZOOM_TO_SELECTION);
		menuItem.addListener(SWT.Selection, menuListener);

		//zoom in/out
		menuItem = new MenuItem(zoomMenu, SWT.PUSH);
		menuItem.setText(MENU_ZOOM_IN);
		menuItem.addListener(SWT.Selection, menuListener);

		menuItem = new MenuItem(zoomMenu, SWT.PUSH);
		menuItem.setText(MENU_ZOOM_OUT);
		menuItem.addListener(SWT.Selection, menuListener);

		menuItem = new MenuItem(zoomMenu, SWT.SEPARATOR);

		// Only one preset set is built, chosen once from the unit in effect at construction; the
		// time-unit items below do not rebuild these items.
		if (showingSeconds) {
			for (TimeRangeInfo timeRange : TimelineStripeTimeAxis.getPredefinedSecondsZoomLevels()) {
				menuItem = new MenuItem(zoomMenu, SWT.CHECK);
				menuItem.setText(getTimeRangeMenuItemString(timeRange));
				menuItem.addListener(SWT.Selection, menuListener);
				fixedZoomMenuItems.add(menuItem);
			}
		}
		else {
			for (long timeRange : TimelineStripeTimeAxis.getPredefinedCyclesZoomLevels()) {
				menuItem = new MenuItem(zoomMenu, SWT.CHECK);
				menuItem.setText(getTimeRangeMenuItemString(timeRange));
				menuItem.addListener(SWT.Selection, menuListener);
				fixedZoomMenuItems.add(menuItem);
			}
		}


		// separator
		menuItem = new MenuItem(contextMenu, SWT.SEPARATOR);

		// The stripe appends its own entries between the two separators; this code adds no
		// listener to them.
		stripe.getContextMenuEntries(contextMenu);

		// separator
		menuItem = new MenuItem(contextMenu, SWT.SEPARATOR);

		// time axis unit submenu
		menuItem = new MenuItem(contextMenu, SWT.CASCADE);
		menuItem.setText("Time Axis Unit");
		Menu timeUnitMenu = new Menu(menuItem);
		menuItem.setMenu(timeUnitMenu);

		timeSecondsMenuItem = new MenuItem(timeUnitMenu, SWT.CHECK);
		timeSecondsMenuItem.setText(MENU_SECONDS);

		timeCyclesMenuItem = new MenuItem(timeUnitMenu, SWT.CHECK);
		timeCyclesMenuItem.setText(MENU_CYCLES);

		timeSecondsMenuItem.addListener(SWT.Selection, menuListener);
		timeCyclesMenuItem.addListener(SWT.Selection, menuListener);
		//reflect the currently shown time axis unit
		timeSecondsMenuItem.setSelection(showingSeconds);
		timeCyclesMenuItem.setSelection(!showingSeconds);

		contextMenu.addMenuListener(new MenuListener() {
			@Override
			public void menuShown(MenuEvent e) {
				// The local copy reads the outer instance's field explicitly from inside the
				// anonymous listener.
				TimelineStripe2<?> stripe = TimelineStripeContextMenuHandler2.this.stripe;

				// The stripe holds the real auto-scroll state, so reading it on every show keeps
				// the check mark current however auto scroll was last changed.
				autoscrollMenuItem.setSelection(stripe.isAutoScrollOn());
				stripe.contextMenuShown();

			}
			@Override
			public void menuHidden(MenuEvent e) {
			}
		});

		stripe.setMenu(contextMenu);
	}


	/**
	 * Base of every table entry; a command that reads its item must only be reachable from a menu
	 * selection, since key dispatch passes null.
	 */
	private abstract class TimelineStripeContextMenuCommand {
		/**
		 * @param item the menu item for which the command is run or null (if triggered by a key event for example)
		 */
		public abstract void run(MenuItem item);
	}

	/**
	 * Sets the stripe's x axis to the respective preset time range. */
	private class TimelineStripePresetZoomCommand extends TimelineStripeContextMenuCommand {
		/**
		 * Always in cycles; seconds presets are converted to cycles when the listener registers
		 * them.
		 */
		private final double cyclesTimeRange;

		public TimelineStripePresetZoomCommand(double cyclesTimeRange) {
			this.cyclesTimeRange = cyclesTimeRange;
		}
		@Override
		public void run(MenuItem item) {
			// Clearing first, then checking the chosen item, leaves exactly one preset checked.
			// The item is dereferenced, which works because no key maps to a preset command.
			clearFixedZoomSelections();
			item.setSelection(true);
			stripe.setXAxisTickCycles(cyclesTimeRange);
		}
	}

	private class TimelineStripeContextMenuListener implements Listener {

		/**
		 * Keyed by full item text, accelerator hint included; an item whose text has no entry here
		 * only logs an error when chosen.
		 */
		private final Map<String, TimelineStripeContextMenuCommand> commands = new HashMap<String, TimelineStripeContextMenuCommand>();

		public TimelineStripeContextMenuListener() {
			commands.put(MENU_AUTO_SCROLL_TEXT, new TimelineStripeContextMenuCommand() {
				@Override public void run(MenuItem menuItem) {
					// SWT flips a check item before sending Selection, so this reads the state the
					// user just chose.
					boolean enabled = menuItem.getSelection();
					stripe.enableAutoScroll(enabled, true);
				}
			});
			commands.put(MENU_NEXT_TEXT, new TimelineStripeContextMenuCommand() {
				@Override public void run(MenuItem menuItem) { stripe.navigate(TimelineNavigationCommands.Next); }
			});
			commands.put(MENU_PREVIOUS_TEXT, new TimelineStripeContextMenuCommand() {
				@Override public void run(MenuItem menuItem) { stripe.navigate(TimelineNavigationCommands.Previous); }
			});
			commands.put(MENU_FIRST_TEXT, new TimelineStripeContextMenuCommand() {
				@Override public void run(MenuItem menuItem) { stripe.navigate(TimelineNavigationCommands.First); }
			});
			commands.put(MENU_LAST_TEXT, new TimelineStripeContextMenuCommand() {
				@Override public void run(MenuItem menuItem) { stripe.navigate(TimelineNavigationCommands.Last); }
			});
			commands.put(MENU_END_TEXT, new TimelineStripeContextMenuCommand() {
				@Override public void run(MenuItem menuItem) { stripe.navigate(TimelineNavigationCommands.End); }
			});
			commands.put(MENU_ZOOM_TO_SELECTION, new TimelineStripeContextMenuCommand() {
				@Override public void run(MenuItem menuItem) { stripe.zoomToSelection(); }
			});
			commands.put(MENU_ZOOM_IN, new TimelineStripeContextMenuCommand() {
				@Override public void run(MenuItem menuItem) { stripe.zoom(1); }
			});
			commands.put(MENU_ZOOM_OUT, new TimelineStripeContextMenuCommand() {
				@Override public void run(MenuItem menuItem) { stripe.zoom(-1); }
			});

			// The unit commands only tell the timeline which unit to show; the preset zoom items
			// keep the unit they were built with.
			commands.put(MENU_CYCLES, new TimelineStripeContextMenuCommand() {
				@Override public void run(MenuItem menuItem) { stripe.getTimeline().showTimeOffsets(false); }
			});
			commands.put(MENU_SECONDS, new TimelineStripeContextMenuCommand() {
				@Override public void run(MenuItem menuItem) { stripe.getTimeline().showTimeOffsets(true); }
			});

			/* the predefined cycles and seconds time ranges get identified by their labels that should not overlap between the two sets */
			for (long timeRange : TimelineStripeTimeAxis.getPredefinedCyclesZoomLevels()) {
				commands.put(getTimeRangeMenuItemString(timeRange), new TimelineStripePresetZoomCommand(timeRange));
			}
			for (TimeRangeInfo timeRange : TimelineStripeTimeAxis.getPredefinedSecondsZoomLevels()) {
				commands.put(getTimeRangeMenuItemString(timeRange),
						new TimelineStripePresetZoomCommand(timeRange.getRangeInCycles(stripe.getXAxis().getCyclesPerSecond()))
						);
			}
		}

		@Override
		public void handleEvent(Event event) {
			// The listener is added only for Selection here, so KeyDown arrives only if some other
			// code registers it for that event type.
			switch (event.type) {
				case SWT.KeyDown:  handleKeyEvent(event);           break;
				case SWT.Selection: handleSelectionEvent(event);    break;
				default:           break;
			}
		}

		private void handleSelectionEvent(Event event) {
			// Selection events from non-item widgets are ignored.
			if ( !(event.widget instanceof MenuItem)) { return; }
			MenuItem menuItem = (MenuItem) event.widget;

			// For example, the Next item's text "Next\tRight" is exactly the key under which the
			// Next command was stored.
			TimelineStripeContextMenuCommand command = commands.get(menuItem.getText());
			if (command != null) {
				command.run(menuItem);
			} else {
				logger.error("No command registered for menu item " + menuItem.getText());
			}
		}

		public void handleKeyEvent(Event event) {
			TimelineStripeContextMenuCommand command = null;
			// Each branch picks the same command its menu item shows as a shortcut hint, so key
			// and menu behave alike.
			if (event.keyCode == SWT.ARROW_LEFT) {
				//navigate previous
				command = commands.get(MENU_PREVIOUS_TEXT);
			} else if (event.keyCode == SWT.ARROW_RIGHT) {
				//navigate next
				command = commands.get(MENU_NEXT_TEXT);
			} else if (event.keyCode == SWT.HOME) {
				//navigate first
				command = commands.get(MENU_FIRST_TEXT);
			} else if (event.keyCode == SWT.END) {
				//navigate last, or to the end with Ctrl
				if ((event.stateMask & SWT.CTRL) != 0) {
					command = commands.get(MENU_END_TEXT);
				} else {
					command = commands.get(MENU_LAST_TEXT);
				}
			} else if (event.keyCode == SWT.CR || event.keyCode == SWT.KEYPAD_CR) {
				//zoom
				command = commands.get(MENU_ZOOM_TO_SELECTION);
			} else if (event.character == '+') {
				//zoom in
				command = commands.get(MENU_ZOOM_IN);
			} else if (event.character == '-') {
				//zoom out
				command = commands.get(MENU_ZOOM_OUT);
			}

			if (command != null) {
				// No item exists for a key press; only commands that ignore their item are reached
				// from here.
				command.run(null);
			} else {
				// Logged at trace level because most keys have no command and reaching this line
				// is routine.
				logger.trace("No command registered for key event " + event);
			}
		}
	}

	/**
	 * Unchecks every preset zoom item; the preset command calls this before checking its own item.
	 */
	public void clearFixedZoomSelections() {
		for (MenuItem m : fixedZoomMenuItems) m.setSelection(false);
	}

	/**
	 * Abbreviates with integer division, each larger threshold overwriting the smaller: 999 gives
	 * "999 cycles", 1500 gives "1k cycles", 2000000 gives "2M cycles" and 1 gives "1 cycle".
	 */
	private String getTimeRangeMenuItemString(long timeRange) {
		StringBuilder menuItemText = new StringBuilder();
		String timeRangeString = Long.toString(timeRange);

		if (timeRange >= 1000 )
			timeRangeString = (timeRange / 1000) + "k";
		if (timeRange >= 1000000 )
			timeRangeString = (timeRange / 1000000) + "M";
		if (timeRange >= 1000000000 )
			timeRangeString = (timeRange / 1000000000) + "G";

		menuItemText.append(timeRangeString);
		menuItemText.append(timeRange == 1 ? " cycle" : " cycles");

		return menuItemText.toString();
	}

	/** The time range's label followed by its length in cycles at the stripe's frequency. */
	private String getTimeRangeMenuItemString(TimeRangeInfo timeRange) {
		// Also builds the lookup key for seconds presets, so it must return the same text when the
		// items are created and when the commands are registered.
		return timeRange.label + " (" + timeRange.getRangeInCycles(stripe.getXAxis().getCyclesPerSecond()) + " cycles)";
	}

	/**
	 * Lets the stripe pass its key presses into the same command table the menu uses.
	 */
	public void handleKeyEvent(Event event) {
		menuListener.handleKeyEvent(event);
	}

	public void dispose() {
		// The isDisposed guard makes a second dispose call harmless; disposing the menu also
		// disposes its items, and clearing the list drops the references to them.
		if (!contextMenu.isDisposed()) contextMenu.dispose();
		fixedZoomMenuItems.clear();
	}
}
