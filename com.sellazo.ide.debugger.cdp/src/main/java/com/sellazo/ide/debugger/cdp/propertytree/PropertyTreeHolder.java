package com.sellazo.ide.debugger.cdp.propertytree;

import com.sellazo.ide.debugger.cdp.proto.CDP;

import org.apache.log4j.Logger;

/**
 * Contains a property bag and offers typed lookups of its properties.
 */
	public class PropertyTreeHolder {
		private static final Logger logger = Logger.getLogger(PropertyTreeHolder.class);

		CDP.PropertyTree bag;
		
		public PropertyTreeHolder(CDP.PropertyTree bag) {
			this.bag = bag;
		}
		
		/**
		 * Returns the value of the property named <code>key</code> as found by
		 * getSubTree, or an empty string if there is no such property.
		 */
		private String getValue(CDP.PropertyTree bag, String key) {
			CDP.PropertyTree tree = getSubTree(bag, key);
			if(tree == null) {
				return "";
			} else {
				return tree.getValue();
			}
		}
		
		/**
		 * Returns the bag itself if it is named <code>key</code>, otherwise its
		 * first direct child named <code>key</code>, or null if there is none.
		 */
		private CDP.PropertyTree getSubTree(CDP.PropertyTree bag, String key) {
			if(bag.getName().equals(key)) {
				return bag;
			} else {
				for(CDP.PropertyTree subBag : bag.getChildrenList()) {
					if(subBag.getName().equals(key)) {
						return subBag;
					}
				}
			}
			return null;
		}
		
		public CDP.PropertyTree getSubTree(String key) {
			return getSubTree(bag, key);
		}
		
		public String getValue(String key) {
			return getSubTree(bag, key).getValue();
		}
		
		/**
		 * Looks only at the bag and its direct children. A missing key gives an empty string,
		 * never null.
		 */
		public String getStringProperty(String key) {
			return getValue(bag, key);
		}
		
		/**
		 * Searches the whole tree depth-first, unlike getStringProperty. A missing or unparsable
		 * value is logged and read as 0.
		 */
		public int getIntegerProperty(String key) {
			try {
				return Integer.valueOf(PropertyTreeUtils.getValue(bag, key));
			} catch (NumberFormatException e) {
				logger.error(e);
			}
			return 0;
		}

		public double getDoubleProperty(String key) {
			try {
				String value = PropertyTreeUtils.getValue(bag, key);
				if(value == null) {
					return 0;
				}
				return Double.valueOf(value);
			} catch (NumberFormatException e) {
				logger.error(e);
			}
			return 0;
		}

		/**
		 * Only exactly 1 counts as true. 0, 2 or a missing key all give false, matching the 1 and
		 * 0 that node(key, boolean) writes.
		 */
		public boolean getBooleanIntegerProperty(String key) {
			return getIntegerProperty(key) == 1;
		}

		public CDP.PropertyTree getPropertyTree() {
			return bag;
		}

		/**
		 * A missing or unparsable value throws NumberFormatException to the caller.
		 */
		public long getLongProperty(String string) {
			return Long.valueOf(PropertyTreeUtils.getValue(bag, string));
		}
	}
