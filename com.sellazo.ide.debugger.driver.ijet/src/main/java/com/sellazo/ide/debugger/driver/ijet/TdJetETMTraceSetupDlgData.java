/*
 * A runtime service object holding ETM trace setup settings: flags, port width and mode, an
 * integer data range and status port, plus lists of supported modes and widths.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.eclipse.emf.common.util.EList;

public interface TdJetETMTraceSetupDlgData extends RuntimeServiceObject {

	boolean isStopOnFull();

	void setStopOnFull(boolean value);

	int getEtmStatusPort();

	void setEtmStatusPort(int value);

	int getPortWidth();

	void setPortWidth(int value);

	boolean isStallCPU();

	void setStallCPU(boolean value);

	boolean isPreferETB();

	void setPreferETB(boolean value);

	TdJetETMPortMode getPortMode();

	void setPortMode(TdJetETMPortMode value);

	boolean isCaptureDataAddresses();

	void setCaptureDataAddresses(boolean value);

	boolean isCaptureDataValues();

	void setCaptureDataValues(boolean value);

	boolean isNoPCCapture();

	void setNoPCCapture(boolean value);

	int getDataFirst();

	void setDataFirst(int value);

	/**
	 * Supported modes and widths have getters only, so the list objects themselves cannot be
	 * replaced through this interface.
	 */
	EList<TdJetETMTraceSetupDlgData_Mode> getSupportedModes();

	boolean isCaptureDataRange();

	void setCaptureDataRange(boolean value);

	int getDataLast();

	void setDataLast(int value);

	boolean isSupportsDataTrace();

	void setSupportsDataTrace(boolean value);

	EList<TdJetETMTraceSetupDlgData_Width> getSupportedWidths();

}
