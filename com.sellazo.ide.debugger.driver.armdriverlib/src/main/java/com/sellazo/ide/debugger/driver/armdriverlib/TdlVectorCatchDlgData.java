/*
 * Runtime-service model object holding seven TdlVectorItem entries. The converter serializes them
 * by feature name in the order prefetch, undef, reset, irq, data, fiq, swi.
 */
package com.sellazo.ide.debugger.driver.armdriverlib;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

@SuppressWarnings("all")
public interface TdlVectorCatchDlgData extends RuntimeServiceObject {
	TdlVectorItem getPrefetch();
	void setPrefetch(TdlVectorItem value);
	
	TdlVectorItem getUndef();
	void setUndef(TdlVectorItem value);
	
	TdlVectorItem getReset();
	void setReset(TdlVectorItem value);
	
	TdlVectorItem getIrq();
	void setIrq(TdlVectorItem value);
	
	TdlVectorItem getData();
	void setData(TdlVectorItem value);
	
	TdlVectorItem getFiq();
	void setFiq(TdlVectorItem value);
	
	TdlVectorItem getSwi();
	void setSwi(TdlVectorItem value);
}
