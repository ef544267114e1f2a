/*
 * Stand-in for CDT's LabelText (org.eclipse.cdt.dsf.ui.viewmodel.properties): label text made with
 * a java.text.MessageFormat pattern whose arguments {0}, {1}, ... are the values of the named
 * properties.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import java.text.MessageFormat;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;

@SuppressWarnings("restriction")
public class LabelText extends LabelAttribute {

	private final String formatPattern;

	public LabelText(String formatPattern, String[] propertyNames) {
		super(propertyNames);
		this.formatPattern = formatPattern;
	}

	public String getFormatPattern() {
		return formatPattern;
	}

	@Override
	public void updateAttribute(ILabelUpdate update, int columnIndex, IStatus status, Map<String, Object> properties) {
		String[] names = getPropertyNames();
		Object[] values = new Object[names.length];
		for (int i = 0; i < names.length; i++) {
			values[i] = properties.get(names[i]);
		}
		String text;
		try {
			text = MessageFormat.format(formatPattern, values);
		} catch (IllegalArgumentException e) {
			text = formatPattern;
		}
		update.setLabel(text, columnIndex);
	}
}
