/*
 * Marks a kernel service that can receive CDP debug commands.
 */
package com.sellazo.ide.debugger.cdp.services;

import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.ICSpyService;

public interface ICDPCSpyService extends ICSpyService {
	public void handleServiceCommand(CDPKernel kernel, CDP.DebugCommand cmd);
}
