package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.ui.actions.IToggleBreakpointsTargetExtension;
import org.eclipse.swt.graphics.Image;

/**
 * Toggles and creates the breakpoints of one breakpoint category, and supplies the editor of the
 * category's descriptors. Targets are ordered by name.
 *
 * @param <E> the editor of the category's descriptors
 */
public interface IUserBreakpointTarget<E extends IUserBreakpointEditor>
		extends IToggleBreakpointsTargetExtension, Comparable<IUserBreakpointTarget<E>> {

	/**
	 * @return the id of the breakpoint category of the breakpoints this target makes
	 */
	String getCategoryId();

	/**
	 * @return the name shown to the user
	 */
	String getName();

	/**
	 * @return a one-line description shown to the user
	 */
	String getDescription();

	/**
	 * @return the label of a breakpoint of this category, or null for the default label
	 */
	String getLabel(ICBreakpoint breakpoint);

	/**
	 * @return the image of an enabled breakpoint of this category, or null for the default image
	 */
	Image getEnabledImage();

	/**
	 * @return the image of a disabled breakpoint of this category, or null for the default image
	 */
	Image getDisabledImage();

	/**
	 * @param retype true if the editor is for a new breakpoint whose location the user types,
	 *            false if it edits an existing breakpoint
	 * @return a new editor of the category's descriptors
	 */
	E getEditor(boolean retype);

	/**
	 * @return whether {@link #createBreakpointFromScratch} can make a breakpoint from an editor
	 *         alone, without a selection
	 */
	boolean canCreateBreakpointFromScratch();

	/**
	 * Makes a breakpoint from the values of an editor made by {@link #getEditor(boolean)} with
	 * retype true.
	 *
	 * @param register whether the breakpoint is added to the breakpoint manager
	 */
	ICBreakpoint createBreakpointFromScratch(E editor, boolean register) throws CoreException;
}
