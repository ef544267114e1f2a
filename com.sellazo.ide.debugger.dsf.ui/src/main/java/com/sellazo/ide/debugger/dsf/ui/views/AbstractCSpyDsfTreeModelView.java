package com.sellazo.ide.debugger.dsf.ui.views;

import org.eclipse.debug.internal.ui.viewers.model.provisional.PresentationContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.TreeModelViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * A debug-context view whose viewer is a tree model viewer: the view-model adapter of the selected
 * session gives its content through the view-model provider it makes for this view's id.
 */
@SuppressWarnings("restriction")
public abstract class AbstractCSpyDsfTreeModelView extends AbstractCSpyDsfView {

	/**
	 * @return the id of the view, also the id of its presentation context
	 */
	public abstract String getViewId();

	@Override
	protected TreeModelViewer createViewer(Composite parent) {
		// VIRTUAL lets the tree create items lazily as they come into view. MULTI permits
		// multi-selection, though the double-click details use only the first element.
		return new TreeModelViewer(parent, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.MULTI,
				new PresentationContext(getViewId()));
	}
}
