/*
 * Declares a list window view that passes one fixed identifier string to FlatListWindowView.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.trace;

import com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView;

public class SwoFindInTraceView extends FlatListWindowView {

	public SwoFindInTraceView() {
		super("com.sellazo.cspy.listwindow.Find-In-Trace-Extra.service");
	}

}
