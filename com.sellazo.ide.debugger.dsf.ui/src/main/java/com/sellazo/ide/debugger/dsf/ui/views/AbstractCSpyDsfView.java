package com.sellazo.ide.debugger.dsf.ui.views;

import com.sellazo.ide.debugger.dsf.DSFLaunch;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.dsf.ui.DSFUtilsUI;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.ui.AbstractDebugView;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

/**
 * Abstract implementation of a view that automatically synchronizes itself to debug contexts.
 * <p>
 * Clients that want to wrap a viewer in this view need to override the {@link #createViewer(Composite)} method to
 * return their preferred viewer.
 */
public abstract class AbstractCSpyDsfView extends AbstractDebugView implements IDebugContextListener
{

   protected final Logger logger = Logger.getLogger(AbstractCSpyDsfView.class);

   private DsfSession dsfSession = null;

   private boolean isInitialized = false;

   /**
    * @return the DSF session for which this view is displaying data. May be null.
    */
   public final DsfSession getDsfSession()
   {
      return dsfSession;
   }

   /**
    * This class calls this method to set the DSF session for which this view displays information.
    *
    * @param newSession the newly selected session
    * @return True if the DSF session has changed.
    */
   protected final boolean setDsfSession(DsfSession newSession)
   {
      // The first call always counts as a change, even when the incoming session is null, so
      // subclasses get one dsfSessionChanged(null, ...) and the view leaves its initial blank
      // state.
      if (!isInitialized) {
         if (logger.isTraceEnabled()) {
            logger.trace("Initializing view " + this + " to dsf session " + newSession);
         }
         dsfSession = newSession;
         dsfSessionChanged(null, dsfSession);
         dsfSessionSelected();
         isInitialized = true;
         return true;
      }
      // Don't allow a sudden null selection to stomp on an active dsfSession.
      if (dsfSession != null && newSession == null && dsfSession.isActive()) {
         return false;
      }
      DsfSession oldSession = dsfSession;
      dsfSession = newSession;
      // Reference comparison: reselecting the same session still calls dsfSessionSelected so the
      // offline message can be refreshed, but returns false so no reattach happens.
      if (oldSession != dsfSession) {
         dsfSessionChanged(oldSession, dsfSession);
         dsfSessionSelected();
         return true;
      } else {
         dsfSessionSelected();
         return false;
      }
   }

   /**
    * Called whenever a DSF session is selected, whether or not it has changed.
    *
    * @note Implementations should bring the view to an appropriate empty state when the dsf session is null (for
    *       example, due to a terminated session)
    */
   protected void dsfSessionSelected()
   {
      DsfSession session = getDsfSession();
      // Take a hardline stance on definition of selectable session.
      if (session == null || (DSFUtilsUI.getLaunchFromDsfSession(session) == null) || !session.isActive()) {
         goOffline(session);
      }
   }

   public final void debugContextChanged(DebugContextEvent event)
   {
      // Only ACTIVATED events matter here; other flags, such as a bare state change, leave the
      // view as it is.
      if ((event.getFlags() & DebugContextEvent.ACTIVATED) > 0) {
         contextActivated(event.getContext());
      }
   }

   /**
    * Called in ui thread when the effective DSF session changes.
    * Clients cannot override {@link #setDsfSession(DsfSession)}, which is final.
    *
    * @param oldSession the previous session
    * @param newSession the newly selected session
    */
   protected void dsfSessionChanged(DsfSession oldSession, DsfSession newSession)
   {
      // override me
   }

   /**
    * Called when a new context is activated in the debug view.
    * Clients cannot extend this method, and should instead
    * override {@link #dsfSessionChanged(DsfSession, DsfSession)}.
    *
    * @param selection the activated context
    */
   protected final void contextActivated(ISelection selection)
   {
      // A view that is not available ignores context changes entirely, so its session stays as it
      // was until a later activation arrives.
      if (!isAvailable()) {
         return;
      }

      //prevent silly things happening with null contexts, for example. In these cases, dsfSession should be null.

      final DsfSession incomingSession;
      final Object selectedElement;
      if (selection == null) {
         logger.trace("AbstractCSpyDsfView has received a null selection");
         incomingSession = null;
         selectedElement = null;
      } else {
         // Non-structured selections are logged and dropped without touching the current session.
         if (!(selection instanceof IStructuredSelection)) {
            logger.error("Unsupported ISelection object: " + selection);
            return;
         }

         selectedElement = ((IStructuredSelection)selection).getFirstElement();
         logger.trace("Selection is " + selectedElement);

         incomingSession = resolveDsfSession(selectedElement);
      }

      // Check for trivial changes
      if (!setDsfSession(incomingSession)) {
         return;
      }

      final DsfSession newSession = getDsfSession();

      // Any pending delayed attach belongs to the previous session and would otherwise bind the
      // viewer to stale input.
      cancelDelayedAttach();

      if ((newSession == null) || !newSession.isActive()) {
         return;
      }

      final DSFLaunch launch = DSFUtilsUI.getLaunchFromDsfSession(newSession);
      if (launch == null) {
         return;
      }

      // When the launch is not yet initialized or the subclass vetoes, attaching is retried every
      // STARTUP_DELAY ms instead of giving up.
      if (launch.isInitialized() && canAttachToLaunch(selectedElement, launch, newSession)) {
         doAttach(selectedElement, newSession);
      } else {
         if (logger.isDebugEnabled()) {
            logger.debug("Did not attach view " + this + " to DSF session " + newSession
                  + " since the launch " + launch + " was invalid.");
         }

         // Only one attach job is tracked; the cancelDelayedAttach call above keeps a second one
         // from being scheduled beside it.
         scheduleDelayedAttach(selectedElement, launch, newSession);
      }
   }

   /**
    * Override to cancel a requested attachment. Default always returns true.
    *
    * @param source the source object that triggered the update.
    *
    * @param launch the currently selected launch.
    * <p>
    * This parameter is guaranteed to be non-null and initialized.
    *
    * @param newSession the currently selected session.
    * <p>
    * This parameter is guaranteed to be non-null and active.
    *
    * @return True if the attachment should proceed.
    */
   protected boolean canAttachToLaunch(Object source, DSFLaunch launch, DsfSession newSession)
   {
      // Default to true
      return true;
   }

   private void doAttach(Object source, DsfSession newSession)
   {
      goOnline(source);
      logger.debug("Attached " + this + " to DSF session " + dsfSession);
   }

   /**
    * Amount of time to wait and try to attach.
    */
   private final int STARTUP_DELAY = 500;

   /**
    * The job currently scheduled to attach to an existing session.
    */
   private UIJob attachJob = null;

   /**
    * Attempts to attach the view to a session that has
    * not been initialized.
    */
   private void scheduleDelayedAttach(final Object source, final DSFLaunch launch, final DsfSession newSession)
   {
      // The job runs on the workbench display thread, so goOnline and canAttachToLaunch execute
      // where widgets may be touched.
      attachJob = new UIJob(PlatformUI.getWorkbench().getDisplay(), "Attaching view " + getTitle())
      {
         @Override
         public IStatus runInUIThread(IProgressMonitor monitor)
         {
            if (launch == null) {
               return Status.CANCEL_STATUS;
            }

            if (launch.isInitialized() && canAttachToLaunch(source, launch, newSession)) {
               doAttach(source, newSession);
               return Status.OK_STATUS;
            } else {
               // Reschedules itself until the launch initializes or cancelDelayedAttach stops it;
               // returning CANCEL marks this run only as not done.
               schedule(STARTUP_DELAY);
               return Status.CANCEL_STATUS;
            }
         }
      };

      if (logger.isTraceEnabled()) {
         logger.trace("Rescheduling attach of view " + this + " to DSF session " + getDsfSession() + " in "
               + STARTUP_DELAY + " ms");
      }

      attachJob.schedule(STARTUP_DELAY);
   }

   private void cancelDelayedAttach()
   {
      if (attachJob != null) {
         // Cancelling a job that is already running does not interrupt it, so an attach in
         // progress may still complete.
         attachJob.cancel();
      }

      attachJob = null;
   }

   /**
    * Called when the current element cannot be synced to a dsf session.
    * Override for a custom message in these situations.
    * @param source the source element
    */
   protected void goOffline(Object source)
   {
      if (source == null) {
         showMessage(getNoSessionSelectedMessage());
      } else {
         showMessage(getUnavailableMessage());
      }
   }

   /**
    * Called when view can sync to a dsf session.
    *
    * @param source the source element
    */
   protected void goOnline(Object source)
   {
      // The selected element becomes the viewer input; for AbstractCSpySessionViewer the content
      // provider's inputChanged refreshes immediately.
      getViewer().setInput(source);
      showViewer();
   }

   /**
    * Override to provide a custom unavailable message
    *
    * @return the message, for example "File Viewer not available for selected session"
    */
   public String getUnavailableMessage()
   {
      return MessagesDsfUi.AbstractCSpyDsfView_ServiceNotAvailableMessage;
   }

   /**
    * Override to provide a custom unselected message
    *
    * @return the message, for example "No session is selected"
    */
   public String getNoSessionSelectedMessage()
   {
      return MessagesDsfUi.AbstractCSpyDsfView_NoSessionSelectedMessage;
   }

   /**
    * @param source the object from which to resolve the DSF session
    */
   protected final DsfSession resolveDsfSession(Object source)
   {
      return DSFUtilsUI.resolveDsfSession(source);
   }

   public final void createPartControl(Composite parent)
   {
      super.createPartControl(parent);
      // The listener is registered before the initial poll, so an activation after the poll is
      // still received; the same listener is removed in dispose.
      DebugUITools.getDebugContextManager().getContextService(getSite().getWorkbenchWindow())
            .addDebugContextListener(this);
      // Set the current context
      ISelection sel = pollSelection();
      // Syncs the new view to whatever context is already active, since no activation event will
      // arrive for it.
      contextActivated(sel);
   }

   public void dispose()
   {
      DebugUITools.getDebugContextManager().getContextService(getSite().getWorkbenchWindow())
            .removeDebugContextListener(this);
      cancelDelayedAttach();
      super.dispose();
   }

   /**
    * Shows an information dialog to the user.
    */
   public void showDialog(String title, String message)
   {
      MessageDialog.openInformation(getViewer().getControl().getShell(), title, message);
   }

   @Override
   public void setFocus()
   {
      super.setFocus();
   }

   // ------------------------------------------------------------------------
   // Utility methods
   // ------------------------------------------------------------------------

   /**
    * Calls fail() on the data request monitor with the given message.  Also places the message in the view.
    */
   protected final void failDRMWithMessage(DataRequestMonitor<?> drm, String message)
   {
      PlatformUI.getWorkbench().getDisplay().asyncExec(() -> showMessage(message));
      // Passes the message to the view as well as to the request monitor, so a failed request is
      // visible to the user.
      DSFUtils.failRequest(drm, 10004, message, true);
   }

   /**
    * Retrieves a DSF service on the given session. <b>This method does not require a launch.</b>
    *
    * @return the service, or null if it is unavailable.
    */
   @ConfinedToDsfExecutor("session.getExecutor()")
   public static final <V> V getDsfService(DsfSession session, Class<V> serviceClass)
   {
      if (session == null) {
         return null;
      }
      // A tracker is created per call and disposed right after, so the returned service reference
      // is not kept tracked.
      DsfServicesTracker dsfTracker = new DsfServicesTracker(Activator.getDefault().getBundleContext(),
            session.getId());
      V result = dsfTracker.getService(serviceClass);
      dsfTracker.dispose();
      return result;
   }

   // ---------------------------
   // Viewer stuff
   // ---------------------------

   /**
    * Refreshes a viewer from any thread.
    */
   protected final void refreshViewerInUIThread()
   {

      PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
      {
         public void run()
         {
            Viewer viewer = getViewer();
            // The refresh is posted asynchronously, so the view may have been closed or disposed
            // by the time it runs.
            if (viewer == null || viewer.getControl().isDisposed()) {
               return;
            }

            if (viewer != null) {
               getViewer().refresh();
            }
         }
      });
   }

   /**
    * @return the current selection.
    */
   protected final ISelection pollSelection()
   {
      return DebugUITools.getDebugContextManager().getContextService(
            getSite().getWorkbenchWindow()).getActiveContext();
   }

   /**
    * Returns a cspy session instance for employing debugger related services.
    *
    * @return the ICSpySession instance or null
    */
   public ICSpySession getCSpySession(DsfSession session)
   {
      CSpyCommandControlService cmdCtrl = getDsfService(session, CSpyCommandControlService.class);
      if (cmdCtrl == null) {
         return null;
      }

      return cmdCtrl.getCSpySession();
   }

   /**
    * Override this and create the viewer to be contained in the view
    */
   protected abstract Viewer createViewer(Composite parent);

   public abstract class AbstractCSpySessionViewer extends ContentViewer
   {
      /**
       * Creates, wraps, and returns the actual view widget within this viewer.
       */
      protected abstract Control createControl(Composite parent);

      private class DummyContentProvider implements IContentProvider
      {

         public void dispose()
         {
         }

         public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
         {
            // Every input change triggers a refresh for the current DSF session, as there is no
            // real content model.
            refresh();
         }
      }

      public AbstractCSpySessionViewer(Composite parent)
      {
         setContentProvider(new DummyContentProvider());
         // The content provider is set before the control is created, so createControl runs before
         // subclass field initializers.
         this.control = createControl(parent);
      }

      private final Control control;

      public final Control getControl()
      {
         return control;
      }

      @Override
      public void refresh()
      {
         // Refresh always reads the session from the enclosing view at call time, not one captured
         // when the viewer was built.
         refresh(getDsfSession());
      }

      public ISelection getSelection()
      {
         return new StructuredSelection();
      }

      public void setSelection(ISelection selection, boolean reveal)
      {
         refresh();
      }

      public void refresh(final DsfSession session)
      {
         if (session == null) {
            return;
         }

         // CSpy services must be reached on the session's DSF executor; refresh(ICSpySession)
         // therefore runs off the UI thread.
         session.getExecutor().execute(new Runnable()
         {
            public void run()
            {
               ICSpySession cspySession = getCSpySession(session);

               // No command control service, or no CSpy session yet, means nothing is refreshed.
               if (cspySession == null) {
                  return;
               }

               refresh(cspySession);
            }
         });
      }

      public abstract void refresh(ICSpySession cspySession);
   }
}
