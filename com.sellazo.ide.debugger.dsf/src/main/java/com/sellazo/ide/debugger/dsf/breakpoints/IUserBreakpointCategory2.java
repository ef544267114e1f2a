package com.sellazo.ide.debugger.dsf.breakpoints;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;

/**
 * Categories implement this extended interface only when they can create a breakpoint from a
 * resource line and descriptor without an existing platform breakpoint.
 */
public interface IUserBreakpointCategory2 extends IUserBreakpointCategory {
	
	/**
	 * Breakpoint creation document. Used when user wants to add a breakpoint of this category (ie from GUI)
	 * This method is used when no descriptor exists (thus, no {@code storeDescriptor} is necessary) and the 
	 * line location is cpu dependent
	 * @param descriptorString
	 * @param breakpointId
	 * @param dsfSessionId
	 * @return corresponding ICBreakpoint
	 * @throws CoreException 
	 */
	public ICBreakpoint createPlatformBreakpoint(String descriptorString, int breakpointId, String dsfSessionId) throws CoreException;
	
}
