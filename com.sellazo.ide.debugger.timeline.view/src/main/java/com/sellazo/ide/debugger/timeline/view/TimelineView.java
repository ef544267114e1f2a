/*
 * Hosts the Timeline debugger view. createViewer builds a TimelineViewer, which subscribes itself
 * to every provider from TimelineDataSourceProviderRegistry and owns the Timeline2 widget made in
 * createControl. Providers report added or removed stripe data sources through handleEvent, and
 * session changes arrive through refresh; both hand the widget work to the workbench display
 * thread with asyncExec. The widget field is shared between the outer view and the inner viewer,
 * so becomesVisible and the posted runnables depend on createControl having assigned it. dispose
 * unsubscribes the viewer from the same cached providers before the view is torn down.
 */
package com.sellazo.ide.debugger.timeline.view;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.ui.views.AbstractCSpyDsfView;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.timeline.view.data.ITimelineDataSourceProvider;
import com.sellazo.ide.debugger.timeline.view.data.ITimelineDataSourceProviderListener;
import com.sellazo.ide.debugger.timeline.view.data.TimelineDataSourceProviderEvent;
import com.sellazo.ide.debugger.timeline.view.data.TimelineDataSourceProviderRegistry;
import com.sellazo.ide.debugger.timeline.widget.Timeline2;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

public class TimelineView extends AbstractCSpyDsfView implements IViewPart
{
        /**
         * Stays null when the TimelineViewer constructor threw in createViewer, which is the case
         * dispose checks for.
         */
        private TimelineViewer timelineViewer;
        /**
         * Assigned only by createControl of the inner viewer, and read by becomesVisible and by
         * the runnables posted from refresh and handleEvent.
         */
        private Timeline2 timelineWidget;
    
    
        @Override
        protected Viewer createViewer(Composite parent)
        {
                try
                {
                        // Construction also subscribes the viewer to every registered provider, so
                        // a registry failure surfaces here as the CoreException.
                        timelineViewer = new TimelineViewer(parent);                        
                        return timelineViewer;
                }
                catch (CoreException e)
                {
                        LogUtils.handleStatus(e.getStatus(), this);
                }
            
                // Reached only after the failure has been logged; the view is then left without a
                // viewer.
                return null;
        }

    
        @Override
        public void dispose()
        {
                // Removes this viewer as a listener from every provider; without it the providers
                // would keep posting stripe changes to a disposed widget. It is skipped when
                // createViewer failed, because timelineViewer is null if the constructor threw.
                if (timelineViewer != null)
                {
                        timelineViewer.unregister();
                }
                super.dispose();
        }

    
        @Override
        protected void createActions() { }

    
        @Override
        protected void fillContextMenu(IMenuManager menu) { }

    
        @Override
        protected void configureToolBar(IToolBarManager toolBarManager) { }
    
    
        @Override
        protected void becomesVisible() {
                // Assumes createControl has already set timelineWidget; if it has not, this
                // dereferences null.
                timelineWidget.layout();
        }
    
    
        @Override
        protected String getHelpContextId()
        {
                return null;
        }


        public class TimelineViewer extends AbstractCSpySessionViewer implements ITimelineDataSourceProviderListener
        {
                public TimelineViewer(Composite parent) throws CoreException {
                        super(parent);
                        // Subscribing happens only after super(parent) returns, so no provider can
                        // call handleEvent on a partly built base viewer.
                        register();
                }
        
        
                private void register() throws CoreException
                {
                        // The registry caches its providers, so this loop and the one in
                        // unregister visit the same instances.
                        for (ITimelineDataSourceProvider provider : TimelineDataSourceProviderRegistry
                                        .getDataProviders())
                        {
                                provider.addListener(this);
                        }

                }

        
                @Override
                protected Control createControl(Composite parent) 
                {
                        timelineWidget = new Timeline2(parent, TimelineView.this);
                    return timelineWidget;
                }

        
                @Override
                public void refresh(ICSpySession cspySession)
                {
                    // Deferred to the display thread because SWT widgets may only be touched
                    // there; the widget receives the session before any provider does.
                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
                    {
                        public void run()
                        {
                            try
                            {
                                timelineWidget.setCSpySession(cspySession);

                                for (ITimelineDataSourceProvider provider : TimelineDataSourceProviderRegistry
                                            .getDataProviders())
                                {
                                        provider.setCSpySession(cspySession);                                
                                }
                            }
                            catch (CoreException e)
                            {
                                LogUtils.handleStatus(e.getStatus(), this);
                            }
                        }});

                }
            
        
                @Override
                public void handleEvent(final TimelineDataSourceProviderEvent event)
                {
                        // Called by providers on whatever thread they notify from; the switch runs
                        // right away, and only the widget updates are posted to the display
                        // thread.
                        switch (event.type)
                        {
                                case SOURCES_ADDED:
                                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
                                    {
                                        public void run()
                                        {
                                                // event.sources is an unmodifiable copy taken when
                                                // the event was built, so iterating it later on the
                                                // display thread sees exactly this event's sources
                                                // even if the provider's own list has changed since.
                                                for (ITimelineStripeDataSource<?> source : event.sources)
                                                {
                                                        timelineWidget.addStripe(source);
                                                }
                                                
                                                // One layout per event, after the whole batch is
                                                // added; an event with no sources still triggers it.
                                                timelineWidget.layout();
                                        }});
                                        break;
                                case SOURCES_REMOVED:
                                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
                                    {
                                        public void run()
                                        {
                                                for (ITimelineStripeDataSource<?> source : event.sources)
                                                {
                                                        timelineWidget.removeStripe(source);
                                                }
                                                
                                                timelineWidget.layout();
                                        }});
                                        break;
                                default:
                                        // Thrown on the notifying thread, before anything has been
                                        // posted to the display.
                                        throw new IllegalArgumentException("Unsupported Timeline data source provider event type: " + event.type);
                        }
                }
            
        
                /**
                 * Mirrors register over the cached provider list; a registry failure is only
                 * logged, so dispose still goes on to super.dispose.
                 */
                private void unregister() {
                        try
                        {
                                for (ITimelineDataSourceProvider provider : TimelineDataSourceProviderRegistry
                                        .getDataProviders())
                                {
                                        provider.removeListener(this);
                                }
                        }
                        catch (CoreException e)
                        {
                                LogUtils.logError("com.sellazo.ide.debugger.timeline.view", "Failed to unregister Timeline viewer " + this, e);
                        }

                }

        }

}
