/*
 * Tests that a debugger configuration survives a round trip through an Eclipse launch
 * configuration. Each test creates a working copy of a test launch type, fills it through
 * storeInLaunch, LaunchUtils or raw attributes, and usually saves it with doSave. It then reads
 * the result back through createFromLaunch or LaunchUtils. The assertions compare the fields and
 * the option, internal-option and extra-option lists before and after saving.
 */
package com.sellazo.ide.debugger.kernel.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;

/** A debugger configuration stored in a launch configuration and read back from it. */
@RunWith(PlatformTestRunner.class)
public class CSpyConfigurationLaunchTest {

	/**
	 * A null container keeps the new launch in workspace metadata rather than in a project file,
	 * so no project is needed.
	 */
	private static ILaunchConfigurationWorkingCopy launch(String name) throws Exception {
		return DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.sellazo.ide.debugger.kernel.tests.launchType").newInstance(null, name);
	}

	@Test
	public void storedConfigurationReadsBackFromSavedLaunch() throws Exception {
		// The second macro name contains XML-special characters, which checks that escaping
		// survives the XML form in which launch attributes are saved.
		List<String> macros = Arrays.asList("setup.mac", "<&>\"");
		CSpyConfiguration config = new CSpyConfiguration("Simulator", "chip", "sim",
				Arrays.asList("-p", "chip.ddf", "-d=sim", "--flag", "**attachToTarget="), Arrays.asList("plugins@libTrace"));
		config.setInternalOptionList(CSpyConfiguration.INTERNAL_OPT_SETUP_MACROS_LIST, macros);
		config.setConfigurationProviderId("test.provider");
		config.setExtraOptions(Arrays.asList("--extra", "1"));
		config.setUsingExtraOptions(true);

		ILaunchConfigurationWorkingCopy wc = launch("stored");
		config.storeInLaunch(wc);
		// The configuration is read from the saved launch returned by doSave, not from the working
		// copy, so only persisted attributes count.
		ILaunchConfiguration saved = wc.doSave();
		CSpyConfiguration read = CSpyConfiguration.createFromLaunch(saved);

		assertEquals("Simulator", read.getType());
		assertEquals("chip", read.getProcessorName());
		assertEquals("sim", read.getDriverName());
		assertEquals("test.provider", read.getConfigurationProviderId());
		assertEquals(Arrays.asList("plugins@libTrace"), read.getPluginMementos());
		assertEquals(config.getOptions(), read.getOptions());
		assertEquals(config.getInternalOptions(), read.getInternalOptions());
		assertEquals("", read.getInternalOption(CSpyConfiguration.INTERNAL_OPT_ATTACH_TO_TARGET));
		assertEquals(macros, read.getInternalOptionList(CSpyConfiguration.INTERNAL_OPT_SETUP_MACROS_LIST));
		assertEquals(Arrays.asList("--extra", "1"), read.getExtraOptions());
		assertTrue(read.isUsingExtraOptions());
		assertEquals(config.getAllOptions(), read.getAllOptions());
	}

	@Test
	public void attachToTargetOptionIsStoredInTheLaunch() throws Exception {
		ILaunchConfigurationWorkingCopy wc = launch("attach");
		new CSpyConfiguration("Simulator", "chip", "sim", Arrays.asList("-p", "chip.ddf")).storeInLaunch(wc);
		LaunchUtils.setAttachToTargetForLaunch(wc, true);
		ILaunchConfiguration saved = wc.doSave();
		assertTrue(LaunchUtils.getAttachToTargetForLaunch(saved));

		// The saved launch is edited again through a fresh working copy, so the flag can be
		// switched off.
		wc = saved.getWorkingCopy();
		LaunchUtils.setAttachToTargetForLaunch(wc, false);
		saved = wc.doSave();
		assertFalse(LaunchUtils.getAttachToTargetForLaunch(saved));
		// Toggling the attach flag must leave the plain option list unchanged.
		assertEquals(Arrays.asList("-p", "chip.ddf"), CSpyConfiguration.createFromLaunch(saved).getOptions());
	}

	@Test
	public void launchWithoutProcessorOrDriverGivesNoConfiguration() throws Exception {
		ILaunchConfigurationWorkingCopy wc = launch("incomplete");
		// A new launch has no attributes, and the result stays null until both processor and
		// driver are set.
		assertNull(CSpyConfiguration.createFromLaunch(wc));
		wc.setAttribute("iar.debug.setting.processor", "chip");
		assertNull(CSpyConfiguration.createFromLaunch(wc));
		wc.setAttribute("iar.debug.setting.driver", "sim");
		assertEquals("chip", CSpyConfiguration.createFromLaunch(wc).getProcessorName());
	}
}
