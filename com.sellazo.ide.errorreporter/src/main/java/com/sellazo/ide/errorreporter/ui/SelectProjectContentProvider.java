/*
 * Supplies the project selection list: it keeps the IWorkspaceRoot given as the viewer input and
 * returns that root's projects as the list elements.
 */
package com.sellazo.ide.errorreporter.ui;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SelectProjectContentProvider implements IStructuredContentProvider {
    private IWorkspaceRoot root;

    @Override
    public void dispose() {
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Casts without checking, so the viewer input must be an IWorkspaceRoot.
        this.root = (IWorkspaceRoot) newInput;
    }

    @Override
    public Object[] getElements(Object inputElement) {
        // Ignores inputElement and reads the stored root, so inputChanged must have run first.
        return this.root.getProjects();
    }

}
