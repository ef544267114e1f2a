package com.sellazo.ide.debugger.dsf.service;

import org.eclipse.cdt.dsf.datamodel.AbstractDMEvent;

/**
 * Dispatched on the session when its shutdown sequence begins, before any service is shut down,
 * so services can stop accepting new work while they still exist.
 */
public class DsfShutdownSequenceStartedEvent extends AbstractDMEvent<CSpyDsfProgramDMContext> {

	/**
	 * The program context becomes the event's DM context, which handlers read back through
	 * getDMContext().
	 */
	public DsfShutdownSequenceStartedEvent(CSpyDsfProgramDMContext context) {
		super(context);
	}
}
