/*
 * Stand-in for CDT's PropertiesBasedLabelProvider (org.eclipse.cdt.dsf.ui.viewmodel.properties): a
 * label provider that asks the element's properties provider (its node) for the properties the
 * columns need and makes each column's label from them. A viewer without columns uses the column
 * ID_COLUMN_NO_COLUMNS.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;

@SuppressWarnings("restriction")
public class PropertiesBasedLabelProvider implements IElementLabelProvider {

	public static final String ID_COLUMN_NO_COLUMNS = "ID_COLUMN_NO_COLUMNS";

	private final Map<String, LabelColumnInfo> columns = new HashMap<>();

	public synchronized void setColumnInfo(String columnId, LabelColumnInfo info) {
		columns.put(columnId, info);
	}

	public synchronized LabelColumnInfo getColumnInfo(String columnId) {
		return columns.get(columnId);
	}

	@Override
	public void update(ILabelUpdate[] updates) {
		for (final ILabelUpdate update : updates) {
			Object element = update.getElement();
			IElementPropertiesProvider provider = element instanceof IElementPropertiesProvider
					? (IElementPropertiesProvider) element
					: element instanceof IAdaptable ? ((IAdaptable) element).getAdapter(IElementPropertiesProvider.class) : null;
			final String[] columnIds = update.getColumnIds() == null ? new String[] { ID_COLUMN_NO_COLUMNS }
					: update.getColumnIds();
			if (provider == null) {
				update.done();
				continue;
			}
			Set<String> properties = new LinkedHashSet<>();
			for (String id : columnIds) {
				LabelColumnInfo info = getColumnInfo(id);
				if (info != null) {
					properties.addAll(info.getPropertyNames());
				}
			}
			provider.update(new IPropertiesUpdate[] { new VMPropertiesUpdate(properties, update,
					new DataRequestMonitor<Map<String, Object>>(ImmediateExecutor.getInstance(), null) {
						@Override
						protected void handleCompleted() {
							Map<String, Object> values = getData() == null ? new HashMap<>() : getData();
							IStatus status = getStatus() == null ? Status.OK_STATUS : getStatus();
							if (!update.isCanceled()) {
								for (int i = 0; i < columnIds.length; i++) {
									LabelColumnInfo info = getColumnInfo(columnIds[i]);
									if (info != null) {
										info.updateColumn(update, i, status, values);
									}
								}
							}
							update.done();
						}
					}) });
		}
	}
}
