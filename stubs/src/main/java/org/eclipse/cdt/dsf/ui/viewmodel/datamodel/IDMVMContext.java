/*
 * Stand-in for CDT's IDMVMContext (org.eclipse.cdt.dsf.ui.viewmodel.datamodel): a view-model
 * element standing for a data-model context.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.datamodel;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMContext;

public interface IDMVMContext extends IVMContext {

	IDMContext getDMContext();
}
