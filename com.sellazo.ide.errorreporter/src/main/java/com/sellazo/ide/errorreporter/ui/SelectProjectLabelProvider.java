package com.sellazo.ide.errorreporter.ui;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Shows the workspace projects listed by SelectProjectContentProvider by name, with the
 * platform's project image.
 */
public class SelectProjectLabelProvider extends LabelProvider {

    /**
     * Non-project elements fall back to LabelProvider's text, the element's toString, or "" for
     * null.
     */
    public SelectProjectLabelProvider() {
    }

    @Override
    public String getText(Object element) {
        if (element instanceof IProject) {
            return ((IProject) element).getName();
        }
        return super.getText(element);
    }

    @Override
    public Image getImage(Object element) {
        if (element instanceof IProject) {
            // A shared image: owned by the workbench, so it is not disposed here.
            return PlatformUI.getWorkbench().getSharedImages().getImage(IDE.SharedImages.IMG_OBJ_PROJECT);
        }
        // Anything that is not a project gets no image.
        return null;
    }
}
