package com.sellazo.ide.debugger.kernel.ui.console;

import com.sellazo.ide.debugger.kernel.console.ICSpyConsole;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.events.ModuleLoadedEvent;
import com.sellazo.ide.debugger.kernel.events.PreSessionCloseEvent;
import com.sellazo.ide.debugger.kernel.events.SessionDisconnectedEvent;
import com.sellazo.ide.debugger.kernel.session.ICSpyDebugEventListener;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.IOConsole;

/**
 * Generic console class, one or more of these are created when a C-SPY debug session is created.
 * 
 */
public abstract class AbstractCSpyConsole extends IOConsole implements ICSpyConsole
{
  private static final Logger logger = Logger.getLogger(AbstractCSpyConsole.class);
  private final String name;

  /**
   * Mirror of everything subclasses write, kept separately because writeOutputToFile saves this
   * buffer, not the console document.
   */
  private final StringBuilder buffer = new StringBuilder();

  /**
   * Stored workspace-relative when possible so the console title stays short; null until a module
   * is loaded and after reset.
   */
  private IPath loadedModule;

  private final IPath workspaceLocation;
  private boolean isDisposed = false;
  private boolean isAlive = true;

  /**
   * Taken once at construction; reset does not update it, so later titles still show the original
   * start time.
   */
  private final String startTime = DateFormat.getDateTimeInstance().format(new Date());

  /**
   * @param session
   *          The session in which this console is being used.
   * @param consoleName
   *          The displayed name of this console
   * @param consoleType
   *          The type of this console
   * @param imageDescriptor
   *          The image for this console
   */
  public AbstractCSpyConsole(ICSpySession session, String consoleName, String consoleType, ImageDescriptor imageDescriptor)
  {
    // Registering with the console manager happens after the session listener is installed, so the
    // console is live before it becomes visible.
    super(consoleName, consoleType, imageDescriptor);

    name = consoleName;
    loadedModule = null;
    isDisposed = false;
    workspaceLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation();
    updateDisplayName();

    // Add a debug listener, so we can update the title
    session.addCSpyEventListener(new ICSpyDebugEventListener()
    {

      @Override
      public void handleEvent(CSpyDebugEvent event)
      {
        // Once dead, AbstractCSpyConsoleFactory.cleanupOldConsoles will remove this console; reset
        // marks it alive again.
        if ((event instanceof PreSessionCloseEvent) || event instanceof SessionDisconnectedEvent)
        {
          // C-SPY has been shut down for some reason
          // console is not alive any more
          isAlive = false;
        }
        if (event instanceof ModuleLoadedEvent)
        {
          ModuleLoadedEvent moduleLoadedEvent = (ModuleLoadedEvent) event;
          loadedModule = new Path(moduleLoadedEvent.getModuleName());
          // Try to make the filename relative to the workspace if possible
          if (workspaceLocation.isPrefixOf(loadedModule))
          {
            loadedModule = loadedModule.makeRelativeTo(workspaceLocation);
          }
        }

        // Runs on every event, not only module loads, so the title is refreshed whenever the
        // session reports anything.
        updateDisplayName();
      }
    });

    IConsoleManager consoleManager = ConsolePlugin.getDefault().getConsoleManager();
    consoleManager.addConsoles(new IConsole[] { this });

    final int KB = 1024;
    // Text is trimmed back to 16 KB once the console holds 512 KB, e.g. 1024 * 512 = 524288
    // characters.
    setWaterMarks(16 * KB, 512 * KB);

  }

  private String getStatusLabel()
  {
    if (loadedModule != null)
      return String.format(" (%s started on %s)", loadedModule, startTime);
    return "";
  }

  private String getDisplayName()
  {
    return name + getStatusLabel();
  }

  protected void updateDisplayName()
  {
    final String displayName = getDisplayName();

    // Skip the update when the display has already been disposed
    Display d = PlatformUI.getWorkbench().getDisplay();
    // The workbench display can already be gone during shutdown, and asyncExec on a disposed
    // display would throw.
    if (d.isDisposed())
      return;

    d.asyncExec(new Runnable()
    {
      @Override
      public void run()
      {
        setName(displayName);
      }
    });

  }

  @Override
  public boolean isAlive()
  {
    return isAlive;
  }

  /**
   * Sub classes should use this method to add the data that will be written into the file when calling
   * writeOutputToFile.
   * 
   * @param string
   */
  protected void appendToBuffer(String string)
  {
    buffer.append(string);
  }

  /**
   * Called when the event display in console is terminated.
   */
  @Override
  protected void dispose()
  {
    super.dispose();

    isDisposed = true;
    logger.debug("Console disposed: " + getName());
  }

  /**
   * Resets the console
   */
  public void reset()
  {
    // Reset after dispose would touch a console already removed from the UI.
    if (isDisposed)
    {
      // This occurs while a C-SPY session is under termination
      return;
    }

    buffer.setLength(0);
    clearConsole();

    isAlive = true;
    loadedModule = null;
    updateDisplayName();

    activate();
  }

  @Override
  public void activate()
  {
    super.activate();
    // Activation brings a disposed console back into use, so writes are accepted again.
    isDisposed = false;
  }

  /**
   * Writes the content of the console into a file.
   * 
   * @param file
   * @throws IOException
   */
  public void writeOutputToFile(File file) throws IOException
  {
    // Overwrites any existing file. An empty buffer yields an empty file.
    FileWriter writer = new FileWriter(file, false);
    logger.debug(String.format("Writing %d bytes of program output to %s", buffer.length(), file));
    writer.write(buffer.toString());
    writer.close();
  }

  /**
   * Internal method. Writes string to the IOConsole.
   * 
   * @param ostr
   * @param str
   */
  protected void write(OutputStream ostr, String str)
  {
    // Output still arriving from C-SPY after disposal is dropped silently.
    if (isDisposed)
    {
      // Ignore writes that arrive after the console has been disposed.
      return;
    }

    try
    {
      // Uses the platform default charset; the text is not added to the file buffer here, so
      // callers must also call appendToBuffer.
      ostr.write(str.getBytes());
    }
    catch (IOException e)
    {
      logger.debug("IOException while writing to console output.", e);
    }
  }
}
