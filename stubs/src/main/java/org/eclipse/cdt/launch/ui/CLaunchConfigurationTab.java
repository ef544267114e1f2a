/*
 * Stand-in for CDT's CLaunchConfigurationTab (org.eclipse.cdt.launch.ui): base of the tabs of a
 * C/C++ launch configuration dialog.
 */
package org.eclipse.cdt.launch.ui;

import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;

/**
 * Empty here, unlike CDT's, which adds context helpers.
 */
public abstract class CLaunchConfigurationTab extends AbstractLaunchConfigurationTab {
}
