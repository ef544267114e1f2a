/*
 * Stand-in for CDT's IFormattedValues (org.eclipse.cdt.dsf.debug.service): services whose values
 * can be shown in several formats, identified by strings such as "NATURAL.Format" or "HEX.Format".
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface IFormattedValues extends IDsfService {

	/** A context whose value can be formatted. */
	interface IFormattedDataDMContext extends IDMContext {
	}

	/** A formatted value's context: the formatted data context plus a format id. */
	class FormattedValueDMContext extends AbstractDMContext {

		private final String formatId;

		public FormattedValueDMContext(IDsfService service, IDMContext parent, String formatId) {
			super(service.getSession().getId(), new IDMContext[] { parent });
			this.formatId = formatId;
		}

		public String getFormatID() {
			return formatId;
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj) && formatId.equals(((FormattedValueDMContext) obj).formatId);
		}

		@Override
		public int hashCode() {
			return baseHashCode() + formatId.hashCode();
		}

		@Override
		public String toString() {
			return getParents()[0] + " in " + formatId;
		}
	}

	class FormattedValueDMData {

		private final String value;

		public FormattedValueDMData(String value) {
			this.value = value;
		}

		public String getFormattedValue() {
			return value;
		}

		@Override
		public String toString() {
			return value;
		}
	}

	void getAvailableFormats(IFormattedDataDMContext dmc, DataRequestMonitor<String[]> rm);

	FormattedValueDMContext getFormattedValueContext(IFormattedDataDMContext dmc, String formatId);

	void getFormattedExpressionValue(FormattedValueDMContext dmc, DataRequestMonitor<FormattedValueDMData> rm);
}
