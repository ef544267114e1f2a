/*
 * Stand-in for CDT's VMPropertiesUpdate (org.eclipse.cdt.dsf.ui.viewmodel.properties): a
 * properties request made for a viewer's update (same element, path, input and view); the request
 * monitor gets the map of the properties set.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.ui.viewmodel.VMViewerUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;

@SuppressWarnings("restriction")
public class VMPropertiesUpdate extends VMViewerUpdate implements IPropertiesUpdate {

	private final Set<String> properties;
	private final Map<String, Object> values = new HashMap<>();
	private final DataRequestMonitor<Map<String, Object>> rm;

	public VMPropertiesUpdate(Set<String> properties, IViewerUpdate clientUpdate,
			DataRequestMonitor<Map<String, Object>> rm) {
		super(clientUpdate, rm);
		this.properties = properties;
		this.rm = rm;
	}

	@Override
	public Set<String> getProperties() {
		return properties;
	}

	@Override
	public synchronized void setProperty(String property, Object value) {
		values.put(property, value);
	}

	@Override
	protected synchronized void setResult() {
		rm.setData(new HashMap<>(values));
	}
}
