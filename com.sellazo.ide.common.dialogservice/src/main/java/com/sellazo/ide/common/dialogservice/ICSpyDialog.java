package com.sellazo.ide.common.dialogservice;

import com.sellazo.ide.debugger.cdp.proto.CDP;

import org.eclipse.swt.widgets.Shell;

/**
 * This is the interface for any dialog shown by the C-SPY dialog service.
 */
public interface ICSpyDialog {

	/**
	 * Must be called before {@link #open(Shell)} to set the initial string
	 * properties.
	 */
	public void setProperties(CDP.PropertyTree properties);
	
	/**
	 * Called when another dialog command is received while this dialog is still
	 * open. This implements setting properties while the dialog is open, e.g.
	 * for updating a progress bar.
	 * 
	 * @return Result if a reply should be sent, null otherwise.
	 */
	public Result updateProperties(CDP.PropertyTree properties);

	/**
	 * Gets the properties to be sent as a response to the C-SPY server. This is
	 * called when the dialog has been closed.
	 */
	public CDP.PropertyTree getProperties();

	/**
	 * Opens the dialog and returns its result once it has been closed.
	 */
	public Result open(final Shell shell);

	/**
	 * Closes the dialog.
	 */
	public void close();

	/**
	 * Called after the dialog reply has been sent to the C-SPY Server.
	 */
	public void postReply();
	/**
	 * Sets the id of the dialog.
	 * @param id
	 */
	public void setId(String id);
	
	/**
	 * @return The id of the dialog.
	 */
	public String getId();
	
	/**
	 * @return true if the dialog is transient, meaning that it can be
	 * displayed at the same time as another dialog.
	 */
	public boolean isTransient();

	/**
	 * @return The testable part of the dialog, if it exists.
	 */
	public ITestableDialog getTestableDialog();

	/**
	 * Replies send ordinal(), so reordering or inserting constants changes the numbers sent to the
	 * server, for example Cancel is 1.
	 */
	public enum Result {
		Ok,
		Cancel,
		Yes,
		No
	}
}
