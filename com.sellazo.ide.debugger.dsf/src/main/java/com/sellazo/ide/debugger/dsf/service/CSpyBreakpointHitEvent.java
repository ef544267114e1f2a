package com.sellazo.ide.debugger.dsf.service;

import org.eclipse.cdt.dsf.datamodel.AbstractDMEvent;

/**
 * Event emitted by the breakpoint listener service when a breakpoint hit event
 * from the target has been translated to a proper breakpoint context.
 * 
 * Breakpoint actions execution begins there. Listeners that listen to this event
 * will execute breakpoint actions.
 * 
 **/
public class CSpyBreakpointHitEvent 
	extends AbstractDMEvent<CSpyBreakpointsService.CSpyBreakpointDMContext>{

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            A breakpoint context associated with the breakpoint that has
	 *            been hit.
	 */
	public CSpyBreakpointHitEvent(CSpyBreakpointsService.CSpyBreakpointDMContext context) {
		// The context is the target breakpoint that was hit; listeners map it back to a platform
		// breakpoint.
		super(context);
	}
}
