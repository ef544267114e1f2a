package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * Dialog data for saving trace data. MinIndex and MaxIndex give the bounds, and StartIndex and
 * EndIndex give the chosen range.
 */
public interface DlgDataTraceSave
  extends RuntimeServiceObject
{
  // Property Setters and Getter of basic type.
  // Begin EMF model editor section
  boolean isAppendToFile();
  void setAppendToFile(boolean value);
  
  int getMaxIndex();
  void setMaxIndex(int value);
  
  String getFileName();
  void setFileName(String value);
  
  /**
   * This flag tells whether buffered trace data has not yet been written out.
   */
  boolean isHasUnsavedTraceData();
  void setHasUnsavedTraceData(boolean value);
  
  int getMinIndex();
  void setMinIndex(int value);
  
  boolean isUseTabSeparatedFormat();
  void setUseTabSeparatedFormat(boolean value);
  
  int getEndIndex();
  void setEndIndex(int value);
  
  int getStartIndex();
  void setStartIndex(int value);
// End EMF model editor section
}
