/*
 * Supplies what data-breakpoint targets share: marker images for the enabled and disabled states,
 * and a refusal to toggle line or method breakpoints. Watchpoints can still be toggled. A
 * watchpoint can also be built from scratch out of the editor's expression text and access
 * buttons.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.editors.DataLocEtcDescriptorEditor;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPart;

public abstract class AbstractDataBreakpointTarget<E extends DataLocEtcDescriptorEditor> extends 
		AbstractUserBreakpointTarget<E> {
	/**
	 * Both images are created once, at class initialization, and shared by all instances of all
	 * subclasses.
	 */
	private static final Image ENABLED_IMAGE = Activator.getDefault().getImageRegistry().getDescriptor("IMG_DATA_BP_MARK").createImage();         //$NON-NLS-1$
	private static final Image DISABLED_IMAGE = Activator.getDefault().getImageRegistry().getDescriptor("IMG_DATA_BP_MARK_DISABLED").createImage(); //$NON-NLS-1$
	
	@Override
	public abstract E getEditor(boolean retype);
	
	@Override
	public abstract String getCategoryId();
	
	@Override
	public Image getEnabledImage() {
		return ENABLED_IMAGE;
	}

	@Override
	public Image getDisabledImage() {
		return DISABLED_IMAGE;
	}
	
	@Override public boolean canCreateBreakpointFromScratch() {
		return true;
	}
	
	@Override public ICBreakpoint createBreakpointFromScratch(E editor, boolean register) throws CoreException {
		// The expression text is trimmed before use. The Read/Write button turns on both kinds of
		// access. For example, with only Write checked, writeAccess is true and readAccess is
		// false; with Read/Write checked, both are true; with nothing checked, both are false.
		String ule = editor.getTextUle().getText().trim();
		boolean writeAccess = editor.getBtnReadWrite().getSelection() || editor.getBtnWrite().getSelection();
		boolean readAccess = editor.getBtnReadWrite().getSelection() || editor.getBtnRead().getSelection();
		return BreakpointUtils.createPlatformWatchpoint(register, ule, writeAccess, readAccess);
	}
	
	@Override
	public boolean canToggleLineBreakpoints(IWorkbenchPart part, ISelection selection) {
		return false;
	}
	
	@Override
	public boolean canToggleMethodBreakpoints(IWorkbenchPart part, ISelection selection) {
		return false;
	}

}
