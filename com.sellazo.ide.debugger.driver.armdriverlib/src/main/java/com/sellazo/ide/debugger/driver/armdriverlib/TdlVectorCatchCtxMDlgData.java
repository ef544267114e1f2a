/*
 * Runtime-service model object holding eight TdlVectorCtxMItem entries, each with a getter and
 * setter. ArmDriverLibServiceTypeConv packs and unpacks these by feature name in the order
 * statErr, nocpErr, intErr, mmErr, coreReset, hardErr, chkErr, busErr.
 */
package com.sellazo.ide.debugger.driver.armdriverlib;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

@SuppressWarnings("all")
public interface TdlVectorCatchCtxMDlgData extends RuntimeServiceObject {
	TdlVectorCtxMItem getStatErr();
	void setStatErr(TdlVectorCtxMItem value);
	
	TdlVectorCtxMItem getNocpErr();
	void setNocpErr(TdlVectorCtxMItem value);
	
	TdlVectorCtxMItem getIntErr();
	void setIntErr(TdlVectorCtxMItem value);
	
	TdlVectorCtxMItem getMmErr();
	void setMmErr(TdlVectorCtxMItem value);
	
	TdlVectorCtxMItem getCoreReset();
	void setCoreReset(TdlVectorCtxMItem value);
	
	TdlVectorCtxMItem getHardErr();
	void setHardErr(TdlVectorCtxMItem value);
	
	TdlVectorCtxMItem getChkErr();
	void setChkErr(TdlVectorCtxMItem value);
	
	TdlVectorCtxMItem getBusErr();
	void setBusErr(TdlVectorCtxMItem value);
}
