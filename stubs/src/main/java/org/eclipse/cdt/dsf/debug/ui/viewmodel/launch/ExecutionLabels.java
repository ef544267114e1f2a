/*
 * Part of the stand-in for CDT's launch view-model nodes (org.eclipse.cdt.dsf.debug.ui.viewmodel
 * .launch): the run-state properties of containers and threads and the labels made from them,
 * "<name> [<id>] (Suspended: <reason>)", "(Suspended)" or "(Running)", with the id part only when
 * known, and a suspended or running image.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.launch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IElementPropertiesProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelAttribute;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelColumnInfo;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelImage;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelText;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.PropertiesBasedLabelProvider;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.ui.DebugUITools;

final class ExecutionLabels {

	static final String PROP_ID = "id";
	static final String PROP_IS_SUSPENDED = "is_suspended";
	static final String PROP_STATE_CHANGE_REASON = "state_change_reason";

	private ExecutionLabels() {
	}

	static String reasonText(IRunControl.IExecutionDMData data) {
		return data == null || data.getStateChangeReason() == null ? null : data.getStateChangeReason().name();
	}

	static PropertiesBasedLabelProvider create(String suspendedImage, String runningImage) {
		List<LabelAttribute> attributes = new ArrayList<>();
		for (boolean withId : new boolean[] { true, false }) {
			String name = withId ? "{0} [{2}]" : "{0}";
			attributes.add(text(name + " (Suspended: {1})", withId, Boolean.TRUE, true));
			attributes.add(text(name + " (Suspended)", withId, Boolean.TRUE, false));
			attributes.add(text(name + " (Running)", withId, Boolean.FALSE, false));
			attributes.add(text(name, withId, null, false));
		}
		attributes.add(new LabelImage(DebugUITools.getImageDescriptor(suspendedImage)) {
			@Override
			public boolean isEnabled(IStatus status, Map<String, Object> properties) {
				return Boolean.TRUE.equals(properties.get(PROP_IS_SUSPENDED));
			}
		});
		attributes.add(new LabelImage(DebugUITools.getImageDescriptor(runningImage)));
		PropertiesBasedLabelProvider provider = new PropertiesBasedLabelProvider();
		provider.setColumnInfo(PropertiesBasedLabelProvider.ID_COLUMN_NO_COLUMNS,
				new LabelColumnInfo(attributes.toArray(new LabelAttribute[0])));
		return provider;
	}

	private static LabelText text(String pattern, final boolean withId, final Boolean suspended,
			final boolean withReason) {
		return new LabelText(pattern, new String[] { IElementPropertiesProvider.PROP_NAME, PROP_STATE_CHANGE_REASON, PROP_ID }) {
			@Override
			public boolean isEnabled(IStatus status, Map<String, Object> properties) {
				return properties.get(IElementPropertiesProvider.PROP_NAME) != null
						&& (!withId || properties.get(PROP_ID) != null)
						&& (suspended == null || suspended.equals(properties.get(PROP_IS_SUSPENDED)))
						&& (!withReason || properties.get(PROP_STATE_CHANGE_REASON) != null);
			}
		};
	}
}
