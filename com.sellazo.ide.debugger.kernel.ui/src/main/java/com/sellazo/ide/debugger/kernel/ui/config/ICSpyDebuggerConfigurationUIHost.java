package com.sellazo.ide.debugger.kernel.ui.config;

/**
 * Implemented by the page that hosts a debugger configuration UI, so the page can refresh when
 * settings change.
 */
public interface ICSpyDebuggerConfigurationUIHost
{
  /**
   * This method should be called whenever the configuration changes.
   */
  void configParametersChanged();
}
