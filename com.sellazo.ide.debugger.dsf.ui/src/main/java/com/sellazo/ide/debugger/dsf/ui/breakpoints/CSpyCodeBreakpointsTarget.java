/*
 * Binds code breakpoints to their category and gives them an editor. Each getEditor call builds a
 * new LocEtcDescriptorEditor for this category, passing the caller's retype flag through with
 * fixed false, true and true flags.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.debugger.dsf.breakpoints.categories.CSpyCodeBreakpointCategory;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.editors.LocEtcDescriptorEditor;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

/**
 * Target of code breakpoints (condition, skip count and action).
 */
public class CSpyCodeBreakpointsTarget extends AbstractCodeBreakpointsTarget<LocEtcDescriptorEditor> {

	@Override
	public String getCategoryId() {
		return CSpyCodeBreakpointCategory.ID;
	}

	@Override
	public String getName() {
		return MessagesDsfUi.CSpyCodeBreakpointsTarget_Name;
	}

	@Override
	public LocEtcDescriptorEditor getEditor(boolean retype) {
		return new LocEtcDescriptorEditor(getCategoryId(), false, retype, true, true);
	}
}
