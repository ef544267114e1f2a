package com.sellazo.ide.debugger.driver.arm.ui.jlink;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * Generic interface for dialogs that use ArmDriver rpc data model
 *
 * @param <T> model type
 */
public interface IArmDialog<T extends RuntimeServiceObject> {
	/**
	 * Must be called before open so the dialog edits this model object.
	 */
	void setDialogData(T data);
	T getDialogData();
	int open();
}
