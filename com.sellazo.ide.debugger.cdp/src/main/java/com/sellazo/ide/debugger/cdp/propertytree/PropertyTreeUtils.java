/*
 * Builds CDP PropertyTree messages for debug commands and searches them by name. A leaf node has a
 * name and a string value: ints and longs are stored as decimal text and booleans as "1" or "0",
 * which PropertyTreeHolder.getBooleanIntegerProperty reads back. Composite nodes come from tree,
 * or from the list overloads that build the same shape, and their children keep argument order.
 * getValue walks a tree depth-first and backs PropertyTreeHolder's numeric getters.
 */
package com.sellazo.ide.debugger.cdp.propertytree;

import com.sellazo.ide.debugger.cdp.proto.CDP.PropertyTree;
import com.sellazo.ide.debugger.cdp.proto.CDP.PropertyTree.Builder;

import java.util.Collection;

/**
 * Utility class to construct PropertyTrees to send with CDP Debug Commands.
 */
public class PropertyTreeUtils {
	public static Builder node(String key, String val) {
		// A null string is stored as an empty value, so node("path", null) gives a value of "".
		return PropertyTree.newBuilder().setName(key).setValue(val != null ? val : "");
	}
	
	public static Builder node(String key, int val) {
		return PropertyTree.newBuilder().setName(key).setValue(String.valueOf(val));
	}

	public static Builder node(String key, long val) {
		return PropertyTree.newBuilder().setName(key).setValue(String.valueOf(val));
	}

	public static Builder node(String key, boolean val) {
		return PropertyTree.newBuilder().setName(key).setValue(val ? "1" : "0");
	}

	/**
	 * Every root node has the name "ROOT" and the value "NONE", and the given properties become
	 * its direct children.
	 */
	public static Builder root(Builder... properties) {
		return tree("ROOT", "NONE", properties);
	}
	
	public static Builder tree(String name, String value, Builder... properties) {
		Builder root = PropertyTree.newBuilder().setName(name).setValue(value);
		for(Builder property : properties) {
			root.addChildren(property);
		}
		return root;
	}

	public static Builder list(String name, Builder... trees) {
		return tree(name, "LIST", trees);
	}
	
	public static Builder list(String name, String... strings) {
		// String lists have the value "LIST" and children named by position, so list("files", "a",
		// "b") gives children "0"="a" and "1"="b".
		Builder root = PropertyTree.newBuilder().setValue("LIST").setName(name);
		int i = 0;
		for(String path : strings) {
			root.addChildren(PropertyTree.newBuilder().setName(String.valueOf(i++)).setValue(path).build());
		}
		return root;
	}

	public static Builder list(String name, Collection<String> strings) {
		Builder root = PropertyTree.newBuilder().setValue("LIST").setName(name);
		int i = 0;
		for(String path : strings) {
			// A null entry is skipped without using up an index, so ["a", null, "b"] gives
			// children "0"="a" and "1"="b" with no gap.
			if(path == null) {
				continue;
			}
			root.addChildren(PropertyTree.newBuilder().setName(String.valueOf(i++)).setValue(path).build());
		}
		return root;
	}

	public static PropertyTree.Builder makePropertyTree() {
		return PropertyTree.newBuilder();
	}
	
	public static void addProperty(PropertyTree.Builder bag, String key, String value) {
		bag.addChildren(node(key, value));
	}
	
	/**
	 * Returns null when the bag is null or no node matches, unlike
	 * PropertyTreeHolder.getStringProperty, which returns "" for a missing property.
	 */
	public static String getValue(PropertyTree bag, String key) {
		if(bag == null) {
			return null;
		}
		
		if(bag.getName().equals(key)) {
			return bag.getValue();
		} else {
			// The search is depth-first: a match deep in the first child wins over a direct match
			// in a later child.
			for(PropertyTree subBag : bag.getChildrenList()) {
				String result = getValue(subBag, key);
				if(result != null) {
					return result;
				}
			}
		}
		return null;
	}
}
