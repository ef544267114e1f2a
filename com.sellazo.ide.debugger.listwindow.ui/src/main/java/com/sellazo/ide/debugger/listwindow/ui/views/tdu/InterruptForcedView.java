/*
 * Declares a list window view that passes one fixed identifier string to FlatListWindowView and
 * adds nothing else.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.tdu;

import com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView;

public class InterruptForcedView extends FlatListWindowView {

	public InterruptForcedView() {
		super("com.sellazo.cspy.listwindow.DRIVER_INTERRUPT_FORCED.service");
	}

}
