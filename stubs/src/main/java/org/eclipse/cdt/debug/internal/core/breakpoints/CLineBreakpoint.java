/*
 * Stand-in for CDT's C line breakpoint class: a C breakpoint on a line of a source file, on a
 * marker of type org.eclipse.cdt.debug.core.cLineBreakpointMarker.
 */
package org.eclipse.cdt.debug.internal.core.breakpoints;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class CLineBreakpoint extends CBreakpoint implements ICLineBreakpoint {

	public static final String MARKER_TYPE = "org.eclipse.cdt.debug.core.cLineBreakpointMarker"; //$NON-NLS-1$

	public CLineBreakpoint() {
	}

	public CLineBreakpoint(IResource resource, Map<String, Object> attributes, boolean register) throws CoreException {
		this(resource, MARKER_TYPE, attributes, register);
	}

	protected CLineBreakpoint(IResource resource, String markerType, Map<String, Object> attributes, boolean register)
			throws CoreException {
		super(resource, markerType, attributes, register);
	}

	@Override
	protected String getLabel(Map<String, Object> attributes) {
		return "Line breakpoint: " + fileName(attributes) + "[line: " + attributes.get(IMarker.LINE_NUMBER) + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** @return the last segment of the source handle and a space, or "" when there is none */
	protected static String fileName(Map<String, Object> attributes) {
		String handle = String.valueOf(attributes.getOrDefault(SOURCE_HANDLE, "")); //$NON-NLS-1$
		String name = handle.substring(Math.max(handle.lastIndexOf('/'), handle.lastIndexOf('\\')) + 1);
		return name.isEmpty() ? name : name + ' ';
	}

	@Override
	public int getLineNumber() throws CoreException {
		return ensureMarker().getAttribute(IMarker.LINE_NUMBER, -1);
	}

	@Override
	public int getCharStart() throws CoreException {
		return ensureMarker().getAttribute(IMarker.CHAR_START, -1);
	}

	@Override
	public int getCharEnd() throws CoreException {
		return ensureMarker().getAttribute(IMarker.CHAR_END, -1);
	}
}
