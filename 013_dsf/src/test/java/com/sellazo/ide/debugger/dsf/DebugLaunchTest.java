package com.sellazo.ide.debugger.dsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.debug.service.IStack.IFrameDMContext;
import org.eclipse.cdt.dsf.debug.service.IStack.IFrameDMData;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.cdt.arm.toolchain.sdk.ArmSdkProvider;
import com.sellazo.ide.common.ewpath.EwPathManager;
import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.kernel.config.LaunchUtils;

/**
 * The debug launch as a user starts it: a CDT application launch of a project's program, with
 * the installation path set to the debug-server stand-in; the session loads the program, stops
 * at main, and terminating the launch ends the session and the server.
 */
@RunWith(PlatformTestRunner.class)
public class DebugLaunchTest {

	@Test
	public void debugLaunchSuspendsAtMainAndTerminates() throws Exception {
		ArmSdkProvider provider = new ArmSdkProvider();
		EwPathManager.setEwPath(provider, new File("../stubs/installation").getCanonicalPath());
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("demo");
		project.create(null);
		project.open(null);
		project.getFile("demo.c").create(getClass().getResourceAsStream("/demo.c"), true, null);

		ILaunchConfigurationWorkingCopy config = LaunchUtils.createLaunchConfiguration("demo", project, "demo.c",
				provider.getDefaultDebuggerConfigurations().get(0), "com.sellazo.ide.debugger.cdp.cspy.CDPKernel");
		config.setAttribute("iar.debug.setting.target", provider.getTargetId());
		config.setAttribute("iar.debug.setting.targetVersion", provider.getVersion());
		LaunchUtils.updatePreferredLaunchDelegate(config, provider);
		ILaunch launch = config.doSave().launch("debug", new NullProgressMonitor());

		DSFLaunch dsfLaunch = (DSFLaunch) launch;
		DsfServicesTracker tracker = new DsfServicesTracker(Activator.getBundleContext(), dsfLaunch.getSession().getId());
		IFrameDMData top = null;
		for (int i = 0; i < 300 && (top == null || !"main".equals(top.getFunction())); i++) {
			Thread.sleep(100);
			top = topFrame(dsfLaunch, tracker);
		}
		assertEquals("main", top.getFunction());
		assertEquals(10, top.getLine());
		tracker.dispose();

		launch.terminate();
		assertTrue(launch.isTerminated());
	}

	/** @return the top frame of the first thread when the program is suspended, else null */
	private static IFrameDMData topFrame(DSFLaunch launch, DsfServicesTracker tracker) throws Exception {
		Query<IFrameDMData> query = new Query<IFrameDMData>() {
			@Override
			protected void execute(DataRequestMonitor<IFrameDMData> rm) {
				IRunControl runControl = tracker.getService(IRunControl.class);
				IStack stack = tracker.getService(IStack.class);
				CSpyCommandControlService control = tracker.getService(CSpyCommandControlService.class);
				runControl.getExecutionContexts(control.getProgramDMContext(),
						new DataRequestMonitor<IExecutionDMContext[]>(launch.getExecutor(), rm) {
							@Override
							protected void handleSuccess() {
								IExecutionDMContext thread = getData()[0];
								if (!runControl.isSuspended(thread)) {
									rm.done();
									return;
								}
								stack.getTopFrame(thread, new DataRequestMonitor<IFrameDMContext>(launch.getExecutor(), rm) {
									@Override
									protected void handleSuccess() {
										stack.getFrameData(getData(), rm);
									}
								});
							}
						});
			}
		};
		launch.getExecutor().execute(query);
		return query.get(30, TimeUnit.SECONDS);
	}
}
