/*
 * Flat list-window view bound to the service id given to the superclass.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.kernel;

import com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView;

public class DisasmView extends FlatListWindowView {

	public DisasmView() {
		super("com.sellazo.cspy.listwindow.Disassembly.service");
	}

}
