/*
 * Stand-in for CDT's CDebugUtils (org.eclipse.cdt.debug.core): the project and the program that a
 * C/C++ launch configuration names.
 */
package org.eclipse.cdt.debug.core;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

public class CDebugUtils {

	public static final String ATTR_PROJECT_NAME = "org.eclipse.cdt.launch.PROJECT_ATTR";
	public static final String ATTR_PROGRAM_NAME = "org.eclipse.cdt.launch.PROGRAM_NAME";

	/**
	 * @return the open workspace project the configuration names, or null
	 */
	public static ICProject getCProject(ILaunchConfiguration configuration) throws CoreException {
		String name = configuration.getAttribute(ATTR_PROJECT_NAME, (String) null);
		if (name == null || name.isEmpty()) {
			return null;
		}
		ICProject project = CoreModel.getDefault().getCModel().getCProject(name);
		return project.getProject().isOpen() ? project : null;
	}

	public static String getProgramName(ILaunchConfiguration configuration) throws CoreException {
		return configuration.getAttribute(ATTR_PROGRAM_NAME, (String) null);
	}
}
