/*
 * Writes a small C file, then, for four line-breakpoint category ids and three watchpoint category
 * ids, creates a fresh CDT breakpoint and passes it to `check`. `check` looks up the category in
 * the default registry, builds and parses its descriptor, disables it through an attribute delta,
 * stores it in the breakpoint and reads it back. The cast in `check` requires every listed
 * category to extend AbstractUserBreakpointCategory.
 */
package com.sellazo.ide.debugger.dsf.breakpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointType;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.model.IBreakpoint;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.dsf.breakpoints.categories.AbstractUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.kernel.descriptors.LocOnlyDescriptor;

/**
 * Each contributed breakpoint category builds its descriptor from a C breakpoint, changes it by an
 * attribute delta, stores it in the breakpoint and refreshes it from the breakpoint.
 */
@RunWith(PlatformTestRunner.class)
public class BreakpointCategoriesTest {

	/**
	 * Given to every breakpoint; the trace categories and the two watchpoint categories other than
	 * STD_DATA2 leave an empty condition after storing.
	 */
	private static final String CONDITION = "count > 1";

	@Test
	public void categoriesKeepDescriptorsOfTheirBreakpoints() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("breakpoints");
		project.create(null);
		project.open(null);
		IFile file = project.getFile("main.c");
		file.create(new ByteArrayInputStream("int count;\nint main(void) {\n  return count;\n}\n".getBytes()), true, null);
		String path = file.getLocation().toOSString();
		// storing a descriptor leaves its condition, or none, in the breakpoint
		for (String id : new String[] { "STD_CODE2", "STD_LOG2", "STD_TRACE_START2", "STD_TRACE_STOP2" }) {
			check(id, CDIDebugModel.createLineBreakpoint(path, file, ICBreakpointType.REGULAR, 3, true, 2, CONDITION, false),
					"{" + path + "}.3.0", id.startsWith("STD_TRACE") ? "" : CONDITION);
		}
		for (String id : new String[] { "STD_DATA2", "STD_IMM2", "STD_DATA_LOG" }) {
			// For a watchpoint the expected location is just the watched expression, count.
			check(id, CDIDebugModel.createWatchpoint("", project.getParent(), true, false, "count", true, 2, CONDITION, false),
					"count", id.equals("STD_DATA2") ? CONDITION : "");
		}
	}

	/**
	 * Checks one category against one breakpoint; `ule` is the expected location and
	 * `storedCondition` the condition the breakpoint must hold after the descriptor is stored.
	 */
	private static void check(String id, ICBreakpoint breakpoint, String ule, String storedCondition) throws Exception {
		IUserBreakpointCategory category = BreakpointCategoryRegistry.getDefault().getCategory(id);
		AbstractUserBreakpointCategory<?> parser = (AbstractUserBreakpointCategory<?>) category;
		String descriptor = category.getDescriptor(breakpoint);
		LocOnlyDescriptor built = (LocOnlyDescriptor) parser.parseDescriptor(descriptor);
		assertEquals(id, built.getCategoryId());
		assertEquals(id, ule, built.getUle());
		// The delta map holds only ENABLED set to false, so only the enabled state of the returned
		// descriptor should change.
		String disabled = category.updateDescriptor(descriptor, Map.<String, Object>of(IBreakpoint.ENABLED, false));
		assertFalse(id, parser.parseDescriptor(disabled).isEnabled());
		// Storing writes the category id and descriptor into the breakpoint's extension, which the
		// next two assertions read back.
		category.storeDescriptor(disabled, breakpoint);
		assertEquals(id, BreakpointUtils.getCSpyExtension(breakpoint).getCategoryId());
		assertEquals(id, disabled, BreakpointUtils.getCSpyExtension(breakpoint).getDescriptor());
		assertEquals(id, storedCondition, breakpoint.getCondition());
		// the stored descriptor follows the breakpoint, which is still enabled
		assertTrue(id, parser.parseDescriptor(category.getDescriptor(breakpoint)).isEnabled());
	}
}
