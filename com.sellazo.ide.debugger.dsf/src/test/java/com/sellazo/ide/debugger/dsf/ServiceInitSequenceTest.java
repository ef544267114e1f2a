/*
 * Points the SDK installation path at an empty temporary directory so the launch cannot start its
 * debug session, and records the OSGi service events of that launch's session. The listener is
 * added before the launch and removed afterwards, so it sees every service the init sequence
 * registers and later unregisters. The old installation path is put back and the session executor
 * shut down whether or not the launch fails.
 */
package com.sellazo.ide.debugger.dsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;

import com.sellazo.cdt.arm.toolchain.sdk.ArmSdkProvider;
import com.sellazo.ide.common.ewpath.EwPathManager;
import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyServiceTracker;

/**
 * A launch whose debug session cannot start (no debug server in the installation) fails, and the
 * services its init sequence had started are shut down again.
 */
@RunWith(PlatformTestRunner.class)
public class ServiceInitSequenceTest {

	@Test
	public void failingStepShutsDownTheServicesStartedBeforeIt() throws Exception {
		ILaunchConfiguration config = TestLaunches.configuration("rollback");
		ArmSdkProvider provider = new ArmSdkProvider();
		// Saved here so the finally block can restore it for later tests in the same platform run.
		String installation = EwPathManager.getEwPath(provider, false);
		EwPathManager.setEwPath(provider, Files.createTempDirectory("noServer").toString());
		DSFLaunchDelegate delegate = new DSFLaunchDelegate();
		// `getLaunch` only creates the launch and its session, so the session id is known before
		// any service starts.
		DSFLaunch launch = (DSFLaunch) delegate.getLaunch(config, "debug");
		// Events can arrive on other threads than the test's, hence the copy-on-write lists.
		List<String> registered = new CopyOnWriteArrayList<>();
		List<String> unregistered = new CopyOnWriteArrayList<>();
		// REGISTERED events add their objectClass names to `registered`; every other event type,
		// including a modification, adds them to `unregistered`.
		ServiceListener listener = event -> (event.getType() == ServiceEvent.REGISTERED ? registered : unregistered)
				.addAll(List.of((String[]) event.getServiceReference().getProperty("objectClass")));
		// The LDAP filter matches only services whose dsf.session.id property is this launch's
		// session id.
		Activator.getBundleContext().addServiceListener(listener, "(dsf.session.id=" + launch.getSession().getId() + ")");
		try {
			delegate.launch(config, "debug", launch, new NullProgressMonitor());
			fail("Launched without a debug server");
		} catch (DebugException e) {
			// The launch must fail with exactly this status code.
			assertEquals(5013, e.getStatus().getCode());
		} finally {
			Activator.getBundleContext().removeServiceListener(listener);
			EwPathManager.setEwPath(provider, installation);
			// Shuts down the session executor in every outcome so its thread does not outlive the
			// test.
			launch.getExecutor().shutdown();
		}
		// the services of the first step and of the last one before the failing step
		List<String> services = List.of(CSpyCommandControlService.class.getName(), CSpyServiceTracker.class.getName());
		// The recorded list is the failure message, so a failing run shows which services were
		// seen.
		assertTrue(registered.toString(), registered.containsAll(services));
		assertTrue(unregistered.toString(), unregistered.containsAll(services));
	}
}
