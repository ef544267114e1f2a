package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * Sent when a channel's enabled state changes; pairs the new state with the channel id.
 */
public interface DbuTimelineEnablementChangedNotification extends RuntimeServiceObject {

    /**
     * Returns the value of the '<em><b>Enabled</b></em>' attribute.
     */
    boolean isEnabled();

    /**
     * Sets the value of the '{@link DbuTimelineEnablementChangedNotification#isEnabled() <em>Enabled</em>}' attribute.
     */
    void setEnabled(boolean value);


    /**
     * Returns the value of the '<em><b>Channel Id</b></em>' attribute.
     */
    String getChannelId();

    /**
     * Sets the value of the '{@link DbuTimelineEnablementChangedNotification#getChannelId() <em>Channel Id</em>}' attribute.
     */
    void setChannelId(String value);
}
