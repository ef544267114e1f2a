/*
 * Tree-style list-window view bound to the service id given to the superclass.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.kernel;

import com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView;

public class AutoView extends TreeListWindowView {
	
	public AutoView() {
		super("com.sellazo.cspy.listwindow.Auto.service");
	}
}
