package com.sellazo.ide.debugger.kernel.ui.console;

import com.sellazo.ide.debugger.kernel.console.ICSpyConsole;
import com.sellazo.ide.debugger.kernel.console.ICSpyConsoleFactory;

import org.apache.log4j.Logger;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;

/**
 * Abstract class which implements a couple of methods required for the ICSpyConsoleFactory
 * 
 */
public abstract class AbstractCSpyConsoleFactory<T extends ICSpyConsole> implements ICSpyConsoleFactory<T>
{
  private static final Logger logger = Logger.getLogger(AbstractCSpyConsoleFactory.class);

  /**
   * Removes only ICSpyConsole instances whose isAlive is false; other consoles and live ones are
   * left untouched.
   */
  protected void cleanupOldConsoles()
  {
    IConsoleManager consoleManager = ConsolePlugin.getDefault().getConsoleManager();

    IConsole[] consoles = consoleManager.getConsoles();
    for (IConsole console : consoles)
    {
      // Check if this console is a CSpyConsole
      if (console instanceof ICSpyConsole)
      {
        ICSpyConsole cspyConsole = (ICSpyConsole) console;

        // Call the (safe-to-call-while-in-destruction) method isAlive
        if (!cspyConsole.isAlive())
        {
          logger.debug("Removing old console: " + cspyConsole);
          consoleManager.removeConsoles(new IConsole[] { console });
        }
      }
    }

  }
}
