/*
 * Holds settings for two watchpoints, numbered 0 and 1, as paired getters and setters on a runtime
 * service object. Each watchpoint has mode, extern, access and size ints, plus String address and
 * data values with their masks.
 */
package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

public interface DlgDataWatchpoints
  extends RuntimeServiceObject
{
  // Property Setters and Getter of basic type.
  // Begin EMF model editor section
  int getWp1DataSize();
  void setWp1DataSize(int value);
  
  int getWp1DataAccess();
  void setWp1DataAccess(int value);
  
  /**
   * Values and masks are Strings, so any parsing into numbers happens outside this interface.
   */
  String getWp1DataMask();
  void setWp1DataMask(String value);
  
  String getWp0DataMask();
  void setWp0DataMask(String value);
  
  boolean isIsARM7TDMI();
  void setIsARM7TDMI(boolean value);
  
  String getWp1DataValue();
  void setWp1DataValue(String value);
  
  int getWp0Mode();
  void setWp0Mode(int value);
  
  String getWp1AddrValue();
  void setWp1AddrValue(String value);
  
  int getWp0DataAccess();
  void setWp0DataAccess(int value);
  
  String getWp0AddrValue();
  void setWp0AddrValue(String value);
  
  int getWp1Mode();
  void setWp1Mode(int value);
  
  /**
   * Usage exists only for watchpoint 0, and watchpoint 1 has no counterpart.
   */
  int getWp0Usage();
  void setWp0Usage(int value);
  
  String getWp1AddrMask();
  void setWp1AddrMask(String value);
  
  int getWp0Extern();
  void setWp0Extern(int value);
  
  String getWp0DataValue();
  void setWp0DataValue(String value);
  
  String getWp0AddrMask();
  void setWp0AddrMask(String value);
  
  int getWp0DataSize();
  void setWp0DataSize(int value);
  
  int getWp1Extern();
  void setWp1Extern(int value);
// End EMF model editor section
}
