/*
 * Creates and opens a project with an empty demo.out, then saves a CDT application launch
 * configuration for it with a fixed target, version and kernel type, plus the ARM SDK's first
 * default debugger configuration. Each call needs an unused project name, because creating a
 * project that already exists throws a CoreException.
 */
package com.sellazo.ide.debugger.dsf;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

import com.sellazo.cdt.arm.toolchain.sdk.ArmSdkProvider;

/**
 * A C/C++ application launch of a new project's program, for the ARM SDK and the protocol kernel.
 */
public class TestLaunches {

	public static ILaunchConfiguration configuration(String projectName) throws CoreException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		project.create(null);
		project.open(null);
		// The program file only needs to exist, so it is created empty.
		project.getFile("demo.out").create(new ByteArrayInputStream(new byte[0]), true, null);
		ILaunchConfigurationWorkingCopy launch = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("org.eclipse.cdt.launch.applicationLaunchType").newInstance(null, projectName);
		launch.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", projectName);
		launch.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "demo.out");
		launch.setAttribute("iar.debug.setting.target", "arm");
		launch.setAttribute("iar.debug.setting.targetVersion", "1.0");
		launch.setAttribute("iar.debug.setting.kernelType", "com.sellazo.ide.debugger.cdp.cspy.CDPKernel");
		// Writes the debugger configuration into the working copy before `doSave`, so it is part
		// of the saved configuration.
		new ArmSdkProvider().getDefaultDebuggerConfigurations().get(0).storeInLaunch(launch);
		return launch.doSave();
	}
}
