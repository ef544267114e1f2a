package com.sellazo.ide.debugger.cdp.process;

/**
 * An interface for inplementing handlers for stdout and stderr streams special extension point.
 *
 */
public interface IStdStreamHandler {
  /**
   * Callback triggered when an output line is received on the stdout stream.
   *
   * @param line the line that was received on the stdout stream
   */
  void onStdout(String line);

  /**
   * Callback triggered when an output line is received on the stderr stream.
   *
   * @param line the line that was received on the stderr stream
   */
  void onStderr(String line);

}
