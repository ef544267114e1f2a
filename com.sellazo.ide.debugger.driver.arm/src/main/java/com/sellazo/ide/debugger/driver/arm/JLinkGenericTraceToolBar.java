package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;

/**
 * Remote toolbar for trace. Its items are addressed by an int id, and every call can fail with
 * RPCException.
 */
public interface JLinkGenericTraceToolBar
  extends RemoteObject
{
  // Toolbar item methods.
  // Begin EMF model editor section
  boolean hasToolTip(int id) throws RPCException;
  
  void execute(int id) throws RPCException;
  
  boolean isEnabled(int id) throws RPCException;
  
  String getToolTip(int id) throws RPCException;
  
  String getLabel(int id) throws RPCException;
  
  /**
   * The item count comes from the remote side, so ids should be checked against it again rather
   * than kept.
   */
  int getNumberOfItems() throws RPCException;
// End EMF model editor section
  
  // Begin EMF model editor section
  void delete() throws RPCException;
// End EMF model editor section
}
