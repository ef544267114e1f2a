/*
 * Declares a trace view with the trace toolbar from AbstractTraceView, bound to one fixed
 * identifier.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.trace;

public class EtmTraceView extends AbstractTraceView {

	public EtmTraceView() {
		super("com.sellazo.cspy.listwindow.Driver-Trace.service");
	}

}
