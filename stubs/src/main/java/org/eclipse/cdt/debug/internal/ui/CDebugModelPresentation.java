/*
 * Stand-in for CDT's debug model presentation of the C debug model (org.eclipse.cdt.debug.core):
 * a C breakpoint is labelled by its marker's message, its image carries a check while a debug
 * session has it installed, and it opens the file of its marker in the text editor. Other
 * elements keep the platform's labels and images.
 */
package org.eclipse.cdt.debug.internal.ui;

import org.eclipse.cdt.debug.internal.core.breakpoints.CBreakpoint;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IValue;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugModelPresentation;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.debug.ui.IValueDetailListener;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.FileEditorInput;
import org.osgi.framework.FrameworkUtil;

public class CDebugModelPresentation extends LabelProvider implements IDebugModelPresentation {

	@Override
	public String getText(Object element) {
		IMarker marker = element instanceof IBreakpoint ? ((IBreakpoint) element).getMarker() : null;
		return marker == null ? null : marker.getAttribute(IMarker.MESSAGE, (String) null);
	}

	/** The breakpoint images with the installed check: enabled, disabled. */
	private Image[] installed;

	@Override
	public Image getImage(Object element) {
		if (!(element instanceof CBreakpoint && ((CBreakpoint) element).isInstalled())) {
			return null;
		}
		if (installed == null) {
			ImageDescriptor check = ImageDescriptor.createFromURL(
					FrameworkUtil.getBundle(CDebugModelPresentation.class).getEntry("icons/installed_ovr.png")); //$NON-NLS-1$
			installed = new Image[] {
					new DecorationOverlayIcon(DebugUITools.getImage(IDebugUIConstants.IMG_OBJS_BREAKPOINT), check,
							IDecoration.BOTTOM_LEFT).createImage(),
					new DecorationOverlayIcon(DebugUITools.getImage(IDebugUIConstants.IMG_OBJS_BREAKPOINT_DISABLED), check,
							IDecoration.BOTTOM_LEFT).createImage() };
		}
		try {
			return installed[((CBreakpoint) element).isEnabled() ? 0 : 1];
		} catch (CoreException e) {
			return null;
		}
	}

	@Override
	public void dispose() {
		if (installed != null) {
			for (Image image : installed) {
				image.dispose();
			}
		}
		super.dispose();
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

	/**
	 * Ignores every attribute in this stub; CDT's presentation stores them.
	 */
	@Override
	public void setAttribute(String attribute, Object value) {
	}

	@Override
	public void computeDetail(IValue value, IValueDetailListener listener) {
		// Always reports a null detail here; CDT's presentation computes the value's detail text.
		listener.detailComputed(value, null);
	}
}
