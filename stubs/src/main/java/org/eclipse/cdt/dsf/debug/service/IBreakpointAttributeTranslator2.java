/*
 * Stand-in for CDT's IBreakpointAttributeTranslator2 (org.eclipse.cdt.dsf.debug.service): the
 * debugger-specific half of BreakpointsMediator2. It says which platform breakpoints it supports,
 * reads their attributes, resolves them into the attribute maps of the target breakpoints to
 * insert, says whether changed attributes can be applied in place, and is told the outcome.
 */
package org.eclipse.cdt.dsf.debug.service;

import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints.IBreakpointsTargetDMContext;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.model.IBreakpoint;

public interface IBreakpointAttributeTranslator2 {

	void initialize(BreakpointsMediator2 mediator);

	void dispose();

	boolean supportsBreakpoint(IBreakpoint breakpoint);

	/**
	 * @param bpManagerEnabled whether the breakpoint manager is enabled ("skip all breakpoints" off)
	 */
	Map<String, Object> getAllBreakpointAttributes(IBreakpoint breakpoint, boolean bpManagerEnabled)
			throws CoreException;

	Map<String, Object> convertAttributes(Map<String, Object> platformBPAttr);

	/**
	 * Resolves a platform breakpoint into the attribute maps of the target breakpoints to insert
	 * for it.
	 */
	void resolveBreakpoint(IBreakpointsTargetDMContext context, IBreakpoint breakpoint,
			Map<String, Object> bpAttributes, DataRequestMonitor<List<Map<String, Object>>> drm);

	/**
	 * @return whether the changed attributes can be applied to the inserted target breakpoints,
	 *         rather than removing and inserting them again
	 */
	boolean canUpdateAttributes(IBreakpoint breakpoint, IBreakpointsTargetDMContext context,
			Map<String, Object> attributesToUpdate);

	void updateBreakpointsStatus(
			Map<IBreakpoint, Map<IBreakpointsTargetDMContext, BreakpointsMediator2.ITargetBreakpointInfo[]>> bpsInfo,
			BreakpointsMediator2.BreakpointEventType eventType);
}
