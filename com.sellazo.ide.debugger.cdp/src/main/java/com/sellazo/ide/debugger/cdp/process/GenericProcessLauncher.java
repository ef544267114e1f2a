package com.sellazo.ide.debugger.cdp.process;

import java.util.ArrayList;
import java.util.List;

/** 
 * {@link IProcessFactory} implementation that can be used to start an arbitrary process.
 * 
 */
public class GenericProcessLauncher extends LoggingProcessLauncher {
  
  /**
   * The list passed to the constructor is stored and returned as is, so later changes by the
   * caller affect the next start.
   */
  private final List<String> commandLine ;
  
  /**
   * Creates a new {@link GenericProcessLauncher} using the specified command line.
   * 
   * @param commandLine the command line to use
   */
  public GenericProcessLauncher(List<String> commandLine) {
    this.commandLine = commandLine;
  }
  
  /**
   * Creates a new {@link GenericProcessLauncher} using the specified command line. Each argument will be translated 
   * to a string using the {@link Object#toString} function. 
   * 
   * @param args command-line argument objects
   */
  public GenericProcessLauncher(Object... args) {
    commandLine = new ArrayList<String>();
    for (Object arg : args) {
      commandLine.add(arg.toString());
    }
  }

  @Override
  public List<String> getCommandLine() {
    return commandLine;
  }
}
