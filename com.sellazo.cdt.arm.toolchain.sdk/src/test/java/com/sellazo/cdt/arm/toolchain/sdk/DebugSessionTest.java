package com.sellazo.cdt.arm.toolchain.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.ewpath.EwPathManager;
import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.kernel.config.CSpyDebuggerFactory;
import com.sellazo.ide.debugger.kernel.events.SessionStartedEvent;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

/**
 * A debug session of a launch, as the kernel plug-in creates it: the ARM SDK provider found for
 * the launch's target, the protocol kernel contributed to the kernel extension point, and the
 * debug server of the installation the user has set (the stand-in of stubs/installation).
 */
@RunWith(PlatformTestRunner.class)
public class DebugSessionTest {

	@Test
	public void opensAndClosesSessionWithDebugServerOfInstallation() throws Exception {
		// Relative to the test's working directory; the canonical form removes the "..", so an
		// absolute path is stored.
		File installation = new File("../stubs/installation").getCanonicalFile();
		ArmSdkProvider provider = new ArmSdkProvider();
		// Fails early when the installation has no debug server, before any workspace or session
		// setup.
		assertTrue(provider.isStagePathValid(installation.getPath(), new StringBuilder()));
		EwPathManager.setEwPath(provider, installation.getPath());

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("demo");
		project.create(null);
		project.open(null);
		// The program only has to exist in the project; it is empty.
		project.getFile("demo.out").create(new ByteArrayInputStream(new byte[0]), true, null);
		ILaunchConfigurationWorkingCopy launch = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.sellazo.cdt.arm.toolchain.sdk.tests.launchType").newInstance(null, "demo");
		launch.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "demo");
		launch.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "demo.out");
		// Target and version must equal getTargetId and getSupportedVersion, or the registry finds
		// no provider for the launch.
		launch.setAttribute("iar.debug.setting.target", "arm");
		launch.setAttribute("iar.debug.setting.targetVersion", "1.0");
		launch.setAttribute("iar.debug.setting.kernelType", "com.sellazo.ide.debugger.cdp.cspy.CDPKernel");
		// get(0) is the Simulator configuration.
		provider.getDefaultDebuggerConfigurations().get(0).storeInLaunch(launch);

		ICSpySession session = CSpyDebuggerFactory.createSession(launch.doSave());
		CountDownLatch started = new CountDownLatch(1);
		// Registered before open so a SessionStartedEvent raised while opening is still counted.
		session.addCSpyEventListener(event -> {
			if (event instanceof SessionStartedEvent) {
				started.countDown();
			}
		});
		session.open(new NullProgressMonitor());
		assertEquals(1, session.getKernel().getZones().size());
		// Bounded wait, so a server that never starts fails the test instead of hanging it.
		assertTrue(started.await(30, TimeUnit.SECONDS));
		// the server exits 0 when the session closes, or close throws
		session.close();
	}
}
