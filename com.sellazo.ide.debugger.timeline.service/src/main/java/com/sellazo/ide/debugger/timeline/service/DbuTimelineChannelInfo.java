package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * Describes one channel by id and the format descriptor of its data.
 */
public interface DbuTimelineChannelInfo extends RuntimeServiceObject {
    /**
     * Returns the value of the '<em><b>Format Descriptor</b></em>' attribute.
     */
    String getFormatDescriptor();

    /**
     * Sets the value of the '{@link DbuTimelineChannelInfo#getFormatDescriptor() <em>Format Descriptor</em>}' attribute.
     */
    void setFormatDescriptor(String value);

    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute.
     */
    String getId();

    /**
     * Sets the value of the '{@link DbuTimelineChannelInfo#getId() <em>Id</em>}' attribute.
     */
    void setId(String value);
}
