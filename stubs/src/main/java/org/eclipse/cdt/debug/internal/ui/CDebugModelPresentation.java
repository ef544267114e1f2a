/*
 * Stand-in for CDT's debug model presentation of the C debug model (org.eclipse.cdt.debug.core):
 * a C breakpoint is labelled by its marker's message, and opens the file of its marker in the
 * text editor. Other elements keep the platform's labels and images.
 */
package org.eclipse.cdt.debug.internal.ui;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IValue;
import org.eclipse.debug.ui.IDebugModelPresentation;
import org.eclipse.debug.ui.IValueDetailListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.FileEditorInput;

public class CDebugModelPresentation extends LabelProvider implements IDebugModelPresentation {

	@Override
	public String getText(Object element) {
		IMarker marker = element instanceof IBreakpoint ? ((IBreakpoint) element).getMarker() : null;
		return marker == null ? null : marker.getAttribute(IMarker.MESSAGE, (String) null);
	}

	@Override
	public IEditorInput getEditorInput(Object element) {
		IMarker marker = element instanceof IBreakpoint ? ((IBreakpoint) element).getMarker() : null;
		return marker != null && marker.getResource() instanceof IFile ? new FileEditorInput((IFile) marker.getResource()) : null;
	}

	@Override
	public String getEditorId(IEditorInput input, Object element) {
		return input == null ? null : "org.eclipse.ui.DefaultTextEditor"; //$NON-NLS-1$
	}

	@Override
	public void setAttribute(String attribute, Object value) {
	}

	@Override
	public void computeDetail(IValue value, IValueDetailListener listener) {
		listener.detailComputed(value, null);
	}
}
