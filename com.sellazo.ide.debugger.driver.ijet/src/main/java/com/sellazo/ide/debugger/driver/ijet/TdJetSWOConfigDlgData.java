/*
 * Declares the data held by an SWO configuration dialog as a RuntimeServiceObject. The data is
 * integer clock, prescaler, ITM port and sampling-divider settings, an ITM log file path, a
 * context help tag, two boolean flags, and three lists of feature-client status entries. Each
 * scalar value has a paired getter and setter, while the lists have getters only.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.eclipse.emf.common.util.EList;

public interface TdJetSWOConfigDlgData extends RuntimeServiceObject {
  int getSwoClockPrescalerDefault();

  void setSwoClockPrescalerDefault(int swoClockPrescalerDefault);

  String getItmLogFile();

  void setItmLogFile(String itmLogFile);

  int getItmPortsEnabled();

  void setItmPortsEnabled(int itmPortsEnabled);

  int getCpuClockDefault();

  void setCpuClockDefault(int cpuClockDefault);

  int getDataLogMode();

  void setDataLogMode(int dataLogMode);

  /**
   * No setter is declared for any of the three status lists, so their entries can only be changed
   * through the returned EList itself.
   */
  EList<TdJetSWOConfigDlgData_FeatureClientStatus> getFeatureClientStatusInterruptLog();

  EList<TdJetSWOConfigDlgData_FeatureClientStatus> getFeatureClientStatusDataLog();

  int getItmPortsLogFile();

  void setItmPortsLogFile(int itmPortsLogFile);

  int getPcSamplingDivider();

  void setPcSamplingDivider(int pcSamplingDivider);

  String getContextHelpTag();

  void setContextHelpTag(String contextHelpTag);

  int getSwoClockBaseFreq();

  void setSwoClockBaseFreq(int swoClockBaseFreq);

  EList<TdJetSWOConfigDlgData_FeatureClientStatus> getFeatureClientStatusPcSampling();

  int getSwoClockPrescaler();

  void setSwoClockPrescaler(int swoClockPrescaler);

  boolean isOverrideDefaultClockSettings();

  void setOverrideDefaultClockSettings(boolean overrideDefaultClockSettings);

  int getItmPortsTermIO();

  void setItmPortsTermIO(int itmPortsTermIO);

  int getCpuClock();

  void setCpuClock(int cpuClock);

  boolean isSwoBaseFreqIsCpuClock();

  void setSwoBaseFreqIsCpuClock(boolean swoBaseFreqIsCpuClock);
}
