/*
 * Declares the singleton factory for this service's model. eINSTANCE is assigned once, from the
 * implementation's init, when the interface is first initialized. The create methods return new
 * service, channel, channel-info and notification objects.
 */
package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServiceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface DbuTimelineServiceFactory extends EFactory {
    DbuTimelineServiceFactory eINSTANCE = DbuTimelineServiceFactoryImpl.init();

    DbuTimelineService createDbuTimelineService();

    DbuTimelineDataAvailableNotification createDbuTimelineDataAvailableNotification();

    DbuTimelineCpuClockChangedNotification createDbuTimelineCpuClockChangedNotification();

    DbuTimelineChannelAvailableNotification createDbuTimelineChannelAvailableNotification();

    DbuTimelineChannelRemovedNotification createDbuTimelineChannelRemovedNotification();

    DbuTimelineChannelInfo createDbuTimelineChannelInfo();

    /**
     * Unlike DbuTimelineService, this factory also offers a create method for channels.
     */
    DbuTimelineChannel createDbuTimelineChannel();

    DbuTimelineEnablementChangedNotification createDbuTimelineEnablementChangedNotification();

    /**
     * Returns the package supported by this factory.
     */
    DbuTimelineServicePackage getDbuTimelineServicePackage();

}
