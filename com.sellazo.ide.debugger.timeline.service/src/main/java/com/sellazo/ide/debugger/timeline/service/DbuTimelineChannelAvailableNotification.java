package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * Sent when a channel appears; carries the channel id and its format descriptor.
 */
public interface DbuTimelineChannelAvailableNotification extends RuntimeServiceObject {
    /**
     * Returns the value of the '<em><b>Format Descriptor</b></em>' attribute.
     */
    String getFormatDescriptor();

    /**
     * Sets the value of the '{@link DbuTimelineChannelAvailableNotification#getFormatDescriptor() <em>Format Descriptor</em>}' attribute.
     */
    void setFormatDescriptor(String value);

    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute.
     */
    String getId();

    /**
     * Sets the value of the '{@link DbuTimelineChannelAvailableNotification#getId() <em>Id</em>}' attribute.
     */
    void setId(String value);
}
