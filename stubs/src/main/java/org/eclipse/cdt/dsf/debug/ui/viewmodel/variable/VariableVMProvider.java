/*
 * Stand-in for CDT's VariableVMProvider (org.eclipse.cdt.dsf.debug.ui.viewmodel.variable): the
 * Variables view model: the locals of the selected frame, each expandable into its
 * sub-expressions. Columns: Name, Type, Value. A change of the view's value format refreshes it.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.variable;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.RootDMVMNode;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentation;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.util.IPropertyChangeListener;

@SuppressWarnings("restriction")
public class VariableVMProvider extends AbstractDMVMProvider {

	private static final String COLUMN_PRESENTATION_ID = "org.eclipse.cdt.dsf.debug.ui.variableColumns";

	/** Passes changes of the view's properties (e.g. the value format) to the nodes. */
	private final IPropertyChangeListener propertyListener = this::handleEvent;

	public VariableVMProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		super(adapter, context, session);
		IRootVMNode root = new RootDMVMNode(this);
		setRootNode(root);
		IVMNode variables = new VariableVMNode(this, session);
		addChildNodes(root, new IVMNode[] { variables });
		addChildNodes(variables, new IVMNode[] { variables });
		context.addPropertyChangeListener(propertyListener);
	}

	@Override
	public void dispose() {
		getPresentationContext().removePropertyChangeListener(propertyListener);
		super.dispose();
	}

	@Override
	public String getColumnPresentationId(IPresentationContext context, Object element) {
		return COLUMN_PRESENTATION_ID;
	}

	@Override
	public IColumnPresentation createColumnPresentation(IPresentationContext context, Object element) {
		return new VariableColumnPresentation(COLUMN_PRESENTATION_ID, VariableColumnPresentation.COLUMN_NAME,
				VariableColumnPresentation.COLUMN_TYPE, VariableColumnPresentation.COLUMN_VALUE);
	}
}
