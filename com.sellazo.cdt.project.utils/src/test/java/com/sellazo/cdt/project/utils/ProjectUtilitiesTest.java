/*
 * Builds workspace projects whose .cproject names a single tool chain, plus unsaved launch
 * configurations that point at them. It then checks what ToolchainUtilities and
 * SdkProviderUtilities read from them. Tool chain lookups go through the managed build info of
 * each project's default configuration. Provider lookups go through the launch's target and
 * version attributes.
 */
package com.sellazo.cdt.project.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.common.test.TestSdkProvider;

/** Tool chain and SDK provider of workspace projects and launch configurations. */
@RunWith(PlatformTestRunner.class)
public class ProjectUtilitiesTest {

	/**
	 * Writes a minimal .cproject with one configuration whose folderInfo holds the given toolChain
	 * element. Passing null writes no file, so the project has no managed build info.
	 */
	private static IProject project(String name, String toolChain) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		if (toolChain != null) {
			String cproject = "<cproject><storageModule><cconfiguration><storageModule>"
					+ "<configuration id=\"debug\" name=\"Debug\"><folderInfo>" + toolChain
					+ "</folderInfo></configuration></storageModule></cconfiguration></storageModule></cproject>";
			project.getFile(".cproject").create(new ByteArrayInputStream(cproject.getBytes(StandardCharsets.UTF_8)), true, null);
		}
		return project;
	}

	/**
	 * Returns a working copy that is never saved; only the project attribute is set, and that
	 * project need not exist.
	 */
	private static ILaunchConfigurationWorkingCopy launch(String project) throws Exception {
		ILaunchConfigurationWorkingCopy config = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.sellazo.cdt.project.utils.tests.launchType").newInstance(null, "test");
		config.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project);
		return config;
	}

	@Test
	public void recognizesOwnToolChainsByIdOrSuperClass() throws Exception {
		IProject own = project("own", "<toolChain id=\"com.sellazo.arm.toolchain.debug\"/>");
		IProject derived = project("derived", "<toolChain id=\"cdt.managedbuild.toolchain.1\" superClass=\"com.sellazo.arm.toolchain\"/>");
		IProject gnu = project("gnu", "<toolChain id=\"cdt.managedbuild.toolchain.gnu\"/>");
		IProject plain = project("plain", null);
		// A file is judged by its project's tool chain, even though main.c is never created.
		// derived matches only through its superClass, since its own id lacks the prefix; gnu
		// gives false, and so does plain, which has no build info.
		assertTrue(ToolchainUtilities.isIARResource(own.getFile("main.c")));
		assertTrue(ToolchainUtilities.isIARResource(derived));
		assertFalse(ToolchainUtilities.isIARResource(gnu));
		assertFalse(ToolchainUtilities.isIARResource(plain));

		assertEquals("com.sellazo.arm.toolchain.debug", ToolchainUtilities.getToolchainFromLaunch(launch("own")).getId());
		// A project without build info and a project that does not exist both give null rather
		// than throwing.
		assertNull(ToolchainUtilities.getToolchainFromLaunch(launch("plain")));
		assertNull(ToolchainUtilities.getToolchainFromLaunch(launch("missing")));
	}

	@Test
	public void findsSdkProviderOfLaunchTargetAndVersion() throws Exception {
		ILaunchConfigurationWorkingCopy config = launch("any");
		config.setAttribute("iar.debug.setting.target", "arm");
		// The test platform is expected to register a TestSdkProvider for arm at 9.40 and none at
		// 8.40, so the version mismatch gives null.
		config.setAttribute("iar.debug.setting.targetVersion", "9.40");
		assertEquals(TestSdkProvider.class, SdkProviderUtilities.getSDKProviderForLaunch(config).getClass());
		config.setAttribute("iar.debug.setting.targetVersion", "8.40");
		assertNull(SdkProviderUtilities.getSDKProviderForLaunch(config));
	}
}
