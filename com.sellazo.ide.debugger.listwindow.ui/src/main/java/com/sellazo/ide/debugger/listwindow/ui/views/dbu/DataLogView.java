/*
 * Flat list of its service; double-click opens source for column 1's number.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.dbu;

public class DataLogView extends FlatListWindowViewWithSource {

	public DataLogView() {
		super("com.sellazo.cspy.listwindow.DRIVER_DATA_LOG.service",1);
	}
}
