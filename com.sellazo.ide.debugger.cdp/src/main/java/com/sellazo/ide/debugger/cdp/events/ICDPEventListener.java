package com.sellazo.ide.debugger.cdp.events;

/**
 * A receiver class for CDP events.
 *
 */
public interface ICDPEventListener {
  /**
   * Callback triggered when a CDP event is received.
   *
   * @param event event to handle
   */
  void handleEvent(ICDPEvent event);

}
