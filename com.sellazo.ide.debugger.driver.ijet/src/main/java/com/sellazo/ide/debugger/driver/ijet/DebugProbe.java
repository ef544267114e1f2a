/*
 * A runtime service object carrying two string properties: a name and an info text.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

public interface DebugProbe extends RuntimeServiceObject {

	String getInfo();

	void setInfo(String value);

	String getName();

	void setName(String value);

}
