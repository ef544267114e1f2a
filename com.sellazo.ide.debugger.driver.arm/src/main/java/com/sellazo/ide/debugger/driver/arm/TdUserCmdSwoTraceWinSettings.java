package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;

/**
 * A remote user command that redeclares the TdUserCommand methods without changing them.
 */
public interface TdUserCmdSwoTraceWinSettings
  extends RemoteObject, TdUserCommand
{
  // Redeclared from TdUserCommand.
  // Begin EMF model editor section
  void execute() throws RPCException;
  
  boolean isEnabled() throws RPCException;
  
  /**
   * This releases the remote command; the proxy must not be used afterwards.
   */
  void delete() throws RPCException;
// End EMF model editor section
}
