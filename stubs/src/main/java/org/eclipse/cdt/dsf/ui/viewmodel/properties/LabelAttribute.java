/*
 * Stand-in for CDT's LabelAttribute (org.eclipse.cdt.dsf.ui.viewmodel.properties): one part of a
 * label column (text, image, ...), made from some element properties and used when enabled for
 * them.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;

@SuppressWarnings("restriction")
public abstract class LabelAttribute {

	private final String[] propertyNames;

	protected LabelAttribute(String[] propertyNames) {
		this.propertyNames = propertyNames == null ? new String[0] : propertyNames.clone();
	}

	/** @return the properties this attribute is made from */
	public String[] getPropertyNames() {
		return propertyNames.clone();
	}

	/**
	 * @return whether this attribute applies to an element with these properties; by default when
	 *         all its properties are known
	 */
	public boolean isEnabled(IStatus status, Map<String, Object> properties) {
		for (String name : propertyNames) {
			if (properties.get(name) == null) {
				return false;
			}
		}
		return true;
	}

	public abstract void updateAttribute(ILabelUpdate update, int columnIndex, IStatus status,
			Map<String, Object> properties);
}
