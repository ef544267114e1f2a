/*
 * Stand-in for CDT's cell modifiers of the Variables, Expressions and Registers views
 * (org.eclipse.cdt.dsf.debug.ui.viewmodel.variable): edits an element's value in the Value
 * column. The editor starts with the value in getFormat() (natural), read from the session's service;
 * the text entered is written by write() on the session's executor. A write that fails is
 * reported in an error dialog; the views refresh on the changed event that follows a write.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.variable;

import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;

public abstract class ValueCellModifier implements ICellModifier {

	private final DsfSession session;

	protected ValueCellModifier(DsfSession session) {
		this.session = session;
	}

	protected DsfSession getSession() {
		return session;
	}

	/** @return the id of the format the editor starts the value in */
	protected String getFormat() {
		return "NATURAL.Format";
	}

	/** @return the session's service the value is read from (on the session's executor) */
	protected abstract IFormattedValues getService();

	/** Writes the text entered as the context's new value; runs on the session's executor. */
	protected abstract void write(IDMContext dmc, String value, RequestMonitor rm);

	private static IFormattedValues.IFormattedDataDMContext dmcOf(Object element) {
		if (element instanceof Item) {
			element = ((Item) element).getData();
		}
		return element instanceof IDMVMContext
				&& ((IDMVMContext) element).getDMContext() instanceof IFormattedValues.IFormattedDataDMContext
						? (IFormattedValues.IFormattedDataDMContext) ((IDMVMContext) element).getDMContext()
						: null;
	}

	@Override
	public boolean canModify(Object element, String property) {
		return VariableColumnPresentation.COLUMN_VALUE.equals(property) && dmcOf(element) != null;
	}

	@Override
	public Object getValue(Object element, String property) {
		final IFormattedValues.IFormattedDataDMContext dmc = dmcOf(element);
		Query<String> query = new Query<String>() {
			@Override
			protected void execute(final DataRequestMonitor<String> rm) {
				IFormattedValues service = getService();
				if (service == null) {
					rm.done();
					return;
				}
				service.getFormattedExpressionValue(service.getFormattedValueContext(dmc, getFormat()),
						new DataRequestMonitor<IFormattedValues.FormattedValueDMData>(session.getExecutor(), rm) {
							@Override
							protected void handleSuccess() {
								rm.setData(getData() == null ? null : getData().getFormattedValue());
								rm.done();
							}
						});
			}
		};
		try {
			session.getExecutor().execute(query);
			String value = query.get(5, TimeUnit.SECONDS);
			return value == null ? "" : value;
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public void modify(Object element, String property, Object value) {
		final IDMContext dmc = dmcOf(element);
		if (dmc == null || value == null) {
			return;
		}
		final String text = value.toString();
		try {
			session.getExecutor().execute(() -> write(dmc, text, new RequestMonitor(session.getExecutor(), null) {
				@Override
				protected void handleFailure() {
					final String message = getStatus().getMessage();
					Display.getDefault().asyncExec(() -> MessageDialog.openError(Display.getDefault().getActiveShell(),
							"Value not written", "\"" + text + "\" was not written: " + message));
				}
			}));
		} catch (RuntimeException e) {
			// The session has ended: nothing is left to write to.
		}
	}
}
