package com.sellazo.ide.debugger.dsf.ui.launch;

import java.util.Arrays;

import org.eclipse.cdt.launch.ui.CMainTab;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTabGroup;
import org.eclipse.debug.ui.CommonTab;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.debug.ui.sourcelookup.SourceLookupTab;

/**
 * Default tab set: main, source lookup and common tabs; subclasses may replace it through setTabs.
 */
public class LaunchConfigurationTabGroup extends AbstractLaunchConfigurationTabGroup {
    ILaunchConfigurationTab[] tabs;

    @Override
    public void createTabs(ILaunchConfigurationDialog dialog, String mode) {
        tabs = new ILaunchConfigurationTab[] { new CMainTab(),
                        new SourceLookupTab(), new CommonTab() };
    }

    @Override
    public ILaunchConfigurationTab[] getTabs() {
        // Returns a copy so callers cannot replace entries in the stored array; tabs is null until
        // createTabs or setTabs runs.
        return Arrays.copyOf(tabs, tabs.length);
    }

    protected void setTabs(ILaunchConfigurationTab[] tabs) {
        this.tabs = tabs;
    }
}
