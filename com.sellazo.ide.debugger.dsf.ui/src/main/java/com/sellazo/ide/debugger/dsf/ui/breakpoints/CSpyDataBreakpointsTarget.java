/*
 * Ties the data breakpoint category to its display name and to a DataLocEtcDescriptorEditor;
 * toggling and creation are inherited unchanged from AbstractDataBreakpointTarget.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.debugger.dsf.breakpoints.categories.CSpyDataBreakpointCategory;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.editors.DataLocEtcDescriptorEditor;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

/**
 * Target of data breakpoints (access, condition, skip count and action).
 */
public class CSpyDataBreakpointsTarget extends AbstractDataBreakpointTarget<DataLocEtcDescriptorEditor> {

	@Override
	public String getCategoryId() {
		return CSpyDataBreakpointCategory.ID;
	}

	@Override
	public String getName() {
		return MessagesDsfUi.CSpyDataBreakpointsTarget_Name;
	}

	@Override
	public DataLocEtcDescriptorEditor getEditor(boolean retype) {
		// The category id comes from getCategoryId, so the editor always edits descriptors of this
		// target's own category; retype is passed through unchanged.
		return new DataLocEtcDescriptorEditor(getCategoryId(), true, retype, true, true, true);
	}
}
