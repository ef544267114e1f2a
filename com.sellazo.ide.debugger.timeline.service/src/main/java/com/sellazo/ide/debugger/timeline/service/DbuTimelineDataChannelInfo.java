package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * Holds a channel id and format descriptor, the same fields as DbuTimelineChannelInfo.
 */
public interface DbuTimelineDataChannelInfo extends RuntimeServiceObject {
    /**
     * Returns the value of the '<em><b>Format Descriptor</b></em>' attribute.
     */
    String getFormatDescriptor();

    /**
     * Sets the value of the '{@link DbuTimelineDataChannelInfo#getFormatDescriptor() <em>Format Descriptor</em>}' attribute.
     */
    void setFormatDescriptor(String value);

    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute.
     */
    String getId();

    /**
     * Sets the value of the '{@link DbuTimelineDataChannelInfo#getId() <em>Id</em>}' attribute.
     */
    void setId(String value);
}
