package com.sellazo.ide.debugger.listwindow.ui.views.kernel;

import com.sellazo.ide.debugger.listwindow.proto.ListWindow;
import com.sellazo.ide.debugger.listwindow.service.commands.ListWindowServiceCommands;
import com.sellazo.ide.debugger.listwindow.service.commands.TreeListWindowServiceCommands;
import com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView;

import java.util.List;
import java.util.ListIterator;

/**
 * Common code for expression-based views such as the {@link LiveWatchView}
 * view.
 * 
 * 
 */
public class AbstractExpressionView extends TreeListWindowView {

	/**
	 * Subclasses may use their own list-window service id by using this
	 * constructor.
	 * 
	 * @param id
	 *          a valid list-window service id.
	 */
	public AbstractExpressionView(String id) {
		super(id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView#createCommands()
	 */
	@Override
	protected ListWindowServiceCommands createCommands() {
		// Wraps the tree commands so that showing the view first blanks the top-level items before
		// the base show runs.
		return new TreeListWindowServiceCommands(getService()) {

			@Override
			public void show(boolean b) {
				try {
					if (b) {
						// clear the value of every top item, last to first, before showing
						List<ListWindow.Index> items = getTopItems();
						// The iterator starts past the end so the loop can walk the items
						// backwards, last to first.
						ListIterator<ListWindow.Index> i = items.listIterator(items.size());
						while (i.hasPrevious()) {
							ListWindow.Index item = i.previous();
							// Column 0 of each item is set to an empty string.
							setValue(item.getData(), 0, "");
						}
					}
				} finally {
					// In finally so the view is still shown or hidden even if clearing an item
					// throws.
					super.show(b);
				}

			}
		};
	}

}
