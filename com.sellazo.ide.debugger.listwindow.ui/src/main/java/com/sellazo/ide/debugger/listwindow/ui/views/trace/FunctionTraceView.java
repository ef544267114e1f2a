/*
 * Declares a list window view with a fixed identifier whose context menu loses one entry after the
 * base class fills it.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.trace;

import com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView;

import org.eclipse.jface.action.IMenuManager;

public class FunctionTraceView extends FlatListWindowView {

	public FunctionTraceView() {
		super("com.sellazo.cspy.listwindow.Function-Trace.service");
	}
	
	@Override
	protected void fillContextMenu(IMenuManager menu) {
		super.fillContextMenu(menu);
		
		// Runs after super has filled the menu, so the entry exists to be removed; if no entry has
		// this id, IMenuManager.remove removes nothing.
		menu.remove("com.sellazo.cspy.listwindow.Function-Trace.service.menuid.202");
	}

}
