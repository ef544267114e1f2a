package com.sellazo.ide.debugger.listwindow.storage;

import com.sellazo.ide.common.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * File based implementation of {@link IModelStateStorage}.
 */
public class FileStateStorage implements IModelStateStorage
{

  private static final Logger logger = Logger.getLogger(FileStateStorage.class);

  private final File file;

  public FileStateStorage(File file)
  {
    this.file = file;
  }

  /**
   * Read the state associated with this storage. If it fails, null is returned.
   */
  @Override
  public synchronized byte[] read()
  {
    // The buffer is sized from the file's current length, so a missing file gives an empty buffer
    // that is never returned.
    byte[] buf = new byte[(int)file.length()];
    try
    {
      FileInputStream fis = new FileInputStream(file);
      fis.read(buf);
      fis.close();
    }
    catch (FileNotFoundException e)
    {
      // File doesn't exist, just return null
      logger.debug("File not found: " + file);
      // A missing file is an expected case, so it is logged only at debug level, while other read
      // errors log a warning.
      return null;
    }
    catch (IOException e)
    {
      LogUtils.logWarning("com.sellazo.ide.debugger.listwindow", "Failed to read state from " + file);
      return null;
    }
    return buf;
  }

  /**
   * Store the specified state that previously was read from this storage. If the state fails to be persisted, we only
   * log a warning.
   */
  @Override
  public synchronized void store(byte[] buf)
  {
    try
    {
      FileOutputStream fos = new FileOutputStream(file);
      fos.write(buf);
      fos.close();
      // Wakes any threads waiting on this storage's monitor, but only after the write succeeded
      // and the stream was closed.
      notifyAll();
    }
    catch (IOException e)
    {
      LogUtils.logWarning("com.sellazo.ide.debugger.listwindow", "Failed to persist state in " + file);
    }
  }

}
