package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

/**
 * Sent when the CPU clock changes, giving the new rate in cycles per second.
 */
public interface DbuTimelineCpuClockChangedNotification extends RuntimeServiceObject {


    /**
     * Returns the value of the '<em><b>Cycles Per Second</b></em>' attribute.
     */
    long getCyclesPerSecond();

    /**
     * Sets the value of the '{@link DbuTimelineCpuClockChangedNotification#getCyclesPerSecond() <em>Cycles Per Second</em>}' attribute.
     */
    void setCyclesPerSecond(long value);
}
