package com.sellazo.ide.debugger.kernel.console.termio;

import com.sellazo.ide.debugger.kernel.console.ICSpyConsoleFactory;

/**
 * Contract for contributions to the com.sellazo.ide.debugger.termio extension point.
 */
public interface ICSpyTermIOConsoleFactory extends ICSpyConsoleFactory<ICSpyTermIOConsole> {
}
