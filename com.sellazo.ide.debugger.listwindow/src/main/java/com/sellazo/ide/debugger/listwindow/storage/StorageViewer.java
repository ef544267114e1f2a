package com.sellazo.ide.debugger.listwindow.storage;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow;

import java.io.File;

/**
 * Marked public so it can be run from command line to view the contents of a proto buf.
 */
public class StorageViewer
{

  public static void main(String[] args) throws InvalidProtocolBufferException
  {
    // The first argument is the path of the state file to display.
    displayStorageContents(new File(args[0]));
  }

  public static void displayStorageContents(File file)
  {
    // Checked first so a missing file gets a clear message instead of a null result from read().
    if (!file.exists())
    {
      System.err.println("File does not exist: " + file);
      return;
    }
    FileStateStorage storage = new FileStateStorage(file);
    System.out.println("Reading state file: " + file);
    try
    {
      // The file content is parsed as a ListWindow.States message.
      ListWindow.States states = ListWindow.States.parseFrom(storage.read());
      System.out.println(states);
    }
    catch (InvalidProtocolBufferException e)
    {
      e.printStackTrace();
    }
  }

}
