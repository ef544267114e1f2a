/*
 * Assembles the tabs of this debugger's launch dialog: four project tabs, made as anonymous
 * subclasses that only fix each one's id string, followed by the platform source lookup and common
 * tabs. getTabs reads the array that createTabs or setTabs stored, so one of those must run first.
 */
package com.sellazo.ide.debugger.dsf.ui.launch;

import java.util.Arrays;

import org.eclipse.debug.ui.AbstractLaunchConfigurationTabGroup;
import org.eclipse.debug.ui.CommonTab;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.debug.ui.sourcelookup.SourceLookupTab;

/**
 * Default tab set: main, debugger, plug-ins, extra options, source lookup and common tabs;
 * subclasses may replace it through setTabs.
 */
public class LaunchConfigurationTabGroup extends AbstractLaunchConfigurationTabGroup {
    /**
     * Package-visible tab array. It is replaced on every createTabs call or by setTabs.
     */
    ILaunchConfigurationTab[] tabs;

    @Override
    public void createTabs(ILaunchConfigurationDialog dialog, String mode) {
        // Each call builds fresh tab instances. The order of this array is the order the tabs take
        // in the group.
        tabs = new ILaunchConfigurationTab[] {
                        new CSpyMainTab() {
                            @Override
                            public String getId() {
                                return "com.sellazo.ide.debugger.dsf.ui.launch.mainTab"; //$NON-NLS-1$
                            }
                        },
                        new DebuggerSettingsLaunchConfigurationTab() {
                            @Override
                            public String getId() {
                                return "com.sellazo.ide.debugger.dsf.ui.launch.debuggerTab"; //$NON-NLS-1$
                            }
                        },
                        new CSpyPluginsTab() {
                            @Override
                            public String getId() {
                                return "com.sellazo.ide.debugger.dsf.ui.launch.pluginsTab"; //$NON-NLS-1$
                            }
                        },
                        new CSpyExtraOptionsTab() {
                            @Override
                            public String getId() {
                                return "com.sellazo.ide.debugger.dsf.ui.launch.extraOptionsTab"; //$NON-NLS-1$
                            }
                        },
                        new SourceLookupTab(), new CommonTab() };
    }

    @Override
    public ILaunchConfigurationTab[] getTabs() {
        // Returns a copy of the array, so a caller that reorders or replaces entries in it leaves
        // the group's array unchanged. The tab objects themselves are shared.
        return Arrays.copyOf(tabs, tabs.length);
    }

    /**
     * Stores the given array as it is, with no copy.
     */
    protected void setTabs(ILaunchConfigurationTab[] tabs) {
        this.tabs = tabs;
    }
}
