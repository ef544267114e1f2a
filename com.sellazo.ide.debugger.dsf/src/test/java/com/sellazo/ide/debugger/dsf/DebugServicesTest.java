/*
 * Launches a debug session for a new project, waits for the session's service tracker to be
 * registered, then polls the services it reports until the listed names match. Loading a plugin
 * and reading the service contexts both go through `execute`, which runs a request on the session
 * executor as a DSF Query and blocks the test thread. `waitForServices` resets and recounts
 * `listWindows` on every poll, and the test reads that count after each wait. Both helpers use the
 * `launch` field's executor, so the launch must exist before either runs.
 */
package com.sellazo.ide.debugger.dsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.cdt.arm.toolchain.sdk.ArmSdkProvider;
import com.sellazo.ide.common.ewpath.EwPathManager;
import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.dsf.service.CSpyServiceTracker;
import com.sellazo.ide.debugger.dsf.service.CSpyServiceTracker.CSpyServiceDMContext;
import com.sellazo.ide.debugger.kernel.config.LaunchUtils;

/**
 * The services of a debug launch against the debug-server stand-in, as the services view lists
 * them: a plugin chosen in the launch configuration is loaded when the session opens; loading a server
 * plugin by name adds its service to the list and keeps the others; an empty name fails.
 */
@RunWith(PlatformTestRunner.class)
public class DebugServicesTest {

	/**
	 * Set by the test before any helper runs; `execute` takes the session executor from it.
	 */
	private DSFLaunch launch;
	/** The number of list-window services the services view last listed. */
	private int listWindows;

	@Test
	public void loadingAPluginAddsItsServiceAndAnEmptyNameFails() throws Exception {
		ArmSdkProvider provider = new ArmSdkProvider();
		// The relative path is resolved against the working directory, so the test depends on
		// where it is run from.
		EwPathManager.setEwPath(provider, new File("../stubs/installation").getCanonicalPath());
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("services");
		// Creating a project fails with a CoreException if the workspace already holds one named
		// "services", so the test needs a fresh workspace.
		project.create(null);
		project.open(null);
		project.getFile("demo.c").create(getClass().getResourceAsStream("/demo.c"), true, null);
		ILaunchConfigurationWorkingCopy config = LaunchUtils.createLaunchConfiguration("services", project, "demo.c",
				provider.getDefaultDebuggerConfigurations().get(0), "com.sellazo.ide.debugger.cdp.cspy.CDPKernel");
		config.setAttribute("iar.debug.setting.target", provider.getTargetId());
		config.setAttribute("iar.debug.setting.targetVersion", provider.getVersion());
		// The part after the @ is the plugin name; this entry is the source of the helloWorld
		// service in the expected list below.
		config.setAttribute("iar.debug.setting.pluginslist", List.of("$TOOLKIT_DIR$/plugins/ServiceHelloWorldPlugin@ServiceHelloWorldPlugin"));
		LaunchUtils.updatePreferredLaunchDelegate(config, provider);
		// The cast holds only if the preferred delegate chosen above returns a DSFLaunch.
		launch = (DSFLaunch) config.doSave().launch("debug", new NullProgressMonitor());
		DsfServicesTracker tracker = new DsfServicesTracker(Activator.getBundleContext(), launch.getSession().getId());
		// The tracker service is registered only after the session starts, so this polls up to 300
		// times at 100 ms, about 30 seconds; if it never appears, `services` stays null and the
		// later calls fail.
		for (int i = 0; i < 300 && tracker.getService(CSpyServiceTracker.class) == null; i++) {
			Thread.sleep(100);
		}
		CSpyServiceTracker services = tracker.getService(CSpyServiceTracker.class);

		// The services in listed order, each as type id, a space and provider id, formatted the
		// way `waitForServices` builds them; list-window services are left out here.
		String before = "[com.sellazo.debugger.libsupport.service LibSupportService, com.sellazo.debugger.dialog.service DialogService, "
				+ "com.sellazo.ide.debugger.timeline.service com.sellazo.ide.debugger.timeline.service, "
				+ "com.sellazo.cspy.services.helloWorld ServiceHelloWorldPlugin, "
				+ "com.sellazo.ide.debugger.driver.service com.sellazo.ide.debugger.driver.service]";
		waitForServices(services, before);
		int listWindowsBefore = listWindows;
		// List-window services are counted apart, and the session must have at least one.
		assertTrue(listWindowsBefore > 0);
		execute(rm -> services.addPlugin("ServiceCodeCoveragePlugin", rm));
		// Replacing the closing bracket appends the new service at the end, so the services
		// already listed must keep their order.
		waitForServices(services, before.replace("]",
				", com.sellazo.cspy.services.codeCoverage com.sellazo.provider.codecoverage]"));
		// The code-coverage plugin adds no list-window service.
		assertEquals(listWindowsBefore, listWindows);
		try {
			execute(rm -> services.addPlugin("", rm));
			fail("loaded a plugin without a name");
		} catch (ExecutionException e) {
			// Query.get wraps the failed request in an ExecutionException whose cause is the
			// CoreException carrying the request's status.
			assertEquals(10004, ((CoreException) e.getCause()).getStatus().getCode());
		}

		// The tracker is disposed before the launch is terminated.
		tracker.dispose();
		launch.terminate();
		assertTrue(launch.isTerminated());
	}

	/**
	 * Sleeps before each read and polls up to 300 times, rebuilding the names and the list-window
	 * count from scratch on every pass; after the loop both therefore reflect the last listing,
	 * and the assertion reports that listing if it never matched.
	 */
	private void waitForServices(CSpyServiceTracker services, String expected) throws Exception {
		String listed = null;
		for (int i = 0; i < 300 && !expected.equals(listed); i++) {
			Thread.sleep(100);
			List<String> names = new ArrayList<>();
			listWindows = 0;
			// The explicit type argument is needed because V cannot be inferred from the lambda
			// alone inside the for-each header.
			for (CSpyServiceDMContext service : this.<CSpyServiceDMContext[]>execute(rm -> {
				rm.setData(services.getServicesDMContexts());
				rm.done();
			})) {
				if (!service.getServiceDescription().getServiceTypeId().startsWith("com.sellazo.cspy.listwindow.")) { // listed apart
					names.add(service.getServiceDescription().getServiceTypeId() + " " + service.getServiceDescription().getProviderId());
				} else {
					listWindows++;
				}
			}
			listed = names.toString();
		}
		assertEquals(expected, listed);
	}

	/**
	 * Runs the body on the session executor, where DSF services must be called, and blocks until
	 * the body completes the request monitor. It returns the monitor's data, throws
	 * ExecutionException if the request failed, and throws TimeoutException after 30 seconds if
	 * the monitor is never completed.
	 */
	private <V> V execute(Consumer<DataRequestMonitor<V>> body) throws Exception {
		Query<V> query = new Query<V>() {
			@Override
			protected void execute(DataRequestMonitor<V> rm) {
				body.accept(rm);
			}
		};
		launch.getExecutor().execute(query);
		return query.get(30, TimeUnit.SECONDS);
	}
}
