/*
 * Checks that FindInTraceDialog.populateModel copies the search string, history, columns and
 * search column from a property tree into a FindInTraceData model, without opening the dialog or
 * starting the platform.
 */
package com.sellazo.ide.common.dialogs.findintrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataFactory;
import com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeHolder;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils;

import java.util.Arrays;

import org.junit.Test;

/** The incoming search string, search history and columns lists reach the model. */
public class FindInTraceDialogTest {

	@Test
	public void populateModelReadsTheSearchStringAndTheHistoryAndColumnLists() {
		// The tree also carries textSearch and a range, which this test leaves unchecked.
		// searchHistory and columns are lists; the other entries are single values.
		PropertyTreeHolder tree = new PropertyTreeHolder(PropertyTreeUtils.root(
				PropertyTreeUtils.node("textSearch", true),
				PropertyTreeUtils.node("findWhat", "counter"),
				PropertyTreeUtils.node("rangeStart", 16L),
				PropertyTreeUtils.node("rangeEnd", 32L),
				PropertyTreeUtils.node("searchColumn", 1),
				PropertyTreeUtils.list("searchHistory", "main", "loop"),
				PropertyTreeUtils.list("columns", "Address", "Data")).build());
		FindInTraceData data = DialogDataFactory.eINSTANCE.createFindInTraceData();

		new FindInTraceDialog().populateModel(tree, data);
		assertEquals("counter", data.getSearchString());
		assertEquals(Arrays.asList("main", "loop"), data.getSearchStrings());
		assertEquals(Arrays.asList("Address", "Data"), data.getColumns());
		// A searchColumn in the tree is expected to turn on one-column search as well.
		assertEquals(1, data.getSearchColumn());
		assertTrue(data.isOnlySearchInOneColumn());
	}
}
