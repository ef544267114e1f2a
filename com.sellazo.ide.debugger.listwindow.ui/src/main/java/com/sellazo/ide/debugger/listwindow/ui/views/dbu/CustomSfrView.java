/*
 * Flat list-window view bound to the list-window service whose id is passed to the superclass.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.dbu;

import com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView;

public class CustomSfrView extends FlatListWindowView {

	public CustomSfrView() {
		super("com.sellazo.cspy.listwindow.DRIVER_CUSTOM_SFR.service");
	}
}
