/*
 * Declares SWO trace-window setup dialog data as eight boolean switches, each with a getter and
 * setter: ItmLog, PcSampling, InterruptLog and the five events EXC, FOLD, SLEEP, CPI and LSU.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

public interface TdJetSWOTraceWinSetupDlgData extends RuntimeServiceObject {
  boolean isEventEXC();

  void setEventEXC(boolean eventEXC);

  boolean isItmLog();

  void setItmLog(boolean itmLog);

  boolean isPcSampling();

  void setPcSampling(boolean pcSampling);

  boolean isInterruptLog();

  void setInterruptLog(boolean interruptLog);

  boolean isEventFOLD();

  void setEventFOLD(boolean eventFOLD);

  boolean isEventSLEEP();

  void setEventSLEEP(boolean eventSLEEP);

  boolean isEventCPI();

  void setEventCPI(boolean eventCPI);

  boolean isEventLSU();

  void setEventLSU(boolean eventLSU);
}
