/*
 * Stand-in for CDT's IBreakpoints (org.eclipse.cdt.dsf.debug.service): the target side of
 * breakpoints; a breakpoint is inserted into a target context from a map of attributes.
 */
package org.eclipse.cdt.dsf.debug.service;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface IBreakpoints extends IDsfService {

	/** A context that breakpoints can be inserted into. */
	interface IBreakpointsTargetDMContext extends IDMContext {
	}

	/** An inserted target breakpoint. */
	interface IBreakpointDMContext extends IDMContext {
	}

	interface IBreakpointDMData {
		String getBreakpointType();

		String getFileName();

		boolean isEnabled();
	}

	void getBreakpoints(IBreakpointsTargetDMContext context, DataRequestMonitor<IBreakpointDMContext[]> drm);

	void getBreakpointDMData(IBreakpointDMContext dmc, DataRequestMonitor<IBreakpointDMData> drm);

	void insertBreakpoint(IBreakpointsTargetDMContext context, Map<String, Object> attributes,
			DataRequestMonitor<IBreakpointDMContext> drm);

	void removeBreakpoint(IBreakpointDMContext dmc, RequestMonitor rm);

	/** Applies changed attributes (only the changed keys) to an inserted breakpoint. */
	void updateBreakpoint(IBreakpointDMContext dmc, Map<String, Object> delta, RequestMonitor rm);
}
