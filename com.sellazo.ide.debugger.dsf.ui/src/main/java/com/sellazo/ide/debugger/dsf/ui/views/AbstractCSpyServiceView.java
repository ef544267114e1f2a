package com.sellazo.ide.debugger.dsf.ui.views;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.service.CSpyDsfTerminatedEvent;
import com.sellazo.ide.debugger.dsf.service.CSpyServiceTracker;
import com.sellazo.ide.debugger.dsf.ui.DSFUtilsUI;
import com.sellazo.ide.debugger.kernel.ICSpyService;

import java.text.MessageFormat;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.ThreadSafeAndProhibitedFromDsfExecutor;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Convenience implementation for views that wrap a specific DSF service.  This implementation automatically listens for
 * the creation of the wrapped service and updates whenever a DSF event occurs.
 *
 */
public abstract class AbstractCSpyServiceView<S extends ICSpyService> extends AbstractCSpyDsfView
{

   private final static Logger logger = Logger.getLogger(AbstractCSpyServiceView.class);

   protected String getServiceId()
   {
      return serviceId;
   }

   protected void serviceChanged(S newService)
   {
      // Override me
   }

   protected void disconnect(S oldService)
   {
      // Override me
   }

   protected void connect(S newService)
   {
      // Override me
   }

   private final String serviceId;

   private final String providerId;

   private final AtomicReference<S> connectedService = new AtomicReference<S>();

   /**
    * @param serviceId the ID of the service that this view wraps.
    */
   public AbstractCSpyServiceView(String serviceId)
   {
      this(serviceId, null);
   }

   /**
    * @param serviceId the ID of the service that this view wraps.
    * @param providerId optional provider of the service that this view wraps. If null, it allows any provider.
    */
   public AbstractCSpyServiceView(String serviceId, String providerId)
   {
      this.serviceId = serviceId;
      this.providerId = providerId;
   }

   /**
    * Expected to be called in the display thread; a warning is logged otherwise.
    */
   public final void setCSpyService(final S service)
   {
      // Try to trap the pattern: change to active session occurs,
      // but async to set the cspy service hasn't executed yet.
      if (!Thread.currentThread().equals(PlatformUI.getWorkbench().getDisplay().getThread())) {
         // Only warned, not rejected: the service still changes, but listeners then run on the
         // calling thread.
         logger.warn("setCSpyService() has been called outside of the display thread");
      }

      S oldService = connectedService.getAndSet(service);
      // getAndSet plus a reference check makes setting the same service twice a no-op, including
      // null to null.
      if (oldService == connectedService.get()) {
         // no real change here
         return;
      }
      if (oldService != null) {
         // The old service is disconnected before the new one connects, so a subclass never has
         // both connected.
         disconnect(oldService);
      }
      if (service == null) {
         // With no service the view shows the offline message even if a session is selected.
         showNoServiceMessage(DSFUtilsUI.getLaunchFromDsfSession(getDsfSession()));
         //
         // This could mean that there is a nasty mix of sessions
         // For example, consider two sessions, one active and
         // one not.  If you change from the active to inactive,
         // other views may be displaying the active session while
         // this view is displaying null.  This is normal,
         // but if it's permanent, it is abnormal (and you should
         // be getting lots of warnings in the log).
         //
         if (getDsfSession() != null) {
            logger.debug("Session is non-null, but service is null.");
         }
      } else {
         connect(service);
         showViewer();
      }
      serviceChanged(service);
   }

   /**
    * Shows the offline message for the given source.
    *
    * @param source the source element
    */
   private void showNoServiceMessage(Object source)
   {
      goOffline(source);
   }

   /**
    * Returns the CSpy service for this view, or null if the service does not exist. Safe to be called in any thread.
    */
   public S getCSpyService()
   {
      return connectedService.get();
   }

   /**
    * Updates the CSpy service for this view and returns its value. Should be called in the DSF executor thread; the
    * view itself is updated asynchronously in the Display thread.
    *
    * @param session must be the "current dsf session" selected by the user
    */
   @ConfinedToDsfExecutor("getDsfSession().getExecutor()")
   private S updateService(DsfSession session)
   {
      // getDsfSession() must be non-null here; the check only warns and the lookup still runs.
      if (!getDsfSession().getExecutor().isInExecutorThread()) {
         logger.warn("Service updated from outside the DSF thread");
      }
      final S result = getServiceFromDsfSession(session);
      logger.trace(MessageFormat.format("Scheduling service update for view {0} in display thread to {1}", getClass()
            .getName(), result));
      // The lookup happens on the DSF executor, but the view state changes only on the display
      // thread.
      PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
      {
         public void run()
         {
            setCSpyService(result);
         }
      });
      return result;
   }

   /**
    * Returns the service associated with the given DSF session.  This method must be invoked in the DSF session
    * executor thread.
    *
    * @return the service, or null if either the service doesn't exist or the session provided is null.
    */
   @ConfinedToDsfExecutor("getDsfSession().getExecutor()")
   public final S getServiceFromDsfSession(DsfSession session)
   {
      S result;
      if (session == null) {
         result = null;
      } else {
         CSpyServiceTracker tracker = getDsfService(session, CSpyServiceTracker.class);
         if (tracker == null) {
            result = null;
         } else {
            @SuppressWarnings("unchecked")
            S service = (S)tracker.getService(providerId, serviceId);

            if (service == null) {
               result = null;
            } else {
               result = service;
            }
         }
      }

      return result;
   }

   @Override
   protected void dsfSessionChanged(DsfSession oldSession, final DsfSession newSession)
   {

      logger.trace("Detaching view from session " + oldSession);

      //maybe there is no selection
      if (oldSession != null) {
         // Removing the listener before adding it to the new session keeps events from an old
         // session from reaching this view.
         oldSession.removeServiceEventListener(this);
      }

      if (logger.isTraceEnabled()) {
         logger.trace("Attaching service-based view " + this + " to session " + newSession);
      }

      if (newSession == null || !newSession.isActive()) {
         // An inactive or null session clears the service synchronously here in the UI thread.
         setCSpyService(null);
         refreshViewerInUIThread();
         return;
      }

      // Add ourselves as an event listener.  The UI thread-safety is handled at a higher level.
      newSession.addServiceEventListener(this, null);

      logger.trace("Scheduling service update in the DSF thread");
      // Service lookup must run on the new session's executor; the result is pushed back to the UI
      // by updateService.
      newSession.getExecutor().execute(new Runnable()
      {
         public void run()
         {
            S theService = updateService(newSession);
            if (logger.isTraceEnabled()) {
               logger.trace("Updated cspy service to " + theService);
            }
         }
      });

   }

   /**
    * When a CSpyService changes, update the view (from any thread)
    *
    * @param event
    */
   @DsfServiceEventHandler
   public void eventDispatched(final CSpyServiceTracker.CSpyServicesChangedEvent event)
   {
      doHandleDsfEvent(event);
   }

   @DsfServiceEventHandler
   public void eventDispatched(final CSpyDsfTerminatedEvent event)
   {
      doHandleDsfEvent(event);
   }

   /**
    * Process a DSF event by updating the service and refreshing the view in the display thread.
    *
    * @param event
    */
   @ConfinedToDsfExecutor("getSession().getExecutor()")
   private void doHandleDsfEvent(Object event)
   {
      logger.trace(MessageFormat.format("DSF event received({0}). Refreshing view.", event));
      // Every services-changed or terminated event looks up the service again, so a service that
      // disappears becomes null.
      updateService(getDsfSession());
      if (isVisible() && PlatformUI.getWorkbench().getDisplay() != null) {
         refreshViewerInUIThread();
      }
   }

   /**
    * Executes a query on the DSF executor thread of this view. This method will wait for the query to be complete
    * before returning. This method is thread-safe but should never be called on the DSF executor thread itself.
    *
    * Example usage:
    *
    * <pre>
    * Query&lt;QualifiedName[]&gt; query = new Query&lt;QualifiedName[]&gt;()
    * {
    *    protected void execute(DataRequestMonitor&lt;QualifiedName[]&gt; rm)
    *    {
    *       OSDPlugins plugins = AbstractCSpyOSDView.this.getCSpyService();
    *       plugins.getAvailablePlugins(sessionId, rm);
    *    }
    * };
    *
    * QualifiedName[] plugins = AbstractCSpyOSDView.this.executeQuery(query);
    *
    * ...
    * </pre>
    *
    * @param query The query to execute
    *
    * @return the query result, or null if the session is inactive or the query failed
    */
   @ThreadSafeAndProhibitedFromDsfExecutor("session.getExecutor()")
   protected <T> T executeQuery(Query<T> query)
   {
      // getDsfSession() must be non-null; an inactive session returns null without running the
      // query.
      if (getDsfSession().isActive()) {
         getDsfSession().getExecutor().execute(query);
         try {
            // Blocks the calling thread for up to 30 seconds; called on the DSF executor it would
            // wait on itself until the timeout.
            return query.get(30, TimeUnit.SECONDS);
         } catch (InterruptedException e) {
            // ignore
         } catch (ExecutionException e) {
            // print out the DSFExceptions if any
            LogUtils.logError(this.getClass().toString(), e.toString());
         } catch (TimeoutException e) {
            LogUtils.logError(this.getClass().toString(), e.toString());
         }
      }

      return null;
   }

   @Override
   public void init(IViewSite site, IMemento memento) throws PartInitException
   {
      super.init(site, memento);
      logger.trace(this + " initialized.");
   }

   @Override
   protected void goOnline(Object source)
   {
      Viewer viewer = getViewer();
      // A delayed attach job can fire after the view has been closed and its viewer is gone.
      if (viewer == null) {
         logger.debug("View was scheduled to go online, but has been closed: " + this);
         return;
      }

      viewer.setInput(source);
      // Attaching to a session is not enough; the viewer is shown only once the wrapped service
      // has been found.
      if (connectedService.get() != null) {
         showViewer();
      } else {
         showNoServiceMessage(source);
      }
   }
}
