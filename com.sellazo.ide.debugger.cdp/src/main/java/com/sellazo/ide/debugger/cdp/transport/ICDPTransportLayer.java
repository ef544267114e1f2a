package com.sellazo.ide.debugger.cdp.transport;

/**
 * A CDPTransportLayer is used by the CDP to read and write blobs of data to and from the debugger. It is 
 * used to hide the underlying transport mechanism. 
 * 
 * Possible transport layers are:
 * sockets, pipes, queues
 */
public interface ICDPTransportLayer
{
  /**
   * Blocking read a complete message from the underlying transport layer.
   * @return a complete message
   * @throws CDPTransportLayerException
   */
  public byte[] readMessage() throws CDPTransportLayerException;  
    
  /**
   * Blocking write a complete message to the underlying transport layer
   * @param message the message to write
   * @throws CDPTransportLayerException
   */
  public void writeMessage(byte[] message) throws CDPTransportLayerException;
 
  /**
   * Releases the transport; reads or writes after this may fail.
   */
  public void close();
  
  /**
   * Called before close, so an implementation can get ready to shut down; it may do nothing.
   */
  public void prepareToClose();
}
