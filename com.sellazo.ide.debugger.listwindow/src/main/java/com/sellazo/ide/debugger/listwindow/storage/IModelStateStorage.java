package com.sellazo.ide.debugger.listwindow.storage;

/**
 * Interface for storing and loading the list window state, the expanded/collapsed state and such.
 */
public interface IModelStateStorage
{

  /**
   * Store the specified state that previously was read from this storage.
   */
  public abstract void store(byte[] state);

  /**
   * Read the state associated with this storage.
   */
  public abstract byte[] read();

}
