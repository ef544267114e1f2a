/*
 * Stand-in for CDT's C watchpoint class: a C breakpoint on reads and/or writes of an expression,
 * on a marker of type org.eclipse.cdt.debug.core.cWatchpointMarker.
 */
package org.eclipse.cdt.debug.internal.core.breakpoints;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class CWatchpoint extends CBreakpoint implements ICWatchpoint {

	public static final String MARKER_TYPE = "org.eclipse.cdt.debug.core.cWatchpointMarker"; //$NON-NLS-1$
	public static final String EXPRESSION = "org.eclipse.cdt.debug.core.expression"; //$NON-NLS-1$
	public static final String READ = "org.eclipse.cdt.debug.core.read"; //$NON-NLS-1$
	public static final String WRITE = "org.eclipse.cdt.debug.core.write"; //$NON-NLS-1$

	public CWatchpoint() {
	}

	public CWatchpoint(IResource resource, Map<String, Object> attributes, boolean register) throws CoreException {
		super(resource, MARKER_TYPE, attributes, register);
	}

	@Override
	protected String getLabel(Map<String, Object> attributes) {
		boolean read = Boolean.TRUE.equals(attributes.get(READ));
		boolean write = Boolean.TRUE.equals(attributes.get(WRITE));
		String access = read && write ? "access" : read ? "read" : "write"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return "Watchpoint (" + access + "): " + attributes.get(EXPRESSION); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public String getExpression() throws CoreException {
		return ensureMarker().getAttribute(EXPRESSION, (String) null);
	}

	@Override
	public boolean isReadType() throws CoreException {
		return ensureMarker().getAttribute(READ, false);
	}

	@Override
	public boolean isWriteType() throws CoreException {
		return ensureMarker().getAttribute(WRITE, false);
	}
}
