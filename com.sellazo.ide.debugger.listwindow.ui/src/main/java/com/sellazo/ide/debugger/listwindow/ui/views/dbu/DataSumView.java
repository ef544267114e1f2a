/*
 * Flat list-window view bound to the service id given to the superclass.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.dbu;

import com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView;

public class DataSumView extends FlatListWindowView {

	public DataSumView() {
		super("com.sellazo.cspy.listwindow.DRIVER_DATA_STAT.service");
	}

}
