/*
 * DSF exited event that carries a C-SPY program context as its execution context.
 */
package com.sellazo.ide.debugger.dsf.service;

import org.eclipse.cdt.dsf.datamodel.AbstractDMEvent;
import org.eclipse.cdt.dsf.debug.service.IRunControl;

public class CSpyDsfTerminatedEvent extends
AbstractDMEvent<IRunControl.IExecutionDMContext> implements
IRunControl.IExitedDMEvent {
	public CSpyDsfTerminatedEvent(CSpyDsfProgramDMContext context) {
		super(context);
	}

}
