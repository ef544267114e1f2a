/*
 * Stand-in for CDT's C breakpoint factory (org.eclipse.cdt.debug.core.CDIDebugModel): creates C
 * line, function and address breakpoints and watchpoints as markers on resources, and finds the
 * registered ones.
 */
package org.eclipse.cdt.debug.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.cdt.debug.internal.core.breakpoints.CAddressBreakpoint;
import org.eclipse.cdt.debug.internal.core.breakpoints.CBreakpoint;
import org.eclipse.cdt.debug.internal.core.breakpoints.CFunctionBreakpoint;
import org.eclipse.cdt.debug.internal.core.breakpoints.CLineBreakpoint;
import org.eclipse.cdt.debug.internal.core.breakpoints.CWatchpoint;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IBreakpoint;

public class CDIDebugModel {

	private CDIDebugModel() {
	}

	/** @return the debug model id of C breakpoints */
	public static String getPluginIdentifier() {
		return "org.eclipse.cdt.debug.core"; //$NON-NLS-1$
	}

	/**
	 * Creates a line breakpoint; with register false the caller adds it to the breakpoint manager.
	 */
	public static ICLineBreakpoint createLineBreakpoint(String sourceHandle, IResource resource, int type,
			int lineNumber, boolean enabled, int ignoreCount, String condition, boolean register) throws CoreException {
		Map<String, Object> attributes = attributes(sourceHandle, type, enabled, ignoreCount, condition);
		attributes.put(IMarker.LINE_NUMBER, lineNumber);
		return new CLineBreakpoint(resource, attributes, register);
	}

	public static ICFunctionBreakpoint createFunctionBreakpoint(String sourceHandle, IResource resource, int type,
			String function, int charStart, int charEnd, int lineNumber, boolean enabled, int ignoreCount,
			String condition, boolean register) throws CoreException {
		Map<String, Object> attributes = attributes(sourceHandle, type, enabled, ignoreCount, condition);
		attributes.put(CFunctionBreakpoint.FUNCTION, function);
		attributes.put(IMarker.CHAR_START, charStart);
		attributes.put(IMarker.CHAR_END, charEnd);
		attributes.put(IMarker.LINE_NUMBER, lineNumber);
		return new CFunctionBreakpoint(resource, attributes, register);
	}

	public static ICAddressBreakpoint createAddressBreakpoint(String module, String sourceHandle, IResource resource,
			int type, IAddress address, boolean enabled, int ignoreCount, String condition, boolean register)
			throws CoreException {
		Map<String, Object> attributes = attributes(sourceHandle, type, enabled, ignoreCount, condition);
		attributes.put(CAddressBreakpoint.ADDRESS, address.toHexAddressString());
		if (module != null) {
			attributes.put(CAddressBreakpoint.MODULE, module);
		}
		return new CAddressBreakpoint(resource, attributes, register);
	}

	public static ICWatchpoint createWatchpoint(String sourceHandle, IResource resource, boolean writeAccess,
			boolean readAccess, String expression, boolean enabled, int ignoreCount, String condition,
			boolean register) throws CoreException {
		Map<String, Object> attributes = attributes(sourceHandle, 0, enabled, ignoreCount, condition);
		attributes.put(CWatchpoint.EXPRESSION, expression);
		attributes.put(CWatchpoint.READ, readAccess);
		attributes.put(CWatchpoint.WRITE, writeAccess);
		return new CWatchpoint(resource, attributes, register);
	}

	/** @return the registered plain line breakpoint at that line of that file, or null */
	public static ICLineBreakpoint lineBreakpointExists(String sourceHandle, IResource resource, int lineNumber)
			throws CoreException {
		for (IBreakpoint breakpoint : registered(sourceHandle, resource)) {
			if (breakpoint instanceof ICLineBreakpoint && !(breakpoint instanceof ICFunctionBreakpoint)
					&& !(breakpoint instanceof ICAddressBreakpoint)
					&& ((ICLineBreakpoint) breakpoint).getLineNumber() == lineNumber) {
				return (ICLineBreakpoint) breakpoint;
			}
		}
		return null;
	}

	/** @return the registered breakpoint on that function of that file, or null */
	public static ICFunctionBreakpoint functionBreakpointExists(String sourceHandle, IResource resource,
			String function) throws CoreException {
		for (IBreakpoint breakpoint : registered(sourceHandle, resource)) {
			if (breakpoint instanceof ICFunctionBreakpoint
					&& Objects.equals(((ICFunctionBreakpoint) breakpoint).getFunction(), function)) {
				return (ICFunctionBreakpoint) breakpoint;
			}
		}
		return null;
	}

	/** @return the registered watchpoint on that expression, set from that file, or null */
	public static ICWatchpoint watchpointExists(String sourceHandle, IResource resource, String expression)
			throws CoreException {
		for (IBreakpoint breakpoint : registered(sourceHandle, resource)) {
			if (breakpoint instanceof ICWatchpoint
					&& Objects.equals(((ICWatchpoint) breakpoint).getExpression(), expression)) {
				return (ICWatchpoint) breakpoint;
			}
		}
		return null;
	}

	private static Map<String, Object> attributes(String sourceHandle, int type, boolean enabled, int ignoreCount,
			String condition) {
		Map<String, Object> attributes = new HashMap<>();
		attributes.put(IBreakpoint.ENABLED, enabled);
		attributes.put(ICBreakpoint.IGNORE_COUNT, ignoreCount);
		attributes.put(ICBreakpoint.CONDITION, condition == null ? "" : condition); //$NON-NLS-1$
		attributes.put(CBreakpoint.SOURCE_HANDLE, sourceHandle == null ? "" : sourceHandle); //$NON-NLS-1$
		attributes.put(CBreakpoint.TYPE, type);
		return attributes;
	}

	/** @return the registered C breakpoints whose marker is on the resource and have that source handle */
	private static List<IBreakpoint> registered(String sourceHandle, IResource resource) throws CoreException {
		List<IBreakpoint> result = new ArrayList<>();
		for (IBreakpoint breakpoint : DebugPlugin.getDefault().getBreakpointManager()
				.getBreakpoints(getPluginIdentifier())) {
			IMarker marker = breakpoint.getMarker();
			if (breakpoint instanceof ICBreakpoint && marker != null && marker.exists()
					&& marker.getResource().equals(resource)
					&& Objects.equals(((ICBreakpoint) breakpoint).getSourceHandle(),
							sourceHandle == null ? "" : sourceHandle)) { //$NON-NLS-1$
				result.add(breakpoint);
			}
		}
		return result;
	}
}
