/*
 * Tree-style list-window view bound to the service id given to the superclass.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.kernel;

import com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView;

public class LocalsView extends TreeListWindowView {
	
	public LocalsView() {
		super("com.sellazo.cspy.listwindow.Locals.service");
	}
}
