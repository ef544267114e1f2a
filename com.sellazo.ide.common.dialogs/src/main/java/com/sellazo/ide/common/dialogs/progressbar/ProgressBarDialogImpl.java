/*
 * Builds the SWT contents of the progress dialog from a property tree held since construction.
 * TITLE, BODY, MAX and CANCELLABLE are read while the area and buttons are created. INDETERMINATE
 * is read again on every isIndeterminate call. The setters and getters act directly on the label
 * and bar widgets, so they work only after JFace has created the contents during open.
 */
package com.sellazo.ide.common.dialogs.progressbar;

import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeHolder;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils;
import com.sellazo.ide.debugger.cdp.proto.CDP;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

public class ProgressBarDialogImpl extends Dialog {
    private Label lblProgressBarLabel;
    private ProgressBar progressBar;
    private final PropertyTreeHolder helper;

    /**
     * Create the dialog.
     * 
     * @param parentShell
     */
    public ProgressBarDialogImpl(Shell parentShell, CDP.PropertyTree propertyTree) {
        super(parentShell);
        // Modal with a title bar and close box. Without SWT.RESIZE, the user cannot resize it.
        setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.APPLICATION_MODAL);
        helper = new PropertyTreeHolder(propertyTree);
    }

    /**
     * Create contents of the dialog.
     * 
     * @param parent
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);
        container.setLayout(new GridLayout(1, false));

        lblProgressBarLabel = new Label(container, SWT.NONE);
        GridData labelLayoutData = new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1);
        labelLayoutData.widthHint = 93;
        lblProgressBarLabel.setLayoutData(labelLayoutData);
        lblProgressBarLabel.setText("");

        // Indeterminate mode is an SWT style, so it is fixed when the bar is created and cannot be
        // switched later.
        int flags = SWT.SMOOTH;
        if (isIndeterminate()) {
            flags |= SWT.INDETERMINATE;
        }

        progressBar = new ProgressBar(container, flags);
        progressBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // MAX is applied only when the key is present in the tree. Otherwise the range defaults to
        // 1000, so a VALUE of 500 shows half full.
        Integer max = helper.getIntegerProperty("MAX");
        if (PropertyTreeUtils.getValue(helper.getPropertyTree(), "MAX") != null) {
            setMax(max);
        }
        else {
            setMax(1000);
        }

        setLabel(helper.getStringProperty("BODY"));
        // The shell already exists when createDialogArea runs, so the title can be set here.
        getShell().setText(helper.getStringProperty("TITLE"));

        return container;
    }

    /**
     * Create contents of the button bar.
     * 
     * @param parent
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // Cancel is the only button. Pressing it closes the dialog with Window.CANCEL, which
        // ProgressBarDialog.open reports as Result.Cancel. When CANCELLABLE is false, the button
        // stays visible but disabled.
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        getButton(IDialogConstants.CANCEL_ID).setEnabled(helper.getBooleanIntegerProperty("CANCELLABLE"));
    }

    /**
     * Return the initial size of the dialog.
     */
    @Override
    protected Point getInitialSize() {
        return new Point(454, 140);
    }

    public void setMax(int value) {
        progressBar.setMaximum(value);
    }

    public int getMax() {
        return progressBar.getMaximum();
    }

    public void setValue(int value) {
        // Indeterminate bars ignore values, so getValue keeps returning the bar's initial
        // selection.
        if (!isIndeterminate()) { // just in case
            progressBar.setSelection(value);
        }
    }

    public void setLabel(String label) {
        lblProgressBarLabel.setText(label);
    }

    public String getLabel() {
        return lblProgressBarLabel.getText();
    }

    public int getValue() {
        return progressBar.getSelection();
    }

    /**
     * Reads INDETERMINATE from the property tree held since construction on each call, as an
     * integer property taken as a boolean by the holder.
     */
    public boolean isIndeterminate() {
        return helper.getBooleanIntegerProperty("INDETERMINATE");
    }
}
