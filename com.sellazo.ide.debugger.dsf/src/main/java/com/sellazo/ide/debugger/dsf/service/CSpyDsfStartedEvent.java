/*
 * DSF started event that carries a C-SPY program context as its execution context.
 */
package com.sellazo.ide.debugger.dsf.service;

import org.eclipse.cdt.dsf.datamodel.AbstractDMEvent;
import org.eclipse.cdt.dsf.debug.service.IRunControl;

public class CSpyDsfStartedEvent extends
AbstractDMEvent<IRunControl.IExecutionDMContext> implements
IRunControl.IStartedDMEvent {
	public CSpyDsfStartedEvent(CSpyDsfProgramDMContext context) {
		super(context);
	}

}
