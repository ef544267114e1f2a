/*
 * Declares the runtime service contract for the ARM driver library. It binds to a debug session
 * through connect, creates the vector-catch dialog data and item objects, and fetches vector-catch
 * data or a string from the remote side, failing with RPCException.
 */
package com.sellazo.ide.debugger.driver.armdriverlib;

import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

public interface ArmDriverLibService extends RuntimeService {
	void connect(ICSpySession session) throws CSpyException;
	TdlVectorCatchDlgData createTdlVectorCatchDlgData();
	TdlVectorItem createTdlVectorItem();
	TdlVectorCatchCtxMDlgData createTdlVectorCatchCtxMDlgData();
	TdlVectorCtxMItem createTdlVectorCtxMItem();
	TdlVectorCatchDlgData rpcEntryPointVectorCatch() throws RPCException;
	TdlVectorCatchCtxMDlgData rpcEntryPointVectorCatchCtxM() throws RPCException;
	String rpcEntryPointString() throws RPCException;
}
