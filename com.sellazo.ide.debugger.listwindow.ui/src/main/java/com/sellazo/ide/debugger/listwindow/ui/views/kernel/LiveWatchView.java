/*
 * Expression view over its service; showing it first blanks each top item's column 0.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.kernel;

public class LiveWatchView extends AbstractExpressionView {

	public LiveWatchView() {
		super("com.sellazo.cspy.listwindow.StaticWatch.service");
	}
}
