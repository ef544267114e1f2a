/*
 * Declares the timeline service. Once connect binds it to a debug session, it reads the CPU clock,
 * fills a list with channel infos, and looks up a channel by its string id. It can also create
 * empty notification and channel-info objects.
 */
package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import org.eclipse.emf.common.util.EList;

public interface DbuTimelineService extends RuntimeService {
    /**
     * Unlike the other calls, this one declares CSpyException rather than RPCException, so a
     * failure to bind the session shows up as a different exception type.
     */
    public void connect(ICSpySession session) throws CSpyException;

    public DbuTimelineDataAvailableNotification createDbuTimelineDataAvailableNotification();

    public DbuTimelineCpuClockChangedNotification createDbuTimelineCpuClockChangedNotification();

    public DbuTimelineChannelAvailableNotification createDbuTimelineChannelAvailableNotification();

    public DbuTimelineChannelRemovedNotification createDbuTimelineChannelRemovedNotification();

    public DbuTimelineChannelInfo createDbuTimelineChannelInfo();

    public DbuTimelineEnablementChangedNotification createDbuTimelineEnablementChangedNotification();

    public long dbuGetCPUClock() throws RPCException;

    /**
     * The method returns nothing, so any channel infos can only reach the caller through the list
     * it passes in.
     */
    public void dbuGetTimelineChannelInfos(EList<DbuTimelineChannelInfo> timelineChannelInfoList) throws RPCException;

    public DbuTimelineChannel dbuGetTimelineChannel(String timelineChannelId) throws RPCException;
}
