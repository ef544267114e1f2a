/*
 * Stand-in for CDT's DsfSteppingModeTarget (org.eclipse.cdt.dsf.debug.ui.actions): the stepping
 * mode of a DSF session (source-line or instruction stepping), registered as the session's
 * ISteppingModeTarget and read by the step-into and step-over commands. Source-line stepping is
 * the initial mode.
 */
package org.eclipse.cdt.dsf.debug.ui.actions;

import org.eclipse.cdt.debug.core.model.ISteppingModeTarget;

public class DsfSteppingModeTarget implements ISteppingModeTarget {

	private volatile boolean instructionStepping;

	public DsfSteppingModeTarget() {
	}

	public boolean supportsInstructionStepping() {
		return true;
	}

	/**
	 * CDT also opens the Disassembly view when enabling instruction stepping; this stub only sets
	 * the flag.
	 */
	public void enableInstructionStepping(boolean enabled) {
		instructionStepping = enabled;
	}

	public boolean isInstructionSteppingEnabled() {
		return instructionStepping;
	}
}
