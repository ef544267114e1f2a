/*
 * Marks listeners that receive TimelineDataSourceProviderEvent notifications from Timeline data
 * source providers.
 */
package com.sellazo.ide.debugger.timeline.view.data;

import com.sellazo.ide.common.observable.IListener;

public interface ITimelineDataSourceProviderListener extends IListener<TimelineDataSourceProviderEvent> { }
