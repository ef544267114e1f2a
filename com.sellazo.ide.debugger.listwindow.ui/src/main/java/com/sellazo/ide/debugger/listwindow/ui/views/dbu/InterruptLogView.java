/*
 * Flat list of its service; double-click opens source for the number in column 3.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.dbu;

public class InterruptLogView extends FlatListWindowViewWithSource {

	public InterruptLogView() { 
		super("com.sellazo.cspy.listwindow.DRIVER_INTERRUPT_LOG.service", 3);
	}

}
