/*
 * Pairs a name string with a TdJetETMPortMode value; it is the entry type of the supported-modes
 * list.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

public interface TdJetETMTraceSetupDlgData_Mode extends RuntimeServiceObject {

	String getName();

	void setName(String value);

	TdJetETMPortMode getMode();

	void setMode(TdJetETMPortMode value);

}
