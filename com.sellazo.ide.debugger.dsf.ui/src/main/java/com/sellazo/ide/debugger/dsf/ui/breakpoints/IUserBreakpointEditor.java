package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Composite;

/**
 * The controls that edit the descriptor of one breakpoint category: shown in the breakpoint
 * properties page and in the new-breakpoint dialog.
 */
public interface IUserBreakpointEditor {

	/**
	 * @return the id of the breakpoint category whose descriptors this editor edits
	 */
	String getCategoryId();

	/**
	 * Creates the editor's controls in the parent.
	 *
	 * @return the composite holding them
	 */
	Composite createControl(Composite parent) throws CoreException;

	/**
	 * Shows the breakpoint's location and the descriptor its category keeps for it.
	 */
	void initializeFrom(ICBreakpoint breakpoint) throws CoreException;

	/**
	 * Builds the descriptor from the controls and stores it in the breakpoint.
	 *
	 * @return false if nothing was stored, e.g. because the location is empty
	 */
	boolean applyChanges(ICBreakpoint breakpoint) throws CoreException;
}
