/*
 * Stand-in for CDT's breakpoint actions property page: the actions a C breakpoint runs when it is
 * hit, one a line ("log:<expression>", "resume" or "resume:<seconds>"), kept in the marker
 * attribute that the breakpoint action manager reads.
 */
package org.eclipse.cdt.debug.internal.ui;

import org.eclipse.cdt.debug.core.breakpointactions.BreakpointActionManager;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PropertyPage;

public class CBreakpointActionsPage extends PropertyPage {

	private Text actions;

	private IMarker marker() {
		IBreakpoint breakpoint = Adapters.adapt(getElement(), IBreakpoint.class);
		return breakpoint == null ? null : breakpoint.getMarker();
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite page = new Composite(parent, SWT.NONE);
		page.setLayout(new GridLayout(1, false));
		new Label(page, SWT.NONE).setText("Actions when the breakpoint is hit, one a line: log:<expression>, resume or resume:<seconds>"); //$NON-NLS-1$
		actions = new Text(page, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 80).applyTo(actions);
		IMarker marker = marker();
		actions.setText(marker == null ? "" : marker.getAttribute(BreakpointActionManager.BREAKPOINT_ACTIONS, "")); //$NON-NLS-1$ //$NON-NLS-2$
		return page;
	}

	@Override
	public boolean performOk() {
		try {
			IMarker marker = marker();
			if (marker != null) {
				marker.setAttribute(BreakpointActionManager.BREAKPOINT_ACTIONS, actions.getText());
			}
			return true;
		} catch (CoreException e) {
			setErrorMessage(e.getMessage());
			return false;
		}
	}
}
