package com.sellazo.ide.debugger.kernel.ui;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class DisplayUtils {
  private static final Logger logger = Logger.getLogger(DisplayUtils.class);
  
  /**
   * Runs the runnable on the display thread and blocks until done; any Throwable is logged and
   * swallowed, so the caller never sees a failure.
   */
  public static void syncExec(Display d, final Runnable runnable)
  {
    d.syncExec(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          runnable.run();
        }
        catch (Throwable t)
        {
          logger.error("Uncaught exception in syncExec", t);
        }
      }
    });
  }

  /**
   * Queues the runnable without waiting; failures are only logged, with the same message text as
   * syncExec.
   */
  public static void asyncExec(Display d, final Runnable runnable)
  {
    d.asyncExec(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          runnable.run();
        }
        catch (Throwable t)
        {
          logger.error("Uncaught exception in syncExec", t);
        }
      }
    });
  }

  public static void asyncExec(Runnable runnable)
  {
    asyncExec(PlatformUI.getWorkbench().getDisplay(), runnable);
  }

  public static void syncExec(Runnable runnable)
  {
    syncExec(PlatformUI.getWorkbench().getDisplay(), runnable);
  }
  
  /**
   * Dispatches all the UI events on the given display.
   * 
   * @param display
   *          the display to dispatch events for.
   */
  public static void dispatchAllUIEvents(final Display display)
  {
    // make sure we flush the entire UI queue
    display.syncExec(new Runnable()
    {

      @Override
      public void run()
      {
        // Loops until readAndDispatch reports no more work; an exception counts as "more events"
        // so one failing event does not stop the flush.
        boolean eventsQueued;
        do
        {
          try
          {
            eventsQueued = display.readAndDispatch();
          }
          catch (Exception e)
          {
            logger.error("Exception caught while flushing UI events: ", e);
            eventsQueued = true;
          }
        }
        while (eventsQueued);
      }
    });
  }

  /**
   * Flushes the UI thread of every queued SWT event.
   * <p>
   * Example usage: at the end of a progress dialog when there may still be events queued that should appear before the
   * next dialog is shown.
   */
  public static void dispatchAllUIEvents()
  {
    dispatchAllUIEvents(PlatformUI.getWorkbench().getDisplay());
  }

  /**
   * Flushes the current thread of every queued SWT event.
   * <p>
   * Use with care.
   */
  public static void dispatchAllUIEventsCurrent()
  {
    // Display.getCurrent is null off the UI thread; readAndDispatch must run on its own display
    // thread.
    if (Display.getCurrent() == null)
      throw new IllegalStateException("method must be called in UI thread");
    dispatchAllUIEvents(Display.getCurrent());
  }
}
