/*
 * Stand-in for CDT's AbstractCDebuggerPage (org.eclipse.cdt.debug.ui): base of a debugger's page
 * in a C/C++ launch configuration dialog, a launch configuration tab that a debugger contributes
 * to edit its own attributes.
 */
package org.eclipse.cdt.debug.ui;

import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;

public abstract class AbstractCDebuggerPage extends AbstractLaunchConfigurationTab {
}
