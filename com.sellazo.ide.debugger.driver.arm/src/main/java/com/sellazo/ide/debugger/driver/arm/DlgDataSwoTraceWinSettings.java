package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * Dialog data for the SWO trace window: one boolean per kind of event or record the window is told
 * to show.
 */
public interface DlgDataSwoTraceWinSettings
  extends RuntimeServiceObject
{
  // Property Setters and Getter of basic type.
  // Begin EMF model editor section
  boolean isEventEXC();
  void setEventEXC(boolean value);
  
  boolean isPcSampling();
  void setPcSampling(boolean value);
  
  boolean isTimeStamps();
  void setTimeStamps(boolean value);
  
  boolean isInterruptLog();
  void setInterruptLog(boolean value);
  
  boolean isEventFOLD();
  void setEventFOLD(boolean value);
  
  boolean isEventSLEEP();
  void setEventSLEEP(boolean value);
  
  boolean isEventCPI();
  void setEventCPI(boolean value);
  
  boolean isEventLSU();
  void setEventLSU(boolean value);
// End EMF model editor section
}
