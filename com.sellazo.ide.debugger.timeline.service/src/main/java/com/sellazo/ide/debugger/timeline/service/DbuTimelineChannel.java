/*
 * Declares a remote timeline channel, and any call on it can fail with RPCException. A channel can
 * read data or overflows over a window given as a start cycle plus a cycle count, turn enablement
 * on or off, report whether it is enabled, return its info, or delete itself.
 */
package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;

public interface DbuTimelineChannel extends RemoteObject {
    public void readData(StringBuilder desc, long start_cycles, long amount_cycles) throws RPCException;

    public void enable(boolean enable) throws RPCException;

    public void readOverflows(StringBuilder desc, long start_cycles, long amount_cycles) throws RPCException;

    public boolean isEnabled() throws RPCException;

    public DbuTimelineChannelInfo getChannelInfo() throws RPCException;

    public void delete() throws RPCException;
}
