package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * One entry in the SWO configuration status lists. It holds an id, a description and an enabled
 * flag for a feature client.
 */
public interface FeatureClientStatus
  extends RuntimeServiceObject
{
  // Property Setters and Getter of basic type.
  // Begin EMF model editor section
  boolean isIsEnabled();
  void setIsEnabled(boolean value);
  
  String getDescription();
  void setDescription(String value);
  
  String getId();
  void setId(String value);
// End EMF model editor section
}
