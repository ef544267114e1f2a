/*
 * Stand-in for CDT's column presentations of the Variables, Expressions and Registers views
 * (org.eclipse.cdt.dsf.debug.ui.viewmodel.variable): the columns a view model offers its view,
 * by id: Name, Type and Value. The view shows them all at first; they can be turned off. A view
 * without columns shows "<name> = <value>".
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.variable;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentation;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.resource.ImageDescriptor;

@SuppressWarnings("restriction")
public class VariableColumnPresentation implements IColumnPresentation {

	public static final String COLUMN_NAME = "org.eclipse.cdt.dsf.debug.ui.column.name";
	public static final String COLUMN_TYPE = "org.eclipse.cdt.dsf.debug.ui.column.type";
	public static final String COLUMN_VALUE = "org.eclipse.cdt.dsf.debug.ui.column.value";

	private final String id;
	private final String[] columns;

	public VariableColumnPresentation(String id, String... columns) {
		this.id = id;
		this.columns = columns;
	}

	/**
	 * Sets the label of each column the update asks for (a null type leaves the Type column empty).
	 */
	public static void setLabels(ILabelUpdate update, String name, String type, String value) {
		String[] columnIds = update.getColumnIds();
		if (columnIds == null) {
			update.setLabel(name + " = " + value, 0);
			return;
		}
		for (int i = 0; i < columnIds.length; i++) {
			update.setLabel(COLUMN_NAME.equals(columnIds[i]) ? name
					: COLUMN_TYPE.equals(columnIds[i]) ? (type == null ? "" : type)
							: COLUMN_VALUE.equals(columnIds[i]) ? value : "", i);
		}
	}

	@Override
	public void init(IPresentationContext context) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public String[] getAvailableColumns() {
		return columns.clone();
	}

	@Override
	public String[] getInitialColumns() {
		return columns.clone();
	}

	@Override
	public String getHeader(String columnId) {
		return COLUMN_NAME.equals(columnId) ? "Name"
				: COLUMN_TYPE.equals(columnId) ? "Type" : COLUMN_VALUE.equals(columnId) ? "Value" : null;
	}

	@Override
	public ImageDescriptor getImageDescriptor(String columnId) {
		return null;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public boolean isOptional() {
		return true;
	}
}
