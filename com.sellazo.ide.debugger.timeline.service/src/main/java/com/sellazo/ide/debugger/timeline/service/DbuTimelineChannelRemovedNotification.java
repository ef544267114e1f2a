package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * Sent when a channel goes away; only the id is carried.
 */
public interface DbuTimelineChannelRemovedNotification extends RuntimeServiceObject {

    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute.
     */
    String getId();

    /**
     * Sets the value of the '{@link DbuTimelineChannelRemovedNotification#getId() <em>Id</em>}' attribute.
     */
    void setId(String value);
}
