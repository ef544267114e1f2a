package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * Vector catch choices are packed into one int as bit flags, so callers must keep the bits they do
 * not change.
 */
public interface DlgDataVectorCatch
  extends RuntimeServiceObject
{
  // Property Setters and Getter of basic type.
  // Begin EMF model editor section
  int getFlags();
  void setFlags(int value);
// End EMF model editor section
}
