/*
 * Ties the data log breakpoint category to its display name and to a DataLogDescriptorEditor;
 * toggling and creation are inherited unchanged from AbstractDataBreakpointTarget.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.debugger.dsf.breakpoints.categories.CSpyDataLogBreakpointCategory;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.editors.DataLogDescriptorEditor;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

/**
 * Target of data log breakpoints (accesses logged, no condition or action).
 */
public class CSpyDataLogBreakpointsTarget extends AbstractDataBreakpointTarget<DataLogDescriptorEditor> {

	@Override
	public String getCategoryId() {
		return CSpyDataLogBreakpointCategory.ID;
	}

	@Override
	public String getName() {
		return MessagesDsfUi.CSpyDataLogBreakpointsTarget_Name;
	}

	@Override
	public DataLogDescriptorEditor getEditor(boolean retype) {
		// The editor is set up as in the data breakpoint target except that the fourth and fifth
		// flags are false; the category id and retype are passed the same way.
		return new DataLogDescriptorEditor(getCategoryId(), true, retype, false, false, true);
	}
}
