package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.ExtensionUtils;
import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.dsf.breakpoints.BreakpointCategoryRegistry;

/**
 * The rule under the breakpoint properties page, the new-breakpoint dialog and the toggle actions
 * (all need the workbench): every breakpoint category has exactly one breakpoint target, found by
 * the category its contribution names.
 */
@RunWith(PlatformTestRunner.class)
public class BreakpointTargetsTest {

	@Test
	public void everyBreakpointCategoryHasOneTarget() {
		List<String> categories = ids(BreakpointCategoryRegistry.BREAKPOINT_CATEGORY_EXT_POINT_ID,
				BreakpointCategoryRegistry.BREAKPOINT_CATEGORY_ELEM_NAME, BreakpointCategoryRegistry.BREAKPOINT_CATEGORY_ID_ATTRIBUTE);
		// The count is fixed at 7, so adding or removing a category also means changing this
		// number, not only adding a target.
		assertEquals(7, categories.size());
		// Both lists are sorted, so equality means the same ids the same number of times: a
		// category with no target or two targets fails, and so does a target for an unknown
		// category.
		assertEquals(categories, ids("com.sellazo.ide.debugger.dsf.ui.breakpointTargets", "breakpointTarget", "category"));
	}

	private static List<String> ids(String extensionPoint, String element, String attribute) {
		List<String> ids = new ArrayList<String>();
		for (IConfigurationElement e : ExtensionUtils.getConfigurationElements(extensionPoint, element)) {
			ids.add(e.getAttribute(attribute));
		}
		// Sorting makes the comparison independent of contribution order; a missing attribute adds
		// null and makes the sort throw.
		Collections.sort(ids);
		return ids;
	}
}
