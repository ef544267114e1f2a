/*
 * Stand-in for CDT's DefaultDsfModelSelectionPolicyFactory (org.eclipse.cdt.dsf.debug.ui.viewmodel
 * .launch): the Debug view's selection policy for a session's elements: a selection belongs to
 * the policy when its element is of the same session; a new selection from the model always
 * replaces the current one, and no selection is sticky.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.launch;

import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelSelectionPolicy;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelSelectionPolicyFactory;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

@SuppressWarnings("restriction")
public class DefaultDsfModelSelectionPolicyFactory implements IModelSelectionPolicyFactory {

	public DefaultDsfModelSelectionPolicyFactory() {
	}

	@Override
	public IModelSelectionPolicy createModelSelectionPolicyAdapter(Object element, IPresentationContext context) {
		if (!IDebugUIConstants.ID_DEBUG_VIEW.equals(context.getId()) || !(element instanceof IDMVMContext)) {
			return null;
		}
		final String sessionId = ((IDMVMContext) element).getDMContext().getSessionId();
		return new IModelSelectionPolicy() {
			@Override
			public boolean contains(ISelection selection, IPresentationContext presentationContext) {
				if (selection instanceof IStructuredSelection) {
					Object first = ((IStructuredSelection) selection).getFirstElement();
					return first instanceof IDMVMContext
							&& sessionId.equals(((IDMVMContext) first).getDMContext().getSessionId());
				}
				return false;
			}

			@Override
			public boolean overrides(ISelection existing, ISelection candidate, IPresentationContext presentationContext) {
				return true;
			}

			@Override
			public boolean isSticky(ISelection selection, IPresentationContext presentationContext) {
				return false;
			}

			@Override
			public ISelection replaceInvalidSelection(ISelection invalidSelection, ISelection newSelection) {
				return newSelection;
			}
		};
	}
}
