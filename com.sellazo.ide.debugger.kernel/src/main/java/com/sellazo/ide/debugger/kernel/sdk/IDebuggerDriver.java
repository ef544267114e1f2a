/*
 * Configuration provider that also names the category identifiers for code and data breakpoints.
 */
package com.sellazo.ide.debugger.kernel.sdk;

public interface IDebuggerDriver extends IDebuggerConfigurationProvider {
	
	public String getCodeBreakpointCategoryId();
	
	public String getDataBreakpointCategoryId();

}
