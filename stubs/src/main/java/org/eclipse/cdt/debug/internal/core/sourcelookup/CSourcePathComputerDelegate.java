/*
 * Stand-in for CDT's default source path computer for C/C++ launches: the source containers of a
 * new configuration are its project (with referenced projects), or the whole workspace when the
 * configuration names no existing project.
 */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.debug.core.sourcelookup.ISourcePathComputerDelegate;
import org.eclipse.debug.core.sourcelookup.containers.ProjectSourceContainer;
import org.eclipse.debug.core.sourcelookup.containers.WorkspaceSourceContainer;

public class CSourcePathComputerDelegate implements ISourcePathComputerDelegate {

	@Override
	public ISourceContainer[] computeSourceContainers(ILaunchConfiguration configuration, IProgressMonitor monitor)
			throws CoreException {
		ICProject project = CDebugUtils.getCProject(configuration);
		if (project == null) {
			return new ISourceContainer[] { new WorkspaceSourceContainer() };
		}
		return new ISourceContainer[] { new ProjectSourceContainer(project.getProject(), true) };
	}
}
