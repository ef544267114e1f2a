/*
 * Holds the SWO configuration of a runtime service object as int, boolean and String properties
 * with paired getters and setters. It also has three lists of FeatureClientStatus with getters
 * only, so the interface gives no way to swap one list for another. Several clock values come as a
 * current value and a Default pair, with OverrideDefaultClockSettings beside them, and the
 * interface itself picks neither.
 */
package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.eclipse.emf.common.util.EList;

public interface DlgDataSwoConfig
  extends RuntimeServiceObject
{
  // Property Setters and Getter of basic type.
  // Begin EMF model editor section
  String getItmLogFile();
  void setItmLogFile(String value);
  
  int getPcSamplingRateIndex();
  void setPcSamplingRateIndex(int value);
  
  int getSwoClockWantedDefault();
  void setSwoClockWantedDefault(int value);
  
  int getTimestampsPrescalerIndex();
  void setTimestampsPrescalerIndex(int value);
  
  /**
   * The prescaler index and the prescaler value are set independently, and nothing here keeps them
   * consistent.
   */
  int getTimestampsPrescaler();
  void setTimestampsPrescaler(int value);
  
  int getSwoClockMinDiv();
  void setSwoClockMinDiv(int value);
  
  int getItmPortsTermIO();
  void setItmPortsTermIO(int value);
  
  int getCpuClock();
  void setCpuClock(int value);
  
  boolean isSwoClockAutoSelectDefault();
  void setSwoClockAutoSelectDefault(boolean value);
  
  int getItmPortsEnabled();
  void setItmPortsEnabled(int value);
  
  int getCpuClockDefault();
  void setCpuClockDefault(int value);
  
  int getDataLogMode();
  void setDataLogMode(int value);
  
  int getItmPortsLogFile();
  void setItmPortsLogFile(int value);
  
  String getContextHelpTag();
  void setContextHelpTag(String value);
  
  /**
   * The property is named IsValid, hence isIsValid, and no member here computes it from the other
   * fields.
   */
  boolean isIsValid();
  void setIsValid(boolean value);
  
  int getPcSamplingPOSTCNT();
  void setPcSamplingPOSTCNT(int value);
  
  int getSwoClockBaseFreq();
  void setSwoClockBaseFreq(int value);
  
  int getSwoClockWanted();
  void setSwoClockWanted(int value);
  
  boolean isOverrideDefaultClockSettings();
  void setOverrideDefaultClockSettings(boolean value);
  
  boolean isSwoClockAutoSelect();
  void setSwoClockAutoSelect(boolean value);
  
  /**
   * SwoClockMinDiv and SwoClockMaxDiv are plain ints with no check that the minimum stays at or
   * below the maximum.
   */
  int getSwoClockMaxDiv();
  void setSwoClockMaxDiv(int value);
  
  int getPcSamplingCYCTAP();
  void setPcSamplingCYCTAP(int value);
// End EMF model editor section
  
  // List properties of FeatureClientStatus.
  // Getters only.
  // Begin EMF model editor section
  EList<FeatureClientStatus> getFeatureClientStatusDataLog();
  
  EList<FeatureClientStatus> getFeatureClientStatusInterruptLog();
  
  EList<FeatureClientStatus> getFeatureClientStatusPcSampling();
// End EMF model editor section
}
