/*
 * Runtime-service model item with two booleans, selected and enabled, packed in that order as two
 * nested values.
 */
package com.sellazo.ide.debugger.driver.armdriverlib;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

@SuppressWarnings("all")
public interface TdlVectorItem extends RuntimeServiceObject {
	boolean isSelected();
	void setSelected(boolean value);
	
	boolean isEnabled();
	void setEnabled(boolean value);
}
