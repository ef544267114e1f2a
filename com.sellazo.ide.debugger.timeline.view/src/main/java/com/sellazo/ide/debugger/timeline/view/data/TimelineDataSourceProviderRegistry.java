/*
 * Creates the Timeline data source providers from the com.sellazo.ide.timeline.data.provider
 * extension point on the first request and hands the same read-only collection to every later
 * caller. Each provider element yields one new instance of the class named by its providerClass
 * attribute. The cache is a static field guarded by the class lock, so concurrent first calls do
 * not build two sets of providers.
 */
package com.sellazo.ide.debugger.timeline.view.data;

import com.sellazo.ide.common.ExtensionUtils;
import com.sellazo.ide.common.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Reads Timeline data providers from the extension registry
 * {@code com.sellazo.ide.timeline.data.provider} and creates them
 */
public class TimelineDataSourceProviderRegistry
{
        private static final Logger logger = Logger.getLogger(TimelineDataSourceProviderRegistry.class);
        
        /**
         * Null means not built yet; once built it holds an unmodifiable wrapper, so callers cannot
         * add or remove providers.
         */
        private static Collection<ITimelineDataSourceProvider> cachedProviders = null;
        
    
        public synchronized static Collection<ITimelineDataSourceProvider> getDataProviders() throws CoreException
        {
                if (cachedProviders == null)
                {
                        cachedProviders = new ArrayList<ITimelineDataSourceProvider>();
                        
                        Collection<IConfigurationElement> configurationElements = ExtensionUtils
                                        .getConfigurationElements("com.sellazo.ide.timeline.data.provider", 
                                                                                          "provider");
                    
                        // With no extensions the warning is logged only once, because the empty
                        // collection is cached and this branch is not entered again.
                        if(configurationElements.isEmpty())
                                LogUtils.logWarning("com.sellazo.ide.debugger.timeline.view", "No data providers found for the Timeline view. The view will not display any data.");
                    
                        for (IConfigurationElement e : configurationElements)
                        {
                                ITimelineDataSourceProvider provider = (ITimelineDataSourceProvider) e.createExecutableExtension("providerClass");
                                cachedProviders.add(provider);
                        }
                        
                        // Wrapping happens only after the loop has added every provider, since the
                        // wrapper would reject further additions.
                        cachedProviders = Collections.unmodifiableCollection(cachedProviders);
                        logger.info("Timeline data source providers found: " + cachedProviders);
                }
                
                return cachedProviders;
        }
}
