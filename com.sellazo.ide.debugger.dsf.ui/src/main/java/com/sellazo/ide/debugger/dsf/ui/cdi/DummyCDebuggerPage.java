/*
 * Fills a launch configuration with debugger defaults while showing no controls; only setDefaults
 * does real work. It resolves the SDK provider for the launch, picks a kernel, takes the
 * provider's first default C-SPY configuration, adds the default-load plugins when that
 * configuration names none, and applies it. It then records the provider's configuration version,
 * lets the provider adjust the launch and updates the preferred launch delegate before saving the
 * working copy. Any CoreException on this path is written to the plugin log, while an empty
 * configuration list is reported in an error dialog instead.
 */
package com.sellazo.ide.debugger.dsf.ui.cdi;

import com.sellazo.cdt.project.utils.SdkProviderUtilities;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.config.LaunchUtils;
import com.sellazo.ide.debugger.kernel.plugins.CSpyPluginDescription;
import com.sellazo.ide.debugger.kernel.plugins.CSpyPluginUtils;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.ui.AbstractCDebuggerPage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Composite;

/**
 * Debugger page without any controls of its own. Its defaults select a C-SPY kernel and apply the
 * first default debugger configuration of the SDK provider of the launch.
 */
public class DummyCDebuggerPage extends AbstractCDebuggerPage
{

    public DummyCDebuggerPage()
    {
    }

    @Override
    public void createControl(Composite parent)
    {
    }

    @Override
    public String getName()
    {
        // The page has no name of its own to show.
        return "";
    }

    /**
     * No controls exist, so applying and initializing leave the configuration unchanged.
     */
    public void performApply(ILaunchConfigurationWorkingCopy configuration)
    {
    }

    public void setDefaults(ILaunchConfigurationWorkingCopy launch)
    {
        try
        {
            // Set defaults for our tool chain and SDK
            final ISdkProvider provider = SdkProviderUtilities.getSDKProviderForLaunch(launch);
            // Providers that are not debugger SDK providers leave the configuration untouched, and
            // nothing is logged.
            if ( null == provider || !(provider instanceof IDebuggerSdkProvider) )
            {
                return;
            }

            final List<String> availableKernels = LaunchUtils.getAvailableKernels();
            if ( availableKernels.isEmpty() )
            {
                // This exception is caught at the end of the method and only logged, so the launch
                // gets no kernel and is not saved.
                throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui",
                        "No C-SPY kernel implementations available"));
            }
            // Just pick the first available kernel
            LaunchUtils.setKernelForLaunch(launch, availableKernels.get(0));

            // Add and apply the first available set of debugger config settings.
            final IDebuggerSdkProvider dbgProvider = (IDebuggerSdkProvider) provider;
            List<CSpyConfiguration> cspyConfigs;
            cspyConfigs = dbgProvider.getDefaultDebuggerConfigurations();

            // With no default configuration the kernel has already been set on the working copy,
            // but returning here skips doSave, so the stored configuration is not written.
            if ( cspyConfigs.isEmpty() )
            {
                String message = String.format(MessagesDsfUi.DummyCDebuggerPage_NoDebugConfigFoundErrorText, dbgProvider.getName());
                ErrorDialog.openError(getShell(), MessagesDsfUi.DummyCDebuggerPage_LaunchErrorDialogTitle, message, new Status(
                        IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", message));
                return;
            }

            final CSpyConfiguration cspyConfig = cspyConfigs.get(0);

            // A null memento list marks an untagged configuration; a non-null list, even an empty
            // one, keeps the plugins it already names.
            if ( cspyConfig.getPluginMementos() == null )
            {
                // We got a dbg config which isn't tagged with any plugin-info,
                // check if any plugins can/should be added.
                List<CSpyPluginDescription> plugins = CSpyPluginUtils.enumeratePlugins();
                List<CSpyPluginDescription> pluginsToLoad = new ArrayList<CSpyPluginDescription>();
                // Only plugins flagged for default loading are kept, so the resulting list may be
                // empty.
                for (CSpyPluginDescription d : plugins)
                {
                    if ( d.isDefaultLoad() )
                        pluginsToLoad.add(d);
                }
                cspyConfig.setPlugins(pluginsToLoad);
            }
            LaunchUtils.applyDebuggerConfig(launch, cspyConfig);
            LaunchUtils.storeLaunchConfigurationVersion(launch, dbgProvider.getLaunchConfigurationVersion());
            // The provider adjusts the launch only once the kernel, the applied configuration and
            // the version are all in place.
            dbgProvider.adjustLaunchConfiguration(launch);
            LaunchUtils.updatePreferredLaunchDelegate(launch, dbgProvider);

            // The working copy is saved only after every step above succeeded.
            launch.doSave();
        }
        catch (CoreException e)
        {
            // Make sure errors are really shown somewhere
            Activator.getDefault().getLog().log(e.getStatus());
        }
    }

    @Override
    public void initializeFrom(ILaunchConfiguration configuration)
    {
    }
}
