/*
 * Creates a workspace project holding demo.c, saves a debug launch configuration for it, launches
 * it, and then drives the launched session's DSF services from the test thread. Each service call
 * is wrapped in a Query that is posted to the session executor and awaited for at most 30 seconds,
 * so a failed request surfaces as ExecutionException. step polls run control until the program is
 * suspended before and after each step. terminate disposes the tracker and ends the launch, and
 * must be called once for each instance.
 */
package com.sellazo.ide.debugger.dsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IExpressions.IExpressionDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMData;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.IFormattedDataDMContext;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IRegisterDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.StepType;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.debug.service.IStack.IFrameDMContext;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.MemoryByte;

import com.sellazo.cdt.arm.toolchain.sdk.ArmSdkProvider;
import com.sellazo.ide.common.ewpath.EwPathManager;
import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyDsfProgramDMContext;
import com.sellazo.ide.debugger.kernel.config.LaunchUtils;

/**
 * A debug launch of demo.c against the debug-server stand-in, driven through the session's DSF
 * services with queries on its executor.
 */
class DataSession {

	DSFLaunch launch;
	DsfServicesTracker tracker;

	/**
	 * The name must be new in the workspace, since project.create fails for an existing project;
	 * the same name also names the launch configuration.
	 */
	DataSession(String name) throws Exception {
		ArmSdkProvider provider = new ArmSdkProvider();
		// The installation path is set on the SDK provider before the configuration is built from
		// that provider's default debugger configuration.
		EwPathManager.setEwPath(provider, new File("../stubs/installation").getCanonicalPath());
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		project.getFile("demo.c").create(getClass().getResourceAsStream("/demo.c"), true, null);
		ILaunchConfigurationWorkingCopy config = LaunchUtils.createLaunchConfiguration(name, project, "demo.c",
				provider.getDefaultDebuggerConfigurations().get(0), "com.sellazo.ide.debugger.cdp.cspy.CDPKernel");
		config.setAttribute("iar.debug.setting.target", provider.getTargetId());
		config.setAttribute("iar.debug.setting.targetVersion", provider.getVersion());
		LaunchUtils.updatePreferredLaunchDelegate(config, provider);
		launch = (DSFLaunch) config.doSave().launch("debug", new NullProgressMonitor());
		// The tracker only sees services registered for this session's id; terminate disposes it
		// before ending the launch.
		tracker = new DsfServicesTracker(Activator.getBundleContext(), launch.getSession().getId());
	}

	<S> S service(Class<S> type) {
		return tracker.getService(type);
	}

	CSpyDsfProgramDMContext program() {
		return service(CSpyCommandControlService.class).getProgramDMContext();
	}

	void terminate() throws Exception {
		tracker.dispose();
		launch.terminate();
		assertTrue(launch.isTerminated());
	}

	/** @return the top frame once the steps are done and the program is suspended again */
	IFrameDMContext step(StepType... steps) throws Exception {
		IRunControl runControl = service(IRunControl.class);
		IRunControl.IExecutionDMContext thread = null;
		// The outer loop runs steps.length + 1 times. Each pass first waits for a suspended,
		// non-stepping thread, and every pass but the last then issues the next step, so two steps
		// give wait, step, wait, step, wait.
		for (int i = 0; i <= steps.length; i++) {
			// Up to 300 polls 100 ms apart, about 30 seconds. If the thread never settles, the
			// loop simply ends and the last thread seen, which may be null, is used.
			for (int wait = 0; wait < 300; wait++) {
				IRunControl.IExecutionDMContext[] threads = execute(rm -> runControl.getExecutionContexts(program(), rm));
				// The first execution context counts as the thread; none means run control has no
				// threads yet.
				IRunControl.IExecutionDMContext current = thread = threads.length > 0 ? threads[0] : null;
				if (current != null && this.<Boolean>execute(rm -> {
					rm.setData(runControl.isSuspended(current) && !runControl.isStepping(current));
					rm.done();
				})) {
					break;
				}
				Thread.sleep(100);
			}
			if (i < steps.length) {
				IRunControl.IExecutionDMContext current = thread;
				StepType type = steps[i];
				execute(rm -> runControl.step(current, type, new RequestMonitor(launch.getExecutor(), rm)));
				// The pause lets the step begin before the next wait polls the state again.
				Thread.sleep(300);
			}
		}
		IRunControl.IExecutionDMContext top = thread;
		// The top frame of the thread that the last wait found.
		return execute(rm -> service(IStack.class).getTopFrame(top, rm));
	}

	/** @return the value of a context of the expressions or the registers service in the format */
	String value(IFormattedValues service, IFormattedDataDMContext context, String format) throws Exception {
		// The format is applied by deriving a formatted-value context from the data context and
		// then reading that context's value.
		return this.<FormattedValueDMData>execute(
				rm -> service.getFormattedExpressionValue(service.getFormattedValueContext(context, format), rm))
				.getFormattedValue();
	}

	String name(IRegisters registers, IRegisterDMContext register) throws Exception {
		return this.<IRegisters.IRegisterDMData>execute(rm -> registers.getRegisterData(register, rm)).getName();
	}

	IRegisterDMContext find(IRegisters registers, IDMContext frame, String name) throws Exception {
		// Lists the frame's registers and compares each name, one request per register; an unknown
		// name fails the test with the name as its message.
		for (IRegisterDMContext register : this.<IRegisterDMContext[]>execute(rm -> registers.getRegisters(frame, rm))) {
			if (name(registers, register).equals(name)) {
				return register;
			}
		}
		throw new AssertionError(name);
	}

	/** Runs a request of a service that completes a plain request monitor. */
	void run(Consumer<RequestMonitor> request) throws Exception {
		// The plain monitor is parented to the query's monitor, so the query completes with null
		// data when the request succeeds and fails when the request fails.
		execute(rm -> request.accept(new RequestMonitor(launch.getExecutor(), rm)));
	}

	/** Waits until the expression has the value (the cache is flushed by the memory-changed event). */
	void waitForValue(IExpressions expressions, IExpressionDMContext expression, String expected) throws Exception {
		String value = null;
		// At most 50 reads 100 ms apart, about five seconds, stopping at the first match; the
		// assert then reports the last value read.
		for (int i = 0; i < 50 && !expected.equals(value); i++) {
			Thread.sleep(100);
			value = value(expressions, expression, "NATURAL.Format");
		}
		assertEquals(expected, value);
	}

	static String text(MemoryByte[] bytes) {
		StringBuilder text = new StringBuilder();
		for (MemoryByte b : bytes) {
			// Each byte is masked to 0..255 and printed as unpadded hex, so 0x01 shows as 1 and
			// 0x34 as 34, with single spaces between bytes.
			text.append(text.length() > 0 ? " " : "").append(Integer.toHexString(b.getValue() & 0xFF));
		}
		return text.toString();
	}

	/** @return the error of a request that must fail */
	<V> ExecutionException failure(Consumer<DataRequestMonitor<V>> body) throws Exception {
		// A failed request makes Query.get throw ExecutionException, which is returned; a request
		// that succeeds fails the test.
		try {
			execute(body);
		} catch (ExecutionException e) {
			return e;
		}
		throw new AssertionError("no error");
	}

	<V> V execute(Consumer<DataRequestMonitor<V>> body) throws Exception {
		Query<V> query = new Query<V>() {
			@Override
			protected void execute(DataRequestMonitor<V> rm) {
				body.accept(rm);
			}
		};
		// The query runs on the session executor, where the DSF services are called. get blocks
		// the test thread for up to 30 seconds and throws TimeoutException after that.
		launch.getExecutor().execute(query);
		return query.get(30, TimeUnit.SECONDS);
	}
}
