package com.sellazo.ide.common.ui.widgets;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;

/**
 * A text field with a "Browse..." button beside it. The button opens a file chooser and puts the
 * chosen path into the text field.
 */
public class TextBrowse extends Composite {

	private final Text text;
	private final Button browseButton;

	public TextBrowse(Composite parent) {
		super(parent, SWT.NONE);
		// Two columns, text then button. Zero margins let the widget line up with plain fields in
		// the parent.
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);

		text = new Text(this, SWT.LEFT | SWT.BORDER);
		// Only the text grabs extra width, so the button stays at its natural size.
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		browseButton = new Button(this, SWT.PUSH);
		browseButton.setText("Browse..."); //$NON-NLS-1$
		browseButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		// Added first, so listeners added later through addSelectionListener see the new path.
		browseButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				browse();
			}
		});
	}

	/**
	 * Opens the file chooser at the current path; a chosen file replaces the text, a cancelled
	 * chooser leaves it unchanged.
	 */
	private void browse() {
		FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
		// A path that is blank or only whitespace opens the chooser with no starting location.
		String current = text.getText().trim();
		if (!current.isEmpty()) {
			File file = new File(current);
			// A path that does not exist is not a directory, so it is split into a parent folder
			// and a file name.
			if (file.isDirectory()) {
				dialog.setFilterPath(file.getPath());
			} else {
				// A bare name such as "a.txt" has no parent, so only the file name is preset.
				if (file.getParent() != null) {
					dialog.setFilterPath(file.getParent());
				}
				dialog.setFileName(file.getName());
			}
		}
		String path = dialog.open();
		if (path != null) {
			// Replacing the text also fires the modify listeners.
			text.setText(path);
		}
	}

	/**
	 * Notifies the listener of every change of the text, typed or chosen with the button.
	 */
	public void addModifyListener(ModifyListener listener) {
		text.addModifyListener(listener);
	}

	/**
	 * Notifies the listener when the "Browse..." button has been pressed, after a chosen path has
	 * been put into the text.
	 */
	public void addSelectionListener(SelectionListener listener) {
		browseButton.addSelectionListener(listener);
	}
}
