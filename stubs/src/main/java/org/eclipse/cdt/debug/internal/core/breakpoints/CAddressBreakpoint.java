/*
 * Stand-in for CDT's C address breakpoint class: a C breakpoint on an instruction address, on a
 * marker of type org.eclipse.cdt.debug.core.cAddressBreakpointMarker.
 */
package org.eclipse.cdt.debug.internal.core.breakpoints;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class CAddressBreakpoint extends CLineBreakpoint implements ICAddressBreakpoint {

	public static final String MARKER_TYPE = "org.eclipse.cdt.debug.core.cAddressBreakpointMarker"; //$NON-NLS-1$
	public static final String ADDRESS = "org.eclipse.cdt.debug.core.address"; //$NON-NLS-1$
	public static final String MODULE = "org.eclipse.cdt.debug.core.module"; //$NON-NLS-1$

	public CAddressBreakpoint() {
	}

	public CAddressBreakpoint(IResource resource, Map<String, Object> attributes, boolean register)
			throws CoreException {
		super(resource, MARKER_TYPE, attributes, register);
	}

	@Override
	protected String getLabel(Map<String, Object> attributes) {
		return "Address breakpoint: [address: " + attributes.get(ADDRESS) + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public String getAddress() throws CoreException {
		return ensureMarker().getAttribute(ADDRESS, (String) null);
	}
}
