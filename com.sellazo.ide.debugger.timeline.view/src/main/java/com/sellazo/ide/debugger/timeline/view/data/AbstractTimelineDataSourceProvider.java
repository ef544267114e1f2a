package com.sellazo.ide.debugger.timeline.view.data;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

/**
 * Base class for providers of Timeline data.
 * 
 * <br>Instances of this class should be obtained from
 * {@link TimelineDataSourceProviderRegistry}
 * 
 * Instances of this class can be registered using the extension point
 * <code>com.sellazo.ide.timeline.data.provider</code> with a
 * <code>provider</code> element whose <code>providerClass</code> attribute
 * names the implementing class.
 */
@Deprecated
public abstract class AbstractTimelineDataSourceProvider implements ITimelineDataSourceProvider
{
        /**
         * Redeclared abstract so that subclasses must supply the session handling; listener
         * management is still left to each subclass.
         */
        @Override
        public abstract void setCSpySession(ICSpySession cspySession);
}
