/*
 * Builds CDP.PropertyTree messages with the PropertyTreeUtils helpers, wraps them in a
 * PropertyTreeHolder and reads the values back through its typed getters. The first test covers
 * strings, ints, a long above 32 bits, booleans, a double parsed from text and a list. The second
 * test covers a null string, a key nested below the first level, and the defaults or exception
 * each getter gives for a missing key.
 */
package com.sellazo.ide.debugger.cdp.propertytree;

import static com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils.list;
import static com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils.node;
import static com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils.root;
import static com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.sellazo.ide.debugger.cdp.proto.CDP;

/** Property trees as dialog data is built into them and read back from them. */
public class PropertyTreeTest {

	@Test
	public void typedPropertiesReadBackFromTheTreeTheyWereBuiltInto() {
		// 0x100000000L needs more than 32 bits, so the long getter must not pass it through an
		// int; ratio is stored as text and must be parsed by getDoubleProperty.
		PropertyTreeHolder holder = new PropertyTreeHolder(root(node("title", "Find"), node("count", 3),
				node("address", 0x100000000L), node("wrap", true), node("ratio", "0.5"),
				list("history", Arrays.asList("a", null, "b"))).build());

		assertEquals("Find", holder.getStringProperty("title"));
		assertEquals(3, holder.getIntegerProperty("count"));
		assertEquals(0x100000000L, holder.getLongProperty("address"));
		assertTrue(holder.getBooleanIntegerProperty("wrap"));
		assertEquals(0.5, holder.getDoubleProperty("ratio"), 0);
		CDP.PropertyTree history = holder.getSubTree("history");
		// A list node holds the value "LIST" and names its children by position; the null in the
		// input leaves no child, so the child at index 1 is "b" and is named "1".
		assertEquals("LIST", history.getValue());
		assertEquals("1", history.getChildren(1).getName());
		assertEquals("b", history.getChildren(1).getValue());
		assertEquals("NONE", holder.getValue("ROOT"));
	}

	/** Strings and sub-trees are looked up on the first level only, numbers in the whole tree. */
	@Test
	public void lookupDepthAndMissingKeys() {
		PropertyTreeHolder holder = new PropertyTreeHolder(
				root(node("name", (String) null), tree("group", "NONE", node("depth", 2))).build());

		// A null string value reads back as "", not as null.
		assertEquals("", holder.getStringProperty("name"));
		// depth sits under group, one level down: the integer getter finds it, but the string and
		// sub-tree getters search only the first level.
		assertEquals(2, holder.getIntegerProperty("depth"));
		assertEquals("", holder.getStringProperty("depth"));
		assertNull(holder.getSubTree("depth"));

		// For a missing key the string, int and boolean getters return "", 0 and false, but the
		// long getter throws NumberFormatException instead of returning a default.
		assertEquals("", holder.getStringProperty("missing"));
		assertEquals(0, holder.getIntegerProperty("missing"));
		assertFalse(holder.getBooleanIntegerProperty("missing"));
		assertThrows(NumberFormatException.class, () -> holder.getLongProperty("missing"));
	}
}
