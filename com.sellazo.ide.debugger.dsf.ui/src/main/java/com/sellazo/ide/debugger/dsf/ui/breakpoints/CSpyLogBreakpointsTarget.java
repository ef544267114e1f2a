package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.debugger.dsf.breakpoints.categories.CSpyLogBreakpointCategory;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.editors.LogDescriptorEditor;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Target of log breakpoints (a message logged when the code is reached).
 */
public class CSpyLogBreakpointsTarget extends AbstractUserBreakpointTarget<LogDescriptorEditor> {

	@Override
	public String getCategoryId() {
		// This id must equal the category attribute of this class's contribution. Otherwise the
		// toggle factory offers it but resolves it to null.
		return CSpyLogBreakpointCategory.ID;
	}

	@Override
	public String getName() {
		return MessagesDsfUi.CSpyLogBreakpointsTarget_Name;
	}

	@Override
	public LogDescriptorEditor getEditor(boolean retype) {
		// A new editor is made on each call, so no control state is shared between pages or
		// dialogs.
		return new LogDescriptorEditor(getCategoryId(), false, retype, true);
	}

	/**
	 * Breakpoints of this category are code breakpoints, never watchpoints.
	 */
	@Override
	public boolean canToggleWatchpoints(IWorkbenchPart part, ISelection selection) {
		return false;
	}
}
