/*
 * Declares a trace view with the trace toolbar from AbstractTraceView, bound to one fixed
 * identifier.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.trace;

public class SwoTraceView extends AbstractTraceView {

	public SwoTraceView() {
		super("com.sellazo.cspy.listwindow.Extra-Trace.service");
	}

}
