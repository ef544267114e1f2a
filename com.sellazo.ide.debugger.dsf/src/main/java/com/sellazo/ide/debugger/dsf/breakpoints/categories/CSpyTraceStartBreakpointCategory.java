package com.sellazo.ide.debugger.dsf.breakpoints.categories;

/**
 * A C-SPY trace start breakpoint defines a breakpoint where trace capturing when reaching halt is started.
<p>
Descriptor:  STD_TRACE_START2

 */
public class CSpyTraceStartBreakpointCategory extends AbstractTraceBreakpointCategory {

	/**
	 * Category id passed to the shared trace category base class.
	 */
	public static final String ID = "STD_TRACE_START2";

	public CSpyTraceStartBreakpointCategory() {
		super(ID);
	}
}
