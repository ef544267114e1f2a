package com.sellazo.ide.debugger.dsf.breakpoints.categories;

/**
 * A C-SPY trace stop breakpoint defines a breakpoint where trace capturing when reaching this point is stopped.
<p>
Descriptor:  STD_TRACE_STOP2

 */
public class CSpyTraceStopBreakpointCategory extends AbstractTraceBreakpointCategory {

	/**
	 * Category id passed to the shared trace category base class.
	 */
	public static final String ID = "STD_TRACE_STOP2";

	public CSpyTraceStopBreakpointCategory() {
		super(ID);
	}
}
