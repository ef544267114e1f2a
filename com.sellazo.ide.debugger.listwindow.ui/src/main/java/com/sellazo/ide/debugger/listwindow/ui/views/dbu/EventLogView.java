/*
 * Flat list of its service; double-click opens source for column 1's number.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.dbu;

public class EventLogView extends FlatListWindowViewWithSource {

	public EventLogView() {
		super("com.sellazo.cspy.listwindow.DRIVER_EVENT_LOG.service", 1);
	}

}
