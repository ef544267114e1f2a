/*
 * Holds the ETM trace settings of a runtime service object as accessor pairs: booleans are read
 * with is, ints with get, and both are written with set. The EtmSupports and EtmHas flags sit
 * beside the chosen port, buffer and trace options, and nothing here checks one group against the
 * other.
 */
package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

public interface DlgDataEtmTraceSettings
  extends RuntimeServiceObject
{
  // Property Setters and Getter of basic type.
  // Begin EMF model editor section
  boolean isEtmSupportsFullClocking();
  void setEtmSupportsFullClocking(boolean value);
  
  boolean isEtmSupports4bitsPort();
  void setEtmSupports4bitsPort(boolean value);
  
  boolean isEtmSupports8bitsPort();
  void setEtmSupports8bitsPort(boolean value);
  
  boolean isShowTimestamp();
  void setShowTimestamp(boolean value);
  
  int getTracePortMode();
  void setTracePortMode(int value);
  
  int getTracePortWidth();
  void setTracePortWidth(int value);
  
  boolean isEtmSupportsDemultiplexedTraceFormat();
  void setEtmSupportsDemultiplexedTraceFormat(boolean value);
  
  /**
   * Minimum, maximum and current buffer size are three separate ints with no range check here, so
   * keeping the size between the limits falls to the caller.
   */
  int getTraceBufferMinCapacity();
  void setTraceBufferMinCapacity(int value);
  
  /**
   * The port-width flags are scattered: 1-bit here, 2-bit and 16-bit near the end, and 4- and
   * 8-bit near the top.
   */
  boolean isEtmSupports1bitPort();
  void setEtmSupports1bitPort(boolean value);
  
  int getTraceBufferMaxCapacity();
  void setTraceBufferMaxCapacity(int value);
  
  boolean isEtmSupportsMultiplexedTraceFormat();
  void setEtmSupportsMultiplexedTraceFormat(boolean value);
  
  boolean isCycleAccurateTrace();
  void setCycleAccurateTrace(boolean value);
  
  int getTracePortSpeed();
  void setTracePortSpeed(int value);
  
  boolean isEtmHasFIFOFULLlogic();
  void setEtmHasFIFOFULLlogic(boolean value);
  
  /**
   * The property is named IsCortexM, which is why the getter reads isIsCortexM.
   */
  boolean isIsCortexM();
  void setIsCortexM(boolean value);
  
  boolean isEtmSupports2bitsPort();
  void setEtmSupports2bitsPort(boolean value);
  
  boolean isEtmSupports16bitsPort();
  void setEtmSupports16bitsPort(boolean value);
  
  boolean isBranchBroadcast();
  void setBranchBroadcast(boolean value);
  
  int getTraceBufferSize();
  void setTraceBufferSize(int value);
  
  boolean isEtmSupportsHalfClocking();
  void setEtmSupportsHalfClocking(boolean value);
  
  boolean isStallProcessorOnFifoFull();
  void setStallProcessorOnFifoFull(boolean value);
// End EMF model editor section
}
