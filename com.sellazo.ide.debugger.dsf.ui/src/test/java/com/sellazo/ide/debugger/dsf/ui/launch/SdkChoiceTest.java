package com.sellazo.ide.debugger.dsf.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collection;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.cdt.project.utils.SdkProviderUtilities;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.common.providers.SdkRegistry;
import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.kernel.IDebuggerLaunchProperties;

/**
 * The rule under the Debugger tab's SDK choice (the tab itself needs the workbench): it offers
 * the registered SDK providers and stores the chosen one's target and version, from which the
 * debug session finds that provider again; the tab's text for the provider found selects it.
 */
@RunWith(PlatformTestRunner.class)
public class SdkChoiceTest {

	@Test
	public void storedTargetAndVersionFindTheChosenSdkProvider() throws Exception {
		// The working copy is never saved; it only carries the target and version attributes set
		// in the loop.
		ILaunchConfigurationWorkingCopy launch = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("org.eclipse.cdt.launch.applicationLaunchType").newInstance(null, "sdk");
		Collection<IConfigurationElement> sdks = SdkRegistry.getSdkProviderExtensions();
		assertFalse(sdks.isEmpty());
		// Each iteration overwrites both attributes on the same working copy, so every provider is
		// looked up on its own.
		for (IConfigurationElement sdk : sdks) {
			launch.setAttribute(IDebuggerLaunchProperties.DEBUGGER_SETTINGS_TARGET, sdk.getAttribute(SdkRegistry.PROVIDES_TARGET));
			launch.setAttribute(IDebuggerLaunchProperties.DEBUGGER_SETTINGS_TARGET_VERSION, SdkRegistry.getSdkProviderVersion(sdk));
			ISdkProvider provider = SdkProviderUtilities.getSDKProviderForLaunch(launch);
			// Name, version and id are compared as one string, e.g. "Name, 1.0 (id)", so a failure
			// shows all three; two providers with the same target and version cannot both pass.
			assertEquals(SdkRegistry.getSdkProviderName(sdk) + ", " + SdkRegistry.getSdkProviderVersion(sdk) + " ("
					+ sdk.getAttribute(SdkRegistry.ID_ELEM) + ")",
					provider.getName() + ", " + provider.getVersion() + " (" + provider.getId() + ")");
		}
	}
}
