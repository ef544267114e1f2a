/*
 * Stand-in for CDT's LabelColumnInfo (org.eclipse.cdt.dsf.ui.viewmodel.properties): the attributes
 * of one label column, in priority order; of each kind (text, image, ...) the first one enabled
 * for the element's properties is used.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;

@SuppressWarnings("restriction")
public class LabelColumnInfo {

	private final List<LabelAttribute> attributes = new ArrayList<>();

	public LabelColumnInfo(LabelAttribute[] attributes) {
		for (LabelAttribute a : attributes) {
			this.attributes.add(a);
		}
	}

	public synchronized LabelAttribute[] getLabelAttributes() {
		return attributes.toArray(new LabelAttribute[0]);
	}

	/** Adds an attribute before all others (highest priority). */
	public synchronized void insertAttribute(LabelAttribute attribute) {
		attributes.add(0, attribute);
	}

	/** Adds an attribute after all others (lowest priority). */
	public synchronized void addAttribute(LabelAttribute attribute) {
		attributes.add(attribute);
	}

	/** @return the properties any of the attributes is made from */
	public Set<String> getPropertyNames() {
		Set<String> names = new LinkedHashSet<>();
		for (LabelAttribute a : getLabelAttributes()) {
			for (String name : a.getPropertyNames()) {
				names.add(name);
			}
		}
		return names;
	}

	public void updateColumn(ILabelUpdate update, int columnIndex, IStatus status, Map<String, Object> properties) {
		Set<Class<?>> done = new HashSet<>();
		for (LabelAttribute a : getLabelAttributes()) {
			Class<?> kind = a instanceof LabelText ? LabelText.class : a instanceof LabelImage ? LabelImage.class : a.getClass();
			if (!done.contains(kind) && a.isEnabled(status, properties)) {
				a.updateAttribute(update, columnIndex, status, properties);
				done.add(kind);
			}
		}
	}
}
