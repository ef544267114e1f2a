package com.sellazo.ide.debugger.timeline.view.data;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

/**
 * The factory for traces on Timeline (represented as
 * {@link com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource}).
 * <br>
 * Clients may implement this interface or extend
 * {@link AbstractTimelineDataSourceProvider}
 */
public interface ITimelineDataSourceProvider
{
        /**
         * Called on the UI thread each time the view's session changes, once for each provider.
         */
        public void setCSpySession(ICSpySession cspySession);

        /**
         * Adds the Timeline data source provider listener which will be
         * notified upon Timeline data changes
         * 
         * @param listener
         */
        public void addListener(ITimelineDataSourceProviderListener listener);

        /**
         * Removes the Timeline data source provider listener
         * 
         * @param listener
         */
        public void removeListener(ITimelineDataSourceProviderListener listener);
}
