/*
 * Declares one feature-client status entry: a String id, a String description and an enabled flag,
 * each with its own getter and setter.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

public interface TdJetSWOConfigDlgData_FeatureClientStatus extends RuntimeServiceObject {
  boolean isIsEnabled();

  void setIsEnabled(boolean isEnabled);

  String getDescription();

  void setDescription(String description);

  String getId();

  void setId(String id);
}
