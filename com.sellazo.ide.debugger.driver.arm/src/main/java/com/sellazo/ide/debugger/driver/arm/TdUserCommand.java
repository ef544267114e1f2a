package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;

/**
 * Base for remote user commands. Each call is a remote call and can throw RPCException, so even
 * isEnabled can fail.
 */
public interface TdUserCommand
  extends RemoteObject
{
  // Command methods.
  // Begin EMF model editor section
  void execute() throws RPCException;
  
  String getContextHelpTag() throws RPCException;
  
  boolean isEnabled() throws RPCException;
// End EMF model editor section
  
  // Begin EMF model editor section
  void delete() throws RPCException;
// End EMF model editor section
}
