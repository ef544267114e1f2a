package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * Sent when new data exists for a channel, covering the cycle range from start to end.
 */
public interface DbuTimelineDataAvailableNotification extends RuntimeServiceObject {

    /**
     * Returns the value of the '<em><b>Channel Id</b></em>' attribute.
     */
    String getChannelId();

    /**
     * Sets the value of the '{@link DbuTimelineDataAvailableNotification#getChannelId() <em>Channel Id</em>}' attribute.
     */
    void setChannelId(String value);

    /**
     * Returns the value of the '<em><b>End Cycles</b></em>' attribute.
     */
    long getEndCycles();

    /**
     * Sets the value of the '{@link DbuTimelineDataAvailableNotification#getEndCycles() <em>End Cycles</em>}' attribute.
     */
    void setEndCycles(long value);


    /**
     * Returns the value of the '<em><b>Start Cycles</b></em>' attribute.
     */
    long getStartCycles();

    /**
     * Sets the value of the '{@link DbuTimelineDataAvailableNotification#getStartCycles() <em>Start Cycles</em>}' attribute.
     */
    void setStartCycles(long value);


    /**
     * Returns the value of the '<em><b>Dummy</b></em>' attribute.
     */
    boolean isDummy();

    /**
     * Sets the value of the '{@link DbuTimelineDataAvailableNotification#isDummy() <em>Dummy</em>}' attribute.
     */
    void setDummy(boolean value);
}
