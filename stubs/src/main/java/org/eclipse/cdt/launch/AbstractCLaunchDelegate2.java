/*
 * Stand-in for CDT's launch delegate base (org.eclipse.cdt.launch.AbstractCLaunchDelegate2): a
 * platform launch delegate for configurations that name a C project
 * (org.eclipse.cdt.launch.PROJECT_ATTR) and a program in it (org.eclipse.cdt.launch.PROGRAM_NAME).
 * Before launching it checks the project, builds it with the projects it references, stops on
 * compile errors as the platform does, and checks that the program exists.
 */
package org.eclipse.cdt.launch;

import java.io.File;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.LaunchConfigurationDelegate;

public abstract class AbstractCLaunchDelegate2 extends LaunchConfigurationDelegate {

	/** @return the id of the plug-in the delegate belongs to, for the statuses it reports */
	protected abstract String getPluginID();

	@Override
	public boolean preLaunchCheck(ILaunchConfiguration configuration, String mode, IProgressMonitor monitor)
			throws CoreException {
		project(configuration);
		String program = CDebugUtils.getProgramName(configuration);
		if (program == null || program.isBlank()) {
			abort("The launch configuration '" + configuration.getName() + "' names no program"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return super.preLaunchCheck(configuration, mode, monitor);
	}

	@Override
	public boolean finalLaunchCheck(ILaunchConfiguration configuration, String mode, IProgressMonitor monitor)
			throws CoreException {
		if (!super.finalLaunchCheck(configuration, mode, monitor)) {
			return false;
		}
		String program = CDebugUtils.getProgramName(configuration);
		IProject project = project(configuration);
		if (project.findMember(program) == null && !(new File(program).isAbsolute() && new File(program).isFile())) {
			abort("The program '" + program + "' does not exist in project '" + project.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return true;
	}

	@Override
	protected IProject[] getBuildOrder(ILaunchConfiguration configuration, String mode) throws CoreException {
		return computeReferencedBuildOrder(new IProject[] { project(configuration) });
	}

	@Override
	protected IProject[] getProjectsForProblemSearch(ILaunchConfiguration configuration, String mode)
			throws CoreException {
		return getBuildOrder(configuration, mode);
	}

	private IProject project(ILaunchConfiguration configuration) throws CoreException {
		ICProject project = CDebugUtils.getCProject(configuration);
		if (project == null) {
			abort("The launch configuration '" + configuration.getName() + "' names no open project"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return project.getProject();
	}

	private void abort(String message) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, getPluginID(), message));
	}
}
