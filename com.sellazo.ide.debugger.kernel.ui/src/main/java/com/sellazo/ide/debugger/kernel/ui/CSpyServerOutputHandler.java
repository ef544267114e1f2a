/*
 * Sends the server process's stdout and stderr lines to one shared workbench console. The handler
 * looks for a console of the nested type among those already registered and reuses it. If none is
 * found, it creates and registers one. It then clears the console and forwards each line to it.
 * The nested console owns two output streams, one per server stream, and sets their colors later
 * on the display thread.
 */
package com.sellazo.ide.debugger.kernel.ui;

import com.sellazo.ide.debugger.cdp.process.IStdStreamHandler;

import java.io.IOException;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.IOConsole;
import org.eclipse.ui.console.IOConsoleOutputStream;

/**
 * Class which reads the output from the stdout and stderr streams from the CSpy Server and send this info
 * to an IOConsole
 */
public class CSpyServerOutputHandler implements IStdStreamHandler {

  /**
   * Found or created in the constructor, so it is never null once construction finishes.
   */
  private CSpyServerConsole console;

  static class CSpyServerConsole extends IOConsole implements IStdStreamHandler {

    IOConsoleOutputStream stdout, stderr;

    public CSpyServerConsole(String name, ImageDescriptor imageDescriptor) {
      super(name, imageDescriptor);
      stdout = newOutputStream();
      stderr = newOutputStream();
      // The IOConsole document is trimmed back toward 100000 characters once it grows past 200000.
      setWaterMarks(100000, 200000);

      final Display d = PlatformUI.getWorkbench().getDisplay();

      // Colors are set asynchronously on the display thread, so lines written before this runnable
      // runs keep the default color.
      d.asyncExec(new Runnable() {

        @Override
        public void run() {
          stderr.setColor(d.getSystemColor(SWT.COLOR_RED));
          stdout.setColor(d.getSystemColor(SWT.COLOR_BLUE));
        }
      });
    }

    @Override
    public void onStdout(String string) {
      try {
        // Each callback becomes its own line, and flush pushes it to the console at once; an
        // IOException drops the line silently.
        stdout.write(string + "\n");
        stdout.flush();
      }
      catch (IOException e) {
      }
    }

    @Override
    public void onStderr(String string) {
      try {
        stderr.write(string + "\n");
        stderr.flush();
      }
      catch (IOException e) {
      }
    }

  }

  public CSpyServerOutputHandler() {
    IConsoleManager consoleManager = ConsolePlugin.getDefault().getConsoleManager();
    IConsole[] consoles = consoleManager.getConsoles();

    // If several matching consoles are registered, the last one in the array is used.
    for (IConsole c : consoles) {
      if (c instanceof CSpyServerConsole)
        console = (CSpyServerConsole) c;
    }

    if (console == null) {
      console = new CSpyServerConsole("C-SPY Server Console", null);
      consoleManager.addConsoles(new IConsole[] { console });
    }

    // Clears the previous run's output, including when an existing console is reused.
    console.clearConsole();
  }

  @Override
  public void onStdout(String string) {
    console.onStdout(string);

  }

  @Override
  public void onStderr(String string) {
    console.onStderr(string);
  }
}
