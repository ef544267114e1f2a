/*
 * Ties the immediate breakpoint category to its display name and to a DataImmDescriptorEditor;
 * toggling and creation are inherited unchanged from AbstractDataBreakpointTarget.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.debugger.dsf.breakpoints.categories.CSpyImmBreakpointCategory;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.editors.DataImmDescriptorEditor;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

/**
 * Target of immediate breakpoints (data breakpoints that run an action without stopping).
 */
public class CSpyImmBreakpointsTarget extends AbstractDataBreakpointTarget<DataImmDescriptorEditor> {

	@Override
	public String getCategoryId() {
		return CSpyImmBreakpointCategory.ID;
	}

	@Override
	public String getName() {
		return MessagesDsfUi.CSpyImmBreakpointsTarget_Name;
	}

	@Override
	public DataImmDescriptorEditor getEditor(boolean retype) {
		// Unlike the editors of the other data targets, this one takes only the category id, a
		// fixed true flag and retype.
		return new DataImmDescriptorEditor(getCategoryId(), true, retype);
	}
}
