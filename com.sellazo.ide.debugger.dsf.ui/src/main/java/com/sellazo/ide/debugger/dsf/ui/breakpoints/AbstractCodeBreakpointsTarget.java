/*
 * Supplies what code-breakpoint targets share: one pair of marker images for enabled and disabled
 * breakpoints, and a refusal to toggle watchpoints. Line, function and stack-frame address
 * toggling stay as inherited from AbstractUserBreakpointTarget. Subclasses still provide the
 * category id and the editor.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.editors.LocEtcDescriptorEditor;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPart;

/**
 * An implementation of {@link IUserBreakpointTarget} for code breakpoints, which cannot toggle watchpoints. 
 */
public abstract class AbstractCodeBreakpointsTarget<E extends LocEtcDescriptorEditor> extends
		AbstractUserBreakpointTarget<E> {
	/**
	 * Both images are created once, when the class is initialized, and every instance of every
	 * subclass returns these same objects. Loading the class therefore needs the plugin activator
	 * and its image registry to be available.
	 */
	private static final Image ENABLED_IMAGE = Activator.getDefault().getImageRegistry().getDescriptor("IMG_CODE_BP_MARK").createImage(); //$NON-NLS-1$
	private static final Image DISABLED_IMAGE = Activator.getDefault().getImageRegistry().getDescriptor("IMG_CODE_BP_MARK_DISABLED").createImage(); //$NON-NLS-1$

	@Override
	public abstract String getCategoryId();
	
	@Override
	public abstract E getEditor(boolean retype);
	
	@Override
	public Image getEnabledImage() {
		return ENABLED_IMAGE;
	}

	@Override
	public Image getDisabledImage() {
		return DISABLED_IMAGE;
	}
	
	@Override
	public boolean canToggleWatchpoints(IWorkbenchPart part, ISelection selection) {
		return false;
	}
}
