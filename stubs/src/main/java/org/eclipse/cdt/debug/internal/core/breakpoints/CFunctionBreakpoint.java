/*
 * Stand-in for CDT's C function breakpoint class: a C breakpoint on the entry of a named function,
 * on a marker of type org.eclipse.cdt.debug.core.cFunctionBreakpointMarker.
 */
package org.eclipse.cdt.debug.internal.core.breakpoints;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class CFunctionBreakpoint extends CLineBreakpoint implements ICFunctionBreakpoint {

	public static final String MARKER_TYPE = "org.eclipse.cdt.debug.core.cFunctionBreakpointMarker"; //$NON-NLS-1$
	public static final String FUNCTION = "org.eclipse.cdt.debug.core.function"; //$NON-NLS-1$

	public CFunctionBreakpoint() {
	}

	public CFunctionBreakpoint(IResource resource, Map<String, Object> attributes, boolean register)
			throws CoreException {
		super(resource, MARKER_TYPE, attributes, register);
	}

	@Override
	protected String getLabel(Map<String, Object> attributes) {
		return "Function breakpoint: " + fileName(attributes) + "[function: " + attributes.get(FUNCTION) + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Override
	public String getFunction() throws CoreException {
		return ensureMarker().getAttribute(FUNCTION, (String) null);
	}
}
