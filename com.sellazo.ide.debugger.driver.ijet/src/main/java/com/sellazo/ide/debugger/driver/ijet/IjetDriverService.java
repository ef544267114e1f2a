/*
 * Declares the driver service contract: a connect step bound to a debugger session, creators for
 * the dialog data objects and the debug probe, and sixteen operations that can fail with
 * RPCException. Each of those sixteen operations has a like-named constant in
 * IjetDriverServiceMethod, for example tdJetGetETMStatus and KTD_JET_GET_ETM_STATUS_0.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

public interface IjetDriverService extends RuntimeService {

	/**
	 * Takes the session to attach to and reports failure as CSpyException, unlike the other
	 * operations, which throw RPCException.
	 */
	void connect(ICSpySession session) throws CSpyException;

	TdJetSWOConfigDlgData createTdJetSWOConfigDlgData();

	TdJetSWOConfigDlgData_FeatureClientStatus createTdJetSWOConfigDlgData_FeatureClientStatus();

	TdJetSWOTraceWinSetupDlgData createTdJetSWOTraceWinSetupDlgData();

	TdJetETMTraceSetupDlgData createTdJetETMTraceSetupDlgData();

	TdJetETMTraceSetupDlgData_Mode createTdJetETMTraceSetupDlgData_Mode();

	TdJetETMTraceSetupDlgData_Width createTdJetETMTraceSetupDlgData_Width();

	TdProbeSelectDlgData createTdProbeSelectDlgData();

	DebugProbe createDebugProbe();

	void tdJetInvokeSWOConfigDlg() throws RPCException;

	void tdJetInvokeSWOTraceWinSetupDlg() throws RPCException;

	boolean tdJetSupportsETM() throws RPCException;

	boolean tdJetSupportsSWO() throws RPCException;

	void tdJetInvokeETMTraceSetupDlg() throws RPCException;

	boolean tdJetBypassMemoryCacheChecked() throws RPCException;

	boolean tdJetBypassMemoryCacheEnabled() throws RPCException;

	boolean tdJetBypassMemoryCacheSetChecked(boolean checkedState) throws RPCException;

	boolean tdJetDisableInterruptsWhenSteppingChecked() throws RPCException;

	boolean tdJetDisableInterruptsWhenSteppingEnabled() throws RPCException;

	boolean tdJetDisableInterruptsWhenSteppingSetChecked(boolean checkedState) throws RPCException;

	String tdJetGetETMStatus() throws RPCException;

	/**
	 * The port width is a plain int, while the mode is a TdJetETMPortMode constant whose getValue
	 * codes run from 0 to 4.
	 */
	void tdJetApplyETMSettings(int portWidth, TdJetETMPortMode mode) throws RPCException;

	void tdJetInvokeETMTraceSave() throws RPCException;

	void tdJetInvokeSWOTraceSave() throws RPCException;

	void tdJetInvokeVectorCatch() throws RPCException;

}
