/*
 * Stand-in for CDT's IElementPropertiesProvider (org.eclipse.cdt.dsf.ui.viewmodel.properties): a
 * node that tells the properties of its elements (named values from which labels are made).
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

public interface IElementPropertiesProvider {

	/** Property: the element's name. */
	String PROP_NAME = "name";

	void update(IPropertiesUpdate[] updates);
}
