/*
 * Stand-in for CDT's IPropertiesUpdate (org.eclipse.cdt.dsf.ui.viewmodel.properties): a request
 * for some properties of an element.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import java.util.Set;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;

@SuppressWarnings("restriction")
public interface IPropertiesUpdate extends IViewerUpdate {

	/** @return the names of the properties asked for */
	Set<String> getProperties();

	void setProperty(String property, Object value);
}
