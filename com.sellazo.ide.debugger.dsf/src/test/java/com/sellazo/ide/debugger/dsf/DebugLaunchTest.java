/*
 * Runs full debug launches of demo.c and checks run control and breakpoints end to end: the first
 * stop at main, stepping, resume and suspend, restart, line, function and watch breakpoints,
 * disabling and enabling, a breakpoint the program sets itself, breakpoint actions, descriptor
 * changes, and an insertion that must fail. Each test creates its own project and launch and ends
 * by calling terminate. Every DSF call is a Query on the session executor, and waitForTop and
 * waitForTarget retry every 100 ms for up to 30 seconds until the top frame or the target
 * breakpoint matches.
 */
package com.sellazo.ide.debugger.dsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.BreakpointsMediator2;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints.IBreakpointDMContext;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints.IBreakpointDMData;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints.IBreakpointsTargetDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.breakpointactions.BreakpointActionManager;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointType;
import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMData;
import org.eclipse.cdt.dsf.debug.service.IRunControl.StateChangeReason;
import org.eclipse.cdt.dsf.debug.service.IRunControl.StepType;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.debug.service.IStack.IFrameDMContext;
import org.eclipse.cdt.dsf.debug.service.IStack.IFrameDMData;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IBreakpoint;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.cdt.arm.toolchain.sdk.ArmSdkProvider;
import com.sellazo.ide.common.ewpath.EwPathManager;
import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.dsf.breakpoints.BreakpointCategoryRegistry;
import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyDsfUleBreakpoint;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.kernel.config.LaunchUtils;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;
import com.sellazo.ide.debugger.kernel.descriptors.LocEtcDescriptor;

/**
 * The debug launch as a user starts it: a CDT application launch of a project's program, with
 * the installation path set to the debug-server stand-in; the session loads the program, stops
 * at main, runs and steps as the run-control service is told, and terminating the launch ends
 * the session and the server.
 */
@RunWith(PlatformTestRunner.class)
public class DebugLaunchTest {

	/** Lines of demo.c. */
	private static final int MAIN_FIRST = 10, CALL = 11, LOOP = 12, LOOP_BODY = 13, ADD_FIRST = 4;

	/**
	 * Launch and tracker of the current test; each call to launch replaces both.
	 */
	private DSFLaunch launch;
	private DsfServicesTracker tracker;

	@Test
	public void debugLaunchSuspendsAtMainAndTerminates() throws Exception {
		launch("demo");
		IFrameDMData top = waitForTop(frame -> true);
		assertEquals("main", top.getFunction());
		assertEquals(MAIN_FIRST, top.getLine());
		terminate();
	}

	@Test
	public void runControlStepsRunsSuspendsAndRestarts() throws Exception {
		launch("steps");
		// Each step is followed by a wait for the line it should reach, so the next command finds
		// the program stopped there.
		waitForTop(frame -> frame.getLine() == MAIN_FIRST);
		step(StepType.STEP_OVER);
		waitForTop(frame -> frame.getLine() == CALL);
		step(StepType.STEP_INTO);
		assertEquals("add", waitForTop(frame -> frame.getLine() == ADD_FIRST).getFunction());
		step(StepType.STEP_RETURN);
		assertEquals("main", waitForTop(frame -> frame.getLine() == CALL).getFunction());
		step(StepType.STEP_OVER);
		waitForTop(frame -> frame.getLine() == LOOP);

		// the loop does not end: the run goes on until it is suspended
		IExecutionDMContext thread = thread(tracker.getService(IRunControl.class));
		// After the resume, topFrame returns null while the thread runs; the loop waits up to 30
		// seconds for that before suspending.
		command((runControl, rm) -> runControl.resume(thread, rm));
		for (int i = 0; i < 300 && topFrame() != null; i++) {
			Thread.sleep(100);
		}
		command((runControl, rm) -> runControl.suspend(thread, rm));
		IFrameDMData stopped = waitForTop(frame -> true);
		// The stop can land anywhere in the endless loop, including inside add, so only the line
		// range or the function is checked.
		assertTrue(stopped.toString(), stopped.getLine() >= LOOP || "add".equals(stopped.getFunction()));
		// A stop made by the suspend command must be reported as a user request.
		assertEquals(StateChangeReason.USER_REQUEST, this.<IExecutionDMData>execute(
				rm -> tracker.getService(IRunControl.class).getExecutionData(thread, rm)).getStateChangeReason());
		// restart belongs to the service's own class, reached through a cast; it brings the
		// program back to main's first line.
		command((runControl, rm) -> ((CSpyRunControlService) runControl).restart(rm));
		waitForTop(frame -> frame.getLine() == MAIN_FIRST);
		terminate();
	}

	@Test
	public void lineBreakpointStopsRunAndIsReportedHit() throws Exception {
		IExecutionDMContext thread = launchToMain("hits");
		ICLineBreakpoint breakpoint = lineBreakpoint("hits", LOOP_BODY);
		// Each pass of the program's loop runs its body once, so two resumes hit the same
		// breakpoint twice, and each stop must be reported as a breakpoint stop.
		for (int hit = 0; hit < 2; hit++) {
			command((runControl, rm) -> runControl.resume(thread, rm));
			assertEquals(LOOP_BODY, waitForTop(frame -> frame.getLine() == LOOP_BODY).getLine());
			assertEquals(StateChangeReason.BREAKPOINT, this.<IExecutionDMData>execute(
					rm -> tracker.getService(IRunControl.class).getExecutionData(thread, rm)).getStateChangeReason());
		}
		breakpoint.delete();
		terminate();
	}

	@Test
	public void functionBreakpointStopsInItsFunction() throws Exception {
		launch("functions");
		waitForTop(frame -> frame.getLine() == MAIN_FIRST);
		IFile source = ResourcesPlugin.getWorkspace().getRoot().getProject("functions").getFile("demo.c");
		// a function the program does not have never stops the run
		ICFunctionBreakpoint missing = CDIDebugModel.createFunctionBreakpoint(source.getLocation().toOSString(), source,
				ICBreakpointType.REGULAR, "subtract", -1, -1, -1, true, 0, "", true);
		ICFunctionBreakpoint add = CDIDebugModel.createFunctionBreakpoint(source.getLocation().toOSString(), source,
				ICBreakpointType.REGULAR, "add", -1, -1, -1, true, 0, "", true);
		ICLineBreakpoint loop = lineBreakpoint("functions", LOOP_BODY);
		IExecutionDMContext thread = thread(tracker.getService(IRunControl.class));
		command((runControl, rm) -> runControl.resume(thread, rm));
		// main calls add before it enters the loop, so add's breakpoint gives the first stop.
		IFrameDMData stop = waitForTop(frame -> frame.getLine() == ADD_FIRST);
		assertEquals("add", stop.getFunction());
		assertEquals(StateChangeReason.BREAKPOINT, this.<IExecutionDMData>execute(
				rm -> tracker.getService(IRunControl.class).getExecutionData(thread, rm)).getStateChangeReason());
		// The breakpoint on the missing function stops nothing, so the next stop is the loop body.
		resumeTo(thread, LOOP_BODY);

		// Platform breakpoints outlive the launch, so each test deletes the ones it created.
		missing.delete();
		add.delete();
		loop.delete();
		terminate();
	}

	@Test
	public void disabledBreakpointLetsTheRunPass() throws Exception {
		IExecutionDMContext thread = launchToMain("disable");
		ICLineBreakpoint loop = lineBreakpoint("disable", LOOP_BODY);
		// The first stop is at the loop body while its breakpoint is enabled.
		resumeTo(thread, LOOP_BODY);
		loop.setEnabled(false);
		ICLineBreakpoint add = lineBreakpoint("disable", ADD_FIRST);
		// Both the marker and the target breakpoint must have caught up before the resume, or the
		// run could still stop at the disabled breakpoint or pass the new one.
		waitForTarget(loop, false);
		waitForTarget(add, true);
		// Both resumes stop in add, because the loop body no longer stops the run while its
		// breakpoint is disabled.
		resumeTo(thread, ADD_FIRST);
		resumeTo(thread, ADD_FIRST);
		loop.setEnabled(true);
		waitForTarget(loop, true);
		// Once the breakpoint is enabled again, the loop body is the next stop.
		resumeTo(thread, LOOP_BODY);
		loop.delete();
		add.delete();
		terminate();
	}

	@Test
	public void watchpointStopsTheRunWhenItsVariableIsWritten() throws Exception {
		IExecutionDMContext thread = launchToMain("watch");
		ICBreakpoint watchpoint = BreakpointUtils.createPlatformWatchpoint(true, "y", true, false);
		// The watchpoint must be on the target before the run goes on, or the first write of y
		// could pass without a stop.
		waitForTarget(watchpoint, true);
		// y = add(x, 2) writes it, then the loop's body
		for (int write = 0; write < 2; write++) {
			resumeTo(thread, LOOP);
			// Each of the two stops must be reported as a breakpoint stop.
			assertEquals(StateChangeReason.BREAKPOINT, this.<IExecutionDMData>execute(
					rm -> tracker.getService(IRunControl.class).getExecutionData(thread, rm)).getStateChangeReason());
		}
		watchpoint.delete();
		terminate();
	}

	@Test
	public void breakpointThatTheProgramSetsBecomesAPlatformBreakpoint() throws Exception {
		launch("programset", new ByteArrayInputStream(
				"int main(void)\n{\n    int x = 1;\n    set_breakpoint(6);\n    x = x + 1;\n    x = x + 2;\n    return x;\n}\n"
						.getBytes()));
		waitForTop(frame -> frame.getLine() == 3);
		resumeTo(thread(tracker.getService(IRunControl.class)), 6);
		IFile source = ResourcesPlugin.getWorkspace().getRoot().getProject("programset").getFile("demo.c");
		ICLineBreakpoint set = null;
		// The platform breakpoint can appear some time after the stop, so it is polled for up to
		// 30 seconds.
		for (int i = 0; i < 300 && (set = CDIDebugModel.lineBreakpointExists(source.getLocation().toOSString(), source, 6)) == null; i++) {
			Thread.sleep(100);
		}
		assertTrue(set != null && set.isEnabled());
		set.delete();
		terminate();
	}

	@Test
	public void breakpointActionsLogAnExpressionAndResume() throws Exception {
		IExecutionDMContext thread = launchToMain("actions");
		List<String> logged = new CopyOnWriteArrayList<>();
		// Platform log messages can arrive on any thread, so they are gathered into a concurrent
		// list.
		ILogListener listener = (status, plugin) -> logged.add(status.getMessage());
		Platform.addLogListener(listener);
		// The breakpoint at add's first line gives the first stop.
		lineBreakpoint("actions", ADD_FIRST);
		resumeTo(thread, ADD_FIRST);
		// set after the session's first hit: the server's breakpoint update brings it to the session
		ICLineBreakpoint loop = lineBreakpoint("actions", LOOP_BODY);
		// Two actions, one per line: log the value of y, then resume.
		loop.getMarker().setAttribute(BreakpointActionManager.BREAKPOINT_ACTIONS, "log:y\nresume");
		waitForTarget(loop, true);
		// the loop's breakpoint logs y and resumes: the run stops in add, called from the loop
		resumeTo(thread, ADD_FIRST);
		// The listener is removed before the assert, so a failure does not leave it attached to
		// the platform log.
		Platform.removeLogListener(listener);
		// y is 3 when the loop first runs, so the logged line reads y = 3.
		assertTrue(logged.toString(), logged.contains("y = 3"));
		terminate();
	}

	@Test
	public void changedDescriptorReachesTheTarget() throws Exception {
		launchToMain("descriptor");
		ICLineBreakpoint loop = lineBreakpoint("descriptor", LOOP_BODY);
		waitForTarget(loop, true);
		// the page opens on the breakpoint once its installed state has been written back to it
		for (int i = 0; i < 300 && (loop.getMarker().getAttribute("org.eclipse.cdt.debug.core.installCount", 0) == 0
				|| !Job.getJobManager().isIdle()); i++) {
			Thread.sleep(100);
		}
		// what the breakpoint's property page does with the category's editor
		IUserBreakpointCategory code = BreakpointCategoryRegistry.getDefault().getCategory("STD_CODE2");
		// changed holds the expected descriptor; each later step changes it the same way as the
		// breakpoint, so the expected text builds up step by step.
		LocEtcDescriptor changed = new LocEtcDescriptor(new DescriptorReader(code.getDescriptor(loop)));
		changed.setAction("x = 100");
		code.storeDescriptor(changed.getDescriptorString(), loop);
		// The target breakpoint's descriptor text must equal the expected text exactly.
		waitForTarget(loop, data -> changed.getDescriptorString().equals(((CSpyDsfUleBreakpoint) data).getDescriptor()));
		// a condition and then a skip count from the breakpoint's properties: each change keeps the earlier ones
		loop.setCondition("x > 1");
		// The expected descriptor gets the same condition as the marker, so the check also shows
		// that the earlier action is still there.
		changed.setCondition("x > 1");
		waitForTarget(loop, data -> changed.getDescriptorString().equals(((CSpyDsfUleBreakpoint) data).getDescriptor()));
		loop.setIgnoreCount(2);
		// An ignore count of 2 must appear as a skip count of 2 in the descriptor.
		changed.setSkipCount(2);
		waitForTarget(loop, data -> changed.getDescriptorString().equals(((CSpyDsfUleBreakpoint) data).getDescriptor()));
		loop.delete();
		terminate();
	}

	@Test
	public void breakpointWhereTheProgramHasNoCodeFails() throws Exception {
		launchToMain("nocode");
		IBreakpointsTargetDMContext program = tracker.getService(CSpyCommandControlService.class).getProgramDMContext();
		IBreakpoints breakpoints = tracker.getService(IBreakpoints.class);
		// The breakpoint is inserted directly through the breakpoints service, with a descriptor
		// that names a function demo.c does not have.
		Map<String, Object> attributes = Map.of(IBreakpoint.ENABLED, true, "iar.breakpoint.attributes.ATTR_DESCRIPTOR",
				new LocEtcDescriptor("STD_CODE2", "subtract").getDescriptorString());
		try {
			// The failed insertion reaches the test as ExecutionException, whose cause is a
			// CoreException with error severity.
			this.<IBreakpointDMContext>execute(rm -> breakpoints.insertBreakpoint(program, attributes, rm));
			fail("set a breakpoint on a function the program does not have");
		} catch (ExecutionException e) {
			assertEquals(IStatus.ERROR, ((CoreException) e.getCause()).getStatus().getSeverity());
		}
		terminate();
	}

	/** @return the thread, once the launch has stopped at main */
	private IExecutionDMContext launchToMain(String name) throws Exception {
		launch(name);
		waitForTop(frame -> frame.getLine() == MAIN_FIRST);
		return thread(tracker.getService(IRunControl.class));
	}

	private ICLineBreakpoint lineBreakpoint(String project, int line) throws Exception {
		IFile source = ResourcesPlugin.getWorkspace().getRoot().getProject(project).getFile("demo.c");
		return CDIDebugModel.createLineBreakpoint(source.getLocation().toOSString(), source, ICBreakpointType.REGULAR,
				line, true, 0, "", true);
	}

	/**
	 * Resumes and waits up to 30 seconds for a stop at the line; a stop anywhere else leaves the
	 * wait running until it fails.
	 */
	private void resumeTo(IExecutionDMContext thread, int line) throws Exception {
		command((runControl, rm) -> runControl.resume(thread, rm));
		waitForTop(frame -> frame.getLine() == line);
	}

	private void launch(String name) throws Exception {
		launch(name, getClass().getResourceAsStream("/demo.c"));
	}

	/**
	 * The name must be new in the workspace; the program stream becomes the project's demo.c.
	 */
	private void launch(String name, InputStream program) throws Exception {
		ArmSdkProvider provider = new ArmSdkProvider();
		EwPathManager.setEwPath(provider, new File("../stubs/installation").getCanonicalPath());
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		project.getFile("demo.c").create(program, true, null);
		ILaunchConfigurationWorkingCopy config = LaunchUtils.createLaunchConfiguration(name, project, "demo.c",
				provider.getDefaultDebuggerConfigurations().get(0), "com.sellazo.ide.debugger.cdp.cspy.CDPKernel");
		config.setAttribute("iar.debug.setting.target", provider.getTargetId());
		config.setAttribute("iar.debug.setting.targetVersion", provider.getVersion());
		LaunchUtils.updatePreferredLaunchDelegate(config, provider);
		// The tracker is bound to this launch's session id, so it does not see the services of
		// earlier launches.
		launch = (DSFLaunch) config.doSave().launch("debug", new NullProgressMonitor());
		tracker = new DsfServicesTracker(Activator.getBundleContext(), launch.getSession().getId());
	}

	private void terminate() throws Exception {
		// The tracker is disposed first, while the session still exists.
		tracker.dispose();
		ILaunch done = launch;
		done.terminate();
		assertTrue(done.isTerminated());
	}

	/**
	 * Returns the program's first execution context, or null while there is none.
	 */
	private IExecutionDMContext thread(IRunControl runControl) throws Exception {
		return execute(rm -> runControl.getExecutionContexts(
				tracker.getService(CSpyCommandControlService.class).getProgramDMContext(),
				new DataRequestMonitor<IExecutionDMContext[]>(launch.getExecutor(), rm) {
					@Override
					protected void handleSuccess() {
						// none until the service has read the threads of the first stop
						rm.setData(getData().length == 0 ? null : getData()[0]);
						rm.done();
					}
				}));
	}

	private void step(StepType type) throws Exception {
		IRunControl runControl = tracker.getService(IRunControl.class);
		// The thread is looked up again for each step.
		IExecutionDMContext thread = thread(runControl);
		command((control, rm) -> control.step(thread, type, rm));
	}

	/** Runs a run-control command on the session's executor and waits for it. */
	private void command(BiConsumer<IRunControl, RequestMonitor> command) throws Exception {
		IRunControl runControl = tracker.getService(IRunControl.class);
		// The command's plain monitor is parented to the query's monitor, so the query ends when
		// the command completes and fails when it fails.
		execute(rm -> command.accept(runControl, new RequestMonitor(launch.getExecutor(), rm)));
	}

	private <V> V execute(java.util.function.Consumer<DataRequestMonitor<V>> body) throws Exception {
		Query<V> query = new Query<V>() {
			@Override
			protected void execute(DataRequestMonitor<V> rm) {
				body.accept(rm);
			}
		};
		launch.getExecutor().execute(query);
		return query.get(30, TimeUnit.SECONDS);
	}

	/** Waits until the breakpoint and the target breakpoint set for it are enabled or disabled. */
	private void waitForTarget(IBreakpoint breakpoint, boolean enabled) throws Exception {
		// The target breakpoint's data and the marker's enabled attribute must agree with the
		// expected state. A marker without the attribute reads as !enabled and so never matches.
		waitForTarget(breakpoint,
				data -> data.isEnabled() == enabled && breakpoint.getMarker().getAttribute(IBreakpoint.ENABLED, !enabled) == enabled);
	}

	/** Waits until the target breakpoint set for the breakpoint has the expected data. */
	private void waitForTarget(IBreakpoint breakpoint, Predicate<IBreakpointDMData> expected) throws Exception {
		IBreakpointsTargetDMContext program = tracker.getService(CSpyCommandControlService.class).getProgramDMContext();
		BreakpointsMediator2 mediator = tracker.getService(BreakpointsMediator2.class);
		IBreakpoints breakpoints = tracker.getService(IBreakpoints.class);
		boolean met = false;
		for (int i = 0; i < 300 && !met; i++) {
			Thread.sleep(100);
			// Each poll lists the program's target breakpoints and picks the one the mediator maps
			// to this platform breakpoint, compared by identity.
			met = this.<Boolean>execute(rm -> breakpoints.getBreakpoints(program,
					new DataRequestMonitor<IBreakpointDMContext[]>(launch.getExecutor(), rm) {
						@Override
						protected void handleSuccess() {
							// false is set first, so a poll that finds no matching target
							// breakpoint still completes with false.
							rm.setData(false);
							for (IBreakpointDMContext context : getData()) {
								if (mediator.getPlatformBreakpoint(program, context) == breakpoint) {
									breakpoints.getBreakpointDMData(context, new DataRequestMonitor<IBreakpointDMData>(
											launch.getExecutor(), rm) {
										@Override
										protected void handleSuccess() {
											rm.setData(expected.test(getData()));
											rm.done();
										}
									});
									// Returns here so that rm is completed only by the nested
									// request and not a second time.
									return;
								}
							}
							rm.done();
						}
					}));
		}
		assertTrue(met);
	}

	/** @return the top frame of the thread once the program is suspended there and the frame matches */
	private IFrameDMData waitForTop(Predicate<IFrameDMData> expected) throws Exception {
		IFrameDMData top = null;
		// Up to 300 polls 100 ms apart; a null top frame means the thread is running or absent.
		for (int i = 0; i < 300 && (top == null || !expected.test(top)); i++) {
			Thread.sleep(100);
			top = topFrame();
		}
		assertTrue(String.valueOf(top), top != null && expected.test(top));
		return top;
	}

	/** @return the top frame of the first thread when the program is suspended, else null */
	private IFrameDMData topFrame() throws Exception {
		IRunControl runControl = tracker.getService(IRunControl.class);
		IExecutionDMContext thread = thread(runControl);
		IStack stack = tracker.getService(IStack.class);
		return this.<IFrameDMData>execute(rm -> {
			// With no thread yet, or a running thread, the query completes with no data, which get
			// returns as null.
			if (thread == null || !runControl.isSuspended(thread)) {
				rm.done();
				return;
			}
			// The top frame context is fetched first and then its data, chained so that rm gets
			// the frame data or the first failure.
			stack.getTopFrame(thread, new DataRequestMonitor<IFrameDMContext>(launch.getExecutor(), rm) {
				@Override
				protected void handleSuccess() {
					stack.getFrameData(getData(), rm);
				}
			});
		});
	}
}
