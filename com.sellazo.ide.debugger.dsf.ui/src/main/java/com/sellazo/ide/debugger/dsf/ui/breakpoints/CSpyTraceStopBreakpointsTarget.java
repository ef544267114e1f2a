package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.debugger.dsf.breakpoints.categories.CSpyTraceStopBreakpointCategory;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.editors.LocOnlyDescriptorEditor;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Target of trace stop breakpoints (tracing stops when the code is reached).
 */
public class CSpyTraceStopBreakpointsTarget extends AbstractUserBreakpointTarget<LocOnlyDescriptorEditor> {

	@Override
	public String getCategoryId() {
		// This id must equal the category attribute of this class's contribution. Otherwise the
		// toggle factory offers it but resolves it to null.
		return CSpyTraceStopBreakpointCategory.ID;
	}

	@Override
	public String getName() {
		return MessagesDsfUi.CSpyTraceStopBreakpointsTarget_Name;
	}

	@Override
	public LocOnlyDescriptorEditor getEditor(boolean retype) {
		// A new editor is made on each call, so no control state is shared between pages or
		// dialogs.
		return new LocOnlyDescriptorEditor(getCategoryId(), false, retype);
	}

	/**
	 * Breakpoints of this category are code breakpoints, never watchpoints.
	 */
	@Override
	public boolean canToggleWatchpoints(IWorkbenchPart part, ISelection selection) {
		return false;
	}
}
