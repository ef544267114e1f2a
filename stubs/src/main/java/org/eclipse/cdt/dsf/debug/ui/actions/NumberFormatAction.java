/*
 * The "Number Format" choices of the Variables and Expressions views: one action per format, its
 * format id given after the class name in plugin.xml ("...NumberFormatAction:HEX.Format"). The
 * chosen action stores its format id in the view's presentation context (VariableVMNode.PROP_FORMAT),
 * whose view model then shows the values in that format.
 */
package org.eclipse.cdt.dsf.debug.ui.actions;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMNode;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ITreeModelViewer;
import org.eclipse.debug.ui.IDebugView;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

@SuppressWarnings("restriction")
public class NumberFormatAction implements IViewActionDelegate, IExecutableExtension {

	private String format = "NATURAL.Format";
	private IViewPart view;

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		if (data instanceof String) {
			format = (String) data;
		}
	}

	@Override
	public void init(IViewPart view) {
		this.view = view;
	}

	@Override
	public void run(IAction action) {
		// A radio choice runs for the item left as well as for the one chosen.
		IDebugView debugView = view.getAdapter(IDebugView.class);
		if (action.isChecked() && debugView != null && debugView.getViewer() instanceof ITreeModelViewer) {
			((ITreeModelViewer) debugView.getViewer()).getPresentationContext().setProperty(VariableVMNode.PROP_FORMAT,
					format);
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
