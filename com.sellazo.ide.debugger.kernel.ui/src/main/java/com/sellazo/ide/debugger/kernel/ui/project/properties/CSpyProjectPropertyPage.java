/*
 * Property page whose content is an empty one-column composite.
 */
package com.sellazo.ide.debugger.kernel.ui.project.properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

public class CSpyProjectPropertyPage extends PropertyPage {
	
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(SWT.FILL);
		// Lets the composite widen to use any spare horizontal space in the parent.
		data.grabExcessHorizontalSpace = true;
		composite.setLayoutData(data);
		
		composite.setLayout(new GridLayout(1, false));
		
		return composite;
	}
	
	@Override
	protected void performDefaults() {
		super.performDefaults();
	}
	
	@Override
	public boolean performOk() {
		// Returning true lets the dialog close; nothing is stored.
		return true;
	}

}
