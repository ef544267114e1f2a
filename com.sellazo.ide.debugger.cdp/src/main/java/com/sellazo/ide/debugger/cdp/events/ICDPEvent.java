package com.sellazo.ide.debugger.cdp.events;

/**
 * Common base interface for all events received by the CDP client.
 *
 */
public interface ICDPEvent {

}
