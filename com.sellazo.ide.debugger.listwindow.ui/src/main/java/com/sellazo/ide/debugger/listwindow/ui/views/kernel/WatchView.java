package com.sellazo.ide.debugger.listwindow.ui.views.kernel;

/**
 * Expression view for the WATCH_1 service id, with nothing added to its base class.
 */
public class WatchView extends AbstractExpressionView {
	public WatchView() {
		super("com.sellazo.cspy.listwindow.WATCH_1.service");
	}

}
