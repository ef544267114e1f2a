/*
 * Pairs a name string with an int bit count; it is the entry type of the supported-widths list.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

public interface TdJetETMTraceSetupDlgData_Width extends RuntimeServiceObject {

	String getName();

	void setName(String value);

	int getBits();

	void setBits(int value);

}
