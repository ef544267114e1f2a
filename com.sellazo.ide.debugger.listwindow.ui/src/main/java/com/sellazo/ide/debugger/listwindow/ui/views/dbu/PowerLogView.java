/*
 * Flat list of its service; double-click opens source for column 1's number.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.dbu;

public class PowerLogView extends FlatListWindowViewWithSource {

	public PowerLogView() {
		super("com.sellazo.cspy.listwindow.DRIVER_POWER_LOG.service",1);
	}

}
