package com.sellazo.ide.debugger.cdp.process;

import java.io.IOException;

/** 
 * Defines an interface used for instantiating a debug server (e.g. CSpyServer) process.
 *
 */
public interface IProcessFactory {
  
  /**
   * Sets the port number to which the server launched by this factory should connect.
   * 
   * @param port the port number to connect to
   */
  void setServerPort(int port);

  /**
   * Attemps to start a subprocess, e.g. a CSpyServer instance.
   * 
   * @return {@link Process} object, or null if no process could be started
   * @throws IOException if some sort of I/O error occurred during process startup
   */
  Process startProcess() throws IOException;
}
