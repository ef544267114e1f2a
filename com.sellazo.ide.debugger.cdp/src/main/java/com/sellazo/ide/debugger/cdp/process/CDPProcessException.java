package com.sellazo.ide.debugger.cdp.process;

import com.sellazo.ide.debugger.cdp.CDPException;

/**
 * This exception indicates a problem related to the controlled CSpyServer process.
 *
 */
public class CDPProcessException extends CDPException {
  /**
   * exitCode is meaningful only when hasExitCode is true; otherwise it holds 0.
   */
  private int exitCode;
  private boolean hasExitCode = false;

  // Constructor when exit code is unavailable
  public CDPProcessException(String msg) { super(msg); }

  public CDPProcessException(String msg, Throwable t) { super(msg, t); }

  // Constructor when exit code is available
  public CDPProcessException(String msg, int exitCode) {
    super(msg);
    this.exitCode = exitCode;
    this.hasExitCode = true;
  }

  public CDPProcessException(String msg, Throwable t, int exitCode) {
    super(msg, t);
    this.exitCode = exitCode;
    this.hasExitCode = true;
  }

  @Override
  public String toString() {
    if (hasExitCode) {
      return super.toString() + String.format(" (exit code %d)", getExitCode());
    } else {
      return super.toString() + (" (no exit code available)");
    }
  }

  public boolean hasExitCode() { return hasExitCode; }

  public int getExitCode() { return exitCode; }

}
