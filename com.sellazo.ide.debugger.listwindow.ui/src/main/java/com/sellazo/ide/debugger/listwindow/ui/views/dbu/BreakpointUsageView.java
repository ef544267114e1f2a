/*
 * Tree-style list-window view bound to the list-window service whose id is passed to the
 * superclass.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.dbu;

import com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView;

public class BreakpointUsageView extends TreeListWindowView {

	public BreakpointUsageView() {
		super("com.sellazo.cspy.listwindow.PHYSBPWIN.service");
	}

}
