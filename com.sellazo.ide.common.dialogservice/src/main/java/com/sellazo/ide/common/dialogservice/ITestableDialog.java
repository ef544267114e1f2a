package com.sellazo.ide.common.dialogservice;

/**
 * This is the main testable interface of a SWT dialog
 * that must be implemented by any auto-testable dialog.
 */
public interface ITestableDialog {

    /**
     * Cancels the dialog.
     */
	public void close();

    /**
     * Closes the dialog.
     * @param returnCode
     */
	public void dismiss(int returnCode);

}
