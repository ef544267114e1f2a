/*
 * Marker factory type that fixes the produced console type to debug log consoles.
 */
package com.sellazo.ide.debugger.kernel.console.debuglog;

import com.sellazo.ide.debugger.kernel.console.ICSpyConsoleFactory;

public interface ICSpyDebugLogConsoleFactory extends ICSpyConsoleFactory<ICSpyDebugLogConsole>{
	
}
